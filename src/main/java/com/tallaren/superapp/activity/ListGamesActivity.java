/*
 * Hosts one game screen in a full-screen activity whose transparent status bar is drawn over the
 * content. The "id_game" extra picks the fragment: no extras or -1 opens the game list, 1 opens
 * AccumulateFragment, and any other value adds no fragment.
 */
package com.tallaren.superapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.fragment.game.AccumulateFragment;
import com.tallaren.superapp.fragment.game.GameAppFragment;
import com.tallaren.superapp.util.Log;

public class ListGamesActivity extends BaseSlidingFragmentActivity {
    private static final String TAG = "ListGamesActivity";

    /**
     * Finds tool_bar in the inflated layout, so it must run after setContentView.
     */
    private void setActionBar() {
        View v = findViewById(AppResources.id.tool_bar);
        setToolBar(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the window draw the status bar background so the transparent color can take effect.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(Color.TRANSPARENT);

        // Content is laid out under the status bar as well.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(AppResources.layout.activity_detail);
        setActionBar();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "id_game" reads as 0, which goes to navigateToLordeNixGame, not the game
            // list.
            int idGame = bundle.getInt("id_game");
            Log.i(TAG, "idGame = " + idGame);

            // Only an explicit -1 opens the game list when extras are present.
            if (idGame == -1) {
                displayListGameApp();
            } else {
                navigateToLordeNixGame(idGame, false);
            }
        } else {
            displayListGameApp();
        }
    }

    private void displayListGameApp() {
        Fragment f = GameAppFragment.newInstance();
        executeFragmentTransaction(f, AppResources.id.fragment_container,
                false, false);
    }

    /**
     * Only idGame 1 maps to a screen; for other values no transaction runs and the container stays
     * empty. isOutbound is forwarded unchanged to executeFragmentTransaction.
     */
    private void navigateToLordeNixGame(int idGame, boolean isOutbound) {
        Fragment f = null;

        if (idGame == 1) {
            f = AccumulateFragment.newInstance();
            executeFragmentTransaction(f, AppResources.id.fragment_container, isOutbound, false);
        }
    }
}
