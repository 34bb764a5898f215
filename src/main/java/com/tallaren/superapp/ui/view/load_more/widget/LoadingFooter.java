/*
 * Provides a list footer that shows one of its child views according to a State value. The Status
 * picks which layout is inflated, so it must be set before init runs; the Status constructor
 * assigns it between super and init for that reason. init then looks up the loading, end and
 * notInternet children, which setState dereferences, and starts the footer in Normal with its
 * click listener cleared.
 */
package com.tallaren.superapp.ui.view.load_more.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.tallaren.superapp.AppResources;

public class LoadingFooter extends RelativeLayout {

    protected Status mStatus = Status.NORMAL;
    private View loading;
    private View end;
    private View notInternet;

    /**
     * This starts as Loading rather than Normal so that the setState(Normal) call in init passes
     * the equality check and actually applies visibility to the children.
     */
    protected State mState = State.Loading;

    public enum State {
        Normal/**正常*/,
        TheEnd/**没有加载更多*/,
        Loading/**正在加载*/,
        NetWorkError/**加载失败*/
    }

    public enum Status {
        NORMAL,
        TAB_VIDEO
    }

    public LoadingFooter(Context context) {
        super(context);
        init(context);
    }

    public LoadingFooter(Context context, Status status) {
        super(context);
        this.mStatus = status;
        init(context);
    }

    public State getState() {
        return mState;
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        // Any Status other than NORMAL inflates the video footer layout. setState dereferences all
        // three views looked up below, so each layout needs views with these ids.
        inflate(context, mStatus == Status.NORMAL ? AppResources.layout.sample_common_list_footer : AppResources.layout.layout_footer_video, this);
        loading = findViewById(AppResources.id.loading);
        end = findViewById(AppResources.id.end);
        notInternet = findViewById(AppResources.id.notInternet);

        setState(State.Normal);
        // Removes any click listener. RecyclerViewStateUtils attaches one only for the
        // NetWorkError state.
        setOnClickListener(null);
    }

    public void setState(State status) {

        // Setting the current state again returns here, so visibility is rewritten only when the
        // state changes.
        if (mState == status) {
            return;
        }

        mState = status;

        // Only Loading makes a child visible; every other state, including TheEnd and
        // NetWorkError, hides all three. INVISIBLE keeps their space in the layout.
        switch (status) {
            case Normal:
                loading.setVisibility(View.INVISIBLE);
                end.setVisibility(View.INVISIBLE);
                notInternet.setVisibility(View.INVISIBLE);
                break;
            case Loading:
                loading.setVisibility(View.VISIBLE);
                end.setVisibility(View.INVISIBLE);
                notInternet.setVisibility(View.INVISIBLE);
                break;
            case TheEnd:
                loading.setVisibility(View.INVISIBLE);
                end.setVisibility(View.INVISIBLE);
                notInternet.setVisibility(View.INVISIBLE);
                break;
            case NetWorkError:
                loading.setVisibility(View.INVISIBLE);
                end.setVisibility(View.INVISIBLE);
                notInternet.setVisibility(View.INVISIBLE);
                break;
            default:
                loading.setVisibility(View.INVISIBLE);
                end.setVisibility(View.INVISIBLE);
                notInternet.setVisibility(View.INVISIBLE);
                break;
        }
    }

}
