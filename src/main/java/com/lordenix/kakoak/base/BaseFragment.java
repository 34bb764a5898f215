/*
 * Base for the app's fragments. It logs each lifecycle step under the subclass's simple name,
 * keeps the attaching BaseSlidingFragmentActivity and a fresh FragmentHelper while attached, and
 * tracks two flags that subclasses can read. viewCreated becomes true only in onActivityCreated
 * and goes back to false in onCreateView and onDestroy, while userVisibleHint mirrors the last
 * setUserVisibleHint call. The optional refresh layout is filled and cleared by the generated
 * binding, and the unbinder, when set, is released in onDestroyView and nulled there so onDestroy
 * does not release it a second time.
 */
package com.lordenix.kakoak.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.base.utils.FragmentHelper;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public abstract class BaseFragment extends Fragment implements ChannelItemListener {
    protected boolean viewCreated;
    protected boolean userVisibleHint;
    /**
     * Simple class name of the runtime subclass, so log lines show which fragment they come from.
     */
    public final String tag = getClass().getSimpleName();
    private Unbinder unbinder;
    /** activity/context hiện tại của fragment **/
    public BaseSlidingFragmentActivity slidingActivity;

    /** index fragment **/
    public int index = 0;

    /** fragment helper **/
    public FragmentHelper helper;

    /**
     * Optional: the binding leaves this null when the layout has no view with this id, so
     * subclasses must check before use.
     */
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout layout_refresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment adds no items to the options menu.
        setHasOptionsMenu(false);

        Logger.log(tag, "onCreate --------------");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset here so the flag stays false while a new view is being built, including when the
        // view is recreated.
        viewCreated = false;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Any other host leaves slidingActivity null.
        if (context instanceof BaseSlidingFragmentActivity) {
            slidingActivity = (BaseSlidingFragmentActivity) context;
        }

        /** khởi tạo fragment helper **/
        helper = new FragmentHelper(context);

        Logger.log(tag, "onAttach --------------");
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.log(tag, "onResume --------------");
    }

    @Override
    public void onDetach() {
        // Dropped on detach so the fragment keeps no reference to the host activity afterwards.
        slidingActivity = null;

        Logger.log(tag, "onDetach --------------");
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Any exception from unbind is swallowed, such as the binding's IllegalStateException when
        // it was already cleared.
        if (unbinder != null)
            try {
                unbinder.unbind();
            } catch (Exception ex) {
            }

        Logger.log(tag, "onDestroy --------------");
        viewCreated = false;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null)
            try {
                unbinder.unbind();
            } catch (Exception ex) {
            }
        // Nulled so the later check in onDestroy skips a second unbind.
        unbinder = null;

        Logger.log(tag, "onDestroyView --------------");
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        Logger.log(tag, "onStart --------------");
    }

    @Override
    public void onStop() {
        super.onStop();

        Logger.log(tag, "onStop --------------");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisibleHint = isVisibleToUser;
    }

}
