/*
 * Binds a playlist entry to a list row. bindData accepts a Content, or a TabHomeModel wrapping
 * one, and stores the raw object. bindDataHome then fills the title and singer, hides the view
 * count, date and option button, and lets setImage choose between a four-tile grid and a single
 * cover. Click handlers are attached once in the constructor and read the shared data field at
 * click time, so they report whatever was bound last.
 */
package com.tallaren.superapp.holder.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.listeners.OnClickContentMusic;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.tab_home.model.Content;
import com.tallaren.superapp.module.tab_home.model.TabHomeModel;
import com.tallaren.superapp.module.tab_home.utils.ImageBusiness;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import butterknife.BindView;

public class MusicPlaylistDetailHolder extends BaseAdapter.ViewHolder {
    @BindView(R2.id.viewRoot)
    View viewRoot;
    @BindView(R2.id.ivCover)
    ImageView ivCover;
    @BindView(R2.id.ivTopLeft)
    ImageView ivTopLeft;
    @BindView(R2.id.ivTopRight)
    ImageView ivTopRight;
    @BindView(R2.id.ivBottomLeft)
    ImageView ivBottomLeft;
    @BindView(R2.id.ivBottomRight)
    ImageView ivBottomRight;
    @BindView(R2.id.viewLeftImage)
    View viewLeftImage;
    @BindView(R2.id.viewRightImage)
    View viewRightImage;
    @BindView(R2.id.viewImage)
    View viewImage;
    @BindView(R2.id.btnOption)
    View btnOption;

    @BindView(R2.id.tvDatetime)
    TextView tvDatetime;
    @BindView(R2.id.tvTotalView)
    TextView tvTotalView;


    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvDesc)
    TextView tvDesc;

    /**
     * Holds the last object passed to bindData, exactly as passed. The click handlers forward it
     * unchanged, so a TabHomeModel arrives as the wrapper, not its inner Content.
     */
    private Object data;


    public MusicPlaylistDetailHolder(View view, Activity act, OnClickContentMusic listener) {
        super(view);
        initListener(listener);
    }


    /**
     * A positive widthItem overrides the root's layout width in pixels; for example, 300 makes the
     * row 300 pixels wide. Zero or a negative value keeps the width from the layout.
     */
    public MusicPlaylistDetailHolder(View view, Activity act, OnClickContentMusic listener, int widthItem) {
        super(view);
        initListener(listener);
        if (widthItem > 0) {
            ViewGroup.LayoutParams lpItem = viewRoot.getLayoutParams();
            lpItem.width = widthItem;
            viewRoot.setLayoutParams(lpItem);
            viewRoot.requestLayout();
        }
    }

    private void bindDataHome(Content content) {
        if (tvTitle != null) {
            tvTitle.setText(content.getName());
        }
        if (tvDesc != null) {
            // The singer line is set GONE when the name is null or empty. It is set VISIBLE again
            // otherwise, because a reused row may have hidden it.
            if (TextUtils.isEmpty(content.getSingerName())) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setText(content.getSingerName());
                tvDesc.setVisibility(View.VISIBLE);
            }
        }
        if (tvTotalView != null) {
            tvTotalView.setVisibility(View.GONE);
        }

        if (tvDatetime != null) {
            tvDatetime.setVisibility(View.GONE);
        }
        if (btnOption != null) {
            btnOption.setVisibility(View.GONE);
        }
        setImage(content);
    }

    /**
     * Both handlers do nothing until bindData has set data. They pass getAdapterPosition() at
     * click time, not the pos given to bindData, which is never stored.
     */
    private void initListener(OnClickContentMusic listener) {
        if (viewRoot != null) {
            viewRoot.setOnClickListener(new OnSingleClickListener() {
                public void onSingleClick(View v) {
                    if (data != null && listener != null) {
                        listener.onClickMusicItem(data, getAdapterPosition());
                    }
                }

            });
        }
        if (btnOption != null) {
            btnOption.setOnClickListener(new OnSingleClickListener() {
                public void onSingleClick(View v) {
                    if (data != null && listener != null) {
                        listener.onClickMoreMusicItem(data, getAdapterPosition());
                    }
                }

            });
        }

    }

    /**
     * Shows the grid container, the four tiles and the two column views, and hides the single
     * cover; setNoImage reverses only the cover and the container.
     */
    private void setFourImages() {
        if (ivCover != null) {
            ivCover.setVisibility(View.GONE);
        }
        if (viewImage != null) {
            viewImage.setVisibility(View.VISIBLE);
        }
        if (ivTopLeft != null) {
            ivTopLeft.setVisibility(View.VISIBLE);
        }
        if (ivTopRight != null) {
            ivTopRight.setVisibility(View.VISIBLE);
        }
        if (ivBottomLeft != null) {
            ivBottomLeft.setVisibility(View.VISIBLE);
        }
        if (ivBottomRight != null) {
            ivBottomRight.setVisibility(View.VISIBLE);
        }
        if (viewLeftImage != null) {
            viewLeftImage.setVisibility(View.VISIBLE);
        }
        if (viewRightImage != null) {
            viewRightImage.setVisibility(View.VISIBLE);
        }
    }

    private void setImage(Content content) {
        ArrayList<String> lsImage = content.getListImage();
        if (Utilities.notEmpty(lsImage)) {
            // Four or more URLs fill the grid from the first four entries, in the order top left,
            // top right, bottom right, bottom left. With six URLs, entries 4 and 5 are ignored.
            if (lsImage.size() >= 4) {
                setFourImages();
                ImageBusiness.setTopLeftPlaylist(ivTopLeft, lsImage.get(0));
                ImageBusiness.setTopRightPlaylist(ivTopRight, lsImage.get(1));
                ImageBusiness.setBottomRightPlaylist(ivBottomRight, lsImage.get(2));
                ImageBusiness.setBottomLeftPlaylist(ivBottomLeft, lsImage.get(3));
            } else {
                // One to three URLs fall back to the single cover using only index 0; for example,
                // a list of three shows just its first image.
                setNoImage();
                ImageBusiness.setMusic(lsImage.get(0), ivCover);
            }
        } else {
            // With no URLs, the single cover is shown and setMusic is still called, with an empty
            // path.
            setNoImage();
            ImageBusiness.setMusic("", ivCover);
        }

    }

    private void setNoImage(){
        if (ivCover != null) {
            ivCover.setVisibility(View.VISIBLE);
        }
        if (viewImage != null) {
            viewImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(Object dt, int pos) {
        this.data = dt;
        // Only a Content, given directly or inside a TabHomeModel, updates the views. Any other
        // object is still stored in data, but the row keeps its previous contents.
        if (dt instanceof Content) {
            bindDataHome((Content) dt);
        } else if (dt instanceof TabHomeModel) {
            TabHomeModel tabModel = (TabHomeModel) dt;
            if (tabModel.getObject() instanceof Content) {
                bindDataHome((Content) tabModel.getObject());
            }
        }

    }
}
