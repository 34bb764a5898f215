/*
 * State shared by the scanner and its mode-0 OrientationListener; rotation keeps the last display
 * rotation seen, so only changes act.
 */
package barcode;

import android.view.WindowManager;

import app.dispatch.MultiTypeHandler;

// 二维码相关
public class OrientationState {
    public WindowManager windowManager;
    public MultiTypeHandler scannerHolder;
    public OrientationListener listener;
    public int rotation;
}
