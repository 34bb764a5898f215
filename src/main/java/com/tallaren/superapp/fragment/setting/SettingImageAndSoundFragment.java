/*
 * Shows the image-and-sound settings screen. It loads each switch from SettingBusiness preferences
 * and lets the user pick a notification sound. After the views are looked up, drawDetail copies
 * the stored values into the switches, and only then are the row-click and switch listeners
 * attached. Tapping a row flips its switch. Tapping the sound row opens the system ringtone
 * picker, and onActivityResult saves the chosen sound back through SettingBusiness. Each
 * processSetting method reads one switch and writes its state to the matching preference.
 */
package com.tallaren.superapp.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.tallaren.superapp.R;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.widget.SwitchButton;

/**
 * The fragment is its own click and checked-change listener, so onClick tells the rows apart by
 * view id.
 */
public class SettingImageAndSoundFragment extends BaseSettingFragment
        implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {
    private static final String TAG = "SettingImageAndSoundFragment";
    /**
     * Request code passed to startActivityForResult; onActivityResult ignores any result that
     * carries a different code.
     */
    private static final int REQUEST_SELECT_SOUND = 10;
    private SwitchButton mToggleSystemSound;
    private SwitchButton mToggleQualityImage;
    private SwitchButton mToggleAutoSaveImage;
    private SwitchButton mToggleAutoPlaySticker;
    private SwitchButton mTogglePlayMusicRoom;

    /**
     * Clickable row containers. onClick maps each one by id to its switch, except the select-sound
     * row, which has no switch.
     */
    private ConstraintLayout mViewSystemSound;
    private ConstraintLayout mViewSelectSound;
    private ConstraintLayout mViewQualityImage;
    private ConstraintLayout mViewAutoSaveImage;
    private ConstraintLayout mViewAutoPlaySticker;
    private ConstraintLayout mViewPlayMusicRoom;

    private SettingBusiness mSettingBusiness;
    /**
     * Display name of the current notification sound, refreshed on the first draw and again after
     * a new sound is saved.
     */
    private String notificationSoundName;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_image_sound_setting_v5;
    }

    public static SettingImageAndSoundFragment newInstance() {
        SettingImageAndSoundFragment result = new SettingImageAndSoundFragment();

        return result;
    }

    @Override
    protected void initView(View v) {
        // Views must be looked up before setViewListener attaches listeners to them.
        findComponentViews(v);
        setViewListener();
        setTitle(R.string.setting_image_and_sound);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // drawDetail reads this field during view setup, so it relies on onAttach running before
        // the view is built, as in the Fragment lifecycle.
        mSettingBusiness = SettingBusiness.getInstance(mApplication);
    }

    private void initActionbar() {
    }

    private void findComponentViews(View rootView) {
        initActionbar();
        mViewSystemSound = rootView.findViewById(R.id.setting_system_sound);
        mViewSelectSound = rootView.findViewById(R.id.setting_select_sound);
        mViewQualityImage = rootView.findViewById(R.id.setting_image_quality);
        mViewAutoSaveImage = rootView.findViewById(R.id.setting_show_media);
        mViewAutoPlaySticker = rootView.findViewById(R.id.setting_auto_play_sticker);
        mViewPlayMusicRoom = rootView.findViewById(R.id.setting_playmusic_in_room);

        mToggleSystemSound = rootView.findViewById(R.id.setting_system_sound_toggle);
        mToggleQualityImage = rootView.findViewById(R.id.setting_image_quality_toggle);
        mToggleAutoSaveImage = rootView.findViewById(R.id.setting_show_media_toggle);
        mToggleAutoPlaySticker = rootView.findViewById(R.id.setting_auto_play_sticker_toggle);
        mTogglePlayMusicRoom = rootView.findViewById(R.id.setting_playmusic_in_room_toggle);

        // Runs before setViewListener, so the setChecked calls inside drawDetail happen while this
        // fragment is not yet registered as a switch listener.
        drawDetail();
    }

    @Override
    public String getName() {
        return "";
    }

    private void setViewListener() {
        mViewSystemSound.setOnClickListener(this);
        mViewSelectSound.setOnClickListener(this);
        mViewQualityImage.setOnClickListener(this);
        mViewAutoSaveImage.setOnClickListener(this);
        mViewAutoPlaySticker.setOnClickListener(this);
        mViewPlayMusicRoom.setOnClickListener(this);

        mToggleSystemSound.setOnCheckedChangeListener(this);
        mToggleQualityImage.setOnCheckedChangeListener(this);
        mToggleAutoSaveImage.setOnCheckedChangeListener(this);
        mToggleAutoPlaySticker.setOnCheckedChangeListener(this);
        mTogglePlayMusicRoom.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row flips its own switch. For example, tapping the image-quality row while its
        // switch is on turns it off, and the change is then reported through the switch's
        // listener.
        if (v.getId() == R.id.setting_system_sound) {
            mToggleSystemSound.setChecked(!mToggleSystemSound.isChecked());
        } else if (v.getId() == R.id.setting_select_sound) {
            processSettingSelectSound();
        } else if (v.getId() == R.id.setting_image_quality) {
            mToggleQualityImage.setChecked(!mToggleQualityImage.isChecked());
        } else if (v.getId() == R.id.setting_show_media) {
            mToggleAutoSaveImage.setChecked(!mToggleAutoSaveImage.isChecked());
        } else if (v.getId() == R.id.setting_auto_play_sticker) {
            mToggleAutoPlaySticker.setChecked(!mToggleAutoPlaySticker.isChecked());
        } else if (v.getId() == R.id.setting_playmusic_in_room) {
            mTogglePlayMusicRoom.setChecked(!mTogglePlayMusicRoom.isChecked());
        }

    }

    @Override
    public void onCheckedChanged(SwitchButton btn, boolean isChecked) {
    }

    private void drawDetail() {
        // Both sound rows are hidden, yet their switch and enabled states are still set from
        // preferences below.
        mViewSystemSound.setVisibility(View.GONE);
        mViewSelectSound.setVisibility(View.GONE);
        mToggleSystemSound.setChecked(mSettingBusiness.isPrefSystemSound());
        // The select-sound row is enabled only while system sound is on; processSystemSound keeps
        // the two in step afterwards.
        mViewSelectSound.setEnabled(mSettingBusiness.isPrefSystemSound());
        mToggleQualityImage.setChecked(mSettingBusiness.getPrefEnableHDImage());
        mToggleAutoSaveImage.setChecked(mSettingBusiness.getPrefShowMedia());
        mToggleAutoPlaySticker.setChecked(mSettingBusiness.getPrefAutoPlaySticker());
        // The room-music switch takes getPrefOffMusicInRoom as it is, without inverting it.
        mTogglePlayMusicRoom.setChecked(mSettingBusiness.getPrefOffMusicInRoom());

        drawSettingNotificationSound();
    }

    private void drawSettingNotificationSound() {
        // Reads through SettingBusiness.getInstance(mParentActivity) rather than the
        // mSettingBusiness field.
        notificationSoundName = SettingBusiness.getInstance(mParentActivity).getNotificationSoundName();
    }

    private void processSettingQualityImage() {
        // Each processSetting method reads the switch's checked state after the change and stores
        // that value unchanged.
        boolean hdImage = mToggleQualityImage.isChecked();
        mSettingBusiness.setPrefEnableHDImage(hdImage);
    }

    private void processSettingAutoSaveImage() {
        boolean show = mToggleAutoSaveImage.isChecked();
        mSettingBusiness.setPrefShowMedia(show);
    }

    private void processSettingAutoPlaySticker() {
        boolean show = mToggleAutoPlaySticker.isChecked();
        mSettingBusiness.setPrefAutoPlaySticker(show);
    }

    private void processSettingPlayMusicRoom() {
        boolean showPlayMusic = mTogglePlayMusicRoom.isChecked();
        mSettingBusiness.setPrefOffMusicInRoom(showPlayMusic);
    }

    private void processSettingSelectSound() {
        SettingBusiness settingBusiness1 = SettingBusiness.getInstance(mParentActivity);
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        // Limits the picker to notification sounds. EXISTING_URI preselects the saved sound, and
        // DEFAULT_URI supplies the system default notification sound as the default entry.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, mParentActivity.getResources().getString(R.string.setting_select_sound_summary));
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, settingBusiness1.getNotificationSoundUri());
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        startActivityForResult(intent, REQUEST_SELECT_SOUND);
    }

    private void processSystemSound() {
        boolean isSystemSound = mToggleSystemSound.isChecked();
        // Keeps the select-sound row's enabled state in step with the stored preference, matching
        // what drawDetail set on load.
        mViewSelectSound.setEnabled(isSystemSound);
        mSettingBusiness.setPrefSystemSound(isSystemSound);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult requestCode: " + requestCode);

        // -1 is Activity.RESULT_OK, so a cancelled picker (0) or a missing intent leaves the saved
        // sound untouched.
        if (requestCode == REQUEST_SELECT_SOUND && resultCode == -1 && data != null) {
            // The ringtone picker returns a null URI when the user picks silent; it is stored as
            // received.
            final Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            SettingBusiness settingBusiness = SettingBusiness.getInstance(mParentActivity);

            settingBusiness.setPrefNotificationSound(uri);
            // Refreshes the cached sound name so it matches the URI just saved.
            drawSettingNotificationSound();

            Log.d(TAG, "onActivityResult: -data!=null-->uri:" + uri);
        }

        // Every result reaches the superclass, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
