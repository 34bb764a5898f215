/*
 * Shows one row per game category, each row holding a horizontal list of games driven by a new
 * SCGameAdapter built on every bind. Categories arrive one at a time through addCategoryGame,
 * which places each by comparing category strings, or all at once through setGameList. Taps on
 * games go to the SCGameListener, and scrolling to the end of a row asks the LoadMoreGameListener
 * for more of that category. Each row adapter is appended to adapters in bind order, and
 * notifyCategoryAdapterChange picks one by the category's position in gameList, so a row refresh
 * depends on that order.
 */
package com.tallaren.superapp.gamehtml5.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.base.widget.DividerItemDecoration;
import com.tallaren.superapp.gamehtml5.holder.GameListHolder;
import com.tallaren.superapp.gamehtml5.listener.Listener;
import com.tallaren.superapp.gamehtml5.model.CategoryGame;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class GameAdapter extends RecyclerView.Adapter<GameListHolder> {

    Context context;
    Listener.LoadMoreGameListener loadMoreGameListener;
    List<CategoryGame> gameList;
    Listener.SCGameListener listener;

    /**
     * Row adapters in the order their rows were bound; read by position in
     * notifyCategoryAdapterChange.
     */
    private List<SCGameAdapter> adapters;

    int mode;

    public GameAdapter(Context context, Listener.SCGameListener listener, Listener.LoadMoreGameListener loadMoreGameListener) {
        this.context = context;
        this.listener = listener;
        this.loadMoreGameListener = loadMoreGameListener;
        this.gameList = new ArrayList<>();
        this.adapters = new ArrayList<>();
    }

    /**
     * Inserts right after the first existing category that sorts before the new one, or at the
     * front if none does: with ["B","A"], adding "C" finds "C" > "B" at index 0, so it goes in at
     * index 1 and gives ["B","C","A"].
     */
    public void addCategoryGame(CategoryGame category) {
        int index = 0;
        for (CategoryGame st: gameList) {
            if (category.getCategory().compareTo(st.getCategory()) > 0) {
                index = gameList.indexOf(st) + 1;
                break;
            }
        }

        gameList.add(index, category);
        notifyDataSetChanged();
    }

    /**
     * Linear search by exact name; returns the first match, or null when no category has that
     * name.
     */
    public CategoryGame getCategory(String category) {
        for (CategoryGame st: gameList) {
            if (st.getCategory().equals(category)) {
                return st;
            }
        }
        return null;
    }

    public List<CategoryGame> getGameList() {
        return gameList;
    }

    @Override
    public int getItemCount() {
        // setGameList can store null, so a null list counts as zero rows.
        return gameList == null ? 0 : gameList.size();
    }

    /**
     * Turns the category name into its position in gameList and refreshes the row adapter stored
     * at that same position; the category must already be in gameList.
     */
    public void notifyCategoryAdapterChange(String category) {
        adapters.get(gameList.indexOf(getCategory(category))).notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull GameListHolder holder, int position) {

        CategoryGame category = gameList.get(position);

        // A plain horizontal manager is set on every bind, and the block below replaces it only
        // when the holder has no decoration yet.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false);
        holder.getGameList().setLayoutManager(manager);

        SCGameAdapter adapter = new SCGameAdapter(context);
        adapter.setGameList(category.getGameList());
        adapter.setListener(listener);
        // The decoration count shows whether this recycled view was set up before, so the divider
        // is added once per view instead of piling up on each bind.
        if (holder.getGameList().getItemDecorationCount() <= 0) {
            CustomLinearLayoutManager customManager = new CustomLinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false);
            holder.getGameList().setHasFixedSize(true);
            holder.getGameList().setNestedScrollingEnabled(false);
            holder.getGameList().setLayoutManager(customManager);

            holder.getGameList().addItemDecoration(
                    new DividerItemDecoration(context, AppResources.drawable.divider_default));
        }

        holder.getGameList().addOnScrollListener(new OnEndlessScrollListener(1) {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);

                // Asks for more only if the category allows it and already holds at least five
                // games. The offset is the current count and the page size is five, so a row with
                // 10 games asks for five starting at 10.
                if (!category.isCanLoadMore() || category.getGameList().size() < 5) {
                    return;
                }

                loadMoreGameListener.
                        onLoadMoreGame(category.getCategory(), category.getGameList().size(), 5);
            }
        });

        holder.getGameList().setAdapter(adapter);
        holder.getCategory().setText(category.getCategory());

        // Mode 1 turns the title black; any other value keeps the layout's own colour.
        if (mode == 1) {
            holder.getCategory().setTextColor(context.getResources().getColor(AppResources.color.black));
        }

        // Appended on every bind, including rebinds of rows already shown.
        adapters.add(adapter);
    }

    @NonNull
    @Override
    public GameListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(AppResources.layout.holder_game_list, parent, false);
        return new GameListHolder(v);
    }

    public void setGameList(List<CategoryGame> gameList) {
        this.gameList = gameList;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
