/*
 * Shows a full-screen, bottom-anchored dialog with two tabs: a daily check-in grid and a grand
 * mission list, both filled from the daily REST service. The constructor inflates the layout,
 * binds views and seeds the day grid from the DailyResponse it is given. It then fetches titles,
 * colors and button images for the dialog asynchronously. The tab buttons swap which container is
 * visible and refetch that tab's data, and adapter callbacks come back through IDaily and IGrand
 * to check in, reload or follow a deep link. Every request is signed by generateAuthen, and the
 * static isShowingDialog flag records whether an instance is currently up.
 */
package com.tallaren.superapp.daily.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.daily.adapter.DailyRequestAdapter;
import com.tallaren.superapp.daily.adapter.GrandMissionAdapter;
import com.tallaren.superapp.daily.resful.model.DailyResponse;
import com.tallaren.superapp.daily.resful.model.DayNew;
import com.tallaren.superapp.daily.resful.model.DialogResponse;
import com.tallaren.superapp.daily.resful.model.GrandResponse;
import com.tallaren.superapp.daily.resful.model.Image;
import com.tallaren.superapp.daily.resful.model.Text;
import com.tallaren.superapp.daily.resful.response.ApiCollections;
import com.tallaren.superapp.daily.resful.response.ApiConfig;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for both adapters, so day taps and mission taps are handled by the
 * methods below rather than by separate objects.
 */
public class DailyRequestDialog extends Dialog implements DailyRequestAdapter.IDaily, GrandMissionAdapter.IGrand {
    RecyclerView recyclerView, rcvGrand;
    ImageView btnClose, btnGrand, btnDaily;
    private TextView tvTitle, tvTime;
    ConstraintLayout layout_2, layoutGrand;
    DailyRequestAdapter adapter;
    GrandMissionAdapter adapterGrand;
    /**
     * Track which tab is visible so repeated taps on the active tab's button do nothing; exactly
     * one of the two is true after anhXa runs.
     */
    private boolean isShowDaily, isShowGrand;
    BaseSlidingFragmentActivity activity;
    private DailyResponse dailyModel;
    /**
     * Static and shared by all instances; set true in the constructor and cleared on every close
     * path, so other code can avoid opening a second dialog.
     */
    public static boolean isShowingDialog;
    private ImageView imgStar, imgPoint;
    ImageView imgLogo;
    private TextView tvPointGrand;
    private TextView tvPointDes;
    private TextView tvFinish;
    private ProgressBar progressBar;
    LinearLayout layoutRcvDaily;
    private ImageView imgClaimGrand;
    private final ApplicationController mApp;
    /**
     * Optional; when set, closeDialog notifies it before dismissing.
     */
    private Listener listener;

