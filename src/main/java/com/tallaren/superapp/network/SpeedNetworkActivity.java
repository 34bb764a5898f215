/*
 * Screen that runs a network speed test once both coarse and fine location are granted, and shows
 * ping, jitter, download and upload readings. A tap on start, or a successful permission request,
 * posts one runnable. The runnable disables the button, clears the readings and then hands this
 * activity to the SDK. Results come back through the callback methods below, which fill the views.
 * A finished test, a fatal error, an interruption or a failed server fetch re-enables the button
 * through stateStartSpeed(true).
 */
package com.tallaren.superapp.network;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bradania.android.sdk.Public.e_2;
import com.bradania.android.sdk.Public.g_2;
import com.bradania.android.sdk.c_2;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.ActivitySpeedNetworkBinding;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.util.Log;

import java.util.Locale;

public class SpeedNetworkActivity extends BaseSlidingFragmentActivity implements e_2 {
    private static final String TAG = "SpeedNetworkActivity";
    ActivitySpeedNetworkBinding binding;

    /**
     * Matched in onRequestPermissionsResult to tell this screen's request from others.
     */
    private int REQUEST_LOCATION_PERMISSION_CODE = 101;

    /**
     * Created during construction on the main thread, so the posted runnable runs on the UI thread
     * and may touch the views.
     */
    private Handler handler = new Handler();
    /**
     * Resets the UI before calling into the SDK, so old readings are never shown alongside a new
     * run.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            stateStartSpeed(false);
            c_2.a_2.b(SpeedNetworkActivity.this);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpeedNetworkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Makes the status bar transparent and lets the layout draw beneath it.
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        c_2.b(this);
        c_2.a_2.a(this);
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });


        binding.tvStart.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (isFgLocationPermissionGranted()) {
                    // Removing before posting keeps at most one pending start queued, even with
                    // repeated taps.
                    handler.removeCallbacks(runnable);
                    handler.post(runnable);
                } else {
                    // The test starts only from onRequestPermissionsResult once both permissions
                    // are granted.
                    ActivityCompat.requestPermissions(SpeedNetworkActivity.this, new String[]{
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION},
                            REQUEST_LOCATION_PERMISSION_CODE);
                }
            }
        });
    }

    private boolean isFgLocationPermissionGranted() {
        // Both permissions are required; granting only coarse location returns false, so a tap
        // asks again.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    private void stateStartSpeed(boolean isStart) {
        // False disables the start button and shows the stop text, so taps are ignored until a
        // callback re-enables it.
        binding.tvStart.setEnabled(isStart);
        if (!isStart) {
            binding.tvStart.setText(getString(AppResources.string.stop));
            binding.tvPing.setText("");
            binding.tvJitter.setText("");
            binding.progressDownload.setProgress(0f);
            binding.progressUpload.setProgress(0f);
        } else {
            binding.tvStart.setText(getString(AppResources.string.start));
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a start that has not run yet, so it cannot touch the views after the screen is
        // gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onDownloadTestFinished(double v) {
        com.tallaren.superapp.util.Log.d(TAG, "onDownloadTestFinished: " + v);
        binding.progressDownload.setProgress((float) v);
    }

    @Override
    public void onDownloadTestProgress(int i, double v, double v1) {
        com.tallaren.superapp.util.Log.d(TAG, "onDownloadTestProgress: " + i + " :" + v + " : " + v1);
        // Only every tenth index moves the bar: i = 0, 10, 20 update it, while i = 3 is only
        // logged.
        if (i % 10 == 0) {
            binding.progressDownload.setProgress((float) v);
        }
    }

    @Override
    public void onDownloadTestStarted() {
        com.tallaren.superapp.util.Log.d(TAG, "onDownloadTestStarted: ");
    }

    @Override
    public void onFetchServerFailed(Integer integer) {
        // Re-enables the button so the user can retry.
        stateStartSpeed(true);
        com.tallaren.superapp.util.Log.d(TAG, "onFetchServerFailed: " + integer);
    }

    @Override
    public void onFindingBestServerStarted() {
        com.tallaren.superapp.util.Log.d(TAG, "onFindingBestServerStarted: ");
    }

    @Override
    public void onPingFinished(int i, int i1) {
        com.tallaren.superapp.util.Log.d(TAG, "onPingFinished: " + i + " : " + i1);
        // Concatenating with an empty string turns the ints into text, for example 23 into "23".
        binding.tvPing.setText(i + "");
        binding.tvJitter.setText(i1 + "");
    }

    @Override
    public void onPingStarted() {
        com.tallaren.superapp.util.Log.d(TAG, "onPingStarted: ");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION_CODE) {
            // Checks the current permission state instead of grantResults. If either permission is
            // denied, nothing starts and the button stays enabled.
            if (isFgLocationPermissionGranted()) {
                handler.removeCallbacks(runnable);
                handler.post(runnable);
            }
        }
    }

    @Override
    public void onTestFatalError(String s) {
        com.tallaren.superapp.util.Log.d(TAG, "onTestFatalError: " + s);
        stateStartSpeed(true);
    }

    @Override
    public void onTestFinished(g_2 result) {
        // Re-enables the button first, so it works again even if filling the readings below
        // throws.
        stateStartSpeed(true);
        com.tallaren.superapp.util.Log.d(TAG, "onTestFinished: " + result.toString());
        binding.tvPing.setText(result.i0() + "");
        binding.tvJitter.setText(result.X() + "");
        // Rounds to two decimals with Locale.US so the separator is always '.', which
        // Float.parseFloat needs. For example, 12.3456 becomes "12.35", then 12.35f. A
        // comma-decimal locale would make parsing throw NumberFormatException.
        binding.progressDownload.setProgress(Float.parseFloat(String.format(Locale.US, "%.2f", result.T())));
        binding.progressUpload.setProgress(Float.parseFloat(String.format(Locale.US, "%.2f", result.s0())));
    }

    @Override
    public void onTestInterrupted(String s) {
        com.tallaren.superapp.util.Log.d(TAG, "onTestInterrupted: " + s);
        stateStartSpeed(true);
    }

    @Override
    public void onTestStarted() {
        com.tallaren.superapp.util.Log.d(TAG, "onTestStarted: ");
        // Clears the readings again when the test begins, in case this callback comes separately
        // from the runnable's reset.
        binding.tvPing.setText("");
        binding.tvJitter.setText("");
        binding.progressDownload.setProgress(0f);
        binding.progressUpload.setProgress(0f);
    }

    @Override
    public void onTestWarning(String s) {
        com.tallaren.superapp.util.Log.d(TAG, "onTestWarning: " + s);
    }

    @Override
    public void onUploadTestFinished(double v) {
        com.tallaren.superapp.util.Log.d(TAG, "onUploadTestFinished: " + v);
        binding.progressUpload.setProgress((float) v);
    }

    @Override
    public void onUploadTestProgress(int i, double v, double v1) {
        com.tallaren.superapp.util.Log.d(TAG, "onUploadTestProgress: " + i + " :" + v + " : " + v1);
        // Same every-tenth-index throttle as the download progress.
        if (i % 10 == 0) {
            binding.progressUpload.setProgress((float) v);
        }
    }

    @Override
    public void onUploadTestStarted() {
        com.tallaren.superapp.util.Log.d(TAG, "onUploadTestStarted: ");
    }
}
