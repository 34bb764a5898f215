/*
 * Shows a paged grid of discovery content inside the OnMedia activity and opens a detail fragment
 * over it when a tile is tapped. Pages are requested through WSOnMedia: onCreateView asks for page
 * 1 through onLoadMore, becoming visible asks for page 1 again, and letting the scroll settle past
 * the attached rows asks for the next page. handleResponseGetListDiscovery parses each JSON
 * response into ContentDiscovery items that replace (page 1) or extend listData, which the adapter
 * displays, and it mirrors the same items into the feed business list. Tapping a tile first stops
 * any shared music, with a confirmation when another listener is involved, then hides the tile and
 * hands it to the detail fragment. The response handler and the click path both need the adapter
 * and detail fragment that onActivityCreated creates.
 */
package com.tallaren.superapp.fragment.onmedia;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.OnMediaActivityNew;
import com.tallaren.superapp.adapter.HomeDiscoveryAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.MusicBusiness;
import com.tallaren.superapp.database.model.onmedia.ContentDiscovery;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.ItemOffsetDecoration;
import com.tallaren.superapp.ui.SpannedGridLayoutManager;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.ui.view.load_more.RecyclerViewUtils;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own empty-view and item-click listener; initDataView passes this fragment to the
 * adapter as the click target.
 */
