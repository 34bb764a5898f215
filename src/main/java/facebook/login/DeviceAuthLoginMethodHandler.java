/*
 * A login method handler that runs device-code authorization. It shows a DeviceAuthDialog over the
 * login client's activity and starts the request in it. It reports device_auth as its method name.
 * It can be built directly for a LoginClient, or rebuilt from a Parcel through the static CREATOR.
 */
package facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import parcel.ParcelCreator;

import support.Companion;

public final class DeviceAuthLoginMethodHandler extends LoginMethodHandler {
    public static ScheduledThreadPoolExecutor executor;
    public static final Companion companion = new Companion(8);
    public static final Parcelable.Creator<DeviceAuthLoginMethodHandler> CREATOR = new ParcelCreator(18);
    public final String methodName = "device_auth";

    public DeviceAuthLoginMethodHandler(LoginClient loginClient) {
        this.loginClient = loginClient;
    }

    @Override
    public final String getMethodName() {
        return this.methodName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Returns 1 even when no dialog is shown because the activity is missing or finishing.
     */
    @Override
    public final int tryAuthorize(LoginRequest request) {

        FragmentActivity activity = getLoginClient().getActivity();

        if (activity != null && !activity.isFinishing()) {
            DeviceAuthDialog deviceAuthDialog = new DeviceAuthDialog();
            // The dialog is shown through the activity's fragment manager before startLogin, so
            // the login starts on a dialog that is already attached.
            deviceAuthDialog.show(activity.getSupportFragmentManager(), "login_with_facebook");
            deviceAuthDialog.startLogin(request);
        }
        return 1;
    }

    public DeviceAuthLoginMethodHandler(Parcel parcel) {
        super(parcel);
    }
}
