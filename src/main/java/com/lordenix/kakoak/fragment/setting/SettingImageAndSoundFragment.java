/*
 * Shows image and sound options as rows with switches and keeps each switch in step with
 * SettingsManager. bindViews loads the stored values into the switches before bindClickListeners
 * attaches the change listener, so setting the first state writes nothing back. A row tap flips
 * its switch, and onCheckedChanged sends the change to a handler that reads the switch and saves
 * it. The sound row instead opens the system ringtone picker, whose result comes back through
 * onActivityResult under request code 10.
 */
package com.lordenix.kakoak.fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.lordenix.kakoak.manager.SettingsManager;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.widget.SwitchButton;
import com.tallaren.superapp.R;

public class SettingImageAndSoundFragment extends BaseSettingFragment
        implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {

    private static final String TAG = "SettingImageAndSoundFragment";

    private ConstraintLayout systemSoundItem;
    private ConstraintLayout selectSoundItem;
    private ConstraintLayout imageQualityItem;
    private ConstraintLayout showMediaItem;
    private ConstraintLayout autoPlayStickerItem;
    private ConstraintLayout playMusicInRoomItem;

    private SwitchButton systemSoundToggle;
    private SwitchButton imageQualityToggle;
    private SwitchButton showMediaToggle;
    private SwitchButton autoPlayStickerToggle;
    private SwitchButton playMusicInRoomToggle;

    private SettingsManager soundSettings;
    /**
     * Cached string form of the stored notification sound, reloaded whenever the picker returns a
     * choice.
     */
    private String ringtoneUri;

    public static SettingImageAndSoundFragment newInstance() {
        return new SettingImageAndSoundFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fetched at attach time so it exists when refreshToggles reads it during view setup.
        soundSettings = SettingsManager.getInstance(application);
    }

    @Override
    protected void setupViews(View root) {
        bindViews(root);
        bindClickListeners();
        setToolbarTitle(R.string.setting_image_and_sound);
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_image_sound_setting_v5;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(TAG, "onActivityResult requestCode: " + requestCode);
        // Request code 10 is the one openRingtonePicker uses, and a canceled picker or missing
        // data leaves the setting alone. The picked URI is stored and the cached string reloaded.
        // The ringtone picker returns a null URI when silent is chosen, and that null is passed on
        // as it is.
        if (requestCode == 10
                && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);

            SettingsManager
                    .getInstance(settingActivity)
                    .setNotificationSoundUri(uri);
            loadRingtoneUri();
            Logger.debug(TAG, "onActivityResult: -data!=null-->uri:" + uri);
        }
        // super runs for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void bindViews(@NonNull View rootView) {
        initPlaceholder();

        systemSoundItem = rootView.findViewById(R.id.setting_system_sound);
        selectSoundItem = rootView.findViewById(R.id.setting_select_sound);
        imageQualityItem = rootView.findViewById(R.id.setting_image_quality);
        showMediaItem = rootView.findViewById(R.id.setting_show_media);
        autoPlayStickerItem = rootView.findViewById(R.id.setting_auto_play_sticker);
        playMusicInRoomItem = rootView.findViewById(R.id.setting_playmusic_in_room);

        systemSoundToggle = rootView.findViewById(R.id.setting_system_sound_toggle);
        imageQualityToggle = rootView.findViewById(R.id.setting_image_quality_toggle);
        showMediaToggle = rootView.findViewById(R.id.setting_show_media_toggle);
        autoPlayStickerToggle = rootView.findViewById(R.id.setting_auto_play_sticker_toggle);
        playMusicInRoomToggle = rootView.findViewById(R.id.setting_playmusic_in_room_toggle);

        // Runs before bindClickListeners in setupViews, so the setChecked calls in refreshToggles
        // reach no change listener and do not rewrite the stored values.
        refreshToggles();
    }

    private void initPlaceholder() {
    }

    @Override
    public void onClick(View v) {
        // A row tap only flips its switch and saves nothing here; the stored value is written by
        // the handler onCheckedChanged picks when the switch reports the change.
        switch (v.getId()) {
            case R.id.setting_system_sound:
                systemSoundToggle.setChecked(!systemSoundToggle.isChecked());
                break;

            case R.id.setting_select_sound:
                // The select sound row opens the picker instead of flipping a switch.
                openRingtonePicker();
                break;

            case R.id.setting_image_quality:
                imageQualityToggle.setChecked(!imageQualityToggle.isChecked());
                break;

            case R.id.setting_show_media:
                showMediaToggle.setChecked(!showMediaToggle.isChecked());
                break;

            case R.id.setting_auto_play_sticker:
                autoPlayStickerToggle.setChecked(!autoPlayStickerToggle.isChecked());
                break;

            case R.id.setting_playmusic_in_room:
                playMusicInRoomToggle.setChecked(!playMusicInRoomToggle.isChecked());
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Each handler reads the switch's isChecked again rather than using the isChecked
        // argument.
        switch (view.getId()) {
            case R.id.setting_system_sound_toggle:
                 onSystemSoundToggled();
                break;

            case R.id.setting_image_quality_toggle:
                 onImageQualityToggled();
                break;

            case R.id.setting_show_media_toggle:
                 onShowMediaToggled();
                break;

            case R.id.setting_auto_play_sticker_toggle:
                 onAutoPlayStickerToggled();
                break;

            case R.id.setting_playmusic_in_room_toggle:
                 onPlayMusicInRoomToggled();
                break;
            default:
                break;
        }
    }

    private void bindClickListeners() {
        systemSoundItem.setOnClickListener(this);
        selectSoundItem.setOnClickListener(this);
        imageQualityItem.setOnClickListener(this);
        showMediaItem.setOnClickListener(this);
        autoPlayStickerItem.setOnClickListener(this);
        playMusicInRoomItem.setOnClickListener(this);

        systemSoundToggle.setOnCheckedChangeListener(this);
        imageQualityToggle.setOnCheckedChangeListener(this);
        showMediaToggle.setOnCheckedChangeListener(this);
        autoPlayStickerToggle.setOnCheckedChangeListener(this);
        playMusicInRoomToggle.setOnCheckedChangeListener(this);
    }

    private void refreshToggles() {
        // Both sound rows are hidden on every refresh, yet their switch state and enabled state
        // are still loaded, so even while hidden they match what is stored.
        systemSoundItem.setVisibility(View.GONE);
        selectSoundItem.setVisibility(View.GONE);
        systemSoundToggle.setChecked(soundSettings.isSystemSoundEnabled());
        // The select sound row is enabled only while system sound is on; onSystemSoundToggled
        // keeps the same rule when that switch changes.
        selectSoundItem.setEnabled(soundSettings.isSystemSoundEnabled());
        imageQualityToggle.setChecked(soundSettings.isHighImageQuality());
        showMediaToggle.setChecked(soundSettings.isShowMediaEnabled());
        autoPlayStickerToggle.setChecked(soundSettings.isAutoPlaySticker());
        playMusicInRoomToggle.setChecked(soundSettings.isPlayMusicInRoom());
        loadRingtoneUri();
    }

    private void loadRingtoneUri() {
        ringtoneUri = SettingsManager
                .getInstance(settingActivity)
                .getNotificationSoundUriString();
    }

    private void onSystemSoundToggled() {
        boolean isSystemSound = systemSoundToggle.isChecked();
        // Updates the select sound row's enabled state before saving, the same rule refreshToggles
        // applies.
        selectSoundItem.setEnabled(isSystemSound);
        soundSettings.setSystemSoundEnabled(isSystemSound);
    }

    private void openRingtonePicker() {
        SettingsManager settings = SettingsManager.getInstance(settingActivity);
        // The picker lists notification sounds, starts from the stored URI and offers the system
        // default notification sound as its default entry. Request code 10 ties its result to
        // onActivityResult.
        Intent pickerIntent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        pickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        pickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, settingActivity.getResources()
                .getString(R.string.setting_select_sound_summary));
        pickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, settings.getNotificationSoundUri());
        pickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        startActivityForResult(pickerIntent, 10);
    }

    /**
     * This handler and the three below each copy one switch's state into the matching
     * SettingsManager setter, with no further checks.
     */
    private void onImageQualityToggled() {
        boolean isHighQuality = imageQualityToggle.isChecked();
        soundSettings.setHighImageQuality(isHighQuality);
    }

    private void onShowMediaToggled() {
        boolean isShowMedia = showMediaToggle.isChecked();
        soundSettings.setShowMediaEnabled(isShowMedia);
    }

    private void onAutoPlayStickerToggled() {
        boolean isAutoPlay = autoPlayStickerToggle.isChecked();
        soundSettings.setAutoPlaySticker(isAutoPlay);
    }

    private void onPlayMusicInRoomToggled() {
        boolean isPlayMusic = playMusicInRoomToggle.isChecked();
        soundSettings.setPlayMusicInRoom(isPlayMusic);
    }
}
