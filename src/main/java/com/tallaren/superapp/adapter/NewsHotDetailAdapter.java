/*
 * Displays one hot-news article as a single scrolling list: a header row with title, category,
 * summary and date, then one row per content block (text, author, image or video), then, when
 * related articles exist, a caption row followed by one row per related article. getItemCount,
 * getItemViewType and getItem share the same position arithmetic over the body list and the
 * related list, so the three must change together. onCreateViewHolder picks a holder class from
 * the view type, and onBindViewHolder passes the row's model to that holder through setElement.
 * Clicks on images, videos and related rows go out through NewsHotInterface, while video playback
 * is handled inside its own holder.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.onmedia.NewsHotDetailModel;
import com.tallaren.superapp.database.model.onmedia.NewsHotModel;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.VideoViewCustom;
import com.tallaren.superapp.ui.glide.ImageLoader;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class NewsHotDetailAdapter extends RecyclerView.Adapter {
    private static final String TAG = NewsHotAdapter.class.getSimpleName();
    /**
     * View-type codes. Body rows report the type stored in their NewsHotDetailModel, so codes 1 to
     * 4 must match those stored values; 0, 10 and 11 are assigned by position only.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_TEXT = 1;
    private final int TYPE_IMAGE = 2;
    private final int TYPE_VIDEO = 3;
    private final int TYPE_AUTHOR = 4;
    private final int TYPE_HEADER_RELATE = 10;
    private final int TYPE_RELATE = 11;
    private final int TYPE_NONE = -1;

    private Context mContext;
    private LayoutInflater infalter;
    /**
     * Body rows, shown at positions 1 to datas.size(); the whole list is replaced by the
     * constructor and by setDatas.
     */
    private ArrayList<NewsHotDetailModel> datas = new ArrayList<>();
    /**
     * Related articles, shown after the body and a caption row only when this list is non-empty.
     */
    private ArrayList<NewsHotModel> relateDatas = new ArrayList<>();
    private NewsHotInterface mListener;
    /**
     * Article shown in the header row; onBindViewHolder binds it directly instead of going through
     * getItem.
     */
    private NewsHotModel newsHotModel;

    public NewsHotDetailAdapter(Context context, NewsHotModel newsHotModel, NewsHotInterface listener) {
        mContext = context;
        infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // datas ends up pointing at the list object getBody returned, which is then emptied and
        // refilled with the short-content blocks. The body rows therefore show the short content,
        // and that same list object is changed for any other code holding it.
        datas = newsHotModel.getBody();
        this.newsHotModel = newsHotModel;
        datas.clear();
        datas.addAll(newsHotModel.getShortContent());
        this.mListener = listener;
    }

    /**
     * Callbacks for row clicks; the image, video and related holders call them with the model
     * bound at click time.
     */
    public static interface NewsHotInterface {
        public void onClickImageItem(NewsHotDetailModel entry);

        public void onClickVideoItem(NewsHotDetailModel entry);

        public void onClickRelateItem(NewsHotModel entry);
    }

    /**
     * Maps a position to its model: null for the header (0) and for the related caption
     * (datas.size()+1), a body block for 1..datas.size(), and otherwise a related article at
     * position-(datas.size()+2). With 3 body blocks, position 5 returns relateDatas.get(0).
     */
    public Object getItem(int position) {
        if (position == 0) {
            return null;
        } else if (position > 0 && position < datas.size() + 1) {
            return datas.get(position - 1);
        } else if (position == datas.size() + 1) {
            return null;
        } else if (position > datas.size() + 1) {
            return relateDatas.get(position - (datas.size() + 2));
        } else {
            return null;
        }
    }

    /**
     * Counts the header and the body, plus the caption row and each related article only when
     * related articles exist. With 3 blocks and 2 related the count is 3+1+2+1 = 7; with 3 blocks
     * and none it is 4.
     */
    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        } else {
            int numInfo = 0;
            if (relateDatas.size() == 0) {
                numInfo = datas.size();
            } else {
                if (relateDatas.size() > 0) {
                    numInfo = datas.size() + 1 + relateDatas.size();
                } else {
                    numInfo = datas.size();
                }
            }
            return numInfo + 1;
        }
    }

    /**
     * Uses the same position ranges as getItem. A body row's type comes from its model, and
     * onCreateViewHolder's default branch inflates any unrecognised code as a text row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position > 0 && position < datas.size() + 1) {
            NewsHotDetailModel model = datas.get(position - 1);
            return model.getType();
        } else if (position == datas.size() + 1) {
            return TYPE_HEADER_RELATE;
        } else if (position > datas.size() + 1) {
            return TYPE_RELATE;
        } else {
            return TYPE_NONE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, not on the view type, so author rows, which use
        // NewsHotDetailTextHolder, take the text branch. The header binds the whole article model
        // rather than a position-based item.
        if (holder instanceof NewsHotDetailHeaderHolder) {
            NewsHotDetailHeaderHolder holderHeader = (NewsHotDetailHeaderHolder) holder;
            holderHeader.setElement(newsHotModel);
        } else if (holder instanceof NewsHotDetailTextHolder) {
            NewsHotDetailTextHolder holderText = (NewsHotDetailTextHolder) holder;
            holderText.setElement(getItem(position));
        } else if (holder instanceof NewsHotDetailImageHolder) {
            NewsHotDetailImageHolder holderImage = (NewsHotDetailImageHolder) holder;
            holderImage.setElement(getItem(position));
        } else if (holder instanceof NewsHotDetailVideoHolder) {
            NewsHotDetailVideoHolder holderVideo = (NewsHotDetailVideoHolder) holder;
            holderVideo.setElement(getItem(position));
        } else if (holder instanceof NewsHotDetailRelateHolder) {
            NewsHotDetailRelateHolder holderRelate = (NewsHotDetailRelateHolder) holder;
            holderRelate.setElement(getItem(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_IMAGE:
                view = infalter.inflate(AppResources.layout.item_news_hot_image, parent, false);
                return new NewsHotDetailImageHolder(view, mContext, mListener);
            case TYPE_HEADER:
                view = infalter.inflate(AppResources.layout.item_news_hot_header, parent, false);
                return new NewsHotDetailHeaderHolder(view, mContext);
            case TYPE_VIDEO:
                view = infalter.inflate(AppResources.layout.item_news_hot_video, parent, false);
                return new NewsHotDetailVideoHolder(view, mContext, mListener);
            // Author rows reuse the text holder class, only with a different layout.
            case TYPE_AUTHOR:
                view = infalter.inflate(AppResources.layout.item_news_hot_author, parent, false);
                return new NewsHotDetailTextHolder(view, mContext);
            case TYPE_HEADER_RELATE:
                view = infalter.inflate(AppResources.layout.item_news_hot_relate_header, parent, false);
                return new NewsHotDetailRelateHeaderHolder(view, mContext);
            case TYPE_RELATE:
                view = infalter.inflate(AppResources.layout.item_news_hot, parent, false);
                return new NewsHotDetailRelateHolder(view, mContext, mListener);
            // Any view type not listed above falls through to the plain text layout and holder.
            case TYPE_TEXT:
            default:
                view = infalter.inflate(AppResources.layout.item_news_hot_text, parent, false);
                return new NewsHotDetailTextHolder(view, mContext);
        }
    }

    /**
     * Replaces the body list reference and announces one inserted row: at position 0 when the old
     * list was empty, otherwise at the old size. With 3 old blocks the notification is for
     * position 3. The new list is used as passed, not copied.
     */
    public void setDatas(ArrayList<NewsHotDetailModel> datas) {
        if (this.datas.size() == 0) {
            this.datas = datas;
            this.notifyItemInserted(0);
        } else {
            int startPosition = this.datas.size();
            this.datas = datas;
            this.notifyItemInserted(startPosition);
        }
    }

    /**
     * Swaps in the related list without any change notification, so the extra rows appear only
     * after the caller refreshes the adapter, for example with notifyDataSetChanged.
     */
    public void setRelateDatas(ArrayList<NewsHotModel> datas) {
        this.relateDatas = datas;
    }

    /**
     * Header row: the article's title, category, summary and date, each rendered from HTML, plus a
     * loading label.
     */
    public class NewsHotDetailHeaderHolder extends BaseViewHolder {
        private Context mContext;
        private NewsHotModel newsHotModel;

        private TextView tvTitle;
        private TextView tvSapo;
        private TextView tvDate;
        private TextView tvCategory;
        private TextView tvLoading;

        public NewsHotDetailHeaderHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            tvTitle = (TextView) itemView.findViewById(AppResources.id.tvTitle);
            tvSapo = (TextView) itemView.findViewById(AppResources.id.tvSapo);
            tvDate = (TextView) itemView.findViewById(AppResources.id.tvDate);
            tvCategory = (TextView) itemView.findViewById(AppResources.id.tvCategory);
            tvLoading = (TextView) itemView.findViewById(AppResources.id.tvLoading);
        }

        private void initData() {
            if (newsHotModel == null) return;
            tvTitle.setText(Html.fromHtml(newsHotModel.getTitle()));
            tvCategory.setText(Html.fromHtml(newsHotModel.getCategory()));
            tvSapo.setText(Html.fromHtml(newsHotModel.getShapo()));
            tvDate.setText(Html.fromHtml(newsHotModel.getDatePub()));
            // The loading label stays visible until the outer adapter's body list holds at least
            // one block, and it is re-evaluated only when the header is bound again.
            if (datas.size() > 0) {
                tvLoading.setVisibility(View.GONE);
            } else {
                tvLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void setElement(Object entry) {
            newsHotModel = (NewsHotModel) entry;
            initData();
        }
    }

    /**
     * Text and author rows; the block's content is rendered as HTML.
     */
    public class NewsHotDetailTextHolder extends BaseViewHolder {
        private Context mContext;
        private NewsHotDetailModel mEntry;
        private TextView tvContent;

        public NewsHotDetailTextHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            tvContent = (TextView) itemView.findViewById(AppResources.id.tvContent);
        }

        private void initData() {
            if (mEntry == null) return;
            tvContent.setText(Html.fromHtml(mEntry.getContent()));
        }

        @Override
        public void setElement(Object entry) {
            mEntry = (NewsHotDetailModel) entry;
            initData();
        }
    }

    /**
     * Image block row, sized to fit the screen while keeping the image's own aspect ratio.
     */
    public class NewsHotDetailImageHolder extends BaseViewHolder {
        private Context mContext;
        private NewsHotDetailModel mEntry;
        private NewsHotInterface listener;

        private ImageView imvImage;

        public NewsHotDetailImageHolder(View itemView, Context context, NewsHotInterface lis) {
            super(itemView);
            mContext = context;
            listener = lis;

            imvImage = (ImageView) itemView.findViewById(AppResources.id.imvImage);
        }

        private void initData() {
            if (mEntry == null) return;

            // The shorter screen side is used so the row gets the same width in portrait and
            // landscape.
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int size = 0;
            if (width > height) {
                size = height;
            } else {
                size = width;
            }

            // Height follows the stored height-to-width ratio. On a 1080x1920 screen with 10dp =
            // 30px, widthImage is 1080-60 = 1020; an 800x600 image has ratio 0.75, so its height
            // is 765.
            float ratio = (float) mEntry.getHeight() / mEntry.getWidth();
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) imvImage.getLayoutParams();
            int widthImage = size - (Utilities.dpToPixels(10, mContext.getResources()) * 2);
            param.width = widthImage;
            param.height = (int) (widthImage * ratio);
            imvImage.setLayoutParams(param);

            // For image blocks, the content field is passed to ImageLoader as the image source.
            ImageLoader.setImage(mContext, mEntry.getContent(), imvImage);
        }

        /**
         * Each bind sets a new click listener that replaces the old one. It reads mEntry when
         * clicked, so it reports the block bound at that time.
         */
        private void setListener() {
            if (getItemView() == null) return;

            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickImageItem(mEntry);
                }
            });
        }

        @Override
        public void setElement(Object entry) {
            mEntry = (NewsHotDetailModel) entry;
            initData();
            setListener();
        }
    }

    /**
     * Video block row: shows a thumbnail, plays the media inline from the play button, and reports
     * clicks elsewhere on the row to the listener.
     */
    public class NewsHotDetailVideoHolder extends BaseViewHolder {
        private Context mContext;
        private NewsHotDetailModel mEntry;
        private NewsHotInterface listener;
        private Handler mHandler;
        private ImageView mImgThumb;
        private View mViewProgress;

        private VideoViewCustom videoView;
        private ImageView btnPlayPause;

        public NewsHotDetailVideoHolder(View itemView, Context context, NewsHotInterface li) {
            super(itemView);
            mContext = context;
            listener = li;
            videoView = (VideoViewCustom) itemView.findViewById(AppResources.id.videoView);
            videoView.setScaleType(VideoViewCustom.ScaleType.CENTER_CROP);
            mImgThumb = (ImageView) itemView.findViewById(AppResources.id.img_thumb_content_discovery);
            btnPlayPause = (ImageView) itemView.findViewById(AppResources.id.btnPlayPause);
            mViewProgress = itemView.findViewById(AppResources.id.view_progress_loading_video);
            mHandler = new Handler();

            // Sizes the video, thumbnail and progress views to one 16:9 box, computed once per
            // holder, so they overlay exactly. With a shorter side of 1080 and 10dp = 30px, the
            // box is 1020 wide and 1020*9/16 = 573 high after integer division.
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int size = 0;
            if (width > height) {
                size = height;
            } else {
                size = width;
            }
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            int originalWidth = size - (Utilities.dpToPixels(10, mContext.getResources()) * 2);
            int originalHeight = (originalWidth * 9) / 16;
            param.width = originalWidth;
            param.height = originalHeight;
            videoView.setLayoutParams(param);
            RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) mImgThumb.getLayoutParams();
            param1.width = originalWidth;
            param1.height = originalHeight;
            mImgThumb.setLayoutParams(param1);

            RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) mViewProgress.getLayoutParams();
            param2.width = originalWidth;
            param2.height = originalHeight;
            mViewProgress.setLayoutParams(param2);
        }

        private void initData() {
            if (mEntry == null) return;
            // The thumbnail is shown again on every bind because onVideoPrepared hides it once
            // playback starts. getContent is its image source, while getMedia holds the video
            // address used by playVideo.
            mImgThumb.setVisibility(View.VISIBLE);
            ImageLoader.setImage(mContext, mEntry.getContent(), mImgThumb);
        }

        /**
         * Shows the progress view and hides the button until buffering ends, and keeps the screen
         * on while the video plays.
         */
        private void playVideo() {
            mViewProgress.setVisibility(View.VISIBLE);
            btnPlayPause.setVisibility(View.GONE);
            Uri uri = Uri.parse(mEntry.getMedia());
            videoView.setVideoURI(uri);
            videoView.setKeepScreenOn(true);
            videoView.start();
        }

        private void setListener() {
            if (getItemView() == null) return;

            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickVideoItem(mEntry);
                }
            });

            // Toggles playback. Pausing shows the play icon and resuming shows the pause icon;
            // both keep the button visible for another three seconds, except a first start, which
            // goes through playVideo.
            btnPlayPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (videoView != null) {
                        if (videoView.isPlaying()) {
                            btnPlayPause.setImageResource(AppResources.drawable.ic_news_play);
                            videoView.pause();
                            hideBtnPlay();
                        } else {
                            btnPlayPause.setImageResource(AppResources.drawable.ic_news_pause);
                            // state 0: no video loaded yet, so load and start it
                            if (videoView.getCurrentState() == 0) {
                                playVideo();
                            } else {
                                videoView.start();
                                hideBtnPlay();
                            }
                        }
                    }
                }
            });

            // Playback callbacks drive the overlay. Preparation hides the progress view and
            // thumbnail after 500 ms, and buffering shows the progress view and hides the button
            // until it ends.
            videoView.setListener(new VideoViewCustom.MediaPlayerListener() {
                @Override
                public void onVideoPrepared() {
                    Log.i(TAG, "onVideoPrepared");
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mViewProgress.setVisibility(View.GONE);
                            mImgThumb.setVisibility(View.GONE);
                        }
                    }, 500);
                }

                @Override
                public void onVideoEnd() {
                    Log.i(TAG, "onVideoEnd");
                }

                @Override
                public void onError() {
                }

                @Override
                public void onBufferStart() {
                    mViewProgress.setVisibility(View.VISIBLE);
                    btnPlayPause.setVisibility(View.GONE);
                }

                @Override
                public void onBufferEnd() {
                    mViewProgress.setVisibility(View.GONE);
                    hideBtnPlay();
                }
            });

            // Taps on the video are ignored while the progress view is showing. Otherwise a tap
            // shows the button with its hide timer, or hides it at once if it is already visible.
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mViewProgress.getVisibility() == View.VISIBLE) return;
                    if (btnPlayPause.getVisibility() == View.GONE) {
                        hideBtnPlay();
                    } else {
                        btnPlayPause.setVisibility(View.GONE);
                    }
                }
            });
        }

        /**
         * Shows the play/pause button and restarts its three-second hide timer. The pending
         * runnable is removed first, so repeated taps do not schedule several hides.
         */
        private void hideBtnPlay() {
            btnPlayPause.setVisibility(View.VISIBLE);
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 3000);
        }

        /**
         * Shared hide action, kept in a field so removeCallbacks can cancel the same instance that
         * was posted.
         */
        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                btnPlayPause.setVisibility(View.GONE);
            }
        };

        @Override
        public void setElement(Object entry) {
            mEntry = (NewsHotDetailModel) entry;
            initData();
            setListener();
        }
    }

    /**
     * Caption row placed before the related articles; its title is the bound block's content,
     * rendered from HTML.
     */
    public class NewsHotDetailRelateHeaderHolder extends BaseViewHolder {
        private Context mContext;
        private NewsHotDetailModel mEntry;

        private TextView tvTitle;

        public NewsHotDetailRelateHeaderHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            tvTitle = (TextView) itemView.findViewById(AppResources.id.tvTitle);
        }

        private void initData() {
            if (mEntry == null) return;
            tvTitle.setText(Html.fromHtml(mEntry.getContent()));
        }

        @Override
        public void setElement(Object entry) {
            mEntry = (NewsHotDetailModel) entry;
            initData();
        }
    }

    /**
     * Related-article row showing the title, the category and the getImage169 picture; tapping it
     * reports the article through onClickRelateItem.
     */
    public class NewsHotDetailRelateHolder extends BaseViewHolder {
        private Context mContext;
        private NewsHotModel mEntry;
        private NewsHotInterface mListener;

        private View parentView;
        private TextView tvTitle;
        private TextView tvCategory;
        private ImageView imvAvatar;

        public NewsHotDetailRelateHolder(View itemView, Context context, NewsHotInterface listener) {
            super(itemView);
            mContext = context;
            mListener = listener;
            // If the layout lacks holder_parent, setListener attaches nothing and the row does not
            // respond to taps.
            parentView = itemView.findViewById(AppResources.id.holder_parent);
            imvAvatar = (ImageView) itemView.findViewById(AppResources.id.imvImage);
            tvTitle = (TextView) itemView.findViewById(AppResources.id.tvTitle);
            tvCategory = (TextView) itemView.findViewById(AppResources.id.tvCategory);
        }

        private void drawHolderDetail() {
            if (mEntry == null) return;
            tvTitle.setText(mEntry.getTitle());
            tvCategory.setText(mEntry.getCategory());
            ImageLoader.setImage(mContext, mEntry.getImage169(), imvAvatar);
        }

        private void setListener() {
            if (parentView != null) {
                parentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClickRelateItem(mEntry);
                    }
                });
            }
        }

        @Override
        public void setElement(Object entry) {
            mEntry = (NewsHotModel) entry;
            drawHolderDetail();
            setListener();
        }
    }
}
