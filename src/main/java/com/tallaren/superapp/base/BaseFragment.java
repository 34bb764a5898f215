/*
 * Base fragment for app screens, implementing the MVP view and internet-change callbacks with
 * shared lifecycle handling. On attach it caches a SharedPrefV2 and, if the context is a
 * BaseSlidingFragmentActivity, the hosting activity; on detach that reference is dropped, so
 * helpers check getBaseActivity() before using it. The view lifecycle sets isViewInitiated, which
 * canLazyLoad combines with the visibility hint and isDataInitiated. Loading callbacks drive an
 * optional SwipeRefreshLayout, a menu handler shares an item or toggles a news item's like through
 * a web call, and two methods slide a move-to-top view in and out, sharing one flag so their
 * animations never overlap.
 */
package com.tallaren.superapp.base;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.base.utils.CommonUtils;
import com.tallaren.superapp.base.utils.SharedPrefV2;
import com.tallaren.superapp.base.utils.ViewUtils;
import com.tallaren.superapp.base.view.MvpView;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.util.Log;

import org.json.JSONException;

public abstract class BaseFragment extends Fragment implements MvpView, OnInternetChangedListener {
    /**
     * Uses the runtime subclass name, so each screen's lifecycle logs carry its own tag.
     */
    public final String TAG = this.getClass().getSimpleName();
    public static final int MAX_RETRY = 3;
    public int countRetry = 0;
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;
    private Unbinder mUnBinder;
    /**
     * Assigned by subclasses. The refresh helpers do nothing while it is null.
     */
    protected SwipeRefreshLayout layout_refresh;
    /**
     * Null before onAttach, after onDetach, or whenever the host is not a
     * BaseSlidingFragmentActivity.
     */
    public BaseSlidingFragmentActivity activity;
    public SharedPrefV2 pref;
    /**
     * Shared by showMoveTop and hideMoveTop. It is set when a slide starts and cleared in
     * onAnimationEnd, so a call made during a running slide is ignored.
     */
    boolean isRunningAnimationMoveTop;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseSlidingFragmentActivity) {
            activity = (BaseSlidingFragmentActivity) context;
        }
        pref = new SharedPrefV2(context);
        Log.e(TAG, "onAttach --------------");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        Log.e(TAG, "onCreate --------------");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset here and set again in onActivityCreated, so canLazyLoad stays false until the host
        // activity has finished creating.
        isViewInitiated = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart --------------");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume --------------");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop --------------");
    }

    @Override
    public void onDestroyView() {
        // Unbinding is also attempted in onDestroy. Nulling the field here makes that second
        // attempt skip, and any exception thrown by unbind is swallowed.
        if (mUnBinder != null) {
            try {
                mUnBinder.unbind();
            } catch (Exception e) {
            }
        }
        mUnBinder = null;
        Log.e(TAG, "onDestroyView --------------");
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        if (mUnBinder != null) {
            try {
                mUnBinder.unbind();
            } catch (Exception e) {
            }
        }
        Log.e(TAG, "onDestroy --------------");
        isViewInitiated = false;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Dropped so that callbacks arriving later, such as those from the like request, get null
        // from getBaseActivity() and skip their activity work.
        activity = null;
        Log.e(TAG, "onDetach --------------");
        super.onDetach();
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    public boolean isNetworkConnected() {
        return CommonUtils.isConnected(activity);
    }

    @Override
    public void showLoading() {
        showRefresh();
    }

    @Override
    public void onError(String message) {
        // A null message falls back to a fixed English text.
        if (message != null) {
            showSnackBar(message);
        } else {
            showSnackBar("Some Error Occurred!");
        }
    }

    @Override
    public void onError(int resId) {
        // getString throws if the fragment is not attached to a context.
        onError(getString(resId));
    }

    @Override
    public void hideLoading() {
        hideRefresh();
    }

    @Override
    public void openActivityOnTokenExpire() {

    }

    protected abstract void setUp(View view);

    public boolean canLazyLoad() {
        // All three conditions must hold. For example, if the fragment is visible and its view is
        // ready but data is already loaded, true && true && false gives false.
        return isVisibleToUser && isViewInitiated && !isDataInitiated;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recorded so that canLazyLoad can read it.
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onInternetChanged() {

    }

    private void showSnackBar(String message) {
        // Only writes the message to the log at info level; no UI element is shown.
        Log.i(TAG,"" + message);
    }

    @Override
    public void hideKeyboard() {
        if (activity != null) {
            activity.hideKeyboard();
        }
    }

    protected void showRefresh() {
        if (layout_refresh != null) {
            layout_refresh.setRefreshing(true);
        }
    }

    protected void hideRefresh() {
        if (layout_refresh != null) {
            layout_refresh.setRefreshing(false);
            // Besides stopping the spinner, this drops the drawing cache and cancels any pending
            // view animation.
            layout_refresh.destroyDrawingCache();
            layout_refresh.clearAnimation();
        }
    }

    public BaseSlidingFragmentActivity getBaseActivity() {
        return activity;
    }

    public void clickItemOptionNew(final Object item, int menuId) {
        // Does nothing when the host activity is missing or finishing, or when the item is null.
        if (getBaseActivity() == null || getBaseActivity().isFinishing() || item == null) {
            return;
        }
        // Any other menu id passes through with no effect.
        switch (menuId) {
            case 192:
                // phân quyền login anonymous
                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                    getBaseActivity().showDialogLogin();
                    return;
                }
                // Any item type is handed to the share menu; only anonymous users are stopped.
                ShareUtils.openShareMenu(getBaseActivity(), item);
                break;
            case 655:
                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                    getBaseActivity().showDialogLogin();
                } else {
                    // The like toggle applies only to NewsModel items. For any other type, or when
                    // conversion returns null, nothing is sent.
                    FeedModelOnMedia feed = null;
                    boolean isNews = item instanceof NewsModel;
                    if (isNews) {
                        feed = FeedModelOnMedia.convertNewsToFeedModelOnMedia((NewsModel) item);
                    }
                    if (feed != null && isNews) {
                        // The current flag picks the action: a liked item sends UNLIKE, otherwise
                        // LIKE is sent. The request uses the converted feed's URL, content and
                        // base64 row id.
                        if (((NewsModel) item).isLike()) {
                            WSOnMedia rest = new WSOnMedia(ApplicationController.self());
                            rest.logActionApp(
                                    feed.getFeedContent().getUrl(),
                                    "",
                                    feed.getFeedContent(),
                                    FeedModelOnMedia.ActionLogApp.UNLIKE,
                                    "",
                                    feed.getBase64RowId(),
                                    "",
                                    FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallbackV2<String>() {
                                        @Override
                                        public void onSuccess(String msg, String result) throws JSONException {
                                            // The activity may have detached during the request,
                                            // so the toast is guarded; the model's like flag is
                                            // flipped either way.
                                            if (getBaseActivity() != null) {
                                                getBaseActivity().showToast(R.string.del_favorite);
                                            }
                                            ((NewsModel) item).setLike(false);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }

                                        // On failure the like flag stays unchanged and nothing is
                                        // shown.
                                        @Override
                                        public void onError(String s) {

                                        }
                                    });
                        } else {
                            WSOnMedia rest = new WSOnMedia(ApplicationController.self());
                            rest.logActionApp(
                                    feed.getFeedContent().getUrl(),
                                    "",
                                    feed.getFeedContent(),
                                    FeedModelOnMedia.ActionLogApp.LIKE,
                                    "",
                                    feed.getBase64RowId(),
                                    "",
                                    FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallbackV2<String>() {
                                        @Override
                                        public void onSuccess(String msg, String result) throws JSONException {
                                            if (getBaseActivity() != null) {
                                                getBaseActivity().showToast(R.string.add_favorite_success);
                                            }
                                            ((NewsModel) item).setLike(true);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }

                                        @Override
                                        public void onError(String s) {

                                        }
                                    });
                        }
                    }
                }
                break;
        }

    }


    public void showMoveTop(final View imvMoveTop) {
        // Returns early for a null view, for a view that is already visible, or while any move-top
        // slide is running.
        if (imvMoveTop == null) {
            return;
        } else if (imvMoveTop.getVisibility() == View.VISIBLE) {
            return;
        }
        if (isRunningAnimationMoveTop) {
            return;
        }
        isRunningAnimationMoveTop = true;
        // Places the view at screen height, below the bottom edge, then slides it to translation
        // 0, its laid-out position, over 500 ms.
        imvMoveTop.setY(ViewUtils.getScreenHeight(getBaseActivity()));
        imvMoveTop.setVisibility(View.VISIBLE);
        imvMoveTop.animate()
                .translationY(0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (imvMoveTop != null) {
                            // The view's animator is reused by later calls, so the listener is
                            // removed here to keep it from firing again on the next animation.
                            imvMoveTop.animate().setListener(null);
                        }
                        isRunningAnimationMoveTop = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .setDuration(500)
                .start();
    }

    public void hideMoveTop(final View imvMoveTop) {
        if (imvMoveTop == null) {
            return;
        } else if (imvMoveTop.getVisibility() == View.GONE) {
            return;
        }
        if (isRunningAnimationMoveTop) {
            return;
        }
        isRunningAnimationMoveTop = true;
        // Slides the view down by its own height over 300 ms. For example, a 120 px button ends at
        // translationY 120 before it is hidden.
        imvMoveTop.animate()
                .translationY(imvMoveTop.getHeight())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (imvMoveTop != null) {
                            // Set to GONE only after the slide ends. The translation stays at the
                            // view's height until showMoveTop repositions it.
                            imvMoveTop.setVisibility(View.GONE);
                            imvMoveTop.animate().setListener(null);
                        }
                        isRunningAnimationMoveTop = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .setDuration(300)
                .start();
    }
}
