/*
 * Shows one data package as a card in a horizontal list. The constructor fixes the card width from
 * the screen width. bindData fills in the name and the HTML-formatted descriptions, then picks one
 * of nine background and button drawable pairs from the position. The submit button opens either a
 * schema link or the SMS app, depending on the package type. bindData stores the package in a
 * field that the click handler reads later, so a click acts on whatever was bound last, and clicks
 * do nothing unless the activity is a BaseSlidingFragmentActivity.
 */
package com.tallaren.superapp.holder;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.model.DataPackagesResponse;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

public class DataPackageDetailHolder extends BaseAdapter.ViewHolder {
    @BindView(R.id.view_root)
    View viewRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_short_desc)
    TextView tvShortDesc;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Kept for the click handler, which needs it as a BaseSlidingFragmentActivity.
     */
    private Activity activity;
    /**
     * Package bound last; it stays null until bindData receives a DataPackageInfo, and until then
     * clicks do nothing.
     */
    private DataPackagesResponse.DataPackageInfo data;

    public DataPackageDetailHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;

        // The width is set once per holder in the constructor, since it depends only on the screen
        // width and not on the bound item.
        ViewGroup.LayoutParams layoutParams = viewRoot.getLayoutParams();
        layoutParams.width = getWidth();
        viewRoot.setLayoutParams(layoutParams);
        // requestLayout makes the view measure again with the new width.
        viewRoot.requestLayout();
    }

    @Override
    public void bindData(Object object, int position) {
        // Any other object type is ignored, leaving both the views and the data field as they
        // were.
        if (object instanceof DataPackagesResponse.DataPackageInfo) {
            data = (DataPackagesResponse.DataPackageInfo) object;
            if (tvTitle != null) {
                tvTitle.setText(data.getName());
            }
            if (tvShortDesc != null) {
                // A null or empty description clears the text instead of reaching Html.fromHtml,
                // so a recycled card never keeps an old description.
                if (TextUtils.isEmpty(data.getShortDesc())) {
                    tvShortDesc.setText("");
                } else {
                    // Html.fromHtml turns the description markup into styled text.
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

            // Without both views no theme can be applied, and the return also leaves the button
            // label unset.
            if (viewRoot == null || btnSubmit == null) {
                return;
            }
            // Position modulo 9 cycles through nine themes: positions 1 to 8 pick themes 1 to 8,
            // and 0, 9 and 18 fall to default, so position 10 gives theme 1. In every case a
            // package that is not clickable disables the button and uses the shared disabled
            // drawable, while the card keeps its theme background.
            switch (position % 9) {
                case 1:
                    // case color 1
                    viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_1);
                    // Enabled state and drawable are set together in both branches, so a recycled
                    // holder never keeps the previous item's button state.
                    if (data.isClickable()) {
                        btnSubmit.setEnabled(true);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_1);
                    } else {
                        btnSubmit.setEnabled(false);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                    }
                    break;
                case 2:
                    // case color 2
                    viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_2);
                    if (data.isClickable()) {
                        btnSubmit.setEnabled(true);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_2);
                    } else {
                        btnSubmit.setEnabled(false);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                    }
                    break;
                case 3:
                    // case color 3
                    viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_3);
                    if (data.isClickable()) {
                        btnSubmit.setEnabled(true);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_3);
                    } else {
                        btnSubmit.setEnabled(false);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                    }
                    break;
                case 4:
                    // case color 4
                    viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_4);
                    if (data.isClickable()) {
                        btnSubmit.setEnabled(true);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_4);
                    } else {
                        btnSubmit.setEnabled(false);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                    }
                    break;
                case 5:
                    // case color 5
                    viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_5);
                    if (data.isClickable()) {
                        btnSubmit.setEnabled(true);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_5);
                    } else {
                        btnSubmit.setEnabled(false);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                    }
                    break;
                case 6:
                    // case color 6
                    viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_6);
                    if (data.isClickable()) {
                        btnSubmit.setEnabled(true);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_6);
                    } else {
                        btnSubmit.setEnabled(false);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                    }
                    break;
                case 7:
                    // case color 7
                    viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_7);
                    if (data.isClickable()) {
                        btnSubmit.setEnabled(true);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_7);
                    } else {
                        btnSubmit.setEnabled(false);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                    }
                    break;
                case 8:
                    // case color 8
                    viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail_8);
                    if (data.isClickable()) {
                        btnSubmit.setEnabled(true);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_8);
                    } else {
                        btnSubmit.setEnabled(false);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                    }
                    break;
                // Default covers remainder 0 and any negative remainder, because Java's % keeps
                // the sign: -1 % 9 is -1.
                default:
                    // case color 0
                    viewRoot.setBackgroundResource(R.drawable.bg_data_package_detail);
                    if (data.isClickable()) {
                        btnSubmit.setEnabled(true);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail);
                    } else {
                        btnSubmit.setEnabled(false);
                        btnSubmit.setBackgroundResource(R.drawable.bg_button_data_package_detail_disable);
                    }
                    break;
            }

            // The label is set after the theme, whatever the position.
            btnSubmit.setText(data.getLabelButton());
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClickItem() {
        // A click needs both a bound package and an activity of the expected type, and is silently
        // ignored otherwise.
        if (data != null && activity instanceof BaseSlidingFragmentActivity) {
            // Type 1 opens the package URL as a schema link, type 2 opens the SMS app with the
            // package's SMS codes and command, and any other type only writes a debug log line.
            if (data.getType() == 1) {
                DeepLinkHelper.getInstance().openSchemaLink((BaseSlidingFragmentActivity) activity, data.getUrl());
            } else if (data.getType() == 2) {
                NavigateActivityHelper.openAppSMS((BaseSlidingFragmentActivity) activity, data.getSmsCodes(), data.getSmsCommand());
            } else {
                Log.d("DataPackagesInfoHolder", "type " + data.getType() + " chua duoc dinh nghia");
            }
        }
    }

    /**
     * Screen width minus 16 dp, divided by 1.2 and truncated: with a 1080 px screen and dpToPx(16)
     * giving 48, (1080 - 48) / 1.2 = 860 px. It is static, so it needs no holder instance.
     */
    public static int getWidth() {
        return (int) ((ApplicationController.self().getWidthPixels() - Utilities.dpToPx(16)) / 1.2);
    }
}
