/*
 * Shows a list of AvnoPackage entries in a RecyclerView using two row layouts. Entries whose type
 * is -1 get a short row with title, image and HTML content, and all others get a full row that
 * adds up to two buttons and an active badge. getItemViewType chooses the layout,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts back by the same
 * rule before calling the holder's bind. Banner and action button taps go to the
 * CalloutDataListener, while links inside the content are routed through DeepLinkRouter with the
 * host activity.
 */
package com.lordenix.kakoak.adapter.callout;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.avno.AvnoAction;
import com.lordenix.kakoak.database.model.avno.AvnoBanner;
import com.lordenix.kakoak.database.model.avno.AvnoPackage;
import com.lordenix.kakoak.helper.AvnoHelper.CalloutDataListener;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.holder.BaseViewHolder;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class CallOutGlobalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CallOutGlobalAdapter";
    /**
     * Application context taken from the activity, used for inflation, Glide requests and color
     * lookups.
     */
    private final ApplicationController app;
    /**
     * Used only when a link in the content is tapped, to open it through DeepLinkRouter.
     */
    private final BaseSlidingFragmentActivity activity;
    /**
     * May be null, in which case banner and action taps are ignored.
     */
    private final CalloutDataListener listener;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * bind.
     */
    private ArrayList<AvnoPackage> items;

    public CallOutGlobalAdapter(BaseSlidingFragmentActivity act, ArrayList<AvnoPackage> data, CalloutDataListener listener) {
        activity = act;
        app = (ApplicationController) activity.getApplication();
        items = data;
        this.listener=listener;
    }

    /**
     * Only swaps the list; the caller must notify the adapter for visible rows to change.
     */
    public void setItems(ArrayList<AvnoPackage> items) {
        this.items = items;
    }


    @Override
    public int getItemViewType(int position) {
        // Maps type -1 to view type 0 (short row) and every other type to 1 (full row); for
        // example, type 3 gives 1 and type 0 also gives 1.
        return items.get(position).getType()==-1?0:1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder viewHolder;
        switch (viewType) {
            case 1:
                // attachToRoot is false because the RecyclerView adds the row itself; the parent
                // is passed so the row's layout params are resolved against it.
                View root = LayoutInflater.from(app).inflate(R.layout.holder_avno_package_international, parent, false);
                viewHolder = new ViewHolder(root);
                break;
            case 0:
            // Any view type other than 1 falls back to the short row, matching the else branch in
            // onBindViewHolder.
            default:
                View viewMore = LayoutInflater.from(app).inflate(R.layout.holder_avno_more, parent, false);
                viewHolder = new ViewMoreHolder(viewMore);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the view type so the cast matches the holder created for this position;
        // changing one mapping without the other leads to a ClassCastException.
        if (getItemViewType(position) == 1) {
            ((ViewHolder) holder).bind(items.get(position));
        } else {
            ((ViewMoreHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    /**
     * Full row: title, image, HTML content, two button slots filled from banners first and then
     * from actions, and an active badge.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitlePackage)
        TextView tvTitlePackage;
        @BindView(R.id.ivPackage)
        ImageView ivPackage;

        @BindView(R.id.tvContentPackage)
        TextView tvContentPackage;

        @BindView(R.id.tvAction)
        RoundTextView tvDeeplinkFirst;
        @BindView(R.id.tvDeeplink)
        RoundTextView tvDeeplinkSecond;

        @BindView(R.id.tvIsActive)
        TextView tvIsActive;
        @BindView(R.id.rlDeeplink)
        RelativeLayout rlDeeplinkSecond;
        @BindView(R.id.rlAction)
        RelativeLayout rlDeeplinkFirst;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Make TextView links clickable
            tvContentPackage.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public void bind(Object data) {
            final AvnoPackage item = (AvnoPackage) data;
            // Counts free button slots, starting with both slots empty.
            int indexShow=2;

            tvTitlePackage.setText(item.getTitle());
            Glide.with(app)
                    .load(item.getImageUrl())
                    .apply(new RequestOptions().a(R.mipmap.ic_launcher).b((R.mipmap.ic_launcher)))
                    .into(ivPackage);
            setHtmlContent(tvContentPackage, item.getContent());


            // Both slots are hidden first because holders are recycled; without this, a row with
            // fewer buttons would still show the previous item's buttons.
            rlDeeplinkFirst.setVisibility(View.GONE);
            rlDeeplinkSecond.setVisibility(View.GONE);

            // Fill the button slots with banners first
            if (item.getBanners()!=null && !item.getBanners().isEmpty()){
                AvnoBanner bannerFirst=item.getBanners().get(0);
                --indexShow;
                bindAction(rlDeeplinkFirst,tvDeeplinkFirst,bannerFirst);
                if (item.getBanners().size()>1){
                    AvnoBanner bannerSecond=item.getBanners().get(1);
                    --indexShow;
                    bindAction(rlDeeplinkSecond,tvDeeplinkSecond,bannerSecond);
                }

            }


            // Fill the remaining slots with actions
            if (indexShow>0 &&item.getActions()!=null && !item.getActions().isEmpty()){
                // The action takes whichever slot is free first. With no banners, indexShow is 2
                // and it takes slot one. With one banner, indexShow is 1 and it takes slot two.
                // With two banners, this block is skipped and no action is shown.
                AvnoAction mAction=item.getActions().get(0);
                bindLink(indexShow==2?rlDeeplinkFirst:rlDeeplinkSecond,indexShow==2?tvDeeplinkFirst:tvDeeplinkSecond,mAction);
                --indexShow;
                // Second action only if a slot is still free
                if (indexShow>0 && item.getActions().size()>1){
                    mAction=item.getActions().get(1);
                    // Only reached when indexShow started at 2, so slot one holds the first action
                    // and this fills slot two.
                    bindLink(rlDeeplinkSecond,tvDeeplinkSecond,mAction);
                }

            }

            // Only the value 1 shows the badge; any other value hides it, which also resets a
            // recycled row.
            if (item.getIsActive()==1){
                tvIsActive.setVisibility(View.VISIBLE);
            }else{
                tvIsActive.setVisibility(View.GONE);
            }

        }

        /**
         * Shows the slot and wires its tap to report the banner; the new click listener replaces
         * the one left on a reused button.
         */
        private void bindAction(View view, RoundTextView roundTextView, AvnoBanner actionDeeplink) {
            view.setVisibility(View.VISIBLE);
            roundTextView.setText(actionDeeplink.getTitle());
            roundTextView.setOnClickListener(v ->onActionClick(actionDeeplink,v));

            applyButtonStyle(roundTextView, actionDeeplink.getButtonType());
        }
        private void onActionClick(AvnoBanner action,View v){
            if (listener!=null){
                listener.onBannerClicked(action);
            }
        }
        /**
         * Works like bindAction, but reports an AvnoAction through onActionClicked.
         */
        private void bindLink(View view, RoundTextView roundTextView, AvnoAction actionText) {
            view.setVisibility(View.VISIBLE);
            roundTextView.setText(actionText.getTitle());
            roundTextView.setOnClickListener(v ->onLinkClick(actionText,v));

            applyButtonStyle(roundTextView, actionText.getButtonType());
        }
        private void onLinkClick(AvnoAction actionText,View v){
            if (listener!=null){
                listener.onActionClicked(actionText);
            }
        }
        /**
         * Each branch sets background, stroke, text color and enabled state, so a recycled button
         * keeps nothing from its previous style.
         */
        private void applyButtonStyle(RoundTextView button, int buttonType) {
            switch (buttonType) {
                case 1: // outlined
                    button.setBackgroundColorAndPress(ContextCompat.getColor(app,
                            com.brirodor.R.color.white),
                            ContextCompat.getColor(app, R.color.bg_kakoak_focus));
                    // The outlined style is the only one with a non-zero stroke width.
                    button.setStroke(ContextCompat.getColor(app, R.color.bg_kakoak), 1);
                    button.setTextColor(ContextCompat.getColor(app, R.color.bg_kakoak));
                    button.setEnabled(true);
                    break;
                case 2: // disabled
                    button.setBackgroundColorAndPress(ContextCompat.getColor(app,
                            com.brirodor.R.color.gray_light),
                            ContextCompat.getColor(app, R.color.bg_kakoak_focus));
                    button.setStroke(ContextCompat.getColor(app,
                            com.brirodor.R.color.gray_light), 0);
                    button.setTextColor(ContextCompat.getColor(app, R.color.color_text_singer));
                    // A disabled view does not deliver clicks, so the listener set by bindAction
                    // or bindLink never fires for type 2; the other branches enable the button
                    // again.
                    button.setEnabled(false);
                    break;

                case 0:
                // Type 0 and any unknown value get the filled style.
                default: // filled
                    button.setBackgroundColorAndPress(ContextCompat.getColor(app, R.color.bg_kakoak),
                            ContextCompat.getColor(app, R.color.bg_kakoak_focus));
                    button.setStroke(ContextCompat.getColor(app, R.color.bg_kakoak), 0);
                    button.setTextColor(ContextCompat.getColor(app, com.brirodor.R.color.white));
                    button.setEnabled(true);
                    break;
            }
        }


    }

    /**
     * Short row for type -1 entries: the same title, image and content as the full row, but no
     * buttons or badge.
     */
    public class ViewMoreHolder extends BaseViewHolder {
        @BindView(R.id.tvTitlePackage)
        TextView tvTitlePackage;
        @BindView(R.id.ivPackage)
        ImageView ivPackage;

        @BindView(R.id.tvContentPackage)
        TextView tvContentPackage;


        public ViewMoreHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Make TextView links clickable
            tvContentPackage.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public void bind(Object data) {
            final AvnoPackage item = (AvnoPackage) data;

            tvTitlePackage.setText(item.getTitle());
            Glide.with(app)
                    .load(item.getImageUrl())
                    .apply(new RequestOptions().a(R.mipmap.ic_launcher).b((R.mipmap.ic_launcher)))
                    .into(ivPackage);
            setHtmlContent(tvContentPackage, item.getContent());
        }




    }
    /**
     * Parses the content as HTML, copies it into a mutable builder and replaces every URLSpan with
     * a click handled by DeepLinkRouter. The LinkMovementMethod set in both holder constructors is
     * what delivers taps to these spans.
     */
    private void setHtmlContent(TextView textView, String content) {
        CharSequence htmlLink = Html.fromHtml(content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(htmlLink);
        // getSpans returns a separate array, so removing spans inside the loop does not disturb
        // the iteration; the range covers the whole text because the builder has the same length
        // as the parsed HTML.
        URLSpan[] urls = spannableStringBuilder.getSpans(0, htmlLink.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            makeSpanClickable(spannableStringBuilder, span);
        }
        textView.setText(spannableStringBuilder);
    }

    /**
     * Puts a ClickableSpan over the same range, with the same flags as the given URLSpan, and then
     * removes the URLSpan. The text stays linked in the same place, but the tap no longer goes
     * through URLSpan's own view-intent handling.
     */
    private void makeSpanClickable(SpannableStringBuilder mutableSpannableStringBuilder,
                                   final URLSpan span) {
        int start = mutableSpannableStringBuilder.getSpanStart(span);
        int end = mutableSpannableStringBuilder.getSpanEnd(span);
        int flags = mutableSpannableStringBuilder.getSpanFlags(span);

        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The URL is read at tap time from the captured span object, so it does not depend
                // on that span still being attached to the text.
                String url = span.getURL();
                DeepLinkRouter.getInstance().openDeepLink(activity, url);
            }
        };
        mutableSpannableStringBuilder.setSpan(clickable, start, end, flags);
        mutableSpannableStringBuilder.removeSpan(span);
    }

}