public class HomeDiscoveryNewFragment extends BaseRecyclerViewFragment implements
		BaseRecyclerViewFragment.EmptyViewListener, RecyclerClickListener {
	private static final String TAG = HomeDiscoveryNewFragment.class.getSimpleName();

	private OnMediaActivityNew mActivity;
	private ApplicationController mApp;
	private MusicBusiness mMusicBusiness;
	private WSOnMedia rest;
	private RecyclerView mRecyclerView;
	private Resources mRes;

	/**
	 * Set by a failed request, a non-200 code, an empty later page or a parse failure; nothing
	 * here clears it, so scroll-triggered loading stops from then on.
	 */
	private boolean isEndList;// bool check end list
	/**
	 * Keeps a second scroll-triggered request from starting before the current response is
	 * handled; it is cleared at the start of handleResponseGetListDiscovery.
	 */
	private boolean isLoadMore;

	/**
	 * Index among the RecyclerView's attached children of the tile currently hidden behind the
	 * detail view.
	 */
	private int currentItemIndex = 0;
	private HomeDiscoveryDetailFragment homeDiscoveryDetailFragment;
	private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterAdapter;
	//loading footer
	private View mLayoutFooter, mLoadmoreFooterView;
	private ImageView mBack;
	private TextView mTitle;

	private SpannedGridLayoutManager layoutManager;
	/**
	 * True between showViewDetail and hideViewDetail, and read through isShowDetail().
	 */
	private boolean isShowDetail = false;
	//load more
	private int totalItemCount;
	/**
	 * onScrolled fills these with the layout manager's first and last visible positions and the
	 * attached child count; the idle-state check reads them.
	 */
	private int lastVisibleItem;
	private int firstVisibleItem;
	//page
	private int page = 1;

	/**
	 * Items shown by the adapter: page 1 replaces its contents and later pages append to it.
	 */
	private ArrayList<ContentDiscovery> listData = new ArrayList<>();
	private HomeDiscoveryAdapter adapter;

	private int gaCategory;

	public HomeDiscoveryNewFragment() {
	}

	public static HomeDiscoveryNewFragment newInstance() {
		return new HomeDiscoveryNewFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity is not OnMediaActivityNew.
		mActivity = (OnMediaActivityNew) activity;
		mApp = (ApplicationController) mActivity.getApplication();
		mMusicBusiness = mApp.getMusicBusiness();
		rest = new WSOnMedia(mApp);
		mRes = mApp.getResources();
		gaCategory = R.string.ga_category_discover;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View convertView = inflater.inflate(R.layout.fragment_discovery_new,
				container, false);
		mRecyclerView = (RecyclerView) convertView.findViewById(R.id.list);

		mRecyclerView.addItemDecoration(new ItemOffsetDecoration(1));

		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLongClickable(true);
		mRecyclerView
				.setNestedScrollingEnabled(false);
		// With three columns, the lookup makes 2x2 tiles at positions 0, 7, 9, 16, 18, 25 and so
		// on; for example 16 gives (16-7)%9 = 0. For positions below 7 the first test gives a
		// negative remainder, so it never matches there.
		layoutManager = new SpannedGridLayoutManager(
				new SpannedGridLayoutManager.GridSpanLookup() {
					@Override
					public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
						// positions 0 and 7 of every block of nine items are shown 2x2
						if ((position - 7) % (3 * 3) == 0 || position % (3 * 3) == 0) {
							return new SpannedGridLayoutManager.SpanInfo(2, 2);
						} else {
							return new SpannedGridLayoutManager.SpanInfo(1, 1);
						}
					}
				},
				3,
				0.55f
		);
		mRecyclerView.setLayoutManager(layoutManager);
		//add footer
		mLayoutFooter = inflater.inflate(R.layout.item_onmedia_loading_footer,
				container, false);
		mLoadmoreFooterView = mLayoutFooter
				.findViewById(R.id.layout_loadmore);
		// Stays hidden until onLoadMore shows it while a request is in progress.
		mLoadmoreFooterView.setVisibility(View.GONE);
		RecyclerViewUtils.setFooterView(mRecyclerView, mLayoutFooter);

		createView(inflater, mRecyclerView, this);
		setAtionBar(convertView);
		// Set to 0 so that the increment in onLoadMore requests page 1. This request starts before
		// onActivityCreated creates the adapter, so handling its response depends on that adapter
		// existing by the time the response arrives.
		page = 0;
		onLoadMore();
		return convertView;
	}

	private void setAtionBar(View convertView) {
		View abDetail = convertView.findViewById(R.id.ab_detail);
		mBack = (ImageView) abDetail.findViewById(R.id.ab_back_btn);
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mActivity.onBackPressed();
			}
		});
		mTitle = (TextView) abDetail.findViewById(R.id.ab_title);
		mTitle.setText(R.string.title_discovery);

	}

	private void initDataView() {
		adapter = new HomeDiscoveryAdapter(mApp, listData, this);
		mHeaderAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
		mRecyclerView.setAdapter(mHeaderAndFooterAdapter);
	}

	private void initViewDetail() {
		homeDiscoveryDetailFragment = new HomeDiscoveryDetailFragment();
		mActivity.getSupportFragmentManager().l().r(R.id.layout_detail, homeDiscoveryDetailFragment).j();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Order matters: the adapter must exist before any response is handled, and the detail
		// fragment must exist before onClick acts on a tap.
		initDataView();
		initViewDetail();
		setListener();
	}

	private void setListener() {
		mRecyclerView.addOnScrollListener(
				mApp.getPauseOnScrollRecyclerViewListener(new RecyclerView.OnScrollListener(){

					@Override
					public void onScrollStateChanged(RecyclerView recyclerView,
													 int newState) {
						Log.d(TAG, "onScrollStateChanged " +  newState);
						super.onScrollStateChanged(recyclerView, newState);

						// Once the end of the list is reached, scrolling no longer requests pages.
						if (isEndList) return;
						if (newState == RecyclerView.SCROLL_STATE_IDLE) {
							// totalItemCount is the number of attached child views, not the
							// adapter count. For example, first visible 3, last visible 14 and 12
							// children triggers a load, while a first visible position of 0 never
							// does.
							boolean loadMore = lastVisibleItem >= totalItemCount
									&& firstVisibleItem > 0;
							if (!isLoadMore
									&& loadMore) {
								// Set before the request so that later idle events wait for the
								// response.
								isLoadMore = true;
								onLoadMore();
							}
						}
					}

					@Override
					public void onScrolled(RecyclerView view, int dx, int dy) {
						super.onScrolled(view, dx, dy);
						SpannedGridLayoutManager linearLayoutManager = (SpannedGridLayoutManager)
								view.getLayoutManager();
						if (linearLayoutManager == null) return;
						firstVisibleItem = linearLayoutManager.getFirstVisiblePosition();
						lastVisibleItem = linearLayoutManager.getLastVisiblePosition();
						totalItemCount = mRecyclerView.getChildCount();
					}

	}));
	}

	/**
	 * @description: call api to get the next page of discovery content
	 */
	private void onLoadMore() {
		Log.i(TAG, "onLoadMore");
		// The field is incremented before the request, and the response handler reads the field
		// when the response arrives, not the value that was sent.
		page++;
		mLoadmoreFooterView.setVisibility(View.VISIBLE);
		rest.getContentDiscovery(new Response.Listener() {

			@Override
			public void onResponse(Object o) {
				// The raw listener receives an Object, which is cast to String and passed to the
				// overload below.
				onResponse((String) o);
			}

			public void onResponse(String response) {
				handleResponseGetListDiscovery(page, response);
				mLoadmoreFooterView.setVisibility(View.GONE);
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e(TAG, "error: " + error.toString());
				mActivity.showToast(R.string.e601_error_but_undefined);
				mLoadmoreFooterView.setVisibility(View.GONE);
				// A failed page stops further scroll loading; isLoadMore stays set, but isEndList
				// already blocks the scroll path.
				isEndList = true;
			}
		}, page);
	}

	/**
	 * @description: handler result data api
	 * @param: page
	 * @param: result data api
	 * @return: void
	 */
	private void handleResponseGetListDiscovery(int p, String response) {
		Log.i(TAG, "response: " + response);
		Log.i(TAG, "page: " + p);
		// Cleared first so that the next idle scroll can request again, whatever happens below.
		isLoadMore = false;
		try {
			ArrayList<ContentDiscovery> list = new ArrayList<>();
			JSONObject jsonObject = new JSONObject(response);
			// optInt gives 0 when error_code is missing, which takes the non-200 branch and ends
			// the list.
			int errorCode = jsonObject.optInt("error_code");
			if (errorCode == 200) {
				// With code 200 but no data key, nothing changes apart from the flag reset and
				// hiding the empty view.
				if (jsonObject.has("data")) {
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					list.clear();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonItem = jsonArray.getJSONObject(i);
						String title = jsonItem.optString("title");
						String thumb = jsonItem.optString("thumb");
						String android_path = jsonItem.optString("android_path");
						// video_type and netnews_link default to empty strings when absent; the
						// other fields use optString's own default.
						String videoType = jsonItem.optString("video_type", "");
						String netnewsLink = jsonItem.optString("netnews_link", "");
						ContentDiscovery contentDiscovery = new ContentDiscovery(thumb, android_path, title, videoType, netnewsLink);
						list.add(contentDiscovery);
					}
					// An empty page clears the shared feed list. On page 1 an error toast is
					// shown; on later pages the list is treated as ended.
					if (list.isEmpty()) {
						mApp.getFeedBusiness().getListContentDiscoveries().clear();
						if (p == 1) {
							mActivity.showToast(R.string.e601_error_but_undefined);
						} else {
							isEndList = true;
						}
					} else {
						// Page 1 replaces both listData and the shared feed list, so a repeated
						// page-1 load from setUserVisibleHint does not duplicate items.
						if (p == 1) {
							listData.clear();
							mApp.getFeedBusiness().getListContentDiscoveries().clear();
						}
						// size is the index of the first appended item and is passed to
						// notifyItemInserted for later pages.
						int size = listData.size();
						listData.addAll(list);
						if (p == 1) {
							mHeaderAndFooterAdapter.notifyDataSetChanged();
							// Posted to the view's queue so that the scroll to the top runs after
							// the full refresh call has returned.
							mRecyclerView.post(new Runnable() {
								@Override
								public void run() {
									layoutManager.scrollToPosition(0);
								}
							});
						} else {
							mHeaderAndFooterAdapter.notifyItemInserted(size);
						}


						// The feed business list receives the same items, which keeps it in step
						// with listData.
						mApp.getFeedBusiness().getListContentDiscoveries().addAll(list);
					}
					// Runs whenever a data array was present, empty pages included.
					mApp.getFeedBusiness().initHashmapDiscover();
				}
			} else {
				isEndList = true;
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
			hideEmptyView();
			isEndList = true;
		}
		// hideEmptyView runs on every path, including after an exception.
		hideEmptyView();
	}

	/**
	 * Makes the previously hidden child at currentItemIndex visible again, hides the child at pos,
	 * hands it to the detail fragment and then records pos. Both values are child indices of
	 * attached views, and a null child is skipped. If either caught exception occurs,
	 * currentItemIndex keeps its old value.
	 */
	public void updateCurrentItemClick(int pos) {

		try {
			View viewClick = mRecyclerView.getChildAt(currentItemIndex);
			View viewLast = mRecyclerView.getChildAt(pos);
			if (viewClick != null) {
				viewClick.setVisibility(View.VISIBLE);
			}

			if (viewLast != null) {
				viewLast.setVisibility(View.GONE);
				if (null != homeDiscoveryDetailFragment) {
					homeDiscoveryDetailFragment.setItemViewClick(viewLast);
				}
			}

			currentItemIndex = pos;
		} catch (NullPointerException npe) {
			Log.e(TAG, "NullPointerException", npe);
			Log.e(TAG, "Error UpdateCurrentItemClick null: currentItemIndex-" + currentItemIndex);
		} catch (IndexOutOfBoundsException io) {
			Log.e(TAG, "IndexOutOfBoundsException", io);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Log.i(TAG, "setUserVisibleHint: " + isVisibleToUser);
		// Runs only after onAttach has set mActivity. Becoming visible reloads page 1, and its
		// response replaces the list.
		if (isVisibleToUser && mActivity != null) {
			//hien thi progressbar khi khong co item nao
			//init data tu api
			page = 1;
			// The progress indicator appears only when nothing is displayed yet.
			if (listData == null || listData.isEmpty()) {
				showProgressLoading();
			}

			// This path does not show the load-more footer, and a failure here shows an empty note
			// without ending the list.
			rest.getContentDiscovery(new Response.Listener<String>() {
				@Override
				public void onResponse(String strResult) {
					handleResponseGetListDiscovery(page, strResult);
				}

			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					Log.e(TAG, "error: " + error.toString());
					showEmptyNote(mRes.getString(R.string.e601_error_but_undefined));
				}
			}, page);
		}
	}

	@Override
	public void onLongClick(View v, int position, Object object) {

	}

	@Override
	public void onClick(View v, int pos, Object object) {
		// Taps are ignored until onActivityCreated has created the detail fragment.
		if (null != homeDiscoveryDetailFragment) {
			//check media dang play
			boolean existMediaPlaying = mMusicBusiness.isExistListenMusic();
			if (existMediaPlaying) {
				checkMusicTogether(v, pos, object);
			} else {
				openDetailDiscovery(v, pos, object);
			}
		}
	}

	/**
	 * Stops shared music before a tile opens. With a current friend number or a pending stranger
	 * session, a confirm dialog is shown, and its callback closes the music, pauses playback and
	 * opens the detail; otherwise these steps run at once.
	 */
	private void checkMusicTogether(final View v, final int position, final Object object) {
		// Throws IndexOutOfBoundsException if position is outside listData.
		final ContentDiscovery contentDiscovery = listData.get(position);
		String friendNumber = mMusicBusiness.getCurrentNumberFriend();
		MessageBusiness messageBusiness = mApp.getMessageBusiness();
		ClickListener.IconListener callBack = new ClickListener.IconListener() {
			@Override
			public void onIconClickListener(View view, Object entry, int actionTag) {
				mMusicBusiness.closeMusic();
				mApp.getPlayMusicController()
						.pauseMusic();
				openDetailDiscovery(v, position, object);
			}
		};
		if (!TextUtils.isEmpty(friendNumber)) {
			String friendName = messageBusiness
					.getFriendName(friendNumber);
			PopupHelper.getInstance().showDialogConfirm(mActivity, "",
					String.format(mRes.getString(R.string.warning_quit_music_and_play_onmedia), friendName),
					mRes.getString(R.string.ok), mRes.getString(R.string.cancel), callBack,
					contentDiscovery, 135);
		} else if (mMusicBusiness.isWaitingStrangerMusic()) {
			String strangerStr = mRes
					.getString(R.string.stranger);
			PopupHelper.getInstance().showDialogConfirm(mActivity, "",
					String.format(mRes.getString(R.string.warning_quit_music_and_play_onmedia),
							strangerStr), mRes.getString(R.string.ok),
					mRes.getString(R.string.cancel), callBack, contentDiscovery,
					135);
		} else {
			mMusicBusiness.closeMusic();
			mApp.getPlayMusicController()
					.pauseMusic();
			openDetailDiscovery(v, position, object);
		}
	}


	/**
	 * Hides the tapped view, records its position in currentItemIndex so that
	 * updateCurrentItemClick can show it again, and passes the view, the position and this
	 * fragment to the detail fragment. showViewDetail then hides the status bar. Needs
	 * homeDiscoveryDetailFragment to be non-null, which onClick checks.
	 */
	public void openDetailDiscovery(final View viewClick, final int position,
									Object object) {
		currentItemIndex = position;
		viewClick.setVisibility(View.GONE);
		homeDiscoveryDetailFragment.setItemViewClick(viewClick);
		homeDiscoveryDetailFragment.setCurrentPosition(position);
		homeDiscoveryDetailFragment.setParentFragment(this);
		showViewDetail();

		ContentDiscovery contentDiscovery = listData.get(position);
		if (contentDiscovery != null) {
			contentDiscovery.getTitle();
			Log.i(TAG, "contentDiscovery: " + contentDiscovery.toString());
		}
	}

	public void showViewDetail() {
		Log.i(TAG, "showViewDetail");
		isShowDetail = true;
		mActivity.showOrHideStatusBar(false);

	}

	/**
	 * Reverses showViewDetail and clears the detail fragment if one exists.
	 */
	public void hideViewDetail() {
		Log.i(TAG, "hideViewDetail");
		isShowDetail = false;
		mActivity.showOrHideStatusBar(true);
		if (homeDiscoveryDetailFragment != null) {
			homeDiscoveryDetailFragment.clear();
		}
	}

	public boolean isShowDetail() {
		return isShowDetail;
	}

	@Override
	public void onRetryClick() {
	}

}
