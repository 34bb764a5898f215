/*
 * View holder for a single data-package card. It sets the card width from the screen size, fills
 * the title and HTML descriptions, and picks background and button styles by list position.
 * bindData stores the bound model, and onClickItem reads it later to choose between routing a deep
 * link and opening a chat. The button's enabled state and style come from the model's flag. A tap
 * has an effect only when the holder was built with a BaseSlidingFragmentActivity.
 */
package com.lordenix.kakoak.holder;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.model.DataPackageModels;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class DataPackageDetailHolder extends RecyclerViewHelper.BaseViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_short_desc)
    TextView tvShortDesc;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.button_submit)
    TextView btnSubmit;
    @BindView(R.id.layout_root)
    View viewRoot;

    /**
     * Last bound model. It stays null until bindData receives a DataPackageDetail, and taps before
     * then do nothing.
     */
    private DataPackageModels.DataPackageDetail data;
    private Activity activity;

    public DataPackageDetailHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        // viewRoot must already be bound here, because its layout params are read and changed
        // straight away.
        ViewGroup.LayoutParams layoutParams = viewRoot.getLayoutParams();
        layoutParams.width = computeRootWidth();
        viewRoot.setLayoutParams(layoutParams);
        viewRoot.requestLayout();
    }

    /**
     * Width is the screen's short side minus 16 dp, divided by 1.2. With a 1080 px short side and
     * dpToPx(16) returning 48, the card is (1080 - 48) / 1.2 = 860 px wide; the int cast drops any
     * fraction.
     */
    public static int computeRootWidth() {
        double rootWidth = ApplicationController.getInstance().getScreenShortSide() - ListUtils.dpToPx(16.0F);
        rootWidth /= 1.2;
        return (int) rootWidth;
    }

    @Override
    public void bindData(Object object, int position) {
        // Objects of other types are ignored, which leaves the previously bound content and data
        // in place.
        if (object instanceof DataPackageModels.DataPackageDetail) {
            data = (DataPackageModels.DataPackageDetail) object;
            if (tvTitle != null) {
                tvTitle.setText(data.getTitle());
            }
            if (tvShortDesc != null) {
                // Empty text is set explicitly so that a recycled holder does not keep the short
                // description of an earlier item.
                if (TextUtils.isEmpty(data.getShortDesc())) {
                    tvShortDesc.setText("");
                } else {
                    // The text is parsed as HTML, so tags in the model's text are rendered as
                    // styling instead of being shown.
                    tvShortDesc.setText(Html.fromHtml(data.getShortDesc()));
                }
            }

            if (tvDesc != null) {
                if (TextUtils.isEmpty(data.getDesc())) {
                    tvDesc.setText("");
                } else {
                    tvDesc.setText(Html.fromHtml(data.getDesc()));
                }
            }

            // If either view is missing, neither the style nor the button label is applied.
            if (viewRoot != null && btnSubmit != null) {
                // Background style cycles through nine variants by position
                switch (position % 9) {
                    // Remainders 1 to 8 get the numbered drawables. Position 9 gives 0 and falls
                    // to default, like position 0, and position 10 gives 1 again.
                    case 1:
                        viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_1);
                        if (data.isButtonEnabled()) {
                            btnSubmit.setEnabled(true);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_1);
                        } else {
                            // All variants share one disabled button drawable, so disabled buttons
                            // look the same at any position.
                            btnSubmit.setEnabled(false);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                        }
                        break;
                    case 2:
                        viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_2);
                        if (data.isButtonEnabled()) {
                            btnSubmit.setEnabled(true);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_2);
                        } else {
                            btnSubmit.setEnabled(false);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                        }
                        break;
                    case 3:
                        viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_3);
                        if (data.isButtonEnabled()) {
                            btnSubmit.setEnabled(true);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_3);
                        } else {
                            btnSubmit.setEnabled(false);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                        }
                        break;
                    case 4:
                        viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_4);
                        if (data.isButtonEnabled()) {
                            btnSubmit.setEnabled(true);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_4);
                        } else {
                            btnSubmit.setEnabled(false);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                        }
                        break;
                    case 5:
                        viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_5);
                        if (data.isButtonEnabled()) {
                            btnSubmit.setEnabled(true);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_5);
                        } else {
                            btnSubmit.setEnabled(false);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                        }
                        break;
                    case 6:
                        viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_6);
                        if (data.isButtonEnabled()) {
                            btnSubmit.setEnabled(true);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_6);
                        } else {
                            btnSubmit.setEnabled(false);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                        }
                        break;
                    case 7:
                        viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_7);
                        if (data.isButtonEnabled()) {
                            btnSubmit.setEnabled(true);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_7);
                        } else {
                            btnSubmit.setEnabled(false);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                        }
                        break;
                    case 8:
                        viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_8);
                        if (data.isButtonEnabled()) {
                            btnSubmit.setEnabled(true);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_8);
                        } else {
                            btnSubmit.setEnabled(false);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                        }
                        break;
                    // Covers remainder 0 and any negative remainder from a negative position,
                    // using the unnumbered drawables.
                    default:
                        viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail);
                        if (data.isButtonEnabled()) {
                            btnSubmit.setEnabled(true);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail);
                        } else {
                            btnSubmit.setEnabled(false);
                            btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                        }
                        break;
                }
                // The label is set after the switch, so it is applied for every variant and for
                // both the enabled and disabled states.
                btnSubmit.setText(data.getButtonLabel());
            }
        }
    }

    /**
     * Does nothing unless a model is bound and the activity is a BaseSlidingFragmentActivity, the
     * type that both the router and the chat navigator take as their first argument.
     */
    @OnClick(R.id.button_submit)
    public void onClickItem() {
        if (data != null && activity instanceof BaseSlidingFragmentActivity) {
            // Action type 1 routes the model's deep link, and type 2 opens a chat with the model's
            // number and preset content. Any other value is only logged as a warning.
            if (data.getActionType() == 1) {
                DeepLinkRouter.getInstance().handleDeepLink((BaseSlidingFragmentActivity) activity, data.getDeepLink());
            } else if (data.getActionType() == 2) {
                ChatNavigator.openChat((BaseSlidingFragmentActivity) activity, data.getChatNumber(), data.getChatContent());
            } else {
                Logger.warn("DataPackagesInfoHolder", "type " + data.getActionType() + " chua duoc dinh nghia");
            }
        }
    }

}
