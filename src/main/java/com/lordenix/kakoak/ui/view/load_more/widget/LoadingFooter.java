/*
 * Footer for loading lists that inflates one of two layouts and switches three child views
 * according to a FooterState. Each constructor calls initView, which inflates, finds the loading,
 * end and network error views and applies the Normal state; setState drives their visibility from
 * then on.
 */
package com.lordenix.kakoak.ui.view.load_more.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.tallaren.superapp.R;

public class LoadingFooter extends RelativeLayout {
    protected FooterState state = FooterState.Loading;
    private View endView;
    private View loadingView;
    private View networkErrorView;
    protected LayoutType layoutType = LayoutType.NORMAL;

    public enum LayoutType {
        /**
         * layout for list
         */
        NORMAL,

        /**
         * layout for tab video
         */
        TAB_VIDEO
    }

    public enum FooterState {
        Normal,
        TheEnd,
        Loading,
        NetWorkError
    }

    public LoadingFooter(Context context) {
        super(context);
        initView(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void initView(Context context) {
        // When reached from a constructor, layoutType still holds its initial NORMAL value, so
        // TAB_VIDEO only takes effect on a later call.
        int footerResId = layoutType == LayoutType.NORMAL ? R.layout.sample_common_list_footer : R.layout.layout_footer_video;
        inflate(context, footerResId, this);

        loadingView = findViewById(R.id.loading);
        endView = findViewById(com.brirodor.R.id.end);
        networkErrorView = findViewById(R.id.notInternet);

        // state starts as Loading, so this call passes the equality check in setState and hides
        // all three views.
        setState(FooterState.Normal);
        // Setting even a null listener makes the view clickable, so taps on the footer stop here.
        setOnClickListener(null);
    }

    public FooterState getState() {
        return state;
    }

    /**
     * set footer state
     */
    public void setState(FooterState status) {
        if (state == status) {
            return;
        }
        state = status;
        // Only Loading shows a view; Normal, TheEnd and NetWorkError all reach the default branch
        // and hide every child.
        switch (status) {
            case Loading:
                loadingView.setVisibility(View.VISIBLE);
                endView.setVisibility(View.INVISIBLE);
                networkErrorView.setVisibility(View.INVISIBLE);
                break;
            default:
                loadingView.setVisibility(View.INVISIBLE);
                endView.setVisibility(View.INVISIBLE);
                networkErrorView.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
