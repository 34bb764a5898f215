/*
 * Binds a list of daily check-in days into RecyclerView rows, styled by text and image entries
 * taken from a DailyResponse. setData picks the styles by text id and image key, stores the day
 * list and URL domain, then redraws every row. setPositionClaim, setPositionStart and
 * setmTimeLeftMilis feed the per-row decision in onBindViewHolder: the row shows a claim button, a
 * running countdown, or a checked or unchecked state. A claim tap and the end of the countdown are
 * both reported through IDaily. mCountDown keeps the most recently started timer, and
 * clearCountDown cancels only that one.
 */
package com.tallaren.superapp.daily.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallaren.superapp.R;
import com.tallaren.superapp.daily.resful.model.DailyResponse;
import com.tallaren.superapp.daily.resful.model.DayNew;
import com.tallaren.superapp.daily.resful.model.Image;
import com.tallaren.superapp.daily.resful.model.Text;

import java.util.List;
import java.util.Locale;

public class DailyRequestAdapter extends RecyclerView.Adapter<DailyRequestAdapter.DailyRequestViewHolder> {
    private List<DayNew> mListDays;
    private Context mContext;
    /**
     * Both the claim click and the countdown finish call this directly, so setListener has to run
     * before either can happen.
     */
    IDaily listener;
    private CountDownTimer mCountDown;
    /**
     * Remaining countdown time in milliseconds, seeded by setmTimeLeftMilis and overwritten on
     * every tick so it always holds the live value.
     */
    private long mTimeLeftMilis;
    /**
     * positionClaim and positionStart are compared with the day id parsed as an int, not with the
     * adapter position.
     */
    private int positionClaim;
    private int positionStart;
    private String domain;
    private Image imgBtnClaim;
    private Image imgCheck;
    private Image imgChecked;
    private Text textCheck;
    private Text textChecked;
    private Text textClaimAfter;
    private DailyResponse response;

    /**
     * updateData receives positionClaim when the claim button is tapped; updateDataThread is
     * called when the countdown reaches zero.
     */
    public interface IDaily{
        void updateData(int position);
        void updateDataThread();
    }

    public DailyRequestAdapter(Context mContext) {
        // All text styles start out sharing one default instance until setData replaces them
        Text text = new Text();
        textCheck = text;
        textChecked = text;
        textClaimAfter = text;
        this.mContext = mContext;
    }

