/*
 * Builds a game home screen as a vertical list of CategoryGame sections, where each category's own
 * view type picks the holder: type 1 becomes an auto-scrolling banner carousel, types 2 to 4 a
 * horizontal row of games, and anything else an empty holder. Both holders create their inner
 * adapter once, together with a list it reads, and binding only refills that list and notifies.
 * The listener set here is handed to holders as they are created, acting as the banner's
 * OnClickSliderBanner and as the game rows' GameListener.
 */
package com.tallaren.superapp.gamehtml5.adapter;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.gamehtml5.listener.GameListener;
import com.tallaren.superapp.gamehtml5.model.CategoryGame;
import com.tallaren.superapp.gamehtml5.model.Game;
import com.tallaren.superapp.listeners.OnClickSliderBanner;
import com.tallaren.superapp.ui.view.indicator.OverflowPagerIndicator;
import com.tallaren.superapp.ui.view.indicator.SimpleSnapHelper;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class GameNewListAdapter extends BaseAdapter<BaseAdapter.ViewHolder, CategoryGame> {

    private GameListener listener;

    public GameNewListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // Null or non-category items get -1, which onCreateViewHolder sends to the empty holder.
        if (item == null || !(item instanceof CategoryGame)) {
            return -1;
        }
        return ((CategoryGame) item).getViewType();
    }

    public void setListener(GameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object data = getItem(position);

        Log.d(TAG, "onBindViewHolder position:" + position + ", item: " + data);
        holder.bindData(data, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1: banner, 2-4: game lists
        switch (viewType) {
            case 1:
                return new BannerGameViewHolder(layoutInflater.inflate(AppResources.layout.holder_banner_game, parent, false), activity, listener);
            case 2:
            case 3:
            case 4:
                return new GameNewListViewHolder(layoutInflater.inflate(AppResources.layout.holder_game_list, parent, false), activity, listener);
            default:
                return new EmptyHolder(layoutInflater, parent);
        }
    }

    /**
     * A horizontal, snapping carousel with a page indicator whose data list is shared with its
     * SlideBannerAdapter and refilled on each bind.
     */
    public static class BannerGameViewHolder extends ViewHolder {
        private ArrayList<Object> data;
        private Activity activity;

        private OnClickSliderBanner listener;
        private SlideBannerAdapter adapter;
        private LinearLayoutManager layoutManager;
        /**
         * Auto-scroll direction: 0 before the first step, then 1 going forward or -1 going back.
         */
        private int next;
        private boolean isSlideBanner;
        /**
         * Five seconds between automatic steps, and after the user lets go of the banner.
         */
        private final int CHANGE_SLIDE_BANNER_TIME = 5 * 1000;
        RecyclerView recyclerView;
        OverflowPagerIndicator indicator;

        public BannerGameViewHolder(View itemView, Activity activity, OnClickSliderBanner listener) {
            super(itemView);
            this.data = new ArrayList<>();
            this.activity = activity;
            this.listener = listener;

            recyclerView = itemView.findViewById(AppResources.id.recycler_view);
            indicator = itemView.findViewById(AppResources.id.indicator);

            if (data == null) {
                data = new ArrayList<>();
            }
            adapter = new SlideBannerAdapter(activity, this.listener);
            // The banner adapter receives this holder's own list, which bindData later clears and
            // refills in place.
            adapter.setItems(data);
            layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            setupHorizontalRecycler(activity, recyclerView, layoutManager, adapter, false);
            indicator.attachToRecyclerView(recyclerView);

            SimpleSnapHelper pagerSnapHelper = new SimpleSnapHelper(indicator);
            pagerSnapHelper.attachToRecyclerView(recyclerView);
            // Field initializers run before the constructor body, so the runnable exists by now.
            // Because the runnable posts itself again at the end of each run, this first post
            // starts a repeating loop even before any data is bound.
            recyclerView.postDelayed(runnableAutoScroll, CHANGE_SLIDE_BANNER_TIME);
            // pause auto scroll while the user touches the banner
            recyclerView.setOnTouchListener((view, motionEvent) -> {
                // Pressing cancels the pending step and lifting schedules a fresh full delay, so a
                // swipe is not followed at once by an automatic move. Returning false leaves the
                // touch to the RecyclerView's own scrolling.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    recyclerView.removeCallbacks(runnableAutoScroll);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    recyclerView.removeCallbacks(runnableAutoScroll);
                    recyclerView.postDelayed(runnableAutoScroll, CHANGE_SLIDE_BANNER_TIME);
                }
                return false;
            });
        }

        // scrolls back and forth through the banners
        private Runnable runnableAutoScroll = new Runnable() {
            @Override
            public void run() {
                // Returning here is the only path that stops the loop, as it skips the repost at
                // the end.
                if (recyclerView == null || layoutManager == null) {
                    return;
                }
                if (Utilities.notEmpty(data)) {
                    // With zero or one banner nothing moves, but the runnable still reposts
                    // itself.
                    if (data.size() > 1) {
                        try {
                            int firstVisibleItemPosition = -1;
                            if (layoutManager != null) {
                                firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                            }
                            // Direction bounces at the ends. With three banners, visible positions
                            // go 0 to 1 to 2. At 2 with next 1 the direction flips to -1, giving
                            // 1, then 0. At 0 with next -1 it flips back to 1.
                            if (next == 0) {
                                next = 1;
                            }else if (firstVisibleItemPosition == 0 && next == -1) {
                                next = 1;
                            } else if (firstVisibleItemPosition == data.size() - 1 && next == 1) {
                                next = -1;
                            }

                            firstVisibleItemPosition = firstVisibleItemPosition + next;

                            layoutManager.smoothScrollToPosition(recyclerView, null, firstVisibleItemPosition);
                            indicator.onPageSelected(firstVisibleItemPosition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                recyclerView.postDelayed(this, CHANGE_SLIDE_BANNER_TIME);
            }
        };

        @Override
        public void bindData(Object item, int position) {
            // Refills the list the banner adapter already holds instead of swapping it, then
            // rewinds the carousel and the indicator to the first banner; an item that is not a
            // CategoryGame leaves the carousel empty.
            if (data == null) {
                data = new ArrayList<>();
            } else {
                data.clear();
            }

            if (item instanceof CategoryGame) {
                data.addAll(((CategoryGame) item).getGameList());
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            if (layoutManager != null && recyclerView != null) {
                layoutManager.smoothScrollToPosition(recyclerView, null, 0);
            }

            if (indicator != null) {
                indicator.onPageSelected(0);
            }
        }
    }

    /**
     * A category title above a horizontal row of games shown by a GameNewAdapter that the holder
     * creates once.
     */
    public static class GameNewListViewHolder extends ViewHolder {

        private Activity activity;
        TextView tvCategory;
        RecyclerView recyclerView;

        private GameNewAdapter adapterGame;
        private ArrayList<Game> listGame;

        public GameNewListViewHolder(View itemView, Activity context, GameListener listener) {
            super(itemView);
            this.activity = context;
            tvCategory = itemView.findViewById(AppResources.id.category);
            recyclerView = itemView.findViewById(AppResources.id.games);
            listGame = new ArrayList<>();

            adapterGame = new GameNewAdapter(activity);
            adapterGame.setListener(listener);
            adapterGame.setItems(listGame);

            setupHorizontalRecyclerV5(activity, recyclerView, null, adapterGame, true);
        }

        @Override
        public void bindData(Object item, int position) {
            if (item instanceof CategoryGame) {
                tvCategory.setText(((CategoryGame) item).getCategory());
                // Clears and refills the same list the inner adapter was given, so the notify
                // below redraws from the new games.
                listGame.clear();
                listGame.addAll(((CategoryGame) item).getGameList());
                adapterGame.setItems(listGame);
                adapterGame.notifyDataSetChanged();
            }
        }
    }

}
