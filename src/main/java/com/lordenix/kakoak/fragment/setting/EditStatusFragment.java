/*
 * Lets the user edit and post their profile status, with an emoticon panel shown in a popup above
 * the keyboard. On attach it caches the account and a default keyboard height. The view is built,
 * filled from the current profile, and then the listeners are attached. Typing enables Post only
 * for a changed, non-empty-to-empty-aware status of at most 300 characters. Posting goes through
 * SettingUpdater; on success the screen closes, and if instance state was already saved, closing
 * waits for the next onResume via the saved and pendingFinish flags. A global layout listener
 * measures the keyboard and stores its height for the popup.
 */
package com.lordenix.kakoak.fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lordenix.kakoak.account.UserAccount;
import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.adapter.EmoticonPagerAdapter;
import com.lordenix.kakoak.adapter.MessageAdapter2;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.SharedContent;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.event.ProfileUpdatedEvent;
import com.lordenix.kakoak.helper.CallHelper.SettingUpdater;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.text.EmoticonHelper;
import com.lordenix.kakoak.helper.text.ImageGetterFactory;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.viewpagerindicator.TabPageIndicator;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import org.greenrobot.eventbus.EventBus;

public class EditStatusFragment  extends Fragment
    implements MessageAdapter2.MessageAdapterListener {

    private static final String TAG = EditStatusFragment.class.getSimpleName();

    private SettingActivity activity;
    private Resources resources;

    private PopupWindow emoticonPopup;
    private View emoticonView;

    private TextView counterText;
    private EditText contentEdit;

    private ImageButton stickerMore;
    private ImageView emoticonDelete;

    private View rootView;

    private ApplicationController app;
    private UserAccount userAccount;

    /**
     * Keyboard height from the previous layout pass. onGlobalLayout compares it with the current
     * height to detect the keyboard closing.
     */
    private int lastKeyboardHeight = 0;

    /**
     * Popup height. setupViews seeds it from the stored "pref_keyboard_height" preference, falling
     * back to keyboardHeight, and onGlobalLayout replaces it with each measured keyboard height
     * above 100 pixels.
     */
    private int popupHeight;
    private int keyboardHeight;
    private DisplayMetrics metrics;

    /**
     * Set in onSaveInstanceState and cleared only in onResume's pending-finish branch. While it is
     * true, a successful post does not navigate immediately.
     */
    private boolean saved = false;
    /**
     * Set by a success callback that arrived after state was saved; onResume then shows the toast
     * and finishes the activity.
     */
    private boolean pendingFinish = false;

    private RoundedImageView avatarView;
    private TextView nameText;

    private TextView backText;
    private TextView postButton;

    public EditStatusFragment() {
    }

    public static EditStatusFragment newInstance() {
        EditStatusFragment fragment = new EditStatusFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires a SettingActivity host; app and userAccount assigned here are used by
        // setupViews and bindStatus, which run later in onCreateView.
        this.activity = (SettingActivity) activity;
        this.resources = this.activity.getResources();
        this.app = (ApplicationController) this.activity.getApplicationContext();
        this.userAccount = this.app.getAccountManager();

        // Resource default for the keyboard height, used until a real height has been measured and
        // stored.
        keyboardHeight = (int) resources.getDimension(R.dimen.keyboard_height);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_edit_status, container, false);

        // bindStatus runs before setupListeners, so putting the existing status into the edit does
        // not fire the text watcher and Post stays disabled.
        setupViews(rootView, inflater, container);
        bindStatus();
        setupListeners();

        return rootView;
    }

    @Override
    public void onResume() {
        // Focus is cleared before the keyboard decision below, so the edit does not keep focus
        // when the screen is about to finish.
        contentEdit.clearFocus();

        super.onResume();
        // the status was updated while the state was saved: finish now
        if (saved && pendingFinish) {
            pendingFinish = false;
            saved = false;
            activity.showToastAsync(resources.getString(R.string.update_info_ok), Toast.LENGTH_SHORT);
            KeyboardHelper.hideKeyboard(contentEdit, activity);
            activity.finish();
        }
        else {
            KeyboardHelper.showKeyboard(activity, contentEdit);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Marks that instance state has been saved, so a post that succeeds afterwards defers its
        // navigation to onResume.
        saved = true;
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStop() {
        // The popup is dismissed on stop so it is not left showing over other screens.
        if (emoticonPopup != null && emoticonPopup.isShowing()) {
            emoticonPopup.dismiss();
        }
        super.onStop();
    }

    private void setupViews(View v, LayoutInflater inflater, ViewGroup container) {

        backText = (TextView) v.findViewById(R.id.tvBack);
        postButton = (TextView) v.findViewById(R.id.tvPost);
        backText.setPaintFlags(backText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        postButton.setPaintFlags(postButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        contentEdit = (EditText) v.findViewById(R.id.edit_status_content);
        counterText = (TextView) v.findViewById(R.id.edit_status_counter);

        emoticonView = inflater.inflate(R.layout.popup_chat_detail_emoticons, container, false);
        emoticonDelete = (ImageView) emoticonView.findViewById(R.id.emoticon_delete);
        stickerMore = (ImageButton) emoticonView.findViewById(R.id.sticker_more);

        avatarView = (RoundedImageView) v.findViewById(R.id.profile_avatar_circle);
        nameText = (TextView) v.findViewById(R.id.tv_name);

        stickerMore.setVisibility(View.GONE);
        emoticonView.findViewById(R.id.layout_emoticon_control).setVisibility(View.GONE);
        postButton.setVisibility(View.VISIBLE);
        // Uses app, so onAttach must already have run.
        postButton.setTextColor(ContextCompat.getColorStateList(app, R.color.text_color_purple));
        postButton.setAllCaps(true);
        postButton.setTypeface(postButton.getTypeface(), Typeface.BOLD);

        // Every non-EditText view in the layout gets a touch handler that hides the keyboard and
        // the emoticon popup.
        registerTouchListeners(v);

        //get keyboard height
        popupHeight = KeyboardHelper.getIntPreference(activity, "pref_keyboard_height", keyboardHeight);
    }


    private void setupListeners() {
        // The panel is built first because the focus, click and layout handlers registered
        // afterwards call emoticonPopup without a null check.
        setupEmoticonPanel();
        setupKeyboardListener();
        setupBackClick();
        setupPostClick();
        setupTextWatcher();
        setupExtras();
    }

    private void bindStatus() {
        postButton.setText(resources.getString(R.string.post));
        // Post starts disabled; only the text watcher enables it once the content differs from the
        // saved status.
        postButton.setEnabled(false);

        UserProfile profile = userAccount.getCurrentProfile();
        if (profile != null) {
            String status = profile.getStatus();
            if (status != null) {
                // Cursor position 0 puts the cursor at the end of the loaded status.
                setContentText(status, 0);
                contentEdit.requestFocus();
            }
            // A null or empty status shows a count of 0.
            updateCounter(status);
        }

        app.getGroupStore().displayAvatar(avatarView, null, null,
            app.getAccountManager().getCurrentProfile(), null);

        if (profile != null) {
            nameText.setText(profile.getName());
        }
    }

    private void updateCounter(String s) {
        // Null or empty counts as 0; otherwise the raw length is shown against the limit of 300,
        // e.g. a 12-character status is formatted with 12 and 300.
        int newStatusLength = !TextUtils.isEmpty(s) ? s.length() : 0;
        counterText.setText(String.format(resources.getString(
            R.string.status_counter), newStatusLength, 300));
    }

    private void setupBackClick() {
        backText.setOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View v) {
        activity.onBackPressed();
    }

    private void onPostClicked(View v) {
        postStatus();
    }

    private void setupPostClick() {
        postButton.setOnClickListener(view -> onPostClicked(view));
    }

    private void setupTextWatcher() {
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Emoticon spans are turned back into raw text and trimmed, so the length and the
                // comparison use the text that would be posted.
                String newStatus = EmoticonHelper.toRawText(contentEdit.getText()).trim();
                UserProfile profile = userAccount.getCurrentProfile();
                if (profile == null) {
                    return;
                }
                String oldStatus = profile.getStatus();
                // Post is disabled when both statuses are empty, the text exceeds 300 characters,
                // or it equals the current status. Clearing a non-empty status to "" leaves Post
                // enabled, since that is a change.
                if ((TextUtils.isEmpty(newStatus) && TextUtils.isEmpty(oldStatus))
                    || newStatus.length() > 300 || newStatus.equals(oldStatus)) {
                    postButton.setEnabled(false);
                } else {
                    postButton.setEnabled(true);
                }
                updateCounter(newStatus);
            }
        });

        contentEdit.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        contentEdit.setOnClickListener(view -> onContentClicked(view));
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Focusing the edit swaps the emoticon popup for the system keyboard.
            if (emoticonPopup.isShowing()) {
                emoticonPopup.dismiss();
            }
            KeyboardHelper.showKeyboard(activity, contentEdit);
        }
    }

    private void onContentClicked(View v) {
        if (emoticonPopup.isShowing()) {
            emoticonPopup.dismiss();
        }
        KeyboardHelper.showKeyboard(activity, contentEdit);
    }

    private void setContentText(String status, int cursorPos) {
        Html.ImageGetter imageGetter =
            ImageGetterFactory.getInstance(activity).getImageGetter();
        // The status is HTML-escaped before emoticon codes become image tags, so user text is not
        // parsed as markup; the image getter then renders those tags as emoticon images.
        Spanned spStatus = ClipboardHelper.fromHtml(EmoticonHelper.emoticonToHtml(
            ClipboardHelper.getInstance().escapeHtml(status)), imageGetter, null);

        contentEdit.setText(spStatus);
        int contentLength = contentEdit.getText().length();
        // Only a position inside 1..length is used; 0 or any out-of-range value puts the cursor
        // after the last character.
        if (cursorPos > 0 && cursorPos <= contentLength) {
            contentEdit.setSelection(cursorPos);
        } else {
            contentEdit.setSelection(contentLength);
        }
    }


    private void postStatus() {
        // The text is converted from spans back to raw emoticon codes, then trimmed and normalized
        // before upload.
        String status = ClipboardHelper.normalizeText(EmoticonHelper.toRawText(contentEdit.getText()).trim());
        // The network is checked before the progress dialog is shown, so an offline tap only
        // produces a toast.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showToastAsync(resources.getString(R.string.error_internet_disconnect), Toast.LENGTH_SHORT);
            return;
        }

        UserProfile profile = userAccount.getCurrentProfile();

        activity.showDialogWithMessageRes("", R.string.processing);

        SettingUpdater.UpdateListener listener = new SettingUpdater.UpdateListener() {
            @Override
            public void onSuccess() {
                activity.dismissLoadingDialog();
                // After onSaveInstanceState, navigation is deferred by setting pendingFinish;
                // otherwise the success toast is shown, the keyboard hidden and back navigation
                // performed at once.
                if (saved) {
                    // state already saved: finish on the next resume
                    pendingFinish = true;
                } else {
                    activity.showToastAsync(resources.getString(R.string.update_info_ok), Toast.LENGTH_SHORT);
                    KeyboardHelper.hideKeyboard(contentEdit, activity);
                    activity.onBackPressed();
                }

                // The ProfileUpdatedEvent(true) is passed to EventBus.a().f after both branches,
                // including the deferred one.
                EventBus.a()
                    .f(new ProfileUpdatedEvent(true));
            }

            @Override
            public void onError(int errorCode) {
                Logger.info(TAG, "onError: " + errorCode);
                // Any error code closes the dialog and shows one generic message; the code is only
                // logged.
                activity.dismissLoadingDialog();
                activity.showToastAsync(resources.getString(R.string.e490_illegal_state_exception), Toast.LENGTH_SHORT);
            }
        };

        // The profile read above is passed unchanged with the new status; the listener reports the
        // result.
        SettingUpdater.getInstance(app).updateStatus(profile, status, listener);
    }

    //emoticon
    private void setupEmoticonPanel() {
        ViewPager pagerEmoticon = (ViewPager) emoticonView.findViewById(R.id.chat_detail_emoticons_pager);
        TabPageIndicator tabPageIndicator = (TabPageIndicator) emoticonView.findViewById(R.id.indicator);
        tabPageIndicator.setVisibility(View.GONE);

        pagerEmoticon.setAdapter(new EmoticonPagerAdapter(activity, this,
            null, false, null, contentEdit));


        // The popup is created once, with the stored keyboard height, and is not focusable, so the
        // edit keeps input focus while emoticons are chosen.
        if(emoticonPopup== null) {
            emoticonPopup = new PopupWindow(emoticonView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, false);
        }
        emoticonPopup.dismiss();
        /**
         * Delete key
         */
        emoticonDelete.setOnClickListener(view -> onDeleteClicked(view));
        emoticonDelete.setOnLongClickListener(view -> onDeleteLongClicked(view));
    }

    private void onDeleteClicked(View v) {
        // A synthetic delete key event is sent to the edit, so one emoticon span or character is
        // removed the same way a keyboard backspace would remove it.
        KeyEvent event = new KeyEvent(0, 0, 0,
            KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
        contentEdit.dispatchKeyEvent(event);
    }

    private boolean onDeleteLongClicked(View v) {
        KeyEvent event = new KeyEvent(0, 0, 0,
            KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
        contentEdit.dispatchKeyEvent(event);
        return true;
    }

    private void setupKeyboardListener() {
        metrics = new DisplayMetrics();
        // The layout listener is added to rootView, so every layout pass re-measures the keyboard.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onGlobalLayout());
    }

    private void onGlobalLayout() {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        rootView.getWindowVisibleDisplayFrame(r);

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // The keyboard height is taken as the screen height minus the bottom of the visible frame.
        // For example, 1920 minus 1100 gives 820.
        int heightDiff = metrics.heightPixels - r.bottom;

        // A drop of more than 50 pixels since the last pass, e.g. 820 to 0, is treated as the
        // keyboard closing, so the popup is dismissed with it.
        if (lastKeyboardHeight - heightDiff > 50) { // keyboard shrank by more than 50 pixels: hide the emoticon popup
            emoticonPopup.dismiss();
        }
        lastKeyboardHeight = heightDiff;

        // Only differences above 100 pixels count as a keyboard. Each one becomes the popup height
        // and is stored for later screens; smaller differences leave the stored value unchanged.
        if (heightDiff > 100) {
            popupHeight = heightDiff;
            KeyboardHelper.putIntPreference(activity,
                "pref_keyboard_height", popupHeight);
        }
    }

    /**
     * touch ngoai o edittext, an ban phim
     */
    private void registerTouchListeners(View v) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(v instanceof EditText)) {
            // EditText views are skipped so touching the input still opens the keyboard instead of
            // closing it.
            v.setOnTouchListener((view, event) -> onTouchAway(view, event));
        }

        //If a layout container, iterate over children and seed recursion.
        if (v instanceof ViewGroup) {
            // Children are walked recursively, so views nested at any depth receive the same
            // handler.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View innerView = ((ViewGroup) v).getChildAt(i);
                registerTouchListeners(innerView);
            }
        }
    }

    private boolean onTouchAway(View view, MotionEvent event) {
        KeyboardHelper.closeKeyboard(activity);

        if (emoticonPopup != null && emoticonPopup.isShowing()) {
            emoticonPopup.dismiss();
        }

        // Returning false leaves the touch unconsumed, so clicks on buttons such as Post and Back
        // still fire.
        return false;
    }

    private void setupExtras() {
    }

    @Override
    public void onSharedContent(SharedContent sharedContent) {

    }

    @Override
    public void onEmoticonSelected(String filePath, String imageName, int type) {
        Spanned spanned = EmoticonHelper.getEmoticonSpan(activity.getApplicationContext(), imageName, contentEdit.getTextSize());
        // The emoticon span is inserted at the selection start, so it goes at the cursor rather
        // than at the end.
        int cursorPosition = contentEdit.getSelectionStart();
        contentEdit.getText().insert(cursorPosition, spanned);
    }

}
