/*
 * Shows a layer over the live stream's comment area. setCommentState shows or hides that layer's
 * content, and tapping the layer shows a toast while comments are hidden but not locked. One
 * static instance is shared: getInstance creates it on first use, and peekInstance returns it, or
 * null, without creating one.
 */
package com.lordenix.kakoak.module.livestream.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.callback.SafeClickListener;
import com.tallaren.superapp.R;

public class DisableCommentLiveStreamFragment extends BaseFragment {

    /**
     * Static holder for the shared fragment; the annotation only silences the lint warning about a
     * static field holding a Fragment and its views.
     */
    @SuppressLint("StaticFieldLeak")
    private static DisableCommentLiveStreamFragment instance;
    @BindView(R.id.rootView)
    View rootView;


    @BindView(R.id.layout_content)
    View viewContent;

    private boolean commentHidden;
    private boolean commentLocked;

    public static DisableCommentLiveStreamFragment getInstance() {
        if (instance == null) instance = new DisableCommentLiveStreamFragment();
        return instance;
    }

    public static DisableCommentLiveStreamFragment peekInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        rootView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Example: hidden=true with locked=false shows the toast; with locked=true no
                // toast appears, whatever hidden is.
                if (!commentLocked && commentHidden)
                    activity.showToast(R.string.msg_click_view_comment);
            }
        });
        return view;
    }

    @Override
    public String getFragmentTag() {
        return "DisableCommentLiveStreamFragment";
    }

    public void setCommentState(boolean hidden, boolean locked) {
        this.commentHidden = hidden;
        this.commentLocked = locked;

        // Locking wins over hiding, so (false, true) still hides the content. The null checks let
        // this run before onCreateView has bound viewContent; in that case only the two flags
        // change.
        if (locked) {
            if (viewContent != null) viewContent.setVisibility(View.GONE);
        } else if (viewContent != null)
            viewContent.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_disable_comment_livestream;
    }
}
