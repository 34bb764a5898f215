/*
 * Shows one movie subtab category, passed in the arguments, as a two-column grid that loads LIMIT
 * items per request through MovieApi into a list the adapter shares. Loads start from activity
 * creation, visibility changes, reconnection, pull-to-refresh, tab selection and scrolling to the
 * end, each gated by canLazyLoad or paging state. The isLoading flag allows one request at a time,
 * and canLoadMore gates further pages. Item menus feed onClickMoreItem, which shares, likes,
 * queues or removes movies; removals in the special categories go through a confirm dialog, then
 * onDeleteSuccess edits the local list. EventBus events, received between onStart and onStop, can
 * ask a matching tab to delete everything or scroll to top.
 */
package com.tallaren.superapp.module.movie.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.widget.CustomGridLayoutManager;
import com.tallaren.superapp.common.MovieApi;
import com.tallaren.superapp.common.api.ApiCallbackProgressV2;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.listeners.OnClickMoreItemListener;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tabMovie.MovieWatched;
import com.tallaren.superapp.model.tabMovie.SubtabInfo;
import com.tallaren.superapp.module.movie.adapter.CategoryDetailAdapter;
import com.tallaren.superapp.module.movie.event.CategoryDetailEvent;
import com.tallaren.superapp.module.movie.listener.TabMovieListener;
import com.tallaren.superapp.module.movie.model.MoviePagerModel;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnTabListener;
import com.tallaren.superapp.util.DialogUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.home.fragment.BaseHomeFragment;
import com.tallaren.superapp.v5.widget.LoadingViewV5;

import java.io.Serializable;
import java.util.ArrayList;

