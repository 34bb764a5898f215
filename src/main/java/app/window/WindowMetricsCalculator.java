/*
 * Reads window geometry from WindowManager's WindowMetrics, which needs API 30 or later. The
 * static methods return the current bounds, the maximum bounds, or a WindowSnapshot that combines
 * current bounds and insets. The instance method returns only the insets. computeWindowLayout asks
 * for the current metrics twice, once for insets and once for bounds, so the two values come from
 * separate queries.
 */
package app.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import geometry.Bounds;

import insets.InsetsSnapshot;

import windowlayout.WindowSnapshot;

public final class WindowMetricsCalculator {

  public static final WindowMetricsCalculator INSTANCE = new WindowMetricsCalculator();

  /**
   * Bounds of the window as it is now, in the activity's window manager.
   */
  public static Rect currentBounds(Activity activity) {
    WindowManager windowManager = activity.getSystemService(WindowManager.class);
    WindowMetrics currentMetrics = windowManager.getCurrentWindowMetrics();
    return currentMetrics.getBounds();
  }

  /**
   * Builds a snapshot of the current window bounds and insets.
   * @param context context used to look up the {@link WindowManager}.
   */
  public static WindowSnapshot computeWindowLayout(Context context) {
    WindowManager windowManager = context.getSystemService(WindowManager.class);
    InsetsSnapshot insets =
        InsetsSnapshot.fromPlatform(windowManager.getCurrentWindowMetrics().getWindowInsets(), null);
   
   Rect windowBounds = windowManager.getCurrentWindowMetrics().getBounds();


    Bounds bounds = new Bounds(windowBounds);

    return new WindowSnapshot(bounds, insets);
  }

  /**
   * Unlike currentBounds, this reads getMaximumWindowMetrics, so the result does not depend on the
   * window's current size.
   */
  public static Rect maximumBounds(Activity activity) {
    WindowManager windowManager = activity.getSystemService(WindowManager.class);
    WindowMetrics maximumMetrics = windowManager.getMaximumWindowMetrics();
    return maximumMetrics.getBounds();
  }

  /**
   * Gives the same insets as computeWindowLayout without the bounds, and is called on INSTANCE
   * rather than statically.
   */
  public final InsetsSnapshot getWindowInsets2(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(WindowManager.class);
    WindowInsets windowInsets = windowManager.getCurrentWindowMetrics().getWindowInsets();
    return InsetsSnapshot.fromPlatform(windowInsets, null);
  }
  }
