/*
 * Shows the live stream section as a single row that holds a horizontal list of streams, or no row
 * when there are no streams. setLiveStreamsData stores the whole data object and triggers a
 * rebind. Each bind then builds a fresh inner adapter from the object's list and wires the header
 * click. The activity passed in is used both for the inner adapter and for the layout manager made
 * in each holder.
 */
package com.tallaren.superapp.newui.adapter.home;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.databinding.HomeMainLiveStreamListBinding;
import com.tallaren.superapp.newui.adapter.home.inneritem.HomeLiveStreamAdapter;
import com.tallaren.superapp.newui.interfaces.IClickGoToHomeExtraListener;
import com.tallaren.superapp.newui.model.LiveStreamListMainHome;

public class HomeMainLiveStreamListAdapter extends RecyclerView.Adapter<HomeMainLiveStreamListAdapter.HomeMainLiveStreamListViewHolder> {

    /**
     * Needed by the inner ViewHolder class and by each new HomeLiveStreamAdapter.
     */
    private final BaseSlidingFragmentActivity context;
    private final IClickGoToHomeExtraListener iClickGoToHomeExtraListener;

    /**
     * May be null until setLiveStreamsData is called; getItemCount guards that case.
     */
    private LiveStreamListMainHome liveStreamData;

    public HomeMainLiveStreamListAdapter(BaseSlidingFragmentActivity context,
                                         IClickGoToHomeExtraListener iClickGoToHomeExtraListener) {
        this.context = context;
        this.iClickGoToHomeExtraListener = iClickGoToHomeExtraListener;
    }

    @Override
    public int getItemCount() {
        // 1 only when data exists and its stream list is non-empty; a null object gives 0, so
        // onBindViewHolder is never reached with null data.
        return liveStreamData != null
                && liveStreamData.getLiveStreamTestList().size() != 0 ? 1 : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setLiveStreamsData(LiveStreamListMainHome liveStreamData){
        // Stored as given, including null, which hides the row.
        this.liveStreamData = liveStreamData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeMainLiveStreamListAdapter.HomeMainLiveStreamListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeMainLiveStreamListBinding binding = HomeMainLiveStreamListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeMainLiveStreamListAdapter.HomeMainLiveStreamListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMainLiveStreamListAdapter.HomeMainLiveStreamListViewHolder holder, int position) {

        // Unlike the other sections, a new inner adapter is created on every bind and receives the
        // current list.
        HomeLiveStreamAdapter adapter = new HomeLiveStreamAdapter(context);
        adapter.setLiveStreamData(liveStreamData.getLiveStreamTestList());
        holder.binding.rcvLiveStreamList.setAdapter(adapter);

        // The header view reports the "stream" key to the listener.
        holder.binding.viewHashtagLiveStream.setOnClickListener(v -> iClickGoToHomeExtraListener.onClickNextButton("stream"));
    }


    /**
     * Non-static so it can use the outer adapter's context when building the layout manager.
     */
    public class HomeMainLiveStreamListViewHolder extends RecyclerView.ViewHolder{
        private final HomeMainLiveStreamListBinding binding;

        public HomeMainLiveStreamListViewHolder(@NonNull HomeMainLiveStreamListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The horizontal layout manager is set once when the holder is created, not on every
            // bind.
            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            // The inner list is made non-focusable.
            binding.rcvLiveStreamList.setFocusable(false);
            binding.rcvLiveStreamList.setLayoutManager(customLinearLayoutManager);
        }
    }
}
