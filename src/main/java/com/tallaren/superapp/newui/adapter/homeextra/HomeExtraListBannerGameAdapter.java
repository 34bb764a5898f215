/*
 * Shows a game category's items as an auto-advancing banner: one row holding a ViewPager2 and a
 * page indicator. Each bind builds a HomeExtraBannerGameAdapter over the category's items and
 * links the indicator to the pager. The first bind also starts a Timer that, every 5 seconds,
 * posts to the main thread to move one page forward, wrapping from the last page to the first. Any
 * change in the pager's scroll state cancels that timer and starts a new one, so the countdown
 * restarts after each swipe or automatic move. The timer and binding fields are shared by the bind
 * code and the timer task.
 */
package com.tallaren.superapp.newui.adapter.homeextra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.ItemListBannerMovieHomeExtraBinding;
import com.tallaren.superapp.newui.adapter.homeextra.inneritem.HomeExtraBannerGameAdapter;
import com.tallaren.superapp.newui.model.HomeExtraCategoryGame;

import java.util.Timer;
import java.util.TimerTask;

public class HomeExtraListBannerGameAdapter extends RecyclerView.Adapter<HomeExtraListBannerGameAdapter.HomeExtraListBannerViewHolder> {
    private Timer timer;
    private HomeExtraCategoryGame mList;
    private final Context context;
    private final BaseSlidingFragmentActivity activity;
    private ItemListBannerMovieHomeExtraBinding binding;

    public HomeExtraListBannerGameAdapter(Context context, HomeExtraCategoryGame mList, BaseSlidingFragmentActivity activity){
        this.context = context;
        this.mList = mList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public HomeExtraListBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored in a field because autoSlide's posted task and the indicator setup reach the
        // pager through it, not through a holder.
        binding = ItemListBannerMovieHomeExtraBinding.inflate(LayoutInflater.from(context), parent,false);
        return new HomeExtraListBannerViewHolder(binding);
    }

    /**
     * Only replaces the reference; the pager keeps its current adapter until the next bind builds
     * one from the new data.
     */
    public void setData(HomeExtraCategoryGame mList) {
        this.mList = mList;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeExtraListBannerViewHolder holder, int position) {
        // position is ignored, because the single row always shows mList.
        HomeExtraCategoryGame data = mList;
        HomeExtraBannerGameAdapter homeExtraBannerAdapter = new HomeExtraBannerGameAdapter(context, data.getListItem(), activity);
        holder.binding.vpBannerHomeExtra.setAdapter(homeExtraBannerAdapter);
        // Uses the binding field, the last inflated row, rather than holder.binding; with one row
        // these are normally the same view.
        binding.indicator.setViewPager(binding.vpBannerHomeExtra);
        // timer is null only before the first bind, so the slide timer and page callback are set
        // up once per adapter; later binds only swap the pager's adapter.
        if (timer == null) {
            autoSlide(data);
            binding.vpBannerHomeExtra.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    // Cancels the running timer before autoSlide replaces it, so only the newest
                    // timer keeps advancing pages.
                    timer.cancel();
                    autoSlide(data);
                }
            });
        }
        // Connects the indicator's observer to the new banner adapter so the dots follow changes
        // in its data.
        if (!homeExtraBannerAdapter.hasObservers()) {
            homeExtraBannerAdapter.registerAdapterDataObserver(binding.indicator.getAdapterDataObserver());
        }
    }
    // Moves the banner to the next page every 5 seconds, wrapping back to the first page.
    private void autoSlide(HomeExtraCategoryGame data) {
        // Each call creates a new Timer and stores it in the field that the scroll callback later
        // cancels.
        timer = new Timer();

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the page change is posted to the
                // main looper, where views may be changed.
                new Handler(Looper.getMainLooper()).post(() -> {
                    int currentPosition = binding.vpBannerHomeExtra.getCurrentItem();
                    // With 4 items, pages 0, 1 and 2 move to 1, 2 and 3; at page 3 (size-1) it
                    // goes back to 0. An empty list gives -1 here, so it calls setCurrentItem(0).
                    if (currentPosition < data.getListItem().size() - 1) {
                        binding.vpBannerHomeExtra.setCurrentItem(currentPosition + 1);
                    } else {
                        binding.vpBannerHomeExtra.setCurrentItem(0);
                    }
                });
            }
        }, 5000, 5000);
    }

    @Override
    public int getItemCount() {
        // Always one row, which holds the whole banner.
        return 1;
    }

    public static class HomeExtraListBannerViewHolder extends RecyclerView.ViewHolder {
        private final ItemListBannerMovieHomeExtraBinding binding;
        public HomeExtraListBannerViewHolder(ItemListBannerMovieHomeExtraBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