    private void startTimer(DailyRequestViewHolder holder) {
        // Ticks once per second starting from mTimeLeftMilis; each tick stores the remaining time
        // first, because updateCountDownText reads the field rather than the argument.
        mCountDown = new CountDownTimer(mTimeLeftMilis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftMilis = millisUntilFinished;
                updateCountDownText(holder);
            }

            @Override
            public void onFinish() {
                listener.updateDataThread();
            }
        }.start();
    }

    private void updateCountDownText(DailyRequestViewHolder holder) {
        // Example: 3,723,000 ms gives hours 1, minutes (123,000 / 60,000) = 2, seconds (3,000 /
        // 1000) = 3, shown as "Claim after 01:02:03"; hours are not wrapped at 24, so 25 hours
        // prints 25.
        long hours = mTimeLeftMilis / (1000 * 60 * 60);
        long minutes = (mTimeLeftMilis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mTimeLeftMilis % (1000 * 60)) / 1000;
        String timeLeftFormatted = "Claim after " + String.format(Locale.getDefault(),"%02d:%02d:%02d", hours, minutes, seconds);
        holder.tvCountDown.setText(timeLeftFormatted);
        // Color.parseColor throws IllegalArgumentException if the color string from the response
        // cannot be parsed.
        holder.tvCountDown.setTextColor(Color.parseColor(textClaimAfter.getColor()));
        holder.tvCountDown.setTextSize(textClaimAfter.getSize());
    }

    public void clearCountDown() {
        if (mCountDown != null) mCountDown.cancel();
    }

    @Override
    public int getItemCount() {
        if (mListDays != null) {
            return mListDays.size();
        }
        return 0;
    }

    /**
     * Text ids 4, 9 and 10 select the day, countdown and checked-day styles, and other ids are
     * ignored; because the loop keeps going, a later duplicate id or key overwrites an earlier
     * one.
     */
    public void setData(DailyResponse response) {
        mListDays = response.getData();
        domain = response.getDomain();
        this.response = response;
        for (int i = 0; i < response.getText().size(); i++) {
            switch (response.getText().get(i).getId()) {
                case 4:
                    textCheck = response.getText().get(i);
                    break;
                case 9:
                    textClaimAfter = response.getText().get(i);
                    break;
                case 10:
                    textChecked = response.getText().get(i);
                    break;
            }
        }

        // Any of the three keys missing from the response leaves that image null, which makes
        // onBindViewHolder skip binding for every row.
        for (int i = 0; i < response.getImages().size(); i++) {
            switch (response.getImages().get(i).getKey()) {
                case "bg_btn_check":
                    imgCheck = response.getImages().get(i);
                    break;
                case "bg_btn_checked":
                    imgChecked = response.getImages().get(i);
                    break;
                case "bg_btn_claim":
                    imgBtnClaim = response.getImages().get(i);
                    break;
            }
        }
        // Redraws all rows, so positions and time left set earlier through the setters take effect
        // here.
        notifyDataSetChanged();
    }

    public void setListener(IDaily listener) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(DailyRequestViewHolder holder, int position) {
        // Each row takes exactly one of three paths: claimable day, countdown day, or the
        // remaining checked or unchecked days.
        DayNew model = mListDays.get(position);
        if (model == null) {
            return;
        }
        // Returns before any text is set when a button image is absent, so such rows keep whatever
        // a recycled holder last showed.
        if (imgBtnClaim == null || imgCheck == null || imgChecked == null){
            return;
        }
        holder.tvDay.setText("Day " + model.getDayId());
        holder.tvDay.setTextColor(Color.parseColor(textCheck.getColor()));
        holder.tvDay.setTextSize(textCheck.getSize());

        // The URL is the response domain joined directly to the image path, and the CustomTarget
        // applies the result as the row background instead of an image source.
        Glide.with(mContext).load(domain + imgCheck.getImg())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resources, Transition<? super Drawable> transition) {
                        holder.layoutDay.setBackground(resources);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
        // Integer.parseInt throws NumberFormatException if a day id is not numeric. Example:
        // positionClaim 3 with day "3" not yet checked shows the enabled claim button.
        if (Integer.parseInt(model.getDayId()) == positionClaim && !model.getCheck()) {
            holder.btnClaim.setVisibility(View.VISIBLE);
            holder.btnClaim.setEnabled(true);
            holder.btnClaim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the stored positionClaim, not the adapter position of the tapped row.
                    listener.updateData(positionClaim);
                }
            });
            Glide.with(mContext).load(domain + imgBtnClaim.getImg())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resources, Transition<? super Drawable> transition) {
                            holder.btnClaim.setBackground(resources);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        } else if (Integer.parseInt(model.getDayId()) == positionStart && positionStart <=mListDays.size()) {
            // Reached when the day id equals positionStart and positionStart is no larger than the
            // list size; the button is hidden and the countdown text is shown instead.
            holder.btnClaim.setVisibility(View.INVISIBLE);
            holder.btnClaim.setEnabled(false);
            holder.tvCountDown.setVisibility(View.VISIBLE);
            // Each bind of this row starts a new timer and replaces mCountDown with it.
            startTimer(holder);
        } else {
            // Checked days get the checked text color and background; both checked and unchecked
            // days hide and disable the claim button.
            if (model.getCheck()) {
                holder.tvDay.setTextColor(Color.parseColor(textChecked.getColor()));
                Glide.with(mContext).load(domain + imgChecked.getImg())
                        .placeholder(R.drawable.ic_top_up_success)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resources, Transition<? super Drawable> transition) {
                                holder.layoutDay.setBackground(resources);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                holder.btnClaim.setVisibility(View.INVISIBLE);
                holder.btnClaim.setEnabled(false);
            } else {
                holder.btnClaim.setVisibility(View.INVISIBLE);
                holder.btnClaim.setEnabled(false);
            }
        }
    }

    /**
     * None of these three setters notifies the adapter, so their values are only used on the next
     * bind, such as the one setData triggers.
     */
    public void setPositionClaim(int positionClaim) {
        this.positionClaim = positionClaim;
    }

    public void setPositionStart(int positionStart) {
        this.positionStart = positionStart;
    }

    public void setmTimeLeftMilis(long mTimeLeftMilis) {
        this.mTimeLeftMilis = mTimeLeftMilis;
    }

    @Override
    public DailyRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_quest, parent, false);
        return new DailyRequestViewHolder(view);
    }

    public static class DailyRequestViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout layoutDay;
        private TextView tvDay;
        private ImageView btnClaim;
        private TextView tvCountDown;

        public DailyRequestViewHolder(View itemView) {
            super(itemView);
            layoutDay = itemView.findViewById(R.id.layout_day);
            tvDay = itemView.findViewById(R.id.tv_day_daily);
            btnClaim = itemView.findViewById(R.id.btn_claim_daily);
            tvCountDown = itemView.findViewById(R.id.tv_count_down_daily);
        }
    }
}