    @SuppressLint("SetTextI18n")
    public DailyRequestDialog(BaseSlidingFragmentActivity context, ApplicationController mApp, DailyResponse model) {
        super(context);
        this.mApp = mApp;
        isShowingDialog = true;
        this.activity = context;
        this.dailyModel = model;
        // Window feature and content view must be set before any findViewById call in anhXa, since
        // views exist only after the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_daily_request);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Window wd = getWindow();
        // A transparent window background lets the layout's own drawable, loaded later in
        // getDataDialog, show as the only backdrop.
        wd.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = wd.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        wd.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        wd.setAttributes(lp);

        anhXa();

        adapter = new DailyRequestAdapter(getContext());
        adapter.setListener(this);

        // Three columns per row, so day cells wrap into rows of three.
        GridLayoutManager mStateLayoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mStateLayoutManager);
        if (dailyModel != null) {
            adapter.setmTimeLeftMilis(dailyModel.getCountdownTime());
            // currentday is 1-based while the list is 0-based, hence the get(currentday - 1). For
            // example, currentday 3 with seven days reads index 2. If that day is already checked,
            // nothing is claimable and positionStart becomes 4. Otherwise positionClaim becomes 3
            // and positionStart is cleared to -1.
            if (dailyModel.getData() != null && dailyModel.getCurrentday() <= dailyModel.getData().size()) {
                if (dailyModel.getData().get(dailyModel.getCurrentday() - 1).getCheck()) {
                    adapter.setPositionClaim(-1);
                    adapter.setPositionStart(dailyModel.getCurrentday() + 1);
                } else {
                    adapter.setPositionClaim(dailyModel.getCurrentday());
                    adapter.setPositionStart(-1);
                }
            }
            adapter.setData(dailyModel);
        }
        // Attached before the adapter so the scroll block is active from the first layout.
        clearScroll();
        recyclerView.setAdapter(adapter);
        // Styling is fetched after the grid is ready, so the grid shows with default looks until
        // the response arrives.
        getDataDialog();
        setUpButtonClose();
        setUpButtonGrand();
        setUpButtonDaily();
    }

    /**
     * Resets both tab flags to the daily tab and binds every view field; it must run after
     * setContentView, and the setup calls in the constructor rely on these fields being non-null.
     */
    private void anhXa() {
        isShowDaily = true;
        isShowGrand = false;
        recyclerView = findViewById(R.id.rcv_days);
        btnClose = findViewById(R.id.btn_close_daily);
        btnGrand = findViewById(R.id.btn_grand);
        btnDaily = findViewById(R.id.btn_daily);
        layoutGrand = findViewById(R.id.layout_grand);
        rcvGrand = findViewById(R.id.rvc_grand);
        tvTitle = findViewById(R.id.tv_name);
        layout_2 = findViewById(R.id.layout_daily);
        tvTime = findViewById(R.id.tv_time_daily);
        imgStar = findViewById(R.id.img_star);
        imgPoint = findViewById(R.id.img_question_grand);
        imgClaimGrand = findViewById(R.id.btn_claim_grand);
        tvPointGrand = findViewById(R.id.tv_point);
        tvPointDes = findViewById(R.id.tv_point_des);
        tvFinish = findViewById(R.id.tv_finish_challenge);
        imgLogo = findViewById(R.id.img_logo_daily);
        layoutRcvDaily = findViewById(R.id.layout_rcv_daily);
        progressBar = findViewById(R.id.progress_bar);
    }

    private void clearScroll() {
        // Each scroll state change immediately calls stopScroll, so the day grid does not keep
        // moving under a drag or fling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerView.stopScroll();
            }
        });
    }

    /**
     * Lets the owner react when the dialog is closed through closeDialog.
     */
    public interface Listener {
        void onCloseDialog();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Called by the day adapter when a day is tapped for check-in; the day number is passed
     * straight to the check-in request.
     */
    @Override
    public void updateData(int currentDay) {
        callApi(currentDay);
    }

    /**
     * Called by the day adapter to ask for fresh daily data; it reloads without showing the
     * progress bar.
     */
    @Override
    public void updateDataThread() {
        getDataDaily();
    }

    /**
     * Sends a check-in for the given day. The day is also part of the signed string, so the
     * signature differs per day. On success it shows the reward dialog and then reloads the grid
     * so the checked day is drawn as claimed. On failure it only shows a toast.
     */
    private void callApi(int currentDay) {
        showLoadingDialog();
        ApiCollections daily = ApiConfig.getDaily();
        // The account's jid number identifies the user in every request and is part of the signed
        // string.
        String jidNumber = mApp.getReengAccountBusiness().getCurrentAccount().getJidNumber();
        // The same timestamp is sent as a parameter and used inside the signature, so both must
        // come from this one read.
        long currentTimeMillis = System.currentTimeMillis();
        daily.checkIn(jidNumber, currentDay, currentTimeMillis,
                generateAuthen(currentTimeMillis, jidNumber, currentDay + ""),
                ApplicationController.self().getReengAccountBusiness().getKakoakApi()).enqueue(new Callback<DailyResponse>() {
            @Override
            public void onResponse(Call<DailyResponse> call, Response<DailyResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    dismissLoadingDialog();
                    showSuccessDialog(response.body());
                    getDataDaily();
                } else {
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<DailyResponse> call, Throwable t) {
                Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                dismissLoadingDialog();
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addData(DailyResponse model) {
        dailyModel = model;
        adapter.setData(model);
        adapter.notifyDataSetChanged();
        adapter.setmTimeLeftMilis(model.getCountdownTime());
        if (model.getData() != null && model.getCurrentday() <= model.getData().size()) {
            if (model.getData().get(model.getCurrentday() - 1).getCheck()) {
                adapter.setPositionClaim(-1);
                adapter.setPositionStart(model.getCurrentday() + 1);
            } else {
                adapter.setPositionClaim(model.getCurrentday());
                adapter.setPositionStart(-1);
            }
        }
        adapter.setData(model);
    }

    /**
     * Stops the adapter's countdown without closing the dialog; safe to call before the adapter
     * exists.
     */
    public void clearAdapter() {
        if (adapter != null) {
            adapter.clearCountDown();
        }
    }

    /**
     * Loads the grand mission tab. The progress bar appears only on the first load while
     * adapterGrand is still null; later refreshes, such as the one after a claim, rebuild the tab
     * without it.
     */
    private void setUpApiGrand() {
        if (adapterGrand == null) {
            showLoadingDialog();
        }
        ApiCollections daily = ApiConfig.getDaily();
        String jidNumber = mApp.getReengAccountBusiness().getCurrentAccount().getJidNumber();
        long currentTimeMillis = System.currentTimeMillis();
        daily.getGrand(jidNumber,
                currentTimeMillis,
                generateAuthen(currentTimeMillis, jidNumber, ""),
                ApplicationController.self().getReengAccountBusiness().getKakoakApi()).enqueue(new Callback<GrandResponse>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<GrandResponse> call, Response<GrandResponse> response) {
                dismissLoadingDialog();
                if (response.isSuccessful() && response.body() != null) {
                    GrandResponse grandModel = response.body();
                    // Empty defaults keep each later getter call on a real object even when the
                    // server omits an id.
                    Text textTitle1 = new Text();
                    Text textTitle2 = new Text();
                    Text textTitle3 = new Text();
                    if (grandModel.getText() != null) {
                        for (int i = 0; i < grandModel.getText().size(); i++) {
                            // Text ids map to views: 7 styles the point total, 8 the point
                            // description, 3 the finish text. Other ids are ignored, and a
                            // repeated id keeps its last entry.
                            switch (grandModel.getText().get(i).getId()) {
                                case 3:
                                    textTitle3 = grandModel.getText().get(i);
                                    break;
                                case 7:
                                    textTitle1 = grandModel.getText().get(i);
                                    break;
                                case 8:
                                    textTitle2 = grandModel.getText().get(i);
                                    break;
                            }
                        }
                    }
                    String domain = grandModel.getDomain();
                    // Images are matched by key, and each URL is formed by appending the image
                    // path to the response's domain.
                    Image imageClaim = new Image();
                    Image imagePoint = new Image();
                    Image imageDisableClaim = new Image();
                    Image imageStar = new Image();
                    if (grandModel.getImages() != null) {
                        for (int i = 0; i < grandModel.getImages().size(); i++) {
                            switch (grandModel.getImages().get(i).getKey()) {
                                case "bg_btn_claim":
                                    imageClaim = grandModel.getImages().get(i);
                                    break;
                                case "bg_point":
                                    imagePoint = grandModel.getImages().get(i);
                                    break;
                                case "img_star":
                                    imageStar = grandModel.getImages().get(i);
                                    break;
                                case "btn_disable_claim":
                                    imageDisableClaim = grandModel.getImages().get(i);
                                    break;
                            }
                        }
                    }
                    Glide.with(getContext()).load(domain + imageStar.getImg()).into(imgStar);
                    Glide.with(getContext()).load(domain + imagePoint.getImg()).into(imgPoint);
                    tvPointGrand.setText(grandModel.getData().getPoint() + "");
                    tvPointGrand.setTextColor(Color.parseColor(textTitle1.getColor()));
                    tvPointGrand.setTextSize(textTitle1.getSize());
                    tvPointDes.setText(textTitle2.getDetail());
                    tvPointDes.setTextSize(textTitle2.getSize());
                    tvPointDes.setTextColor(Color.parseColor(textTitle2.getColor()));
                    tvFinish.setText(textTitle3.getDetail());
                    tvFinish.setTextSize(textTitle3.getSize());
                    tvFinish.setTextColor(Color.parseColor(textTitle3.getColor()));
                    // The claim button is enabled and given the active image only when the server
                    // marks the reward claimable. Otherwise it is disabled and shown with the
                    // disabled image.
                    if (grandModel.getData().isClaimable()) {
                        imgClaimGrand.setEnabled(true);
                        Glide.with(getContext()).load(domain + imageClaim.getImg()).into(imgClaimGrand);
                    } else {
                        imgClaimGrand.setEnabled(false);
                        Glide.with(getContext()).load(domain + imageDisableClaim.getImg()).into(imgClaimGrand);
                    }
                    // The click listener is attached even when the button is disabled; a disabled
                    // view does not deliver clicks, so claiming only happens while enabled.
                    imgClaimGrand.setOnClickListener(v -> callApiClaimGrand());

                    // A new adapter is built on every successful load, replacing the previous list
                    // instead of updating it.
                    adapterGrand = new GrandMissionAdapter();
                    adapterGrand.setData(grandModel, DailyRequestDialog.this);
                    rcvGrand.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    rcvGrand.setAdapter(adapterGrand);
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<GrandResponse> call, Throwable t) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Claims the grand reward. On success it shows the reward dialog and refetches the grand tab,
     * so the claim button switches to its disabled image if the server no longer marks it
     * claimable.
     */
    private void callApiClaimGrand() {
        showLoadingDialog();
        ApiCollections daily = ApiConfig.getDaily();
        String jidNumber = mApp.getReengAccountBusiness().getCurrentAccount().getJidNumber();
        long currentTimeMillis = System.currentTimeMillis();
        daily.getClaim(jidNumber,
                currentTimeMillis,
                generateAuthen(currentTimeMillis, jidNumber, ""),
                ApplicationController.self().getReengAccountBusiness().getKakoakApi()).enqueue(new Callback<DailyResponse>() {
            @Override
            public void onResponse(Call<DailyResponse> call, Response<DailyResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    dismissLoadingDialog();
                    SuccessDialog successDialog = new SuccessDialog(activity, response.body(), mApp);
                    // setUpApiGrand is asynchronous, so the success dialog is shown right away
                    // rather than after the refresh finishes.
                    setUpApiGrand();
                    successDialog.show();
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<DailyResponse> call, Throwable t) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The single close path used by the close button, failed loads and deep links. It stops the
     * countdown, notifies the listener, then dismisses. When the dialog is not showing, only the
     * static flag is cleared.
     */
    public void closeDialog() {
        isShowingDialog = false;
        if (isShowing()) {
            isShowingDialog = false;
            if (adapter != null) {
                adapter.clearCountDown();
            }
            if (listener != null)
                listener.onCloseDialog();
            this.dismiss();
        }
    }

    /**
     * Reloads the day grid and reapplies the claim and start positions from the response. A 404 or
     * 500 code closes the dialog. A body missing its data, text or images list also closes it, as
     * does a network failure. This is the only request here that never shows the progress bar
     * itself.
     */
    private void getDataDaily() {
        ApiCollections daily = ApiConfig.getDaily();
        String jidNumber = mApp.getReengAccountBusiness().getCurrentAccount().getJidNumber();
        long currentTimeMillis = System.currentTimeMillis();
        daily.getDaily(jidNumber,
                currentTimeMillis,
                generateAuthen(currentTimeMillis, jidNumber, ""),
                ApplicationController.self().getReengAccountBusiness().getKakoakApi()).enqueue(new Callback<DailyResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<DailyResponse> call, Response<DailyResponse> response) {
                // This check is not exclusive with the body check below, so a 404 or 500 that
                // still carries a body falls through and is examined there too.
                if (response.code() == 404 || response.code() == 500) {
                    dismissLoadingDialog();
                    closeDialog();
                }

                if (response.body() != null) {
                    if (response.isSuccessful() && response.body().getData() != null && response.body().getText() != null && response.body().getImages() != null) {
                        dismissLoadingDialog();
                        List<DayNew> data = response.body().getData();
                        int currentDay = response.body().getCurrentday();
                        DailyResponse model = response.body();
                        adapter.setmTimeLeftMilis(model.getCountdownTime());
                        // Same rule as in the constructor. For example, currentday 5 with an
                        // unchecked fifth day sets positionClaim 5 and positionStart -1.
                        if (data != null && currentDay <= data.size()) {
                            if (data.get(currentDay - 1).getCheck()) {
                                adapter.setPositionClaim(-1);
                                adapter.setPositionStart(currentDay + 1);
                            } else {
                                adapter.setPositionClaim(currentDay);
                                adapter.setPositionStart(-1);
                            }
                        }
                        adapter.setData(model);
                    } else {
                        dismissLoadingDialog();
                        closeDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<DailyResponse> call, Throwable t) {
                t.getMessage();
                dismissLoadingDialog();
                closeDialog();
            }
        });
    }

    /**
     * Fetches the dialog's look: title and time labels (text ids 1 and 2) and the images for the
     * buttons, the logo and the main background. A failed or empty response leaves the layout's
     * defaults in place, and the progress bar is hidden in every outcome.
     */
    private void getDataDialog() {
        showLoadingDialog();
        ApiCollections daily = ApiConfig.getDaily();
        String jidNumber = mApp.getReengAccountBusiness().getCurrentAccount().getJidNumber();
        long currentTimeMillis = System.currentTimeMillis();
        daily.getDialog(jidNumber,
                currentTimeMillis,
                generateAuthen(currentTimeMillis, jidNumber, ""),
                ApplicationController.self().getReengAccountBusiness().getKakoakApi()).enqueue(new Callback<DialogResponse>() {
            @Override
            public void onResponse(Call<DialogResponse> call, Response<DialogResponse> response) {
                if (response.body() != null && response.isSuccessful()) {
                    DialogResponse model = response.body();
                    String domain = model.getDomain();
                    Text label = new Text();
                    Text label2 = new Text();
                    if (model.getText() != null) {
                        for (int i = 0; i < model.getText().size(); i++) {
                            switch (model.getText().get(i).getId()) {
                                case 1:
                                    label = model.getText().get(i);
                                    break;
                                case 2:
                                    label2 = model.getText().get(i);
                                    break;
                            }
                        }
                    }
                    Image bgBtnDaily = new Image();
                    Image bgBtnGrand = new Image();
                    Image bgBtnClose = new Image();
                    Image bgLogo = new Image();
                    Image bgBgMain = new Image();
                    if (model.getImages() != null) {
                        for (int i = 0; i < model.getImages().size(); i++) {
                            switch (model.getImages().get(i).getKey()) {
                                case "btn_daily":
                                    bgBtnDaily = model.getImages().get(i);
                                    break;
                                case "btn_grand":
                                    bgBtnGrand = model.getImages().get(i);
                                    break;
                                case "btn_close":
                                    bgBtnClose = model.getImages().get(i);
                                    break;
                                case "bg_logo":
                                    bgLogo = model.getImages().get(i);
                                    break;
                                case "bg_dialog_main":
                                    bgBgMain = model.getImages().get(i);
                                    break;
                            }
                        }
                    }
                    tvTitle.setText(label.getDetail());
                    tvTitle.setTextColor(Color.parseColor(label.getColor()));
                    tvTime.setTextColor(Color.parseColor(label2.getColor()));
                    tvTime.setText(label2.getDetail());
                    // The background is loaded with the activity as Glide's context, so it is
                    // skipped once the activity is destroyed.
                    if (!activity.isDestroyed()) {
                        // A CustomTarget is used because the drawable becomes a ConstraintLayout
                        // background rather than an ImageView's content.
                        Glide.with(activity).load(domain + bgBgMain.getImg()).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                layout_2.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }

                    Glide.with(getContext()).load(domain + bgBtnDaily.getImg()).into(btnDaily);
                    Glide.with(getContext()).load(domain + bgBtnGrand.getImg()).into(btnGrand);
                    Glide.with(getContext()).load(domain + bgBtnClose.getImg()).into(btnClose);
                    Glide.with(getContext()).load(domain + bgLogo.getImg()).into(imgLogo);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<DialogResponse> call, Throwable t) {
                dismissLoadingDialog();
            }
        });
    }


    private void setUpButtonClose() {
        btnClose.setOnClickListener(v -> closeDialog());
    }

    /**
     * Switching to the grand tab fetches its data and stops the day countdown while the day grid
     * is hidden.
     */
    private void setUpButtonGrand() {
        btnGrand.setOnClickListener(v -> {
            if (!isShowGrand) {
                setUpApiGrand();
                adapter.clearCountDown();
                layoutRcvDaily.setVisibility(View.GONE);
                layoutGrand.setVisibility(View.VISIBLE);
                isShowDaily = false;
                isShowGrand = true;
            }
        });

    }

    /**
     * Switching back to the daily tab reloads the grid from the server instead of reusing the old
     * model.
     */
    public void setUpButtonDaily() {
        btnDaily.setOnClickListener(v -> {
            if (!isShowDaily) {
                getDataDaily();
                layoutRcvDaily.setVisibility(View.VISIBLE);
                layoutGrand.setVisibility(View.GONE);
                isShowGrand = false;
                isShowDaily = true;
            }
        });
    }

    /**
     * Builds the request signature from the user, the optional day, the account token and the
     * timestamp, in that order, and passes it with the token to HttpHelper.encryptDataV2. For
     * example, user U, day 3, token K and time T produce U3KT. An empty day drops that part and
     * gives UKT.
     */
    private String generateAuthen(long timestamp, String user, String day) {
        String token = ApplicationController.self().getReengAccountBusiness().getToken();
        String data;
        if (!day.equals(""))
            data = user + day + token + timestamp;
        else data = user + token + timestamp;
        return HttpHelper.encryptDataV2(ApplicationController.self(), data, token);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isShowingDialog = false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShowingDialog = false;
    }

    @Override
    public void setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
        isShowingDialog = false;
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        isShowingDialog = false;
    }

    private void showSuccessDialog(DailyResponse model) {
        SuccessDialog successDialog = new SuccessDialog(activity, model, mApp);
        successDialog.show();
    }

    public void showLoadingDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void dismissLoadingDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the grand mission list. An empty link acts like the daily button, switching to
     * the day grid and reloading it. Any other link closes this dialog first and then opens the
     * link in the host activity.
     */
    @Override
    public void onClickDeeplink(String link) {
        if (link.equals("")) {
            if (!isShowDaily) {
                getDataDaily();
                layoutRcvDaily.setVisibility(View.VISIBLE);
                layoutGrand.setVisibility(View.GONE);
                isShowGrand = false;
                isShowDaily = true;
            }
        } else {
            closeDialog();
            DeepLinkHelper.getInstance().openSchemaLink(activity, link, null, null);
        }
    }
}
