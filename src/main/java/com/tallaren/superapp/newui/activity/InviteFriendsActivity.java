/*
 * Hosts a friend-invitation screen with three tabs (invite, history, rules) that swap fragments in
 * a single frame container. The view binding is created and stored by getViewBinding, and onCreate
 * then uses it to set the content view, make the status bar transparent with content laid out
 * beneath it, show the invite fragment and wire the back button. Tab buttons call switchTab, which
 * restyles all three buttons and replaces the shown fragment with a new instance of the chosen
 * tab.
 */
package com.tallaren.superapp.newui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.ActivityInviteFriendsBinding;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.base.BaseFragmentNew;
import com.tallaren.superapp.newui.fragment.invitefriend.HistoryInviteFragment;
import com.tallaren.superapp.newui.fragment.invitefriend.InviteFragment;
import com.tallaren.superapp.newui.fragment.invitefriend.RulesFragment;

/**
 * Активити приглашения друзей с вкладками: приглашение, история, правила
 */
public class InviteFriendsActivity extends BaseActivityNew {

    /**
     * Assigned only in getViewBinding, so that method must run before onCreate reaches
     * setContentView or this is still null.
     */
    private ActivityInviteFriendsBinding binding;

    /**
     * Стандартный метод жизненного цикла активити,
     * вызывается при создании активити,
     * используется для инициализации основных компонентов активити
     *
     * @param savedInstanceState сохранённое состояние активити или null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(binding.getRoot());

        // The draws-system-bar-backgrounds flag is what lets the transparent status bar colour
        // take effect, and the fullscreen layout flag lets the content extend under the status
        // bar.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // This runs on every creation, including recreation with a saved state, so the invite
        // fragment replaces whatever the container held.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        InviteFragment inviteFragment = new InviteFragment();
        transaction.replace(R.id.frame_layout, inviteFragment); // по умолчанию открывается вкладка приглашения
        transaction.commit();
        // Must run after setContentView, since it reads the button from the binding.
        backToAccount();
    }

    /**
     * Устанавливает кнопку возврата("Назад"),
     * при нажатии вызывается onBackPressed
     */
    private void backToAccount(){
        binding.btnBack.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Метод, при нажатии на кнопки переключает фрагмент: приглашение, история, правила
     *
     * @param view нажатая кнопка вкладки
     */
    @SuppressLint("NonConstantResourceId")
    public void switchTab(View view) {
        // Each click builds a fresh fragment, so the replaced tab's fragment and its view state
        // are discarded rather than reused.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BaseFragmentNew fragment = null;
        /*
        проверяется выбранная кнопка при переключении фрагмента,
        выбранная вкладка подсвечивается, остальные сбрасываются
         */
        if(view.getId() == R.id.btn_invite_tab){
            // For each tab, the selected button gets the white shadowed background and main colour
            // text, and the other two are reset to transparent with the plain text colour, so
            // exactly one tab looks active.
            fragment = new InviteFragment();

            binding.btnInviteTab.setBackgroundResource(R.drawable.bg_white_shadow_corner_new);
            binding.btnInviteTab.setTextColor(getResources().getColor(R.color.main_color_new));

            binding.btnHistory.setBackgroundResource(R.color.transparent);
            binding.btnHistory.setTextColor(getResources().getColor(R.color.color_231A));

            binding.btnRules.setBackgroundResource(R.color.transparent);
            binding.btnRules.setTextColor(getResources().getColor(R.color.color_231A));

        } else if(view.getId() == R.id.btn_history){
            fragment = new HistoryInviteFragment();

            binding.btnInviteTab.setBackgroundResource(R.color.transparent);
            binding.btnInviteTab.setTextColor(getResources().getColor(R.color.color_231A));

            binding.btnHistory.setBackgroundResource(R.drawable.bg_white_shadow_corner_new);
            binding.btnHistory.setTextColor(getResources().getColor(R.color.main_color_new));

            binding.btnRules.setBackgroundResource(R.color.transparent);
            binding.btnRules.setTextColor(getResources().getColor(R.color.color_231A));

        } else if(view.getId() == R.id.btn_rules){
            fragment = new RulesFragment();

            binding.btnInviteTab.setBackgroundResource(R.color.transparent);
            binding.btnInviteTab.setTextColor(getResources().getColor(R.color.color_231A));

            binding.btnHistory.setBackgroundResource(R.color.transparent);
            binding.btnHistory.setTextColor(getResources().getColor(R.color.color_231A));

            binding.btnRules.setBackgroundResource(R.drawable.bg_white_shadow_corner_new);
            binding.btnRules.setTextColor(getResources().getColor(R.color.main_color_new));
        }
        transaction.replace(R.id.frame_layout, fragment);
        transaction.commit();
    }

    @Override
    public ViewBinding getViewBinding() {
        // The assignment expression both stores the inflated binding in the field and returns it
        // to the caller.
        return binding = ActivityInviteFriendsBinding.inflate(getLayoutInflater());
    }
}
