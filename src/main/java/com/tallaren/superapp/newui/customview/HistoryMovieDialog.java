/*
 * Builds a centred dialog with a transparent background that tells the user how far into a movie
 * they got and asks whether to continue. The constructor stores the watched time in milliseconds,
 * and onCreate turns it into text in one unit, or in hours plus minutes or seconds. The OK button
 * raises a StartHistoryMovieEvent through EventBus and closes the dialog, while Cancel just closes
 * it.
 */
package com.tallaren.superapp.newui.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.DialogHistoryMovieBinding;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.newui.eventbus.StartHistoryMovieEvent;

import org.greenrobot.eventbus.EventBus;

/*
 * Dialog offering to continue a movie from the previously watched position
 */

public class HistoryMovieDialog extends Dialog {

    DialogHistoryMovieBinding binding;
    /**
     * Unit lengths in milliseconds, used both to pick the unit and to divide the watched time.
     */
    private long SECOND = 1000;
    private long MINUTE = 60 * 1000;
    private long HOURS = 60 * 60 * 1000;
    private final long watchedTime;
    private String time;
    private Context context;

    public HistoryMovieDialog(@NonNull Context context, long watchedTime) {
        super(context);
        this.watchedTime = watchedTime;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogHistoryMovieBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        if (watchedTime < MINUTE) {
            // For example, 45,000 ms gives 45 followed by the seconds text; the division
            // truncates, so 59,999 ms shows 59.
            time = (int) watchedTime / SECOND + context.getString(R.string.text_history_film_seconds);
        } else if (watchedTime >= MINUTE && watchedTime < HOURS) {
            time = (int) watchedTime / MINUTE + context.getString(R.string.text_history_film_minutes);
        } else {
            time = (int) watchedTime / HOURS + context.getString(R.string.text_history_film_hours);
            // ost is the remainder after whole hours; for 3,725,000 ms (1 h 2 min 5 s) it is
            // 125,000.
            long ost = watchedTime - watchedTime / HOURS * HOURS;
            if (ost >= SECOND && ost < MINUTE) {
                // Only one extra unit is added: with ost = 125,000 the text becomes 1 hour and 2
                // minutes and the 5 seconds are dropped, and a remainder under one second adds
                // nothing.
                time = time + (int) ost / SECOND + context.getString(R.string.text_history_film_seconds);
            } else if (ost >= MINUTE && ost < HOURS) {
                time = time + (int) ost / MINUTE + context.getString(R.string.text_history_film_minutes);
            }
        }

        binding.notificationDescription.setText(context.getResources().getString(R.string.notifi_history_movie, time));
        binding.btnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        binding.btnOk.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog sends only the event, without the watched time, so receivers must
                // already know which movie and position to resume.
                EventBus.getDefault().q(new StartHistoryMovieEvent());
                dismiss();
            }
        });

    }
}
