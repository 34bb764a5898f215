/*
 * Wraps a centered, full-width, title-less Dialog that shows the user's name, balance and avatar
 * above a grid of wallet actions. Callers construct it, optionally set the history flag, call
 * initListenerAndFunction to build the grid adapter, call setData to fill the header, then call
 * show, which attaches the adapter and opens the dialog. The flag must be set before
 * initListenerAndFunction, because the grid size is chosen there and is not revisited.
 */
package com.tallaren.superapp.fragment.mosan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;

public class MosanHomeDialog {
    Dialog dialog;
    Activity activity;
    ImageView ava;
    TextView username,balance,usernameHidden;
    String tvName,tvBalance;

    RecyclerView functions;
    MosanHomeFunctionAdapter adapter;
    /**
     * A value of 0 hides History and any other value shows it; it is read only in
     * initListenerAndFunction.
     */
    int isHistoryEnable;

    public void setIsHistoryEnable(int isHistoryEnable) {
        this.isHistoryEnable = isHistoryEnable;
    }

    public int getIsHistoryEnable() {
        return isHistoryEnable;
    }


    mosanHomeClick listener;

    public MosanHomeDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.mosan_home_dialog);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Window window = dialog.getWindow();
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(wlp);

        initView();
    }

    private void initView() {
        ava = dialog.findViewById(R.id.imvAvatar);
        username = dialog.findViewById(R.id.tvName);
        balance = dialog.findViewById(R.id.tvBalance);
        usernameHidden = dialog.findViewById(R.id.tv1);
        functions = dialog.findViewById(R.id.functions);

    }

    @SuppressLint("SetTextI18n")
    private void loadData() {
        username.setText(tvName);
        // The balance is shown as passed with " USD" appended, so "12.50" becomes "12.50 USD".
        balance.setText(tvBalance+" USD");
        // The avatar is loaded for the current account, not for the name passed to setData.
        ApplicationController.self().getAvatarBusiness().setMyAvatar(ava, usernameHidden, usernameHidden, ApplicationController.self().getReengAccountBusiness().getCurrentAccount(), null);
    }

    public void close() {
        dialog.dismiss();
    }


    public void initListenerAndFunction(mosanHomeClick listener){
        this.listener = listener;

        // Flag 0 gives three items (Top up, Transfer, QR) in three columns; any other value gives
        // four items including History in a two-by-two grid.
        if (isHistoryEnable==0)
        {
            adapter = new MosanHomeFunctionAdapter(3,listener);
            functions.setLayoutManager(new GridLayoutManager(activity,3));
        }

        else {
            adapter = new MosanHomeFunctionAdapter(4,listener);
            functions.setLayoutManager(new GridLayoutManager(activity,2));
        }

    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setData(String name, String balance)
    {
        tvName = name;
        tvBalance = balance;
        loadData();
    }

    public void show(){
        // If initListenerAndFunction was never called, adapter is still null here and the grid
        // stays empty.
        functions.setAdapter(adapter);
        dialog.show();
    }


    public interface mosanHomeClick
    {
        void onTopUpClick();
        void onTransferClick();
        void onHistoryClick();
        void onQRClick();
    }
}