import butterknife.BindView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class CategoryDetailFragment extends BaseHomeFragment implements OnInternetChangedListener,
	SwipeRefreshLayout.OnRefreshListener,
	TabMovieListener.OnAdapterClick, BaseAdapter.OnLoadMoreListener, OnClickMoreItemListener, OnTabListener {

	/**
	 * Page size sent with each request, the step added to offset by onLoadMore, and the size a
	 * page must reach before another page is requested.
	 */
	private static final int LIMIT = 30;
	@BindView(R.id.loadingView)
	LoadingViewV5 loadingView;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	/**
	 * Passed to the adapter by reference in setItems, so in-place clear/add/remove followed by
	 * notifyDataSetChanged is how the grid changes; items may be Movie, MovieWatched or whatever
	 * else the API returns.
	 */
	private ArrayList<Object> data;
	private CategoryDetailAdapter adapter;
	/**
	 * Index of this fragment's tab, compared with the indexes passed to onTabSelected and
	 * onTabReselected; stays -1 when no arguments were given.
	 */
	private int position = -1;
	/**
	 * Category descriptor from the arguments; while it is null, loadData shows the empty state
	 * without calling the API.
	 */
	private SubtabInfo tabInfo = null;
	private ListenerUtils mListenerUtils;
	/**
	 * True from the start of loadData until the request's onComplete (or at once when tabInfo is
	 * null), so overlapping triggers are dropped.
	 */
	private boolean isLoading;
	/**
	 * Reset to false when each load starts and set true only by a full page, so onLoadMore cannot
	 * fire again until the previous page has returned.
	 */
	private boolean canLoadMore;
	/**
	 * Item offset sent with each request; onLoadMore raises it by LIMIT, and onSuccess replaces
	 * the list only when it is 0.
	 */
	private int offset = 0;
	private GridLayoutManager layoutManager;
	private MovieApi movieApi;

	@Override
	public int getResIdView() {
		return R.layout.fragment_category_detail;
	}

	@Override
	public int getColor() {
		return ContextCompat.getColor(activity, R.color.home_tab_movie);
	}

	@Override
	public void onCreateView() {
		Bundle args = getArguments();
		if (args != null) {
			position = args.getInt("position");
			// This read replaces the one above, so the "POSITION" key decides the value;
			// Bundle.getInt yields 0 when the key is missing.
			position = args.getInt("POSITION");
			Serializable obj = args.getSerializable("DATA");
			// instanceof also rejects a null or foreign value, leaving tabInfo null.
			if (obj instanceof SubtabInfo) {
				tabInfo = (SubtabInfo) obj;
			}
		}

		// Retry from the error screen forces the full-screen loading state.
		loadingView.setOnClickRetryListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View view) {
				loadData(true);
			}
		});
		if (loadingView != null && tabInfo != null) {
			loadingView.setCategoryId(tabInfo.getCategoryId());
		}
		swipeRefreshLayout.setColorSchemeColors(getColor());
		swipeRefreshLayout.setOnRefreshListener(this);

		// A list kept from an earlier view is reused but emptied, so the new adapter starts blank
		// and the next load refills it.
		if (data == null) {
			data = new ArrayList<>();
		} else {
			data.clear();
		}
		adapter = new CategoryDetailAdapter(activity);
		adapter.setTabInfo(tabInfo);
		adapter.setItems(data);
		adapter.setListener(this);
		// Span count 2 here must match the span count passed to setupGridRecycler below.
		layoutManager = new CustomGridLayoutManager(activity, 2);
		BaseAdapter.setupGridRecycler(activity, recyclerView, (CustomGridLayoutManager) layoutManager, adapter, 2, R.dimen.v5_spacing_normal, true);
		// Reaching the end of the list calls onLoadMore.
		BaseAdapter.setRecyclerViewLoadMore(recyclerView, this);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registers for connectivity callbacks (onInternetChanged); onDestroyView removes it so a
		// destroyed view is not reloaded.
		mListenerUtils = app.getListenerUtils();
		if (mListenerUtils != null) {
			mListenerUtils.addListener(this);
		}
		// First load is delayed 300 ms; the full loading view is shown only when there are no
		// items yet.
		if (canLazyLoad()) {
			new Handler().postDelayed(() -> {
				loadData(Utilities.isEmpty(data));
			}, 300);
		}
	}

	@Override
	public void onDestroyView() {
		if (mListenerUtils != null) {
			mListenerUtils.removerListener(this);
		}
		super.onDestroyView();
	}

	@Override
	public void onInternetChanged() {
		Log.i(TAG, "onInternetChanged");
		// Reloads only when the network is back and the base class allows a lazy load.
		if (NetworkHelper.isConnectInternet(activity) && canLazyLoad()) {
			loadData(Utilities.isEmpty(data));
		}
	}

	@Override
	public void onRefresh() {
		// A request is already running and loadData would return early, so only the spinner is
		// stopped here.
		if (isLoading) {
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
			}
		} else {
			loadData(Utilities.isEmpty(data));
		}
	}

	/**
	 * Starts one page request at the current offset; isShowLoading chooses whether the full
	 * loading view covers the grid (first load or empty list) or the existing items stay visible.
	 */
	private void loadData(boolean isShowLoading) {
		if (isLoading) {
			return;
		}
		isLoading = true;
		canLoadMore = false;
		if (isShowLoading && loadingView != null) {
			loadingView.showLoading();
		}
		if (tabInfo != null) {
			getMovieApi().getListMovieBySubtabInfo(tabInfo, offset, LIMIT, new ApiCallbackV2<ArrayList<Object>>() {
				@Override
				public void onComplete() {
					isLoading = false;
					// Runs after success and after error alike, freeing the next load and hiding
					// the pull-to-refresh spinner.
					isDataInitiated = true;
					hideRefresh();
				}

				@Override
				public void onError(String s) {
					// On failure the items already loaded stay; the error screen appears only when
					// there is nothing to show.
					if (CategoryDetailFragment.this.data == null) {
						CategoryDetailFragment.this.data = new ArrayList<>();
					}
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
					if (Utilities.isEmpty(data) && loadingView != null) {
						loadingView.showLoadedError();
					} else if (loadingView != null) {
						loadingView.showLoadedSuccess();
					}
				}

				@Override
				public void onSuccess(String lastId, ArrayList<Object> list) throws JSONException {
					if (recyclerView != null) {
						// Stopping scrolling first keeps the grid from scrolling while the whole
						// data set is rebound.
						recyclerView.stopScroll();
					}
					if (data == null) {
						data = new ArrayList<>();
					}
					// The first page replaces the list (refresh); later pages append to it.
					if (offset == 0) {
						data.clear();
					}
					if (Utilities.notEmpty(list)) {
						// Example: 30 items returned with LIMIT 30 allows another page; 12 items
						// do not; an empty list leaves canLoadMore false from loadData.
						canLoadMore = list.size() >= LIMIT;
						CategoryDetailFragment.this.data.addAll(list);
					}
					if (CategoryDetailFragment.this.adapter != null) {
						CategoryDetailFragment.this.adapter.notifyDataSetChanged();
					}
					// An empty result on the first page shows the empty state instead of a blank
					// grid.
					if (Utilities.isEmpty(data) && loadingView != null) {
						loadingView.showLoadedEmpty();
					} else if (loadingView != null) {
						loadingView.showLoadedSuccess();
					}
				}
			});
		} else {
			// Without a category there is nothing to request, so the flags and spinner are reset
			// at once.
			isLoading = false;
			if (loadingView != null) {
				loadingView.showLoadedEmpty();
			}
			hideRefresh();
		}
	}

	/**
	 * Stops the pull-to-refresh spinner; the checks allow calls after the view is gone.
	 */
	public void hideRefresh() {
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
			swipeRefreshLayout.destroyDrawingCache();
			swipeRefreshLayout.clearAnimation();
		}
	}

	@Override
	public void onClickMoreItem(Object object, int pos) {
		// Menu callbacks may arrive after the activity is closing, and null items have nothing to
		// act on.
		if (activity == null || activity.isFinishing() || object == null) {
			return;
		}
		// pos carries an action code from the option dialogs, not a list index.
		switch (pos) {
			case 192:
				// share
				ShareUtils.openShareMenu(activity, object);
				break;
			case 655: {
				// add to favourites
				FeedModelOnMedia likedFeed = null;
				// MovieWatched items are converted to Movie before building the feed; other types
				// produce no request.
				if (object instanceof Movie) {
					likedFeed = FeedModelOnMedia.convertMovieToFeedModelOnMedia((Movie) object);
				} else if (object instanceof MovieWatched) {
					likedFeed = FeedModelOnMedia.convertMovieToFeedModelOnMedia(MovieWatched.convertToMovie((MovieWatched) object));
				}
				if (likedFeed != null) {
					// Logs a LIKE action on the server; only success is reported, with a toast,
					// and errors are ignored.
					new WSOnMedia(app).logActionApp(likedFeed.getFeedContent().getUrl(), "", likedFeed.getFeedContent(),
						FeedModelOnMedia.ActionLogApp.LIKE, "", likedFeed.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo,
						new ApiCallbackV2<String>() {
							@Override
							public void onSuccess(String msg, String lastId) throws JSONException {
								if (activity != null) {
									activity.showToast(R.string.add_favorite_success);
								}
							}

							@Override
							public void onComplete() {

							}

							@Override
							public void onError(String s) {

							}
						});
				}
				break;
			}
			case 656:
				// watch later
				if (object instanceof Movie) {
					// Only Movie items can be queued; MovieWatched items are ignored here.
					getMovieApi().insertWatchLater((Movie) object, new ApiCallbackV2<String>() {
						@Override
						public void onComplete() {

						}

						@Override
						public void onError(String s) {

						}

						@Override
						public void onSuccess(String msg, String lastId) throws JSONException {
							if (activity != null) {
								activity.showToast(R.string.add_later_success);
							}
						}
					});
				}
				break;
			case 657:
				// remove from the current category
				if (object instanceof Movie) {
					// deleteMovie builds a confirmation only for the special categories; anywhere
					// else this does nothing.
					deleteMovie(false, (Movie) object);
				}
				break;
			case 658:
				// remove from watch history
				if (tabInfo != null && "-4".equals(tabInfo.getCategoryId())) {
					if (data != null)
						data.remove(object);
					if (adapter != null)
						adapter.notifyDataSetChanged();
					if (Utilities.isEmpty(data) && loadingView != null) {
						loadingView.showLoadedEmpty();
					} else if (loadingView != null) {
						loadingView.showLoadedSuccess();
					}
				}
				if (object instanceof Movie) {
					// No callback is passed, so the server result is not reported to the user.
					getMovieApi().deleteLogWatched(false, (Movie) object, null);
				} else if (object instanceof MovieWatched) {
					getMovieApi().deleteLogWatched(false, MovieWatched.convertToMovie((MovieWatched) object), null);
				}
				break;
			case 659:
				// unlike
				if (tabInfo != null && !"-5".equals(tabInfo.getCategoryId()) && !"-8".equals(tabInfo.getCategoryId())) {
					"-7".equals(tabInfo.getCategoryId());
				}
				// The UNLIKE log is sent right away, while deleteMovie only opens a dialog, so the
				// log does not wait for the user to confirm.
				if (object instanceof Movie) {
					Movie movie = (Movie) object;
					this.deleteMovie(false, movie);
					FeedModelOnMedia feed = FeedModelOnMedia.convertMovieToFeedModelOnMedia(movie);
					new WSOnMedia(app).logActionApp(feed.getFeedContent().getUrl(), "", feed.getFeedContent(),
						FeedModelOnMedia.ActionLogApp.UNLIKE, "", feed.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo, null);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onClickMoreMovieItem(Object object, int pos) {
		if (tabInfo == null) {
			return;
		}
		// In type-0 tabs the category id picks a dedicated option menu; any other tab falls back
		// to the generic menu, which only Movie items get.
		if (tabInfo.getType() == 0) {
			if ("-4".equals(tabInfo.getCategoryId())) {
				DialogUtils.showOptionMovieWatched(activity, object, this);
				return;
			}
			if ("-5".equals(tabInfo.getCategoryId()) || "-8".equals(tabInfo.getCategoryId()) || "-7".equals(tabInfo.getCategoryId())) {
				DialogUtils.showOptionMovieLiked(activity, object, this);
				return;
			}
			if ("-6".equals(tabInfo.getCategoryId())) {
				DialogUtils.showOptionMovieLater(activity, object, this);
				return;
			}
		}
		if (object instanceof Movie) {
			DialogUtils.showOptionMovieItem(activity, (Movie) object, this);
		}
	}

	@Override
	public void onClickMovieItem(Object object, int pos) {
		// MoviePagerModel wraps the real item, which plays only when it is a Movie; MovieWatched
		// is converted first.
		if (object instanceof Movie) {
			activity.playMovies((Movie) object);
		} else if (object instanceof MoviePagerModel) {
			MoviePagerModel moviePagerModel = (MoviePagerModel) object;
			if (moviePagerModel.getObject() instanceof Movie) {
				activity.playMovies((Movie) moviePagerModel.getObject());
			}
		} else if (object instanceof MovieWatched) {
			activity.playMovies(MovieWatched.convertToMovie((MovieWatched) object));
		}
	}

	@Override
	public void onClickTitleBox(Object object, int pos) {
		if (object instanceof SubtabInfo) {
			NavigateActivityHelper.navigateToTabMoviesCategoryDetail(activity, (SubtabInfo) object);
		}
	}

	@Override
	public void onClickSliderBannerItem(Object object, int pos) {

	}

    /**
     * Same flow as the unlike menu action, but logged through logAppV6, whose response and error
     * are only written to the log.
     */
    @Override
    public void onClickLikeMovieItem(Object object, int pos) {
        if (object instanceof Movie) {
            Movie movie = (Movie) object;
            this.deleteMovie(false, movie);

            FeedModelOnMedia feed = FeedModelOnMedia.convertMovieToFeedModelOnMedia(movie);
            new WSOnMedia(app).logAppV6(feed.getFeedContent().getUrl(), "", feed.getFeedContent(),
                FeedModelOnMedia.ActionLogApp.UNLIKE, "", feed.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo,
                response -> {
                    Log.i(TAG, "onResponse: " + (String) response);
                },
                error -> {
                    Log.e(TAG, "onErrorResponse: ");
                });
        }
    }

	/**
	 * Shows a delete confirmation for one movie or, with deleteAll and a null movie from an event,
	 * the whole category; on confirm, the API matching the category is called. Example: type 0, id
	 * "-6", deleteAll false formats delete_movie_from_category with the movie name and the
	 * watch-later label.
	 */
	private void deleteMovie(final boolean deleteAll, final Movie object) {
		// An empty list means nothing to delete, so a delete-all event on an empty category shows
		// no dialog.
		if (tabInfo == null || Utilities.isEmpty(data)) {
			return;
		}
		String msg = "";
		if (tabInfo.getType() == 0 && "-5".equals(tabInfo.getCategoryId())) {    //filme liked
			if (deleteAll) {
				msg = String.format(getString(R.string.delete_all_movie_from_category), getString(R.string.film_liked));
			} else {
				if (object != null) {
					msg = String.format(getString(R.string.delete_movie_from_category), object.getName(), getString(R.string.film_liked));
				}
			}
		} else if (tabInfo.getType() == 0 && "-4".equals(tabInfo.getCategoryId())) {//filme watched
			if (deleteAll) {
				msg = String.format(getString(R.string.delete_all_movie_from_category), getString(R.string.film_watched));
			} else {
				if (object != null) {
					msg = String.format(getString(R.string.delete_movie_from_category), object.getName(), getString(R.string.film_watched));
				}
			}
		} else if (tabInfo.getType() == 0 && "-7".equals(tabInfo.getCategoryId())) {
			if (deleteAll) {
				msg = String.format(getString(R.string.delete_all_movie_from_category), getString(R.string.film_liked));
			} else {
				if (object != null) {
					msg = String.format(getString(R.string.delete_movie_from_category), object.getName(), getString(R.string.film_liked));
				}
			}
		} else if (tabInfo.getType() == 0 && "-8".equals(tabInfo.getCategoryId())) {
			if (deleteAll) {
				msg = String.format(getString(R.string.delete_all_movie_from_category), getString(R.string.film_liked));
			} else {
				if (object != null) {
					msg = String.format(getString(R.string.delete_movie_from_category), object.getName(), getString(R.string.film_liked));
				}
			}
		} else if (tabInfo.getType() == 0 && "-6".equals(tabInfo.getCategoryId())) {// watch later
			if (deleteAll) {
				msg = String.format(getString(R.string.delete_all_movie_from_category), getString(R.string.movie_watch_later));
			} else {
				if (object != null) {
					msg = String.format(getString(R.string.delete_movie_from_category), object.getName(), getString(R.string.movie_watch_later));
				}
			}
		}

		// Categories with no matching branch leave msg empty, so no dialog appears and nothing is
		// deleted.
		if (!TextUtils.isEmpty(msg)) {
			DialogConfirm dialogConfirm = new DialogConfirm(activity, true);
			// Messages are rendered as HTML, so the formatted movie name and category label can
			// carry markup from the string resources.
			dialogConfirm.setUseHtml(true);
			dialogConfirm.setMessage(msg);
			dialogConfirm.setPositiveLabel(getString(R.string.delete));
			dialogConfirm.setNegativeLabel(getString(R.string.cancel));
			// Category "-4" uses deleteLogWatched, "-5"/"-7"/"-8" use deleteMovieLiked and "-6"
			// uses deleteWatchLater; each shows a loading dialog that onComplete hides, toasts any
			// error, and hands success to onDeleteSuccess.
			dialogConfirm.setPositiveListener(result -> {
				if (tabInfo != null && tabInfo.getType() == 0 && "-4".equals(tabInfo.getCategoryId())) {
					activity.showLoadingDialog("", R.string.loading);
					getMovieApi().deleteLogWatched(deleteAll, object, new ApiCallbackV2<String>() {
						@Override
						public void onComplete() {
							if (activity != null && !activity.isFinishing()) {
								activity.hideLoadingDialog();
							}
						}

						@Override
						public void onError(String s) {
							if (activity != null && !activity.isFinishing()) {
								activity.showToast(s);
							}
						}

						@Override
						public void onSuccess(String msg, String lastId) throws JSONException {
							onDeleteSuccess(deleteAll, object);
						}
					});
				} else if (tabInfo != null && tabInfo.getType() == 0 && "-5".equals(tabInfo.getCategoryId())) {
					activity.showLoadingDialog("", R.string.loading);
					getMovieApi().deleteMovieLiked(deleteAll, object, new ApiCallbackV2<String>() {
						@Override
						public void onComplete() {
							if (activity != null && !activity.isFinishing()) {
								activity.hideLoadingDialog();
							}
						}

						@Override
						public void onError(String s) {
							if (activity != null && !activity.isFinishing()) {
								activity.showToast(s);
							}
						}

						@Override
						public void onSuccess(String msg, String lastId) throws JSONException {
							onDeleteSuccess(deleteAll, object);
						}
					});
				} else if (tabInfo != null && tabInfo.getType() == 0 &&
					("-7".equals(tabInfo.getCategoryId()) || "-8".equals(tabInfo.getCategoryId()))) {
					activity.showLoadingDialog("", R.string.loading);
					getMovieApi().deleteMovieLiked(deleteAll, object, new ApiCallbackV2<String>() {
						@Override
						public void onComplete() {
							if (activity != null && !activity.isFinishing()) {
								activity.hideLoadingDialog();
							}
						}

						@Override
						public void onError(String s) {
							if (activity != null && !activity.isFinishing()) {
								activity.showToast(s);
							}
						}

						@Override
						public void onSuccess(String msg, String lastId) throws JSONException {
							onDeleteSuccess(deleteAll, object);
						}
					});
				} else if (tabInfo != null && tabInfo.getType() == 0 && "-6".equals(tabInfo.getCategoryId())) {
					activity.showLoadingDialog("", R.string.loading);
					getMovieApi().deleteWatchLater(false, object, new ApiCallbackProgressV2<String>() {
						@Override
						public void onProgress(float percent) {

						}

						@Override
						public void onComplete() {
							if (activity != null && !activity.isFinishing()) {
								activity.hideLoadingDialog();
							}
						}

						@Override
						public void onError(String s) {
							if (activity != null && !activity.isFinishing()) {
								activity.showToast(s);
							}
						}

						@Override
						public void onSuccess(String msg, String lastId) throws JSONException {
							onDeleteSuccess(deleteAll, object);
						}
					});
				}
			});
			dialogConfirm.show();
		}
	}

	/**
	 * Runs on the main thread; events for any other tab are ignored, and delete-all takes priority
	 * over scroll-to-top when both are set.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(CategoryDetailEvent event) {
		Log.i(TAG, "onMessageEvent CategoryDetailEvent: " + event);
		if (event.getTabInfo() == null || !Utilities.equals(tabInfo, event.getTabInfo())) {
			return;
		}
		if (event.isDeleteAll()) {
			deleteMovie(true, null);
		} else if (event.isScrollToTop()) {
			if (recyclerView != null) {
				recyclerView.scrollToPosition(0);
			}
		}
	}

	/**
	 * Updates the UI after a confirmed server delete: delete-all empties the list and closes the
	 * activity, while a single delete removes the first equal item.
	 */
	private void onDeleteSuccess(boolean deleteAll, Movie object) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		activity.showToast(R.string.deleted_successfully);
		if (deleteAll) {
			if (data != null)
				data.clear();
			if (adapter != null)
				adapter.notifyDataSetChanged();
			if (loadingView != null)
				loadingView.showLoadedEmpty();
			activity.finish();
		} else {
			if (data != null) {
				// indexOf matches by equals; if the item is no longer in the list (for example
				// after a refresh), the UI is left as it is.
				int index = data.indexOf(object);
				if (index >= 0) {
					data.remove(index);
					if (adapter != null)
						adapter.notifyDataSetChanged();
					if (Utilities.isEmpty(data) && loadingView != null) {
						loadingView.showLoadedEmpty();
					} else if (loadingView != null) {
						loadingView.showLoadedSuccess();
					}
				}
			}
		}
	}

	/**
	 * Example: offset 0 becomes 30, so the next request asks for items from 30 onward without the
	 * full loading view.
	 */
	@Override
	public void onLoadMore() {
		if (canLoadMore && !isLoading) {
			offset += LIMIT;
			Log.i(TAG, "onLoadMore loadData ...");
			loadData(false);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// EventBus rejects a second register call for the same subscriber, so the check keeps
		// repeated onStart calls from failing.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onTabSelected(int currentPosition) {
		Log.i(TAG, "onTabSelected currentPosition: " + currentPosition + ", position: " + position + ", isVisibleToUser: " + isVisibleToUser);
		// Refreshes only the visible fragment whose tab was selected, after 600 ms; onRefresh
		// itself skips if a load is running.
		if (currentPosition == position && isVisibleToUser) {
			new Handler().postDelayed(() -> onRefresh(), 600);
		}
	}

	@Override
	public void onTabReselected(int currentPosition) {
		Log.i(TAG, "onTabReselected currentPosition: " + currentPosition + ", position: " + position + ", isVisibleToUser: " + isVisibleToUser);
		// A reselected tab scrolls to top whether or not it is marked visible.
		if (currentPosition == position) {
			scrollToTop();
		}
	}

	private void scrollToTop() {
		if (layoutManager != null && recyclerView != null) {
			// Exceptions from stopping or smooth scrolling are caught and only printed, so a
			// failed scroll cannot crash the tab.
			try {
				recyclerView.stopScroll();
				layoutManager.smoothScrollToPosition(recyclerView, null, 0);
			} catch (Exception e) {
				e.printStackTrace();

			}
		}
	}

	/**
	 * Creates the API helper on first use and reuses it for the fragment's lifetime.
	 */
	public MovieApi getMovieApi() {
		if (movieApi == null) {
			movieApi = new MovieApi();
		}
		return movieApi;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each visibility change may start a load; canLazyLoad decides whether this one does.
		if (canLazyLoad()) {
			loadData(Utilities.isEmpty(data));
		}
	}

	@Override
	public void onDisableLoading() {
		//ignore
	}

	/**
	 * Returns null, so this fragment offers no tab layout of its own.
	 */
	@Override
	public TabLayout getTabLayout() {
		return null;
	}


}
