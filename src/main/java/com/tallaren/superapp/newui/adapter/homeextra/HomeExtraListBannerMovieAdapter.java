/*
 * Works like the game banner, but for a movie category. It shows the category's items in a
 * ViewPager2 with a page indicator, as a single row. The first bind starts a Timer that, every 5
 * seconds, posts to the main thread and advances one page, returning to the first page after the
 * last. Any scroll-state change restarts that timer. The last inflated binding and the current
 * Timer are kept in fields that the bind code and the timer task share.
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
import com.tallaren.superapp.newui.adapter.homeextra.inneritem.HomeExtraBannerMovieAdapter;
import com.tallaren.superapp.newui.model.HomeExtraCategoryMovie;

import java.util.Timer;
import java.util.TimerTask;

public class HomeExtraListBannerMovieAdapter extends RecyclerView.Adapter<HomeExtraListBannerMovieAdapter.HomeExtraListBannerViewHolder> {
    private Timer timer;
    private HomeExtraCategoryMovie mList;
    private final Context context;
    private final BaseSlidingFragmentActivity activity;
    private ItemListBannerMovieHomeExtraBinding binding;

    public HomeExtraListBannerMovieAdapter(Context context, HomeExtraCategoryMovie mList, BaseSlidingFragmentActivity activity){
        this.context = context;
        this.mList = mList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public HomeExtraListBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in a field because the posted slide task and the indicator setup use it rather than
        // a holder's binding.
        binding = ItemListBannerMovieHomeExtraBinding.inflate(LayoutInflater.from(context), parent,false);
        return new HomeExtraListBannerViewHolder(binding);
    }

    /**
     * Only replaces the reference and does not notify; the pager shows the new movies after the
     * next bind.
     */
    public void setData(HomeExtraCategoryMovie mList) {
        this.mList = mList;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeExtraListBannerViewHolder holder, int position) {
        // position is ignored, since the adapter always shows the one movie category.
        HomeExtraCategoryMovie data = mList;
        HomeExtraBannerMovieAdapter homeExtraBannerAdapter = new HomeExtraBannerMovieAdapter(context, data.getListItem(), activity);
        holder.binding.vpBannerHomeExtra.setAdapter(homeExtraBannerAdapter);
        // Links the indicator through the binding field, the last inflated row; with one row this
        // is normally the holder's view.
        binding.indicator.setViewPager(binding.vpBannerHomeExtra);
        // Guards setup so a rebind, which finds timer already set, does not start a second timer
        // or add another page callback.
        if (timer == null) {
            autoSlide(data);
            binding.vpBannerHomeExtra.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    // Stops the current timer before autoSlide makes a new one, so ticks from
                    // older timers do not pile up.
                    timer.cancel();
                    autoSlide(data);
                }
            });
        }
        // Connects the indicator's observer to the freshly built banner adapter so its dots follow
        // data changes.
        if (!homeExtraBannerAdapter.hasObservers()) {
            homeExtraBannerAdapter.registerAdapterDataObserver(binding.indicator.getAdapterDataObserver());
        }
    }
    // Moves the banner to the next page every 5 seconds, wrapping back to the first page.
    private void autoSlide(HomeExtraCategoryMovie data) {
        // A new Timer on every call; the field always points at the latest one, which the scroll
        // callback cancels.
        timer = new Timer();

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's thread, so the page change is posted to the main
                // thread to touch the ViewPager2.
                new Handler(Looper.getMainLooper()).post(() -> {
                    int currentPosition = binding.vpBannerHomeExtra.getCurrentItem();
                    // With 3 movies, pages 0 and 1 advance to 1 and 2, and page 2 (size-1) wraps
                    // to 0. An empty list gives -1, so it always calls setCurrentItem(0).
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
        // One row, holding the pager and indicator.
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
