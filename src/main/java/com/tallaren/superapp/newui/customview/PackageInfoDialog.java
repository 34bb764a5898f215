/*
 * Centered dialog that shows one package's name, benefits, fee and description, with a register
 * button and a close button. The constructor keeps the package, context and list position.
 * onCreate fills the views, and the register button passes the package and position to a listener
 * set through setListener.
 */
package com.tallaren.superapp.newui.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.DialogPackageInfoBinding;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.newui.selfcare.adapter.PackagesAdapter;

public class PackageInfoDialog extends Dialog {
    SCPackage scPackage;
    Context context;
    PackagesAdapter.OnRegisterClickListener listener;
    DialogPackageInfoBinding binding;
    private int position;

    public PackageInfoDialog(@NonNull Context context, SCPackage scPackage, int position) {
        super(context);
        this.scPackage = scPackage;
        this.context = context;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with the constructor's context and not the dialog's own inflater.
        binding = DialogPackageInfoBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        // A transparent window lets the layout's own background shape show; gravity places the
        // dialog in the middle of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        binding.packageId.setText(scPackage.getName());
        binding.packageBenefit.setText(scPackage.getPolicies());
        binding.packageFee.setText(context.getString(R.string.package_fee,scPackage.getFee()));
        binding.packageDescription.setText(scPackage.getDescription());
        // A null or empty description hides its view, so no blank space is left.
        if(scPackage.getDescription() == null || scPackage.getDescription().equals("")){
            binding.packageDescription.setVisibility(View.GONE);
        }
        // Lets a long description scroll inside its own view.
        binding.packageDescription.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The listener is read at tap time, so setListener may be called after show. Registering
        // does not dismiss the dialog.
        binding.btnRegister.setOnClickListener(view -> {
            if(listener !=null)
                listener.onRegisterClick(scPackage,position);
        });

        binding.btnClose.setOnClickListener(view -> {dismiss();});
    }


    public void setListener(PackagesAdapter.OnRegisterClickListener listener) {
        this.listener = listener;
    }
}
