/*
 * Shows a promotional banner image that can open a deep link when tapped. newInstance puts the
 * deep link and image URL in the arguments. onCreate sets the style and gets the application
 * controller, and onCreateView finds the close and image views. onActivityCreated then loads the
 * image with Glide, sizes the window to the image, records the show time in preferences and wires
 * both clicks. A listener set through setListener hears onClickBanner before the link opens and
 * onCloseBanner when the banner closes. The class uses the framework android.app DialogFragment
 * and its own show, which commits a plain add transaction.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.DeepLinkHelper;

public class DialogBanner extends DialogFragment {
    private static final String DEEP_LINK_KEY = "deep_link_key";
    private static final String URL_IMAGE_KEY = "url_image_key";
    public static final String TAG = "Dialog Banner";

    private String deeplink;
    private String imgUrl;
    LinearLayout imgClose;
    AppCompatImageView imgBanner;

    private Listener listener;
    private ApplicationController app;

    public interface Listener {
        void onCloseBanner();

        void onClickBanner(String deeplink);
    }

    /**
     * The arguments survive fragment recreation, and onActivityCreated reads the deep link and
     * image URL back from them.
     */
    public static DialogBanner newInstance(String deeplink, String urlImage, int width, int height) {
        Bundle bundle = new Bundle();
        bundle.putString(DEEP_LINK_KEY, deeplink);
        bundle.putString(URL_IMAGE_KEY, urlImage);
        bundle.putInt("width", width);
        bundle.putInt("height", height);

        DialogBanner dialogBanner = new DialogBanner();
        dialogBanner.setArguments(bundle);
        return dialogBanner;
    }

    /**
     * Notifies onCloseBanner after the superclass dismissal; onDismiss notifies as well, so a
     * listener should tolerate repeated calls.
     */
    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (listener != null) {
            listener.onCloseBanner();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the host activity is finishing, the image load and timestamp are skipped, but the
        // click listeners below are still attached.
        if (!getActivity().isFinishing()) {
            // Asks for HIGH priority, no cross-fade animation, and disk caching of the original
            // source data only (DiskCacheStrategy.DATA).
            RequestOptions requestOptions = new
                    RequestOptions().priority(Priority.HIGH)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);

            deeplink = getArguments().getString(DEEP_LINK_KEY);
            imgUrl = getArguments().getString(URL_IMAGE_KEY);
            // imgBanner is assigned in onCreateView, which runs before onActivityCreated.
            if (imgBanner != null)
                Glide.with(imgBanner.getContext()).
                    asDrawable().
                    load(imgUrl).
                    apply(requestOptions).
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning true tells Glide the failure is handled, so no error
                            // drawable is put on the target.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Because this method returns true, Glide does not set the resource
                            // itself, so the drawable is set here by hand.
                            imgBanner.setImageDrawable(resource);
                            try {
                                // Sizes the dialog window to the drawable's intrinsic pixel size,
                                // so a 600x800 image gives a 600x800 window. Any failure, such as
                                // a null dialog or window, is ignored.
                                getDialog().getWindow().setLayout(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                            } catch (Exception ignored) {
                            }
                            return true;
                        }
                    }).into(imgBanner);
            // Writes the current time under date_game_banner each time a banner load starts.
            app.getPref().edit()
                    .putLong("date_game_banner",
                            System.currentTimeMillis()).apply();
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A banner with a null or empty deep link ignores taps.
                if (!TextUtils.isEmpty(deeplink)) {
                    if (listener != null) {
                        listener.onClickBanner(deeplink);
                    }
                    // The host is cast to BaseSlidingFragmentActivity, so the banner must be shown
                    // from such an activity.
                    DeepLinkHelper.getInstance().openSchemaLink((BaseSlidingFragmentActivity) getActivity(), deeplink);
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is created, for DialogBannerStyle to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogBannerStyle);

        // app must be set here before onActivityCreated writes the preference through it.
        app = ApplicationController.self();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_banner_start, container, false);

        imgClose = view.findViewById(R.id.iconClose);
        imgBanner = view.findViewById(R.id.imageBanner);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onCloseBanner();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A null manager shows nothing. Any exception from the add-and-commit, such as committing
     * after state has been saved, is swallowed, so the banner just does not appear.
     */
    public void show(FragmentManager manager, String tag) {
        try {
            if (manager != null) {
                FragmentTransaction f_transaction = manager.beginTransaction();
                f_transaction.add(this, tag).commit();
            }
        } catch (Exception e) {
        }
    }
}
