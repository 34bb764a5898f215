/*
 * Builds and maintains the row list shown by VideoDetailView. The first row is the opened video
 * from setVideo, followed by related videos that either come through setupData or arrive on
 * onGetVideoCallback and are merged by updateData. Every row wraps a VideoObject with shortened
 * counters, a truncated description and image loaders. Related videos already recorded as seen are
 * dropped, and private ones are skipped when the account business exists and is not CBNV. Like,
 * share, comment, save and subscription events patch matching rows in place and push the whole
 * list again. setVideo must run before getVideoData, because getVideoData writes into
 * firstItemObject.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.video.callback.OnVideoCallback;
import com.tallaren.superapp.common.utils.image.ImageLoader;
import com.tallaren.superapp.common.utils.image.ImageManager;
import com.tallaren.superapp.di.BasePresenter;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter.Clone;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter.ItemObject;
import com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.model.VideoObject;
import com.tallaren.superapp.util.FilterContentSeenUtil;
import com.tallaren.superapp.util.Utilities;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class VideoDetailPresenterImpl extends BasePresenter<VideoDetailView> implements VideoDetailPresenter {
    private static final String TAG = "VideoDetailPresenterImp";
    private Disposable disposablePlayVideo;
    /**
     * This is a running total of load-more counts. While it is 0, updateData treats a batch as a
     * fresh result and rebuilds the list from the first row.
     */
    private int offset = 0;
    /**
     * Taken from getLastId of the last video in the most recent batch, and reset to empty when
     * onInternetChanged retries.
     */
    private String lastId = "";
    private String titleSearch = "";
    private String queryRecommendation = "";
    private String videoType = "";
    private String videoUrl = "";
    /**
     * Id of the opened video; updateData skips any video with this id so the first row is not
     * repeated.
     */
    private String firstId = "";
    private String currentIdVideoPlaying;
    /**
     * Row built by setVideo, which updateData puts back at the head when offset is 0.
     */
    private ItemObject firstItemObject;
    /**
     * Passed to every view.updateData call; updateData sets it to true when it receives an empty
     * batch.
     */
    private boolean isLoadMore = false;
    private boolean isMyChannel;
    /**
     * Set by the error callback and read by onInternetChanged to decide whether to retry.
     */
    private boolean isCallApiError = false;
    private String categoryId = "";
    private FilterContentSeenUtil filterContentSeenUtil;
    /**
     * A successful load is merged through updateData and an error only sets the flag. dispose
     * nulls this field.
     */
    private OnVideoCallback onGetVideoCallback = new OnVideoCallback() {

        @Override
        public void onGetVideosSuccess(ArrayList<Video> videos) {
            updateData(videos);
        }

        @Override
        public void onGetVideosError(String error) {
            isCallApiError = true;
        }

        @Override
        public void onGetVideosComplete() {

        }
    };
    /**
     * The same list instance is mutated in place and handed to the view on each update.
     */
    private ArrayList<ItemObject> items = new ArrayList<>();

    public VideoDetailPresenterImpl(VideoDetailView view, ApplicationController application) {
        super(view, application);
    }

    /**
     * Null or empty text gives an empty builder. Longer than 100 chars is cut to the first 100,
     * then "...  " and textMore are appended, with a white span over the last textMore.length()
     * chars. Example: 150 chars with a 4-char textMore gives 100 + 5 + 4 = 109 chars, with the
     * span on 105 to 109.
     */
    private SpannableStringBuilder provideDescription(String videoDescription, String textMore) {
        SpannableStringBuilder spannable;
        if (TextUtils.isEmpty(videoDescription)) {
            return new SpannableStringBuilder();
        }
        if (100 < videoDescription.length()) {
            spannable = new SpannableStringBuilder(videoDescription, 0, 100)
                    .append("...  ")
                    .append(textMore);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                    spannable.length() - textMore.length(),
                    spannable.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable = new SpannableStringBuilder()
                    .append(videoDescription);
        }

        return spannable;
    }

    @Override
    public void setupData(ArrayList<Video> data) {
        // Replaces all rows, including any first row added by setVideo. Any exception is printed
        // and the view is then not updated.
        try {
            if (items == null) {
                items = new ArrayList<>();
            } else {
                items.clear();
            }
            isLoadMore = false;
            if (Utilities.notEmpty(data)) {
                // The head element is taken out so the seen filter cannot drop it, its id becomes
                // firstId, and it goes back at index 0. This removes it from the caller's list,
                // and data then refers to whatever filterList returned.
                Video video = data.remove(0);
                firstId = video.getId();
                data = getFilterContentSeenUtil().filterList(data);
                data.add(0, video);
                for (int i = 0; i < data.size(); i++) {
                    Video videoObject = data.get(i);
                    if (videoObject != null) {
                        // The loop index, skipped entries included, is what provideItem uses to
                        // choose the thumbnail.
                        if (videoObject.getIsPrivate() == 1 && application.getReengAccountBusiness() != null && !application.getReengAccountBusiness().isCBNV()) {
                            continue;
                        }
                        ItemObject itemIObject = provideItem(videoObject, i);
                        items.add(itemIObject);
                    }
                }
                // Taken from the last element even when that video was skipped as private.
                lastId = data.get(data.size() - 1).getLastId();
            }
            if (!data.isEmpty()) {
                // categoryId is set to the last video's getId() here, the same way updateData
                // does.
                titleSearch = data.get(data.size() - 1).getTitle();
                categoryId = data.get(data.size() - 1).getId();
            }
            view.updateData(items, isLoadMore);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Nulling the callback after base disposal means this presenter no longer holds the
        // callback object.
        onGetVideoCallback = null;
    }

    @Override
    public void getData(int offset, boolean isMyChannel, String categoryId) {
        this.isMyChannel = isMyChannel;
        if (isMyChannel) {
            this.categoryId = categoryId;
        }
    }

    @Override
    public void getDataLoadMore(int lastItem) {
        // For example, after getDataLoadMore(20) offset is 20, so later batches are appended
        // rather than resetting the list.
        offset += lastItem;
        getData(lastItem, isMyChannel, categoryId);
    }

    private void updateData(ArrayList<Video> videoList) {
        // With offset 0, a batch replaces earlier results and keeps only the first row. Otherwise
        // the batch is appended to the existing rows.
        if (firstItemObject != null && offset == 0) {
            items.clear();
            items.add(firstItemObject);
        }
        videoList = getFilterContentSeenUtil().filterList(videoList);
        for (int i = 0; i < videoList.size(); i++) {
            Video video = videoList.get(i);
            if (video.getIsPrivate() == 1 && application.getReengAccountBusiness() != null && !application.getReengAccountBusiness().isCBNV()) {
                continue;
            }
            // Drops the opened video if the server returns it again. The position passed on is its
            // index in the filtered batch.
            if (!firstId.equals(video.getId())) {
                items.add(provideItem(video, i));
            }
        }
        if (!videoList.isEmpty()) {
            lastId = videoList.get(videoList.size() - 1).getLastId();
        }
        // An empty batch sets isLoadMore to true; any non-empty batch sets it back to false.
        isLoadMore = videoList.isEmpty();
        if (!videoList.isEmpty()) {
            titleSearch = videoList.get(videoList.size() - 1).getTitle();
            categoryId = videoList.get(videoList.size() - 1).getId();
        }
        if (view != null) {
            view.updateData(items, isLoadMore);
        }
    }

    @Override
    public void onInternetChanged() {
        super.onInternetChanged();
        // Retries only after a failed load, while the list holds at most the opened video and a
        // connection is present. lastId and offset are cleared first so the fetch starts from
        // scratch.
        if (isCallApiError && items != null && items.size() <= 1 && NetworkHelper.isConnectInternet(application)) {
            lastId = "";
            offset = 0;
            getData(20, isMyChannel, categoryId);
        }
    }

    /**
     * This mutates the Video itself: it supplies an empty Channel when there is none, replaces a
     * NaN aspect ratio with 16/9 and refreshes the save flag from videoApi. The first row uses
     * position -1 to pick its thumbnail, and the channel avatar is loaded as a circle at a quarter
     * of widthScreen.
     */
    private VideoObject provideVideoObject(Video video, int position) {
        if (video.getChannel() == null)
            video.setChannel(new Channel());
        if (Double.isNaN(video.getAspectRatio())) {
            video.setAspectRatio(16.0 / 9.0);
        }

        int thumb = getThumbnail(position);
        ImageLoader videoLoader = ImageManager.showImageWithThumb(video.getImagePath(), video.getImage_path_small(), thumb);
        ImageLoader channelLoader = imageUtils.loadCircle(video.getChannel().getUrlImage(), thumb, widthScreen / 4);

        video.setSave(videoApi.isSave(video));
        VideoObject video_object = new VideoObject();
        video_object.setVideo(video);
        video_object.setTextShare(Utilities.shortenLongNumber(video.getTotalShare()));
        video_object.setTextLike(Utilities.shortenLongNumber(video.getTotalLike()));
        video_object.setTextComment(Utilities.shortenLongNumber(video.getTotalComment()));
        long totalView = video.getTotalView();
        // A count of 0 or 1 uses the view string and 2 or more uses video_views, each formatted
        // with Utilities.getTotalView.
        String textView = totalView <= 1 ? application.getString(R_2.string.view) : application.getString(R_2.string.video_views);
        video_object.setTextView(String.format(textView, Utilities.getTotalView(totalView)));
        video_object.setTextSubscription(String.format(application.getString(R_2.string.people_subscription), Utilities.shortenLongNumber(video.getChannel().getNumfollow())));
        video_object.setDesCollapse(provideDescription(video.getDescription(), application.getString(R_2.string.readMore)));
        video_object.setThumbnail(thumb);
        video_object.setVideoLoader(videoLoader);
        video_object.setChannelLoader(channelLoader);
        return video_object;
    }

    @Override
    public void openChannel(BaseSlidingFragmentActivity activity, Channel channel) {
        utils.openChannelInfo(activity, channel);
    }

    @Override
    public void subscription(Channel channel) {
        // Listeners are notified before the API call, which sends the channel's current isFollow
        // value.
        listenerUtils.notifyChannelSubscriptionsData(channel);
        channelApi.callApiSubOrUnsubChannel(channel.getId(), channel.isFollow());
    }

    @Override
    protected void videoChangeData(Video video, Type type) {
        super.videoChangeData(video, type);
        boolean needUpdateItem = false;
        for (int i = 0; i < items.size(); i++) {
            ItemObject item = items.get(i);
            if (item.getId().equals(video.getId())) {
                Clone clone = item.getInfo();
                if (clone instanceof VideoObject) {
                    needUpdateItem = true;
                    VideoObject videoObject = (VideoObject) clone;
                    videoObject.setUpdate(true);
                    if (type == BasePresenter.Type.LIKE) {
                        videoObject.getVideo().setLike(video.isLike());
                        videoObject.getVideo().setTotalLike(video.getTotalLike());
                        videoObject.setTextLike(Utilities.shortenLongNumber(video.getTotalLike()));
                    } else if (type == BasePresenter.Type.SHARE) {
                        videoObject.getVideo().setShare(video.isShare());
                        videoObject.getVideo().setTotalShare(video.getTotalShare());
                        videoObject.setTextShare(Utilities.shortenLongNumber(video.getTotalShare()));
                    } else if (type == BasePresenter.Type.COMMENT) {
                        videoObject.getVideo().setTotalComment(video.getTotalComment());
                        videoObject.setTextComment(Utilities.shortenLongNumber(video.getTotalComment()));
                    } else if (type == Type.SAVE) {
                        videoObject.getVideo().setSave(video.isSave());
                    }
                }
                items.set(i, item);
            }
        }
        if (needUpdateItem) {
            view.updateData(items, isLoadMore);
        }
    }

    @Override
    public void onChannelSubscribeChanged(Channel channel) {
        super.onChannelSubscribeChanged(channel);
        boolean needUpdateItem = false;
        for (int i = 0; i < items.size(); i++) {
            ItemObject item = items.get(i);
            Clone clone = item.getInfo();
            if (clone instanceof VideoObject) {
                VideoObject videoObject = (VideoObject) clone;
                Channel channelItem = videoObject.getVideo().getChannel();
                if (!TextUtils.isEmpty(channelItem.getId())) {
                    if (channelItem.getId().equals(channel.getId())) {
                        if (!needUpdateItem) {
                            needUpdateItem = true;
                        }
                        channelItem.setNumFollow(channel.getNumfollow());
                        channelItem.setFollow(channel.isFollow());
                        videoObject.setTextSubscription(String.format(application.getString(R_2.string.people_subscription), Utilities.shortenLongNumber(channelItem.getNumfollow())));
                        videoObject.setUpdate(true);
                        items.set(i, item);
                    }
                }
            }
        }
        if (needUpdateItem) {
            view.updateData(items, isLoadMore);
        }
    }

    @Override
    public void likeVideo(Video video) {
        // Only notifies listeners; no API call is made here, unlike saveVideo, which also calls
        // videoApi.
        listenerUtils.notifyVideoLikeChangedData(video);
    }

    @Override
    public void saveVideo(Video video) {
        listenerUtils.notifyVideoSaveChangedData(video);
        videoApi.addOrRemoveSaveVideo(video);
    }

    @Override
    public void shareVideo(BaseSlidingFragmentActivity mActivity, Video video) {
        // Private videos get a toast instead of the share menu.
        if (video.getIsPrivate() == 1) {
            mActivity.showToast(R_2.string.video_private_toast);
        } else
            utils.openShareMenu(mActivity, video);
    }

    @Override
    public void openComment(BaseSlidingFragmentActivity activity, Video video) {
        utils.openCommentVideo(activity, video);
    }

    private ItemObject provideItem(Video videoObject, int position) {
        ItemObject itemIObject = new ItemObject();
        // The row id is the video id, which is what videoChangeData and getVideoData use to find
        // it.
        itemIObject.setId(videoObject.getId());
        itemIObject.setInfo(provideVideoObject(videoObject, position));
        return itemIObject;
    }

    @Override
    public void setVideo(Video video) {
        firstId = video.getId();
        titleSearch = video.getTitle();
        queryRecommendation = video.getQueryRecommendation();
        videoType = video.getSourceType();
        videoUrl = video.getLink();
        categoryId = video.getCategoryId();

        firstItemObject = new ItemObject();
        firstItemObject.setId(video.getId());
        firstItemObject.setInfo(provideVideoObject(video, -1));
        items.add(firstItemObject);
        view.updateData(items, isLoadMore);
    }

    @Override
    public void getVideoData(Video video) {
        // On success the first row's info is rebuilt from the fetched video. Index 0 is replaced
        // only when its id matches, but the view is refreshed either way. Errors are ignored.
        videoApi.getMovieInfo(video, new ApiCallbackV2<Video>() {
            @Override
            public void onSuccess(String msg, Video video) {
                firstItemObject.setInfo(provideVideoObject(video, -1));
                if (Utilities.notEmpty(items)) {
                    if (items.get(0).getId().equals(video.getId())) {
                        items.set(0, firstItemObject);
                    }
                }
                view.updateData(items, isLoadMore);
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Lazily created and shared by setupData, updateData and addVideoToListSeen, all using the
     * cache key "cache_ids_video_seen".
     */
    public FilterContentSeenUtil getFilterContentSeenUtil() {
        if (filterContentSeenUtil == null) {
            filterContentSeenUtil = new FilterContentSeenUtil("cache_ids_video_seen");
        }
        return filterContentSeenUtil;
    }

    @Override
    public void addVideoToListSeen(String videoId) {
        // Ids recorded here are dropped by later filterList calls in setupData and updateData.
        getFilterContentSeenUtil().addContentSeen(videoId);
    }
}
