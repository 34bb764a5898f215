/*
 * Lists PackageAVNO entries in a RecyclerView with two kinds of row. An entry whose id is -1
 * becomes a "more" row with image, title and description, and any other entry becomes a package
 * row that also shows an in-use label and up to two action buttons. The type chosen in
 * getItemViewType decides both the layout that onCreateViewHolder inflates and the holder class
 * that onBindViewHolder casts to, so these two must keep using the same rule. Both holders turn
 * the HTML description into text whose links open through DeepLinkHelper. Button taps go to the
 * AVNOHelper.PackageListener, with separate callbacks for deeplink items and FakeMO items.
 */
package com.tallaren.superapp.adapter.avno;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.avno.DeeplinkItem;
import com.tallaren.superapp.database.model.avno.FakeMOItem;
import com.tallaren.superapp.database.model.avno.PackageAVNO;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.roundview.RoundTextView;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class CallOutGlobalAdapter extends RecyclerView.Adapter {

    private final ApplicationController mApplication;
    private final static String TAG = "CallOutGlobalAdapter";
    /**
     * Row type for the marker entry with id -1.
     */
    private static final int TYPE_MORE = 0;
    private static final int TYPE_PACKAGE = 1;
    private final BaseSlidingFragmentActivity activity;
    private final AVNOHelper.PackageListener listener;
    /**
     * Held by reference and not copied; setListItem swaps it without notifying, so the caller must
     * refresh the RecyclerView itself.
     */
    private ArrayList<PackageAVNO> listItem;

    public CallOutGlobalAdapter(BaseSlidingFragmentActivity activity, ArrayList<PackageAVNO> listItem, AVNOHelper.PackageListener listener) {
        this.activity = activity;
        this.mApplication = (ApplicationController) activity.getApplication();
        this.listItem = listItem;
        this.listener = listener;
    }

    public void setListItem(ArrayList<PackageAVNO> listItem) {
        this.listItem = listItem;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which also keeps getItemViewType from being called on a
        // null list.
        return listItem != null && !listItem.isEmpty() ? listItem.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The id -1 marks a "more" entry. For example, ids [5, -1, 8] give the types
        // [TYPE_PACKAGE, TYPE_MORE, TYPE_PACKAGE].
        return listItem.get(position).getId() == -1 ? TYPE_MORE : TYPE_PACKAGE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same rule as onCreateViewHolder, so package rows are cast to ViewHolder and
        // marker rows to ViewMoreHolder.
        if (getItemViewType(position) == TYPE_PACKAGE) {
            ((ViewHolder) holder).setElement(listItem.get(position));
        } else {
            ((ViewMoreHolder) holder).setElement(listItem.get(position));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // Only TYPE_PACKAGE gets the international package layout; any other type value falls
        // through to the "more" layout.
        if (viewType == TYPE_PACKAGE) {
            View item_trending = LayoutInflater.from(mApplication).inflate(AppResources.layout.holder_avno_package_international, parent, false);
            viewHolder = new ViewHolder(item_trending);
        } else {
            View item_trending = LayoutInflater.from(mApplication).inflate(AppResources.layout.holder_avno_more, parent, false);
            viewHolder = new ViewMoreHolder(item_trending);
        }
        return viewHolder;
    }


    /**
     * Package row with two button slots, each of which can hold either a deeplink or a FakeMO
     * action.
     */
    public class ViewHolder extends BaseViewHolder {

        RoundTextView tvDeeplinkFirst, tvDeeplinkSecond;
        RelativeLayout rlDeeplinkFirst, rlDeeplinkSecond;
        ImageView ivPackage;
        TextView tvTitlePackage, tvContentPackage, tvIsActive;

        ViewHolder(View convertView) {
            super(convertView);
            tvContentPackage.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * State 1 gives an outlined white button that is enabled, state 2 a grey button that is
         * disabled, and any other value a filled bg_kakoak button that is enabled. Every branch
         * sets the background, stroke, text colour and enabled flag, so a recycled button never
         * keeps the look or the disabled state from an earlier item.
         */
        private void setBackgroudButton(RoundTextView tvButton, int state) {

            switch (state) {
                case 1:
                    tvButton.setBackgroundColorAndPress(ContextCompat.getColor(mApplication, AppResources.color.white), ContextCompat.getColor(mApplication, AppResources.color.bg_kakoak_focus));
                    tvButton.setStroke(ContextCompat.getColor(mApplication, AppResources.color.bg_kakoak), 1);
                    tvButton.setTextColor(ContextCompat.getColor(mApplication, AppResources.color.bg_kakoak));
                    tvButton.setEnabled(true);
                    break;
                case 2:
                    tvButton.setBackgroundColorAndPress(ContextCompat.getColor(mApplication, AppResources.color.gray_light), ContextCompat.getColor(mApplication, AppResources.color.bg_kakoak_focus));
                    tvButton.setStroke(ContextCompat.getColor(mApplication, AppResources.color.gray_light), 0);
                    tvButton.setTextColor(ContextCompat.getColor(mApplication, AppResources.color.color_text_singer));
                    tvButton.setEnabled(false);
                    break;
                default:
                    tvButton.setBackgroundColorAndPress(ContextCompat.getColor(mApplication, AppResources.color.bg_kakoak), ContextCompat.getColor(mApplication, AppResources.color.bg_kakoak_focus));
                    tvButton.setStroke(ContextCompat.getColor(mApplication, AppResources.color.bg_kakoak), 0);
                    tvButton.setTextColor(ContextCompat.getColor(mApplication, AppResources.color.white));
                    tvButton.setEnabled(true);
            }
        }

        /**
         * Makes the slot visible again, which is needed because setViewButton hides both slots
         * before filling them.
         */
        private void setDetailButtonDeepLink(View llButon, RoundTextView tvButton, final DeeplinkItem deeplinkItem) {
            llButon.setVisibility(View.VISIBLE);
            tvButton.setText(deeplinkItem.getLabel());
            // Captures this row's item at bind time, so the tap reports the item the row shows
            // now.
            tvButton.setOnClickListener(v -> {
                if (listener != null) listener.onClickDeeplink(deeplinkItem);
            });
            setBackgroudButton(tvButton, deeplinkItem.getStateButton());
        }

        /**
         * Works the same way as the deeplink version but sends the tap to onClickFakeMO.
         */
        private void setDetailButtonFakeMO(View llButon, RoundTextView tvButton, final FakeMOItem fakeMOItem) {
            llButon.setVisibility(View.VISIBLE);
            tvButton.setText(fakeMOItem.getLabel());
            tvButton.setOnClickListener(v -> {
                if (listener != null) listener.onClickFakeMO(fakeMOItem);
            });
            setBackgroudButton(tvButton, fakeMOItem.getStateButton());
        }

        /**
         * Fills the two slots with deeplink items first and then FakeMO items in the slots still
         * free. Items beyond the free slots are never shown.
         */
        private void setViewButton(PackageAVNO item) {
            // Both slots are hidden first, so a recycled row does not keep buttons from the item
            // it showed before.
            rlDeeplinkFirst.setVisibility(View.GONE);
            rlDeeplinkSecond.setVisibility(View.GONE);
            // index counts the free slots: 2 while no deeplink has been placed.
            int index = 2;
            if (item.getDeeplinkItems() != null && !item.getDeeplinkItems().isEmpty()) {
                DeeplinkItem temp = item.getDeeplinkItems().get(0);
                setDetailButtonDeepLink(rlDeeplinkFirst, tvDeeplinkFirst, temp);
                if (item.getDeeplinkItems().size() > 1) {
                    temp = item.getDeeplinkItems().get(1);
                    setDetailButtonDeepLink(rlDeeplinkSecond, tvDeeplinkSecond, temp);
                    // Both slots now hold deeplinks, so the FakeMO block below is skipped.
                    index = 0;
                } else index = 1;
            }

            // Example: one deeplink and two FakeMO items give index 1, so the first FakeMO item
            // goes in the second slot, index drops to 0, and the second FakeMO item is not shown.
            // With no deeplinks, the two FakeMO items fill the first and second slots.
            if (index > 0 && item.getFakeMOItems() != null && !item.getFakeMOItems().isEmpty()) {
                FakeMOItem temp = item.getFakeMOItems().get(0);
                if (index == 2) {
                    //view thứ 1 là null
                    setDetailButtonFakeMO(rlDeeplinkFirst, tvDeeplinkFirst, temp);
                } else {
                    //view thứ nhất đã có
                    setDetailButtonFakeMO(rlDeeplinkSecond, tvDeeplinkSecond, temp);
                }
                // One more slot is now used.
                index--;

                // This is reached with index still above 0 only when no deeplink was placed, so
                // the second FakeMO item goes in the second slot.
                if (index > 0 && item.getFakeMOItems().size() > 1) {
                    temp = item.getFakeMOItems().get(1);
                    setDetailButtonFakeMO(rlDeeplinkSecond, tvDeeplinkSecond, temp);
                }
            }

            // Only the value 1 shows the label. Any other value hides it, which also clears the
            // label on a recycled row.
            if (item.getInUse() == 1) {
                tvIsActive.setVisibility(View.VISIBLE);
            } else {
                tvIsActive.setVisibility(View.GONE);
            }
        }


        @Override
        public void setElement(Object object) {
            PackageAVNO item = (PackageAVNO) object;
            tvTitlePackage.setText(item.getTitle());

            // Uses the launcher icon both while the image loads and when loading fails. Because
            // Glide is given the application context, the request follows the application's
            // lifecycle rather than the activity's.
            Glide.with(mApplication)
                    .load(item.getImgUrl())
                    .apply(new RequestOptions().placeholder(AppResources.mipmap.ic_launcher)
                            .error(AppResources.mipmap.ic_launcher))
                    .into(ivPackage);

            setTextViewHTML(tvContentPackage, item.getDesc());
            setViewButton(item);
        }
    }

    /**
     * Row for the marker entry: image, title and description only, with no buttons.
     */
    public class ViewMoreHolder extends BaseViewHolder {

        @BindView(AppResources.id.ivPackage)
        ImageView ivPackage;
        @BindView(AppResources.id.tvTitlePackage)
        TextView tvTitlePackage;
        @BindView(AppResources.id.tvContentPackage)
        TextView tvContentPackage;


        public ViewMoreHolder(View convertView) {
            super(convertView);
            // Fills the three @BindView fields, and must run before tvContentPackage is used on
            // the next line.
            ButterKnife.bind(this, convertView);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans
            // that setTextViewHTML installs.
            tvContentPackage.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public void setElement(Object object) {
            PackageAVNO item = (PackageAVNO) object;
            tvTitlePackage.setText(item.getTitle());

            Glide.with(mApplication)
                    .load(item.getImgUrl())
                    .apply(new RequestOptions().placeholder(AppResources.mipmap.ic_launcher)
                            .error(AppResources.mipmap.ic_launcher))
                    .into(ivPackage);
            setTextViewHTML(tvContentPackage, item.getDesc());
        }
    }

    /**
     * Replaces a URLSpan with a ClickableSpan over the same range and with the same flags, so a
     * tap goes to DeepLinkHelper with the link's URL instead of the URLSpan's own handling.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // The range and flags are read before the old span is removed, because once a span is
        // removed the builder no longer reports its position.
        final int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Handle link click in here
                String url = span.getURL();
                DeepLinkHelper.getInstance().openSchemaLink(activity, url);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Turns the description HTML into styled text and replaces each of its links, then sets the
     * result on the given TextView.
     */
    private void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        // Copies the result into a SpannableStringBuilder so that spans can be added and removed.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Collects the link spans over the whole text. For example, a description with two anchor
        // tags gives two spans, and each is replaced in turn.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);

    }


}
