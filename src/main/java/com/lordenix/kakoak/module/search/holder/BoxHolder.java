/*
 * Renders one titled box of search results: bind picks the section title and copies at most a few
 * entries from a chat, media, news channel, movie or recent-search result into a list shown by a
 * nested RecyclerView. The constructor sets up that RecyclerView and its SearchResultAdapter2
 * once, choosing the layout from the box type. The same type later decides which "more" callback a
 * tap on the title header fires. Delete and anonymous-area clicks go to the listener only when it
 * implements the matching callback interface.
 */
package com.lordenix.kakoak.module.search.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.module.search.adapter.SearchResultAdapter2;
import com.lordenix.kakoak.module.search.callback.SearchCallbacks;
import com.lordenix.kakoak.module.search.results.ChannelGroup;
import com.lordenix.kakoak.module.search.results.ChatResult;
import com.lordenix.kakoak.module.search.results.MediaResult;
import com.lordenix.kakoak.module.search.results.MovieGroup;
import com.lordenix.kakoak.module.search.results.RecentSearchResult;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class BoxHolder extends RecyclerViewHelper.BaseViewHolder {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.button_delete)
    View btnDelete;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_anonymous)
    ViewGroup llAnonymous;
    @BindView(R.id.tv_see_all)
    TextView tvSeeAll;

    private SearchResultAdapter2 adapter;
    /**
     * The list given to the adapter at construction; bind clears and refills it in place, then
     * notifies the adapter, so it must not be replaced with a new list.
     */
    private ArrayList<Object> items;
    private int avatarSize;
    private SearchCallbacks.SearchItemListener listener;
    /**
     * Box type fixed at construction; it drives both the nested list layout and the dispatch in
     * onClickItem.
     */
    private int type;
    private ApplicationController app;

    public BoxHolder(View itemView, Activity activity, SearchCallbacks.SearchItemListener listener, int type) {
        super(itemView);
        this.app = (ApplicationController) activity.getApplication();
        this.listener = listener;
        this.type = type;

        avatarSize = (int) app.getResources().getDimension(R.dimen.search_size_avatar_contact_more);
        items = new ArrayList<>();
        // recyclerView is used right after super(itemView), so it has to be bound by then; the
        // binding treats it as required, unlike the other views.
        adapter = new SearchResultAdapter2(activity, items);
        adapter.setType(type);
        adapter.setListener(listener);
        // The box type decides how the result list is laid out
        switch (type) {
            // Type 4 gets a two-column grid with spacing, 2, 3, 5 and 9 share a linear layout with
            // the last flag true, 6 gets a grid, and 1 or any unknown type gets a linear layout
            // with the flag false.
            case 4:
                RecyclerViewHelper.setupGridWithSpacing(activity, recyclerView, null, adapter, 2,
                        R.dimen.v5_spacing_normal, true);
                break;
            case 1:
                RecyclerViewHelper.setupLinearLayout(activity, recyclerView, null, adapter, false);
                break;
            case 2:
            case 3:
            case 5:
            case 9:
                RecyclerViewHelper.setupLinearLayout(activity, recyclerView, null, adapter, true);
                break;
            case 6:
                RecyclerViewHelper.setupGridLayout(activity, recyclerView, null, adapter, true);
                break;
            default:
                RecyclerViewHelper.setupLinearLayout(activity, recyclerView, null, adapter, false);
                break;
        }
        // The listener is only attached when it implements DeleteListener, which is what keeps the
        // unchecked cast in onDeleteClick from failing.
        if (btnDelete != null && listener instanceof SearchCallbacks.DeleteListener) {
            btnDelete.setOnClickListener(v -> onDeleteClick(listener, v));
        }
        if (llAnonymous != null && listener instanceof SearchCallbacks.AnonymousListener) {
            llAnonymous.setOnClickListener(v -> onAnonymousClick(listener, v));
        }
    }

    @SuppressLint("SetTextI18n")
    public void bind(Object item, int position, String query) {
        // Hides the divider above the first box, so position 0 draws no top line and every later
        // box does.
        if (line != null) {
            line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }

        // Holders are reused, so "see all" is hidden first and each branch below shows it again
        // only when its list is longer than what it displays.
        if (tvSeeAll != null) {
            tvSeeAll.setVisibility(View.GONE);
        }
        if (item instanceof ChatResult) {
            // For an anonymous account the chat list is hidden and the anonymous area is shown
            // instead; the chats are still loaded below.
            if (app.getAccountManager().isAnonymous()) {
                recyclerView.setVisibility(View.GONE);
                if (llAnonymous != null) {
                    llAnonymous.setVisibility(View.VISIBLE);
                }
            }
            items.clear();
            if (tvTitle != null) {
                tvTitle.setText(R.string.search_tab_chat);
            }
            ChatResult chatResult = (ChatResult) item;
            ArrayList chats = chatResult.getItems();
            if (ListUtils.isNotEmpty(chats)) {
                int size = chats.size();
                // Copies at most five chats out of the subList view; e.g. 8 chats gives 5 items,
                // while 3 chats gives all 3.
                items.addAll(new ArrayList<>(chats.subList(0, Math.min(size, 5))));
                // "See all" needs more than five chats and a non-anonymous account; e.g. 8 chats
                // while anonymous shows no link.
                if (size > 5 && !app.getAccountManager().isAnonymous() && tvSeeAll != null) {
                    tvSeeAll.setVisibility(View.VISIBLE);
                }
            }
            // The query is passed on each bind along with the new items before the adapter is
            // notified.
            adapter.setQuery(query);
            adapter.notifyDataSetChanged();
        } else if (item instanceof MediaResult) {
            items.clear();
            MediaResult mediaResult = (MediaResult) item;
            // Videos take precedence: if the video list is non-null, channels are never looked at,
            // even when the video list is empty.
            if (mediaResult.getVideos() != null) {
                if (tvTitle != null) {
                    tvTitle.setText(R.string.search_tab_video);
                }
                if (ListUtils.isNotEmpty(mediaResult.getVideos())) {
                    int size = mediaResult.getVideos().size();
                    items.addAll(new ArrayList<>(mediaResult.getVideos().subList(0, Math.min(size, 5))));
                    if (size > 5 && tvSeeAll != null) {
                        tvSeeAll.setVisibility(View.VISIBLE);
                    }
                }
            } else if (mediaResult.getChannels() != null) {
                if (tvTitle != null) {
                    tvTitle.setText(R.string.search_tab_channel);
                }
                if (ListUtils.isNotEmpty(mediaResult.getChannels())) {
                    int size = mediaResult.getChannels().size();
                    items.addAll(new ArrayList<>(mediaResult.getChannels().subList(0, Math.min(size, 5))));
                    if (size > 5 && tvSeeAll != null) {
                        tvSeeAll.setVisibility(View.VISIBLE);
                    }
                }
            }
            adapter.setQuery(query);
            adapter.notifyDataSetChanged();
        } else if (item instanceof ChannelGroup) {
            items.clear();
            if (tvTitle != null) {
                tvTitle.setText(R.string.search_tab_news);
            }
            ChannelGroup channelGroup = (ChannelGroup) item;
            if (ListUtils.isNotEmpty(channelGroup.getItems())) {
                int size = channelGroup.getItems().size();
                items.addAll(new ArrayList<>(channelGroup.getItems().subList(0, Math.min(size, 5))));
                if (size > 5 && tvSeeAll != null) {
                    tvSeeAll.setVisibility(View.VISIBLE);
                }
            }
            adapter.setQuery(query);
            adapter.notifyDataSetChanged();
        } else if (item instanceof MovieGroup) {
            items.clear();
            if (tvTitle != null) {
                tvTitle.setText(R.string.search_tab_movies);
            }
            MovieGroup movieGroup = (MovieGroup) item;
            if (ListUtils.isNotEmpty(movieGroup.getItems())) {
                int size = movieGroup.getItems().size();
                // Movies are capped at four items, while "see all" appears only above five; e.g. 6
                // movies shows 4 items plus the link, and 5 movies shows 4 items without it.
                items.addAll(new ArrayList<>(movieGroup.getItems().subList(0, Math.min(size, 4))));
                if (size > 5 && tvSeeAll != null) {
                    tvSeeAll.setVisibility(View.VISIBLE);
                }
            }
            adapter.setQuery(query);
            adapter.notifyDataSetChanged();
        } else if (item instanceof RecentSearchResult) {
            items.clear();
            if (tvTitle != null) {
                tvTitle.setText(R.string.recentSearches);
            }
            RecentSearchResult recentSearchResult = (RecentSearchResult) item;
            if (ListUtils.isNotEmpty(recentSearchResult.getItems())) {
                int size = recentSearchResult.getItems().size();
                // Recent searches are capped at ten and never show "see all"; e.g. 12 entries
                // gives 10 items.
                items.addAll(new ArrayList<>(recentSearchResult.getItems().subList(0, Math.min(size, 10))));
            }
            adapter.setQuery(query);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A tap on the title header picks the callback from the box type, and only fires it when the
     * listener implements that interface; nothing happens for a null listener.
     */
    @OnClick(R.id.layout_title)
    public void onClickItem() {
        if (listener != null) {
            switch (type) {
                case 1:
                    if (listener instanceof SearchCallbacks.AnonymousListener) {
                        ((SearchCallbacks.AnonymousListener) listener).onAnonymousMoreClick();
                    }
                    break;
                case 2:
                    if (listener instanceof SearchCallbacks.ChannelListener) {
                        ((SearchCallbacks.ChannelListener) listener).onChannelMoreClick();
                    }
                    break;
                case 3:
                    if (listener instanceof SearchCallbacks.ItemClickCallback) {
                        ((SearchCallbacks.ItemClickCallback) listener).onItemClickMore();
                    }
                    break;
                case 4:
                    if (listener instanceof SearchCallbacks.ActionCallback) {
                        ((SearchCallbacks.ActionCallback) listener).onActionMore();
                    }
                    break;
                case 5:
                    if (listener instanceof SearchCallbacks.MoreClickCallback) {
                        ((SearchCallbacks.MoreClickCallback) listener).onSongMoreClick();
                    }
                    break;
                case 6:
                    if (listener instanceof SearchCallbacks.ChannelListener) {
                        ((SearchCallbacks.ChannelListener) listener).onChannelAllClick();
                    }
                    break;
                // Types 9 and any other value have no header action.
                default:
                    break;
            }
        }
    }

    /**
     * Only reached through the listener set in the constructor after the DeleteListener check, so
     * the cast holds.
     */
    private static void onDeleteClick(SearchCallbacks.SearchItemListener listener, View v) {
        ((SearchCallbacks.DeleteListener) listener).onDelete();
    }

    /**
     * Only reached after the AnonymousListener check in the constructor, so the cast holds.
     */
    private static void onAnonymousClick(SearchCallbacks.SearchItemListener listener, View v) {
        ((SearchCallbacks.AnonymousListener) listener).onAnonymousOpen();
    }
}
