/*
 * Shows one package's details and lets the user register it after confirming. The screen is filled
 * at once from the PackageItem passed under "DATA". A server detail request by package code then
 * overwrites the fields it returns non-empty. The submit button is visible only when the fee is
 * above zero. Tapping it opens a confirm dialog whose positive button calls registerPackage, which
 * reads the JSON reply and shows a success or failure toast.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.lordenix.kakoak.module.selfcare.events.SelfCareEvent;
import com.lordenix.kakoak.module.selfcare.model.PackageItem;
import com.lordenix.kakoak.module.selfcare.network.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.network.response.PackageDetailResponse;
import com.lordenix.kakoak.module.selfcare.utils.ImageLoader;
import com.lordenix.kakoak.module.selfcare.widget.LoadingViewSC;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SCPackageDetailFragment extends BaseFragment {

    private ImageView coverImage;
    private TextView nameText;
    private TextView priceText;
    private TextView descText;
    private TextView shortDesc;
    private TextView submitButton;
    private ImageView backButton;
    private LoadingViewSC loadingView;

    /**
     * Package being shown. It is taken from the "DATA" argument and shared by the detail load, the
     * confirm dialog message and registerPackage.
     */
    private PackageItem packageData;
    private int sourceType;

    boolean loaded = false;
    String message="";



    /**
     * The bundle must carry a PackageItem under "DATA". loadPackageDetail reads it from the
     * arguments on every call, including retries.
     */
    public static SCPackageDetailFragment newInstance(Bundle bundle) {
        SCPackageDetailFragment fragment = new SCPackageDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_sc_package_detail;
    }

    @Override
    public String getName() {
        return "SCPackageDetailFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound first because loadPackageDetail shows progress through loadingView and
        // writes into the text views.
        bindViews(v);

        loadPackageDetail();
        return v;
    }

    /**
     * Loads in two stages: the screen is drawn from the argument item with no wait, then a server
     * request by package code refines it. Running it again, as the error view's listener does,
     * re-reads the arguments and sends a new request.
     */
    private void loadPackageDetail() {
        loadingView.showProgress();

        Bundle b = getArguments();
        packageData = (PackageItem) b.getSerializable("DATA");
        sourceType = (int) b.getInt("KEY_FROM_SOURCE");

        // With no argument item there is no package code to request, so the method stops before
        // any view is filled.
        if (packageData == null) {
            return;
        }

        nameText.setText(packageData.getName());
        // The text is built by concatenation, so the fee appears in its Java string form, followed
        // by " $".
        priceText.setText("Fee: " + packageData.getFee() + " $");
        shortDesc.setText(packageData.getShortDes());
        descText.setText(packageData.getDescription());

        // type 1: data, 2: free talk, 3/4: other VAS, 5: promotion
        if (packageData.getType() == 1) {
            ImageLoader.loadImage(activity, coverImage, packageData.getIconUrl(), R.drawable.ic_data_default);
        } else if(packageData.getType() == 2) {
            ImageLoader.loadImage(activity, coverImage, packageData.getIconUrl(), R.drawable.ic_freetalk_default);
        } else if (packageData.getType() == 3 || packageData.getType() == 4) {
            ImageLoader.loadImage(activity, coverImage, packageData.getIconUrl(), R.drawable.ic_vas_other_default);
        } else if (packageData.getType() == 5) {
            ImageLoader.loadImage(activity, coverImage, packageData.getIconUrl(), R.drawable.ic_promotion_default);
        } else {
            // Any other type, for example 0 or 6, loads the icon with no type-specific
            // placeholder.
            ImageLoader.loadImage(activity, coverImage, packageData.getIconUrl());
        }
        // Only a positive fee shows the register button. A fee of 0 or below hides it, so such
        // packages cannot be registered from this screen.
        if(packageData.getFee()>0){
            submitButton.setVisibility(View.VISIBLE);
        }else {
            submitButton.setVisibility(View.GONE);
        }
        // Local data is already on screen, so the loader is hidden before the network call. The
        // reply only updates fields in place.
        loadingView.hideAll();
        SelfCareApi selfCareApi = new SelfCareApi(activity);
        // The detail is requested by package code. The error callback changes nothing, so the
        // argument data stays on screen.
        selfCareApi.getPackageDetail(packageData.getCode(), new Response.Listener<PackageDetailResponse>() {
            @Override
            public void onResponse(PackageDetailResponse response) {
                // The screen changes only for a non-null response with code 200 and non-null data.
                // Any other reply leaves the first-stage values.
                if (response != null) {
                    if (response.getCode() == 200) {
                        if (null != response.getData()) {
                            loadingView.hideAll();
                            PackageItem item = response.getData();
                            // Text fields are overwritten only when the server value is non-empty,
                            // so a blank server name keeps the argument name. The fee line is
                            // always rewritten.
                            if (!TextUtils.isEmpty(item.getName())) {
                                nameText.setText(item.getName());
                            }
                            priceText.setText("Fee: " + item.getFee() + " $");
                            if (!TextUtils.isEmpty(item.getShortDes())) {
                                shortDesc.setText(item.getShortDes());
                            }
                            if (!TextUtils.isEmpty(item.getDescription())) {
                                descText.setText(item.getDescription());
                            }
                            // The icon is reloaded with a placeholder chosen by the server item's
                            // type. It is skipped when the URL is empty, which keeps the
                            // first-stage image.
                            if (!TextUtils.isEmpty(item.getIconUrl())) {
                                if (item.getType() == 1) {
                                    ImageLoader.loadImage(activity, coverImage, item.getIconUrl(), R.drawable.ic_data_default);
                                } else if(item.getType() == 2) {
                                    ImageLoader.loadImage(activity, coverImage, item.getIconUrl(), R.drawable.ic_freetalk_default);
                                } else if (item.getType() == 3 || item.getType() == 4) {
                                    ImageLoader.loadImage(activity, coverImage, item.getIconUrl(), R.drawable.ic_vas_other_default);
                                } else if (item.getType() == 5) {
                                    ImageLoader.loadImage(activity, coverImage, item.getIconUrl(), R.drawable.ic_promotion_default);
                                } else {
                                    ImageLoader.loadImage(activity, coverImage, item.getIconUrl());
                                }
                            }
                            // Visibility is recomputed from the server fee and can reverse the
                            // first decision. For example, an argument fee of 0 with a server fee
                            // of 3 ends with the button shown.
                            if(item.getFee()>0){
                                submitButton.setVisibility(View.VISIBLE);
                            }else {
                                submitButton.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }

    /**
     * Looks up every view and wires the listeners. It must run before loadPackageDetail, which
     * uses loadingView and the text views.
     */
    private void bindViews(View v) {
        coverImage = (ImageView) v.findViewById(R.id.imvCover);
        nameText = (TextView) v.findViewById(R.id.tvName);
        priceText = (TextView) v.findViewById(R.id.tvPrice);
        descText = (TextView) v.findViewById(R.id.tvDescription);
        shortDesc = (TextView) v.findViewById(R.id.tvShortDes);
        loadingView = (LoadingViewSC) v.findViewById(R.id.loading_view);
        submitButton = (TextView) v.findViewById(R.id.btnSubmit);
        backButton = (ImageView) v.findViewById(R.id.btnBack);
        submitButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_sc_button));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap. The package name is formatted into
                // sc_register_vas, and only the positive button leads to registration.
                ConfirmDialog confirmDialog = new ConfirmDialog(activity, false);
                confirmDialog.setLabel(activity.getString(R.string.confirm));
                confirmDialog.setMessage(activity.getString(R.string.sc_register_vas, packageData.getName()));
                confirmDialog.setShowNegative(true);
                confirmDialog.setNegativeLabel(activity.getString(R.string.cancel));
                confirmDialog.setPositiveLabel(activity.getString(R.string.ok));

                confirmDialog.setPositiveListener(new DialogCallback2<Object>() {
                    @Override
                    public void onPositive(Object data) {
                        registerPackage(packageData);
                    }
                });

                confirmDialog.setNegativeListener(new DialogCallback() {
                });
                confirmDialog.setButtonColor(activity.getResources().getColor(R.color.sc_primary));
                if (!confirmDialog.isShowing()) {
                    confirmDialog.show();
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // Tapping the error state reruns the whole two-stage load.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPackageDetail();
            }
        });

        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // When the host is TabSelfCareActivity, its onInviteRequested is called each time the
        // views are bound. Any other host gets no call.
        if (activity != null && activity instanceof TabSelfCareActivity) {
            ((TabSelfCareActivity) activity).onInviteRequested();
        }
    }

    /**
     * Sends a registration for the package's type, code and register type. A null item sends
     * nothing. The result arrives as a raw string and is parsed as JSON here.
     */
    private void registerPackage(final PackageItem packageItem) {
        if (packageItem != null) {

            new SelfCareApi(activity).registerService(1, packageItem.getType(), packageItem.getCode(), "", packageItem.getRegisterType(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response);
                        // A missing or non-numeric "code" gives -1. That value, like any code
                        // other than 200, goes to the failure branch.
                        int code = jsonObject.optInt("code", -1);
                        String sc_message = jsonObject.optString("message");
                        if (code == 200) {
                            // The success toast names the registered package through
                            // sc_register_success.
                            activity.showErrorToast(SCPackageDetailFragment.this.getString(R.string.sc_register_success, packageItem.getName()));
                            EventBus.getDefault().f(new SelfCareEvent(4));

                        } else {
                            activity.showErrorToast(SCPackageDetailFragment.this.getString(R.string.sc_register_fail));
                        }
                    } catch (Exception ex) {
                        // A reply that is not valid JSON lands here and shows the generic error
                        // string instead of the server's answer.
                        Logger.e(TAG, "Exception", ex);
                        activity.showToastResAsync(R.string.e601_error_but_undefined);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport failures show the Volley error's own message text.
                    activity.showErrorToast(error.getMessage());
                }
            });
        }
    }
}
