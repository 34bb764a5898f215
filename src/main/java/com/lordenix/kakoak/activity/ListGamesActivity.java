/*
 * Hosts one game screen in a fragment container under a toolbar. onCreate sets the layout and
 * status bar, calls onInviteRequested to attach the toolbar, then reads id_game from the intent
 * extras: with no extras or an id of -1 it shows the game list fragment through onToggleScreen,
 * otherwise it passes the id to showGameFragment.
 */
package com.lordenix.kakoak.activity;

import android.os.Bundle;

import com.lordenix.kakoak.fragment.game.AccumulateFragment;
import com.lordenix.kakoak.fragment.game.GameAppFragment;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class ListGamesActivity extends BaseSlidingFragmentActivity {

    private static final String TAG = "ListGamesActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setStatusBarBackground(true);

        onInviteRequested();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int idGame = bundle.getInt("id_game");
            Logger.log(TAG, "idGame = " + idGame);
            if (idGame == -1) {
                onToggleScreen();
            } else showGameFragment(idGame, false);
        } else onToggleScreen();
    }

    private void showGameFragment(int idGame, boolean addBackStack) {
        // Only id 1 maps to a fragment; any other id leaves the container untouched.
        switch (idGame) {
            case 1:
                replaceFragment(AccumulateFragment.newInstance(), R.id.fragment_container, addBackStack, false);
                break;
            default:
                break;
        }
    }

    private void onToggleScreen() {
        replaceFragment(GameAppFragment.newInstance(), R.id.fragment_container, false, false);
    }

    private void onInviteRequested() {
        setToolBar(findViewById(R.id.tool_bar));
    }
}
