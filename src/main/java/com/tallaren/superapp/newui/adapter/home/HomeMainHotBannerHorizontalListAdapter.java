/*
 * Shows the hot banner section as a single row that holds a ViewPager2 of banners with a page
 * indicator, and advances the pager on its own. setBannersData stores the list for the slide logic
 * and passes it to the one inner adapter. On the first bind a Timer starts that, every 5 seconds,
 * posts a step to the main thread, and a page callback restarts that timer whenever the pager's
 * scroll state changes. The timer, the handler, the runnable and currentHolder are shared state
 * between the timer thread, the main thread and the bind.
 */
package com.tallaren.superapp.newui.adapter.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.HomeMainHotBannerHorizontalListBinding;
import com.tallaren.superapp.newui.adapter.home.inneritem.HomeMainHotBannerAdapter;
import com.tallaren.superapp.newui.model.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeMainHotBannerHorizontalListAdapter extends RecyclerView.Adapter<HomeMainHotBannerHorizontalListAdapter.HomeMainHotBannerHorizontalListViewHolder> {

    /**
     * True when the last list passed to setBannersData was non-empty.
     */
    private boolean hasData;
    private final HomeMainHotBannerAdapter adapter;
    /**
     * Read by the runnable to find the last page index.
     */
    private List<Banner> hotBanners;
    /**
     * Stays null until the first bind; that null check is what lets the auto slide start only
     * once.
     */
    private Timer timer;

    /**
     * Bound to the main looper so the page change runs on the UI thread rather than on the Timer
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The holder whose pager the runnable moves; set in autoSlide.
     */
    private HomeMainHotBannerHorizontalListViewHolder currentHolder;

    /**
     * Moves to the next page, wrapping after the last one: with 3 banners, page 0 goes to 1 and
     * page 2 goes back to 0.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int currentItem = currentHolder.binding.vpHotBanner.getCurrentItem();

            if(currentItem < hotBanners.size() - 1){
                currentItem = currentItem + 1;
            }else {
                currentItem = 0;
            }
            currentHolder.binding.vpHotBanner.setCurrentItem(currentItem);
        }
    };

    public HomeMainHotBannerHorizontalListAdapter(BaseSlidingFragmentActivity context) {
        // Inner adapter initialization
        adapter = new HomeMainHotBannerAdapter(context, hotBanners);
        adapter.setData(new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        // One row or none, never one row per banner.
        if(!hasData){
            return 0;
        }else{
            return 1;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setBannersData(ArrayList<Banner> listData) {
        // The same list is kept here and given to the inner adapter, so the runnable's size check
        // matches the pages shown.
        this.hotBanners = listData;
        hasData = listData.size() != 0;
        notifyDataSetChanged();

        adapter.setData(listData);
    }

    /**
     * Starts a Timer that first fires after 5000 ms and then every 5000 ms.
     */
    private void autoSlide(List<Banner> screnn, HomeMainHotBannerHorizontalListViewHolder holder) {
        try {
            currentHolder = holder;
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Removing before posting leaves at most one pending step in the queue.
                    handler.removeCallbacks(runnable);
                    handler.post(runnable);
                }
            }, 5000, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public HomeMainHotBannerHorizontalListAdapter.HomeMainHotBannerHorizontalListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeMainHotBannerHorizontalListBinding binding = HomeMainHotBannerHorizontalListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeMainHotBannerHorizontalListAdapter.HomeMainHotBannerHorizontalListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMainHotBannerHorizontalListViewHolder holder, int position) {
        try{
            // The one inner adapter is reused for every bind.
            holder.binding.vpHotBanner.setAdapter(adapter);

            holder.binding.indicator.setViewPager(holder.binding.vpHotBanner);

            //Call auto scroll
            if (timer == null) {
                autoSlide(hotBanners, holder);
                holder.binding.vpHotBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                        // Each scroll state change, from a swipe or from an automatic step,
                        // cancels the old timer and starts a new one, so the next step is always 5
                        // seconds after the last movement.
                        timer.cancel();
                        autoSlide(hotBanners, holder);
                    }
                });
            }

            // Event for when Adapter data has been changed
            if(!adapter.hasObservers()){
                adapter.registerAdapterDataObserver(holder.binding.indicator.getAdapterDataObserver());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static class HomeMainHotBannerHorizontalListViewHolder extends RecyclerView.ViewHolder{
        private final HomeMainHotBannerHorizontalListBinding binding;

        public HomeMainHotBannerHorizontalListViewHolder(@NonNull HomeMainHotBannerHorizontalListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
