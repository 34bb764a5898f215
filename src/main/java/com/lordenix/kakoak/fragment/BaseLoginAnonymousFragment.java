/*
 * Adds two overlays to fragments that may run under an anonymous session: a login prompt and a
 * loading or empty placeholder. onAttach must run first, because it stores the controller and
 * context. setupLoginView checks the account manager, and only for an anonymous login does it show
 * the prompt, pick its text by concrete subclass and register the fragment with EventBus.
 * onLoginSuccess hides the prompt. The loginShown flag ties the prompt to setUserVisibleHint,
 * which logs an impression when the fragment becomes visible with the prompt up. The placeholder
 * methods match the list-view base, but each checks for null.
 */
package com.lordenix.kakoak.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.listener.LoginStateListener;
import com.lordenix.kakoak.fragment.call.CallHistoryFragment;
import com.lordenix.kakoak.fragment.contact.HomeContactsFragment;
import com.lordenix.kakoak.fragment.contact.HomeGroupsFragment;
import com.lordenix.kakoak.fragment.home.WapHomeFragment;
import com.lordenix.kakoak.fragment.message.ThreadListFragmentRecycleView;
import com.lordenix.kakoak.fragment.musickeeng.StrangerMusicFragment;
import com.lordenix.kakoak.fragment.onmedia.OnMediaHotFragment;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Analytics;
import com.tallaren.superapp.R;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseLoginAnonymousFragment extends Fragment implements LoginStateListener {
    private Context context;
    private LoginRetryListener retryListener;
    private View emptyView;
    protected ProgressLoading progressLoading;
    private TextView emptyText;
    private ImageView retryButton;
    private TextView retryText1;
    private TextView retryText2;

    private View loginContainer;
    private RoundTextView loginButton;
    private ImageView loginThumb;
    private TextView loginContent;

    private ApplicationController controller;
    private boolean loginShown;

    /**
     * The inflater and viewGroup arguments are not read. mainView must contain the llViewLogin,
     * ivThumbLogin and tvContentLogin views, and the button is looked up inside the container.
     */
    protected void setupLoginView(LayoutInflater inflater, ViewGroup viewGroup, View mainView) {
        if (controller.getAccountManager().isAnonymousLogin()) {
            loginContainer = mainView.findViewById(R.id.llViewLogin);
            loginThumb = (ImageView) mainView.findViewById(R.id.ivThumbLogin);
            loginContent = (TextView) mainView.findViewById(R.id.tvContentLogin);
            loginButton = (RoundTextView) loginContainer.findViewById(R.id.btnLogin);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getActivity returns null once the fragment is detached, so a late click is
                    // ignored rather than crashing. The cast assumes the host is a
                    // BaseSlidingFragmentActivity.
                    BaseSlidingFragmentActivity slidingFragmentActivity = (BaseSlidingFragmentActivity) getActivity();
                    if (slidingFragmentActivity != null) {
                        slidingFragmentActivity.goToLogin(getLoginCategory());
                    }
                }
            });
            // Consumes clicks so they do not reach the content below the login overlay
            loginContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Registration happens only on this branch, while onDestroyView unregisters in every
            // case.
            EventBus.getInstance().register(this);

            loginContainer.setVisibility(View.VISIBLE);
            loginButton.setText(context.getString(R.string.login));
            updateLoginPrompt();
            // Read by setUserVisibleHint to decide whether a login impression is logged.
            loginShown = true;
        } else {
            // For a non-anonymous session the login views stay unset, and onLoginSuccess handles
            // that through its null check.
            loginShown = false;
        }
    }

    /**
     * The instanceof checks run in order and the first match sets the text. A subclass matching
     * none keeps whatever text the layout already holds, and the thumbnail is loaded in every
     * case.
     */
    private void updateLoginPrompt() {
        if (this instanceof ThreadListFragmentRecycleView) {
            loginContent.setText(context.getString(R.string.login_inbox));
        } else if (this instanceof CallHistoryFragment) {
            loginContent.setText(context.getString(R.string.login_call));
        } else if (this instanceof HomeContactsFragment) {
            loginContent.setText(context.getString(R.string.login_contact));
        } else if (this instanceof HomeGroupsFragment) {
            loginContent.setText(context.getString(R.string.login_group));
        } else if (this instanceof StrangerMusicFragment) {
            loginContent.setText(context.getString(R.string.login_stranger));
        } else if (this instanceof OnMediaHotFragment) {
            loginContent.setText(context.getString(R.string.login_onmedia));
        } else if (this instanceof WapHomeFragment) {
            loginContent.setText(context.getString(R.string.login_tab_wap));
        }
        Glide.with(controller).load(Integer.valueOf(R.drawable.thumb_login)).into(loginThumb);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // setUserVisibleHint can be called before attach, but it reads controller only when
        // loginShown is true, and that requires setupLoginView, which runs after this.
        controller = ApplicationController.getInstance();
        this.context = context;
    }

    /**
     * The same string goes to goToLogin on a button tap and is logged as
     * login_impression_category.
     */
    protected abstract String getLoginCategory();

    @Override
    public void onDestroyView() {
        EventBus.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onLoginSuccess() {
        // loginContainer is null when setupLoginView took the non-anonymous branch or was never
        // called.
        if (loginContainer != null) {
            loginContainer.setVisibility(View.GONE);
        }
        loginShown = false;
    }

    /**
     * The later placeholder methods null-check every view, so they do nothing before this runs.
     * They also cope with a layout that lacks one of the ids.
     */
    protected void setupEmptyView(LayoutInflater inflater, RecyclerView recyclerView, LoginRetryListener listener) {
        retryListener = listener;
        emptyView = inflater.inflate(R.layout.view_empty, null);
        progressLoading = (ProgressLoading) emptyView.findViewById(R.id.empty_progress);
        emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
        retryButton = (ImageView) emptyView.findViewById(R.id.empty_retry_button);
        retryText1 = (TextView) emptyView.findViewById(R.id.empty_retry_text1);
        retryText2 = (TextView) emptyView.findViewById(R.id.empty_retry_text2);
        // The RecyclerView must already have a parent ViewGroup for the overlay to be added beside
        // it.
        ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewGroup.addView(emptyView, layoutParams);

        if (retryButton != null) {
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (retryListener != null) {
                        // The loading state is shown before onRetry, so the reload starts with the
                        // spinner visible.
                        showLoading();
                        retryListener.onRetry();
                    }
                }
            });
        }
        showLoading();
    }

    protected void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    protected void showEmptyMessage(String message) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (progressLoading != null) {
            progressLoading.setVisibility(View.GONE);
        }
        if (emptyText != null) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(message);
        }
        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
        }
        if (retryText1 != null) {
            retryText1.setVisibility(View.GONE);
        }
        if (retryText2 != null) {
            retryText2.setVisibility(View.GONE);
        }
    }

    protected void showLoading() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (progressLoading != null) {
            progressLoading.setVisibility(View.VISIBLE);
        }
        if (emptyText != null) {
            emptyText.setVisibility(View.GONE);
        }
        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
        }
        if (retryText1 != null) {
            retryText1.setVisibility(View.GONE);
        }
        if (retryText2 != null) {
            retryText2.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: an anonymous user who opens this tab twice logs two login_impression events.
        // After onLoginSuccess clears loginShown, further visits log none.
        if (isVisibleToUser && loginShown) {
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("login_impression_category", getLoginCategory());
            Analytics.logEvent(controller, "login_impression", parameters);
        }
    }

    public interface LoginRetryListener {
        public void onRetry();
    }
}
