/*
 * Base fragment that combines the empty-state overlay used by list screens with a login overlay
 * for users signed in anonymously. Once attached, the fragment keeps the application and context.
 * A subclass then either inflates the overlay into its RecyclerView's parent with createView or
 * binds one already in its layout with initEmptyView, and calls initViewLogin to show the login
 * prompt when the account is anonymous. While that prompt is shown the fragment is registered with
 * ListenerHelper, so onLoginSuccess can hide it, and it is removed again in onDestroyView; each
 * time the fragment becomes visible with the prompt up, a login impression is logged.
 */
package com.tallaren.superapp.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.fragment.call.CallHistoryFragment;
import com.tallaren.superapp.fragment.contact.HomeGroupsFragment;
import com.tallaren.superapp.fragment.home.WapHomeFragment;
import com.tallaren.superapp.fragment.message.ThreadListFragmentRecycleView;
import com.tallaren.superapp.fragment.musickeeng.StrangerMusicFragment;
import com.tallaren.superapp.fragment.onmedia.OnMediaHotFragment;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.listeners.LoginFromAnonymousListener;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.InsiderUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseLoginAnonymousFragment extends Fragment
        implements LoginFromAnonymousListener {
    protected ProgressLoading mPrbLoading;
    private ApplicationController mApp;
    private Context mContext;
    private TextView mTvwNote;
    private TextView mTvwRetry1;
    private TextView mTvwRetry2;
    private ImageView mBtnRetry;
    private EmptyViewListener mCallBack;
    /**
     * emptyView holds the loading, note and retry widgets; viewLogin is the login overlay found in
     * the subclass layout.
     */
    private View emptyView, viewLogin;
    private RoundTextView btnLogin;
    private ImageView ivThumb;
    private TextView tvLogin;
    /**
     * True only while the login overlay is shown; it gates the impression event in
     * setUserVisibleHint.
     */
    private boolean isShowLogin;

    /**
     * Chooses the prompt text from the concrete subclass type; for any other subclass the text
     * from the layout stays. Needs initViewLogin to have found tvLogin and ivThumb first, and
     * Glide loads the thumbnail with the application as its context.
     */
    private void drawThumbLogin() {
        if (this instanceof ThreadListFragmentRecycleView) {
            tvLogin.setText(mContext.getString(R.string.login_inbox));
        } else if (this instanceof CallHistoryFragment) {
            tvLogin.setText(mContext.getString(R.string.login_call));
        } else if (this instanceof HomeGroupsFragment) {
            tvLogin.setText(mContext.getString(R.string.login_group));
        } else if (this instanceof StrangerMusicFragment) {
            tvLogin.setText(mContext.getString(R.string.login_stranger));
        } else if (this instanceof OnMediaHotFragment) {
            tvLogin.setText(mContext.getString(R.string.login_onmedia));
        }else if (this instanceof WapHomeFragment) {
            tvLogin.setText(mContext.getString(R.string.login_tab_wap));
        }
        Glide.with(mApp).load(R.drawable.thumb_login).into(ivThumb);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mApp = ApplicationController.self();
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        // Drops the registration made in initViewLogin, so the helper no longer calls
        // onLoginSuccess for a view that is gone.
        ListenerHelper.getInstance().removeLoginAnonymousListener(this);
        super.onDestroyView();
    }

    public interface EmptyViewListener {
        /**
         * listen event retry click
         */
        void onRetryClick();
    }

    /**
     * create view
     *
     * @param inflater  LayoutInflater
     * @param recycleView RecycleView
     */
    protected void createView(LayoutInflater inflater, RecyclerView recycleView,
                              EmptyViewListener callBack) {
        // Same flow as in the list base classes, with the overlay placed in the RecyclerView's
        // parent, which must be a ViewGroup; the retry button here may be absent from the layout.
        mCallBack = callBack;
        emptyView = inflater.inflate(R.layout.view_empty,
                null);
        mPrbLoading = (ProgressLoading) emptyView
                .findViewById(R.id.empty_progress);
        mTvwNote = (TextView) emptyView.findViewById(R.id.empty_text);

        mBtnRetry = (ImageView) emptyView
                .findViewById(R.id.empty_retry_button);

        mTvwRetry1 = (TextView) emptyView.findViewById(R.id.empty_retry_text1);
        mTvwRetry2 = (TextView) emptyView.findViewById(R.id.empty_retry_text2);

        ViewGroup parent = (ViewGroup) recycleView.getParent();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(emptyView, layoutParams);
        if (mBtnRetry != null) {
            mBtnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        showProgressLoading();
                        mCallBack.onRetryClick();
                    }
                }
            });
        }
        showProgressLoading();
    }

    /**
     * hide view empty.
     */
    protected void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    protected void initEmptyView(View emptyView, EmptyViewListener callBack) {
        // Binds an overlay already present in the subclass layout instead of inflating one, so
        // nothing is added to a parent here; any of its widgets may be missing, which the show
        // methods allow for.
        this.emptyView = emptyView;
        mCallBack = callBack;
        mPrbLoading = (ProgressLoading) emptyView
                .findViewById(R.id.empty_progress);
        mTvwNote = (TextView) emptyView.findViewById(R.id.empty_text);

        mBtnRetry = (ImageView) emptyView
                .findViewById(R.id.empty_retry_button);

        mTvwRetry1 = (TextView) emptyView.findViewById(R.id.empty_retry_text1);
        mTvwRetry2 = (TextView) emptyView.findViewById(R.id.empty_retry_text2);

        if (mBtnRetry != null) {
            mBtnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        showProgressLoading();
                        mCallBack.onRetryClick();
                    }
                }
            });
        }
        showProgressLoading();

    }

    protected void initViewLogin(LayoutInflater inflater, ViewGroup viewGroup, View view) {
        // The overlay is set up only for an anonymous account; otherwise isShowLogin is cleared
        // and no listener is registered. The passed view must contain llViewLogin, ivThumbLogin
        // and tvContentLogin, and btnLogin is looked up inside llViewLogin.
        if (mApp.getReengAccountBusiness().isAnonymousLogin()) {
            viewLogin = view.findViewById(R.id.llViewLogin);
            ivThumb = (ImageView) view.findViewById(R.id.ivThumbLogin);
            tvLogin = (TextView) view.findViewById(R.id.tvContentLogin);
            btnLogin = (RoundTextView) viewLogin.findViewById(R.id.btnLogin);

            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The hosting activity must be a BaseSlidingFragmentActivity; getActivity is
                    // null once the fragment is detached, so the tap is then ignored.
                    BaseSlidingFragmentActivity tabHomeActivity =
                            (BaseSlidingFragmentActivity) getActivity();
                    if (tabHomeActivity != null)
                        tabHomeActivity.loginFromAnonymous(getSourceClassName());
                }
            });

            // Consumes clicks so they do not reach the views below the login overlay
            viewLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Registered before the overlay is shown so onLoginSuccess can hide it once login
            // completes.
            ListenerHelper.getInstance().addLoginAnonymousListener(this);
            viewLogin.setVisibility(View.VISIBLE);
            btnLogin.setText(mContext.getString(R.string.login));
            drawThumbLogin();
            isShowLogin = true;
        }else {
            isShowLogin = false;
        }
    }

    protected boolean isShowProgressLoading() {
        if (emptyView != null && mPrbLoading != null) {
            if (emptyView.getVisibility() == View.VISIBLE
                    && mPrbLoading.getVisibility() == View.VISIBLE) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onLoginSuccess() {
        // viewLogin is null if initViewLogin never set it up, so only the flag is cleared then.
        if (viewLogin != null) {
            viewLogin.setVisibility(View.GONE);
        }
        isShowLogin = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isShowLogin becomes true only inside initViewLogin, which already needs mApp, so mApp is
        // set whenever the event is logged. Each call with true while the prompt is up logs one
        // more event, with the subclass source name as its category.
        if (isVisibleToUser && isShowLogin) {
            Map<String, Object> params = new HashMap<>();
            params.put("login_impression_category", getSourceClassName());
            InsiderUtils.logEvent(mApp, "login_impression", params);
        }
    }

    /**
     * show empty note.
     *
     * @param emptyNote empty note
     */
    protected void showEmptyNote(String emptyNote) {
        // Each widget is null-checked, so calls before the overlay is bound, or with an overlay
        // missing some widgets, change only what exists.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (mPrbLoading != null) {
            mPrbLoading.setVisibility(View.GONE);
        }
        if (mTvwNote != null) {
            mTvwNote.setVisibility(View.VISIBLE);
            mTvwNote.setText(emptyNote);
        }
        if (mBtnRetry != null) {
            mBtnRetry.setVisibility(View.GONE);
        }
        if (mTvwRetry1 != null) {
            mTvwRetry1.setVisibility(View.GONE);
        }
        if (mTvwRetry2 != null) {
            mTvwRetry2.setVisibility(View.GONE);
        }
    }

    protected void showEmptyOrRetryView() {
        // With a connection the list is simply empty, so the list_empty note is shown; without one
        // the retry controls are shown instead.
        if (NetworkHelper.isConnectInternet(mContext)) {
            showEmptyNote(mContext.getResources().getString(R.string.list_empty));
        } else {
            showRetryView();
        }
    }

    /**
     * Names the screen both for the login request and for the impression category.
     */
    protected abstract String getSourceClassName();

    /**
     * show progess loading
     */
    protected void showProgressLoading() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (mPrbLoading != null) {
            mPrbLoading.setVisibility(View.VISIBLE);
        }
        if (mTvwNote != null) {
            mTvwNote.setVisibility(View.GONE);
        }
        if (mBtnRetry != null) {
            mBtnRetry.setVisibility(View.GONE);
        }
        if (mTvwRetry1 != null) {
            mTvwRetry1.setVisibility(View.GONE);
        }
        if (mTvwRetry2 != null) {
            mTvwRetry2.setVisibility(View.GONE);
        }
    }

    /**
     * show view retry
     */
    protected void showRetryView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (mPrbLoading != null) {
            mPrbLoading.setVisibility(View.GONE);
        }
        if (mTvwNote != null) {
            mTvwNote.setVisibility(View.GONE);
        }
        if (mBtnRetry != null) {
            mBtnRetry.setVisibility(View.VISIBLE);
        }
        if (mTvwRetry1 != null) {
            mTvwRetry1.setVisibility(View.VISIBLE);
        }
        if (mTvwRetry2 != null) {
            mTvwRetry2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * show view note empty
     */
    protected void showEmptyNote() {
        // Needs the fragment attached, since mContext is set in onAttach.
        showEmptyNote(mContext.getResources().getString(R.string.list_empty));
    }
}
