/*
 * Reads and sets Android's content sensitivity on the view found by viewId in the activity,
 * registering itself as its PlatformHandler's target on construction. Each call looks the view up
 * again; below API 35 the getter answers not sensitive and the setter only logs an error.
 */
package flutter.sensitivity;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import app.errors.InvalidArgument;
import app.log.ClientLog;
import app.platform.PlatformHandler;
import app.text.SessionCodeFormatter;

public final class ContentSensitivityController {
    public final PlatformHandler host;
    public final int viewId;
    public Activity activity;

    public ContentSensitivityController(int viewId, Activity activity, PlatformHandler host) {
        this.activity = activity;
        this.viewId = viewId;
        this.host = host;
        host.target = this;
    }


    public final int getContentSensitivity() {
        if (Build.VERSION.SDK_INT < 35) {
            //安卓版本小于35，不支持
            return View.CONTENT_SENSITIVITY_NOT_SENSITIVE;
        }
        Activity activity = this.activity;
        int i = this.viewId;
        View view = activity.findViewById(i);
        if (view != null) {
            return view.getContentSensitivity();
        }
        // A missing view is reported and answered with CONTENT_SENSITIVITY_AUTO.
        InvalidArgument.report(SessionCodeFormatter.withNumber(i, "FlutterView with ID ", "not found"));
        return View.CONTENT_SENSITIVITY_AUTO;
    }

    public final void setContentSensitivity(int sensitivity) {
        if (Build.VERSION.SDK_INT >= 35) {
            Activity activity = this.activity;
            int i = this.viewId;
            View view = activity.findViewById(i);
            if (view != null) {
                // Setting the value the view already has returns early, skipping the redraw.
                if (view.getContentSensitivity() == sensitivity) {
                    //相同，直接退出
                    return;
                }
                view.setContentSensitivity(sensitivity);
                //重新画视图
                view.invalidate();
                return;
            }
            // As in the getter, a missing view is only reported; nothing is changed.
            InvalidArgument.report(SessionCodeFormatter.withNumber(i, "FlutterView with ID ", "not found"));
        } else {
            ClientLog.reportError("isSupported() should be called before attempting to set content sensitivity as it is not supported on this device.");
        }
    }
}
