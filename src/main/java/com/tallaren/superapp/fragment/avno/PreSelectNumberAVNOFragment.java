/*
 * Shows up to three title and description blocks from a list of ItemInfo passed under "info", plus
 * one action button whose label and action depend on whether the current account has an AVNO
 * number. With a number, the button asks for confirmation and then calls
 * AVNOHelper.deleteAVNONumber. On success it clears the number on the stored account and finishes
 * the activity. Without a number, it starts AVNOActivity with extra "data" set to 2. Drawing
 * happens in onResume, so the button reflects the account state each time the screen returns.
 */
package com.tallaren.superapp.fragment.avno;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.AVNOActivity;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.avno.ItemInfo;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.listeners.SimpleResponseListener;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class PreSelectNumberAVNOFragment extends Fragment {
    private static final String TAG = "PreSelectNumberAVNOFragment";

    private BaseSlidingFragmentActivity activity;
    private Resources mRes;
    private ApplicationController mApp;
    /**
     * Each row is shown only when listInfo has an entry for it; otherwise it keeps its layout
     * visibility.
     */
    LinearLayout rl1, rl2, rl3;
    /**
     * Read from the arguments in onCreateView; it stays null if the key is absent or the cast
     * fails.
     */
    private ArrayList<ItemInfo> listInfo;
    TextView tvTitle1, tvDesc1;
    TextView tvTitle2, tvDesc2;
    TextView tvTitle3, tvDesc3;
    RoundTextView tvView;


    public PreSelectNumberAVNOFragment() {
        // Required empty public constructor
    }

    public static PreSelectNumberAVNOFragment newInstance(ArrayList<ItemInfo> listInfo) {
        PreSelectNumberAVNOFragment fragment = new PreSelectNumberAVNOFragment();
        Bundle args = new Bundle();
        args.putSerializable("info", listInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows one row per entry up to three. For example, a size of 2 shows rl1 and rl2, leaves rl3
     * untouched and ignores any entries past the third.
     */
    private void drawDetail() {
        if (listInfo.size() >= 1) {
            rl1.setVisibility(View.VISIBLE);
            ItemInfo itemInfo1 = listInfo.get(0);
            tvTitle1.setText(itemInfo1.getTitle());
            tvDesc1.setText(itemInfo1.getDesc());
        }

        if (listInfo.size() >= 2) {
            rl2.setVisibility(View.VISIBLE);
            ItemInfo itemInfo2 = listInfo.get(1);
            tvTitle2.setText(itemInfo2.getTitle());
            tvDesc2.setText(itemInfo2.getDesc());
        }

        if (listInfo.size() >= 3) {
            rl3.setVisibility(View.VISIBLE);
            ItemInfo itemInfo3 = listInfo.get(2);
            tvTitle3.setText(itemInfo3.getTitle());
            tvDesc3.setText(itemInfo3.getDesc());
        }

        // The label follows the same test onViewClicked uses to choose between deleting and
        // buying.
        if (!TextUtils.isEmpty(mApp.getReengAccountBusiness().getAVNONumber())) {
            tvView.setText(mRes.getString(R.string.avno_delete_number));
        } else {
            tvView.setText(mRes.getString(R.string.avno_buy_number));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseSlidingFragmentActivity) getActivity();
        mApp = (ApplicationController) activity.getApplication();
        mRes = mApp.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pre_select_number_avno, container, false);

        if (getArguments() != null) {
            try {
                // An unchecked cast of the Serializable; any exception is logged and leaves
                // listInfo null.
                listInfo = (ArrayList<ItemInfo>) getArguments().getSerializable("info");
            } catch (Exception ex) {
                Log.e(TAG, "Exception", ex);
            }
        }

        // There is no return here, so the toolbar is still set and the view returned, while
        // onResume skips drawing because listInfo is null.
        if (listInfo == null) {
            activity.showToast(R.string.e601_error_but_undefined);
            activity.onBackPressed();
        }

        setToolbar(view);

        return view;
    }

    private void setToolbar(View parentView) {
        ImageView ivBack = parentView.findViewById(R.id.ab_back_btn);
        ivBack.setOnClickListener(v -> activity.onBackPressed());
        EllipsisTextView mTvwTitle = parentView.findViewById(R.id.ab_title);
        mTvwTitle.setText(mRes.getString(R.string.avno_number_kakoak));
        ImageView ivMore = parentView.findViewById(R.id.ab_more_btn);
        ivMore.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listInfo != null) {
            drawDetail();
        }
    }

    public void onViewClicked() {
        // The branch matches the label from drawDetail: a non-empty AVNO number means delete, an
        // empty one means buy.
        if (!TextUtils.isEmpty(mApp.getReengAccountBusiness().getAVNONumber())) {
            DialogConfirm dialogConfirm = new DialogConfirm(activity, true);
            // The template's format placeholder receives the current AVNO number.
            dialogConfirm.setMessage(String.format(mRes.getString(R.string.avno_msg_delete_number), mApp.getReengAccountBusiness().getAVNONumber()));
            dialogConfirm.setPositiveLabel(mRes.getString(R.string.ok));
            dialogConfirm.setNegativeLabel(mRes.getString(R.string.cancel));
            dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
                @Override
                public void onPositive(Object object) {
                    // Shown before the request; both response callbacks hide it.
                    activity.showLoadingDialog("", R.string.loading);
                    AVNOHelper.getInstance(mApp).deleteAVNONumber(mApp.getReengAccountBusiness().getAVNONumber(), new SimpleResponseListener() {
                        @Override
                        public void onError(int code, String message) {
                            activity.hideLoadingDialog();
                            activity.showToast(message);
                        }

                        @Override
                        public void onSuccess(String message) {
                            activity.hideLoadingDialog();
                            activity.showToast(message);

                            // Clearing the number to "" makes getAVNONumber empty, so later draws
                            // show the buy label. updateReengAccount stores the change before the
                            // host activity is closed.
                            ReengAccount reengAccount = mApp.getReengAccountBusiness().getCurrentAccount();
                            reengAccount.setAvnoNumber("");
                            mApp.getReengAccountBusiness().updateReengAccount(reengAccount);
                            activity.finish();
                        }
                    });
                }
            });
            dialogConfirm.show();
        } else {
            // No AVNO number, so AVNOActivity is started with integer extra "data" set to 2.
            Intent intent = new Intent(activity, AVNOActivity.class);
            intent.putExtra("data", 2);
            activity.startActivity(intent);
        }
    }
}
