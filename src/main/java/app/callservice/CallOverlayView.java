/*
 * Floats a text view over other apps that shows a call title and a running mm:ss timer, updated
 * once a second on the main looper. show needs the overlay permission, adds the view on first use
 * and restarts the tick. hide stops the tick and removes the view. Tapping the view opens
 * MainActivity with the ongoing-call action.
 */
package app.callservice;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import com.tallaren.superapp.MainActivity;
import java.util.Locale;

public final class CallOverlayView {
    private final Context context;
    private final WindowManager windowManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private TextView view;
    private String title;
    private long startedAtRealtime;

    public CallOverlayView(Context context) {
        this.context = context.getApplicationContext();
        this.windowManager = (WindowManager)this.context.getSystemService("window");
    }

    public boolean isShown() {
        return this.view != null;
    }

    public TextView getView() {
        return this.view;
    }

    public void show(String string, int n) {
        // Without the permission, show does nothing: title and start time stay as they were and no
        // view is added.
        if (!Settings.canDrawOverlays(this.context)) {
            Log.w((String)"CallOverlayView", (String)"overlay permission not granted");
            return;
        }
        this.title = string;
        // Back-dates the start so the timer continues from n seconds; for example, n = 75 makes
        // the first tick show 01:15.
        this.startedAtRealtime = SystemClock.elapsedRealtime() - (long)n * 1000L;
        if (this.view == null) {
            this.view = new TextView(this.context);
            this.view.setTextColor(-1);
            this.view.setBackgroundColor(-869368526);
            // Converts 12 dp to pixels; at density 2.0 that is 24 px on each side.
            int n2 = (int)(12.0f * this.context.getResources().getDisplayMetrics().density);
            this.view.setPadding(n2, n2, n2, n2);
            // Flags 0x30000000 are NEW_TASK and SINGLE_TOP; NEW_TASK is needed because the
            // activity is started from the application context.
            this.view.setOnClickListener(view -> this.context.startActivity(new Intent(this.context, MainActivity.class).setAction("com.tallaren.superapp.CALL_ONGOING_TAP").addFlags(0x30000000)));
            // Wrap-content size, type 2038 (TYPE_APPLICATION_OVERLAY), flag 8
            // (FLAG_NOT_FOCUSABLE), so touches outside reach the app beneath, and a translucent
            // format.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, 2038, 8, -3);
            // Top and end gravity pins the view to the top corner on the end side.
            layoutParams.gravity = 8388661;
            this.windowManager.addView((View)this.view, (ViewGroup.LayoutParams)layoutParams);
        }
        // Removing the pending tick first leaves only one tick queued, so repeated show calls
        // don't make the timer run faster.
        this.handler.removeCallbacks(this.tick);
        this.tick();
    }

    public void hide() {
        this.handler.removeCallbacks(this.tick);
        if (this.view != null) {
            this.windowManager.removeView((View)this.view);
            this.view = null;
        }
    }

    /**
     * Relies on view being non-null: hide cancels reposted ticks before clearing view.
     */
    private void tick() {
        long l = (SystemClock.elapsedRealtime() - this.startedAtRealtime) / 1000L;
        // With l = 125 this prints minutes 2 and seconds 5 as "title  02:05"; past 99 minutes the
        // minutes field just grows wider.
        this.view.setText((CharSequence)String.format(Locale.US, "%s  %02d:%02d", this.title, l / 60L, l % 60L));
        this.handler.postDelayed(this.tick, 1000L);
    }
}
