/*
 * Shows and edits the signed-in user's profile (name, gender, birthday, avatar and front and back
 * identity card images) inside a ProfileActivity that must also implement FragmentSettingListener.
 * onCreateView binds the views, wires the click handlers and fills the fields from the account's
 * current profile. When that profile has no name or this is the first login, it first fetches a
 * fresh copy from the server. Saving checks the name and birthday, writes them into the current
 * UserProfile and sends it through SettingUpdater. Camera and gallery picks go to the activity,
 * with pendingImageType saying which image is being replaced. Card files come back through
 * uploadCardImage, and the wasSaved and resumeRefresh flags hold back leaving the screen until
 * onResume when a save finishes after instance state was saved.
 */
package com.lordenix.kakoak.fragment.setting;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lordenix.kakoak.business.ImageUploader;
import com.lordenix.kakoak.business.UserAccount;
import com.lordenix.kakoak.activity.LoginActivity;
import com.lordenix.kakoak.activity.ProfileActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.listeners.AppManager;
import com.lordenix.kakoak.listeners.DataReadyListener;
import com.lordenix.kakoak.listeners.FragmentSettingListener;
import com.lordenix.kakoak.helper.AvnoHelper;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.SettingUpdater;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.facebook.FacebookHelper;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.dialog.ListDialog;
import com.lordenix.kakoak.ui.dialog.OnDialogItemClickListener;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Registered with EventBus as a DataReadyListener from onResume to onStop, so refreshInfo,
 * onFacebookInfoChanged, onCoverChanged and onAvatarUpdated can be called on it while it is
 * started.
 */
public class EditProfileFragment extends Fragment implements DataReadyListener, AppManager.IconClickListener {
    private static final String TAG = "EditProfileFragment";

    private ProfileActivity activity;
    private ApplicationController app;
    private UserAccount userManager;
    private FragmentSettingListener settingListener;

    private Handler handler;
    private Resources resources;
    /**
     * Which image the next camera or gallery pick replaces: 0 for the avatar, 3 for the front card
     * and 4 for the back card. It is handed to the activity's openGallery or openCamera, and
     * uploadCardImage treats 3 as front and any other type as back.
     */
    private int pendingImageType = 0;
    /**
     * Set in onSaveInstanceState and cleared in onResume. While it is true, fragment transactions
     * must not be committed, so a finished save is held back instead of closing the screen.
     */
    private boolean wasSaved = false;
    /**
     * Set when a profile save succeeds while wasSaved is true. onResume then reports the update or
     * closes the fragment once the state can change again.
     */
    private boolean resumeRefresh = false;
    private boolean dirty = false;
    /**
     * True when onCreateView chose to refresh from the server because the name was empty or this
     * is the first login. updateCardViews then only hides the identity card view and skips loading
     * card images.
     */
    private boolean fromFacebookSync;
    private View rootView;
    private View actionBarLayout;
    private TextView titleText;
    private ImageView backIcon;
    private ImageView optionIcon;
    private FrameLayout avatarFrame;
    private LinearLayout avatarLayout;
    private RoundedImageView avatarImage;
    private EditText nameEdit;
    private TextView birthdayText;
    private TextView avatarInitialText;
    private TextView defaultAvatarText;
    private RelativeLayout birthdayRow;
    private RadioGroup genderGroup;
    private TextView maleText;
    private TextView femaleText;
    private Button continueButton;
    private View facebookButton;
    private View identifyCardView;
    private LinearLayout idCardLayout;
    private ScrollView infoScrollView;
    private View avnoLayout;
    private View avnoUnderline;
    private TextView avnoLabel;
    private TextView avnoValue;
    private RoundTextView avnoRegisterButton;
    private boolean fromLogin;
    private String imageUrl;
    private ImageView deleteFrontButton;
    private ImageView deleteBackButton;
    private ImageView frontCardImage;
    private ImageView backCardImage;
    private View frontCardHolder;
    private View backCardHolder;
    /**
     * Card image paths kept between calls to updateCardViews. The non-registered branch sets
     * holder visibility from the previous values before reading new ones from the profile.
     */
    String frontImageLink;
    String backImageLink;
    /**
     * Card width in pixels, computed in adjustCardSizes from the screen's short side.
     */
    int cardWidth;

    private ImageUploader imageUploader;
    private ProgressLoading frontUploadProgress;
    private ProgressLoading backUploadProgress;
    /**
     * Characters the name field rejects: backslash, double quote and both curly braces.
     */
    private String forbiddenChars = "\\\"{}";
    /**
     * Drops typed input whose text appears inside forbiddenChars, so a single typed \, ", { or }
     * never reaches the field. Returning null keeps the input as typed, and returning an empty
     * string replaces it with nothing. Text that is not a substring of forbiddenChars passes this
     * filter unchanged.
     */
    private InputFilter nameFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source, as in a deletion, is contained in any string and so also returns an
            // empty string, which gives the same result as accepting it.
            if (source != null && forbiddenChars.contains(("" + source))) {
                // The toast appears only when the whole source is exactly one forbidden character.
                if ("{".equals(source.toString()) || "}".equals(source.toString())
                        || "\"".equals(source.toString())
                        || "\\".equals(source.toString())) {

                    activity.showToast(R.string.name_filter);

                }
                return "";
            }
            return null;
        }
    };

    /**
     * Caps the name at 40 characters. It is placed before nameFilter in the filter array, and
     * filters run in array order.
     */
    private InputFilter lengthFilter = new InputFilter.LengthFilter(40);

    /**
     * Builds the fragment for the login flow or the settings flow. The flag is stored under
     * LoginActivity's simple class name and read back in onCreateView to pick the title and back
     * button.
     */
    public static EditProfileFragment newInstance(boolean fromLogin) {
        EditProfileFragment fragment = new EditProfileFragment();
        Bundle args = new Bundle();
        args.putBoolean(LoginActivity.class.getSimpleName(), fromLogin);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment with an image path under "url", which onActivityCreated shows as the
     * avatar. No login flag is stored, so fromLogin reads as false.
     */
    public static EditProfileFragment newInstanceWithUrl(String url) {
        EditProfileFragment fragment = new EditProfileFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The cast to ProfileActivity happens before the try block, so a context of another type fails
     * there with the platform's own message. The rethrown message only appears when the activity
     * does not implement FragmentSettingListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ProfileActivity) context;
        app = (ApplicationController) activity.getApplicationContext();
        userManager = app.getAccountManager();
        resources = activity.getResources();
        imageUploader = new ImageUploader(app);
        try {
            this.settingListener = (FragmentSettingListener) context;
        } catch (ClassCastException e) {
            Logger.e(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentSettingListener");
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the avatar bitmap so the image view stops holding it once the view hierarchy is
        // torn down.
        avatarImage.setImageBitmap(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Callers check settingListener for null and fall back to closeFragment, so clearing it
        // here routes later callbacks to that fallback.
        this.settingListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_personal_info, container, false);
        // An empty click listener makes the root view clickable, so touches on empty space are
        // consumed here instead of reaching views behind this fragment.
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Arguments win over saved state. The saved-state branch falls back to false when the key
        // is absent.
        if (getArguments() != null) {
            fromLogin = getArguments().getBoolean(LoginActivity.class.getSimpleName());
        } else if (savedInstanceState != null) {
            fromLogin = savedInstanceState.getBoolean(LoginActivity.class.getSimpleName(), false);
        }
        // fromLogin must be read before bindViews, which uses it to choose the title and back
        // icon. bindViews must run before setupListeners and loadProfileFields, since both use the
        // views it finds.
        bindViews(rootView, inflater);
        setupListeners();
        loadProfileFields();
        // A missing name or a first login triggers a server fetch. That fetch reloads the fields
        // and card views when it returns.
        if (userManager.getCurrentProfile() != null
                && (TextUtils.isEmpty(userManager.getCurrentProfile().getName()) || userManager.isFirstLogin())) {
            fromFacebookSync = true;
            refreshFromServer(userManager.getCurrentProfile());
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only instances made by newInstanceWithUrl carry "url". For the login variant getString
        // returns null and nothing is loaded.
        if (getArguments() != null) {
            imageUrl = getArguments().getString("url");
            if (imageUrl == null || imageUrl.isEmpty()) return;
            loadAvatar(imageUrl);
        }
    }

    /**
     * Finds every view, sets the title and back icon from fromLogin (and from the activity when
     * not in the login flow), attaches the name filters and sizes the card images. The identity
     * card view starts hidden.
     */
    private void bindViews(View rootView, LayoutInflater inflater) {
        actionBarLayout = rootView.findViewById(R.id.layout_fake_actionbar_info);
        actionBarLayout.setVisibility(View.VISIBLE);
        titleText = (TextView) actionBarLayout.findViewById(R.id.txtTitleToolbar);
        backIcon = (ImageView) actionBarLayout.findViewById(R.id.icBackToolbar);
        optionIcon = (ImageView) actionBarLayout.findViewById(R.id.icOption);
        optionIcon.setVisibility(View.INVISIBLE);
        avatarFrame = (FrameLayout) rootView.findViewById(R.id.profile_avatar_frame);
        avatarLayout = (LinearLayout) rootView.findViewById(R.id.ll_avatar);
        avatarImage = (RoundedImageView) rootView.findViewById(R.id.profile_avatar_circle);
        avatarInitialText = (TextView) rootView.findViewById(R.id.contact_avatar_text);
        defaultAvatarText = (TextView) rootView.findViewById(R.id.text_avatar_default);

        nameEdit = (EditText) rootView.findViewById(R.id.edit_name);
        birthdayText = (TextView) rootView.findViewById(R.id.tv_date);
        birthdayRow = (RelativeLayout) rootView.findViewById(R.id.rl_date);

        genderGroup = (RadioGroup) rootView.findViewById(R.id.group_sex);
        facebookButton = rootView.findViewById(R.id.btn_get_info_from_facebook);
        continueButton = (Button) rootView.findViewById(R.id.btn_continue);

        avnoLayout = rootView.findViewById(R.id.info_avno_layout);
        avnoUnderline = rootView.findViewById(R.id.info_avno_underline);
        avnoLabel = (TextView) rootView.findViewById(R.id.info_avno_label);
        avnoValue = (TextView) rootView.findViewById(R.id.info_avno_value);
        avnoRegisterButton = (RoundTextView) rootView.findViewById(R.id.info_avno_register);

        maleText = (TextView) rootView.findViewById(R.id.tv_male);

        femaleText = (TextView) rootView.findViewById(R.id.tv_female);
        if (fromLogin) {
            backIcon.setVisibility(View.INVISIBLE);
            titleText.setText(resources.getString(R.string.personal_information));
        } else {
            if (activity.shouldHideBackButton()) {
                backIcon.setVisibility(View.INVISIBLE);
            } else {
                backIcon.setVisibility(View.VISIBLE);
            }
            titleText.setText(resources.getString(R.string.setting_pro_update));

        }
        continueButton.setEnabled(true);
        // Setting the filters replaces any filters declared on the EditText, so only the length
        // cap and the character filter apply.
        nameEdit.setFilters(new InputFilter[]{lengthFilter, nameFilter});
        KeyboardHelper.setupHideKeyboard(rootView, activity);
        facebookButton.setVisibility(View.VISIBLE);
        identifyCardView = rootView.findViewById(R.id.view_identify_card);
        idCardLayout = (LinearLayout) rootView.findViewById(R.id.llImgIDCard);
        infoScrollView = (ScrollView) rootView.findViewById(R.id.info_layout);
        deleteBackButton = (ImageView) rootView.findViewById(R.id.img_delete_back);
        deleteFrontButton = (ImageView) rootView.findViewById(R.id.img_delete_front);
        backCardImage = (ImageView) rootView.findViewById(R.id.img_back_card);
        frontCardImage = (ImageView) rootView.findViewById(R.id.img_front_card);
        backUploadProgress = (ProgressLoading) rootView.findViewById(R.id.progress_upload_back);
        frontUploadProgress = (ProgressLoading) rootView.findViewById(R.id.progress_upload_front);
        backCardHolder = rootView.findViewById(R.id.holder_not_upload_back);
        frontCardHolder = rootView.findViewById(R.id.holder_not_upload_front);
        adjustCardSizes();
        identifyCardView.setVisibility(View.GONE);
        continueButton.setSelected(true);
    }

    /**
     * Sizes the card images to 8:5 and the empty placeholders to 7:5, both at 9/20 of the screen's
     * short side. For a 1080 px short side: 1080 * 9 / 20 = 486 wide, images 486 / 8 * 5 = 303.75,
     * rounded to 304 high, placeholders 486 / 7 * 5 ≈ 347.1, rounded to 347 high.
     */
    private void adjustCardSizes() {
        // Multiplying before the integer division keeps precision: 1080 * 9 = 9720, and 9720 / 20
        // = 486.
        cardWidth = app.getScreenShortSide() * 9 / 20;
        RelativeLayout.LayoutParams frontLayoutParams = (RelativeLayout.LayoutParams) frontCardImage.getLayoutParams();
        frontLayoutParams.width = cardWidth;
        frontLayoutParams.height = Math.round(cardWidth / 8.f * 5);
        frontCardImage.setLayoutParams(frontLayoutParams);
        Logger.d(TAG, "width: " + frontLayoutParams.width + " height: " + frontLayoutParams.height);
        RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) backCardImage.getLayoutParams();
        backLayoutParams.width = cardWidth;
        backLayoutParams.height = Math.round(cardWidth / 8.f * 5);
        backCardImage.setLayoutParams(backLayoutParams);
        RelativeLayout.LayoutParams frontHolderParams = (RelativeLayout.LayoutParams) frontCardHolder.getLayoutParams();
        frontHolderParams.width = cardWidth;
        frontHolderParams.height = Math.round(cardWidth / 7.f * 5);
        frontCardHolder.setLayoutParams(frontHolderParams);
        RelativeLayout.LayoutParams backHolderParams = (RelativeLayout.LayoutParams) backCardHolder.getLayoutParams();
        backHolderParams.width = cardWidth;
        backHolderParams.height = Math.round(cardWidth / 7.f * 5);
        backCardHolder.setLayoutParams(backHolderParams);
        Logger.d(TAG, "width: " + backHolderParams.width + " height: " + backHolderParams.height);
    }

    @Override
    public void onResume() {
        // A new Handler is made on each resume and dropped in onStop, matching the EventBus
        // registration window in which refreshInfo and onFacebookInfoChanged post to it.
        handler = new Handler();
        EventBus.getInstance().addDataReadyListener(this);
        updateCardViews();
        // Finishes a save that completed after onSaveInstanceState. It reports the update to the
        // activity or removes this fragment, both of which are safe to do now that the fragment is
        // resumed.
        if (wasSaved && resumeRefresh) {
            if (settingListener != null) {
                settingListener.onProfileUpdated(true);
            } else {
                closeFragment();
            }
        }
        // Both flags reset on every resume so a later save is not held back by an old state save.
        resumeRefresh = false;
        wasSaved = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // From here until the next onResume, committing a fragment transaction would throw an
        // IllegalStateException, so uploadProfile checks this flag before closing.
        wasSaved = true;
    }

    @Override
    public void onStop() {
        handler = null;
        EventBus.getInstance().removeDataReadyListener(this);
        super.onStop();
    }

    private void setupListeners() {
        setupBackListener();
        setupSaveButton();
        setupAvatarClick();
        setupNameField();
        setupBirthdayClick();
        setupFacebookButton();
        setupPlaceholder();
        // Opens the register screen through ChatNavigator with code 1.
        avnoRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatNavigator.navigate(app, activity, 1);
            }
        });
        setupCardListeners();
        // Tapping a gender label only changes the selected state and colors. saveProfile reads
        // that selected state when building the profile.
        maleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGender(1);
            }
        });
        femaleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGender(0);
            }
        });
    }

    /**
     * 0 selects female. Any other value selects male. Exactly one label is left selected, and it
     * gets white text.
     */
    private void updateGender(int sex) {
        if (sex == 0) {
            maleText.setSelected(false);
            femaleText.setSelected(true);
            femaleText.setTextColor(activity.getResources().getColor(R.color.colorWhite));
            maleText.setTextColor(activity.getResources().getColor(R.color.v5_text));
        } else {
            maleText.setSelected(true);
            femaleText.setSelected(false);
            maleText.setTextColor(activity.getResources().getColor(R.color.colorWhite));
            femaleText.setTextColor(activity.getResources().getColor(R.color.v5_text));
        }
    }

    private void setupCardListeners() {
        deleteFrontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG, "delete front card");
                deleteCard(true);
            }
        });
        deleteBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG, "delete back card");
                deleteCard(false);
            }
        });
        frontCardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the card image and its empty placeholder open the picker for the same side,
                // so either can be tapped whether or not an image exists.
                pendingImageType = 3;
                showImagePicker();
            }
        });
        backCardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingImageType = 4;
                showImagePicker();
            }
        });
        frontCardHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingImageType = 3;
                showImagePicker();
            }
        });
        backCardHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingImageType = 4;
                showImagePicker();
            }
        });
    }

    private void setupBackListener() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    @Override
    public void onAvatarUpdated(String path) {

    }

    /**
     * Deletes one card side on the server behind a loading dialog. On success it clears the stored
     * path and switches that side back to its empty placeholder after a 100 ms post. On failure it
     * shows the server's message and leaves the view as it was.
     */
    private void deleteCard(final boolean front) {
        activity.showLoadingDialog("", R.string.loading);
        AvnoHelper.getInstance(app).deleteCard(front, new AvnoHelper.CardUploadCallback() {
            @Override
            public void onSuccess() {
                activity.hideLoadingDialog();
                if (front) {
                    userManager.setFrontCardImage("");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateFrontCardView(true);
                        }
                    }, 100);
                } else {
                    userManager.setBackCardImage("");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateBackCardView(true);
                        }
                    }, 100);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                activity.hideLoadingDialog();
                activity.showToast(message);
            }
        });
    }

    /**
     * Only logs the menu id. The image picker here uses its own ListDialog listener instead.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        Logger.i(TAG, "onIconClickListener: " + menuId);
    }


    /**
     * Called off the fragment's timing by EventBus, so the reload is posted to the handler made in
     * onResume rather than run directly.
     */
    @Override
    public void refreshInfo() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadProfileFields();
            }
        });
    }

    @Override
    public void onFacebookInfoChanged(final String name, final String birthday, final int sex) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (name != null && !name.isEmpty()) {
                    nameEdit.setText(ClipboardHelper.normalizeName(name));
                    // Moves the cursor to the end of the normalized name.
                    nameEdit.setSelection(nameEdit.getText().toString().length());
                }
                if (birthday != null && !birthday.isEmpty()) {
                    birthdayText.setText(birthday);
                }
                if (sex == 0) {
                    updateGender(0);
                } else {
                    updateGender(1);
                }
                Logger.i(TAG, "onRequestFacebookChange name: " + name + " birthday: " + birthday + " gender: " + sex);
            }
        });
    }

    @Override
    public void onCoverChanged(String url) {
        Logger.i(TAG, "onCoverChange=" + url);
    }

    /**
     * Copies the current profile into the form. A missing profile leaves every field untouched,
     * and an empty name clears the field. Gender 1 selects male and any other value selects
     * female.
     */
    private void loadProfileFields() {
        UserProfile profile = userManager.getCurrentProfile();
        if (profile != null) {
            String fullName = profile.getName();

            int sex = profile.getGender();
            if (fullName != null && fullName.length() > 0) {
                nameEdit.setText(fullName);
                nameEdit.setSelection(nameEdit.getText().toString().length());
            } else {
                nameEdit.setText("");
            }

            if (sex == 1) {
                updateGender(1);
            } else {
                updateGender(0);
            }
            // Prefers the stored birthday string. If it is empty and the numeric birthday is not
            // -1, it formats the number for display and also back-fills the string on the profile
            // object.
            if (!TextUtils.isEmpty(profile.getBirthdayString())) {
                birthdayText.setText(TimeUtils.formatBirthday(profile.getBirthdayString()));
            } else if (profile.getBirthday() != -1) {
                birthdayText.setText(TimeUtils.formatDate(profile.getBirthday()));
                // refresh field
                profile.setBirthdayString(TimeUtils.toBirthdayString(profile.getBirthday()));
            }

            // The avatar is only redrawn when the profile has an avatar path, so an empty one
            // keeps whatever the views already show.
            if (!TextUtils.isEmpty(profile.getAvatar())) {
                app.getGroupStore().displayMyAvatar(avatarImage, avatarInitialText, defaultAvatarText, profile, null);
            }
        }
    }

    /**
     * Sets card views from the current profile. Card paths are relative and are loaded with Glide
     * from the configured image domain. A non-empty path hides the placeholder with INVISIBLE,
     * which keeps its layout space, and an empty one shows the placeholder and asks the scroll
     * view to lay out again.
     */
    private void updateCardViews() {

        if (fromFacebookSync) {
            identifyCardView.setVisibility(View.GONE);
        } else {
            identifyCardView.setVisibility(View.GONE);
            UserProfile profile = userManager.getCurrentProfile();
            if (profile != null) {
                // Taken when the account is registered and the profile carries a number.
                if (userManager.isAvnoRegistered() && !TextUtils.isEmpty(profile.getAvnoNumber())) {
                    idCardLayout.setVisibility(View.VISIBLE);
                    String img = userManager.getCurrentProfile().getFrontCardImage();
                    String back = userManager.getCurrentProfile().getBackCardImage();
                    Logger.d(TAG, "img: " + img + " back: " + back);
                    if (!TextUtils.isEmpty(img)) {
                        frontCardHolder.setVisibility(View.INVISIBLE);
                        RequestManager requestManager = Glide.with(app);
                        requestManager.load(ServerConfig.getInstance(app).getImageDomain() + img).into(frontCardImage);
                    } else {
                        frontCardHolder.setVisibility(View.VISIBLE);
                        infoScrollView.requestLayout();
                    }
                    if (!TextUtils.isEmpty(back)) {
                        backCardHolder.setVisibility(View.INVISIBLE);
                        RequestManager requestManager = Glide.with(app);
                        requestManager.load(ServerConfig.getInstance(app).getImageDomain() + back).into(backCardImage);
                    } else {
                        infoScrollView.requestLayout();
                        backCardHolder.setVisibility(View.VISIBLE);
                    }
                } else {
                    "1".equals(app.getStickerManager().getConfig("upload.idcard.enable"));
                    identifyCardView.setVisibility(View.GONE);
                    idCardLayout.setVisibility(View.VISIBLE);
                    // Visibility is first set from the paths kept by the previous call, then set
                    // again below from the paths just read from the profile, so the second pass
                    // decides the final state.
                    if (!TextUtils.isEmpty(frontImageLink)) {
                        frontCardHolder.setVisibility(View.INVISIBLE);
                    } else {
                        frontCardHolder.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(backImageLink)) {
                        backCardHolder.setVisibility(View.INVISIBLE);
                    } else {
                        backCardHolder.setVisibility(View.VISIBLE);
                    }

                    frontImageLink = profile.getFrontCardImage();
                    backImageLink = profile.getBackCardImage();
                    Logger.d(TAG, "img: " + frontImageLink + " back: " + backImageLink);
                    if (!TextUtils.isEmpty(frontImageLink)) {
                        frontCardHolder.setVisibility(View.INVISIBLE);
                        RequestManager requestManager = Glide.with(app);
                        requestManager.load(ServerConfig.getInstance(app).getImageDomain() + frontImageLink).into(frontCardImage);
                    } else {
                        frontCardHolder.setVisibility(View.VISIBLE);
                        infoScrollView.requestLayout();
                        idCardLayout.requestLayout();
                    }
                    if (!TextUtils.isEmpty(backImageLink)) {
                        backCardHolder.setVisibility(View.INVISIBLE);
                        RequestManager requestManager = Glide.with(app);
                        requestManager.load(ServerConfig.getInstance(app).getImageDomain() + backImageLink).into(backCardImage);
                    } else {
                        backCardHolder.setVisibility(View.VISIBLE);
                        infoScrollView.requestLayout();
                        idCardLayout.requestLayout();
                    }
                }
            }
        }
    }

    /**
     * Shows a freshly chosen image file as the avatar through the group store. Without a current
     * profile it does nothing.
     */
    public void loadAvatar(String imagePath) {
        UserProfile profile = userManager.getCurrentProfile();
        if (profile != null) {
            app.getGroupStore().displayMyAvatar(avatarImage, avatarInitialText, defaultAvatarText, profile, imagePath);
        }
    }

    private void setupBirthdayClick() {
        birthdayRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBirthdayPicker();
            }
        });
    }

    /**
     * Opens a date picker seeded with the displayed birthday or a default date. Its callback
     * writes the picked date text into birthdayText without saving. The current year is read so
     * the builder receives bounds of that year minus 100 and minus 12.
     */
    private void showBirthdayPicker() {
        // default date when nothing is entered yet: 1990-01-01
        String defaultData = TextUtils.isEmpty(birthdayText.getText().toString()) ? TimeUtils.formatDate(631152000000L) :
                birthdayText.getText().toString();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        new com.bruce.pickerview.a.a_2.a_3(activity, new com.bruce.pickerview.a.a_2.b_2() {
            @Override
            public void a(int pickedYear, int pickedMonth, int pickedDay, String dateText) {
                birthdayText.setText(dateText);
            }
        })
                .b("CONFIRM")
                .a("CANCEL")
                .e(16)
                .f(25)
                .c(Color.parseColor("#999999"))
                .d(Color.parseColor("#009900"))
                .a(year - 100).b(year - 12)
                .c(defaultData)
                .a()
                .a(activity);
    }

    /**
     * Checks the form before saving. An empty trimmed name or a birthday that TimeUtils.parseDate
     * turns into -1 stops the save. When both are missing, only the name message is shown.
     */
    public void setupSaveButton() {
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fullName = nameEdit.getText().toString().trim();
                long bd = TimeUtils.parseDate(birthdayText.getText().toString());
                Logger.i(TAG, "birthday: " + bd);
                if (TextUtils.isEmpty(fullName) || bd == -1) {
                    if (TextUtils.isEmpty(fullName)) {
                        activity.showToast(resources
                                .getString(R.string.msg_validate_name), Toast.LENGTH_LONG);
                    } else {
                        activity.showToast(resources
                                .getString(R.string.msg_validate_birthday), Toast.LENGTH_LONG);
                    }
                    return;
                }
                saveProfile(fullName, bd);
            }
        });
    }

    /**
     * Lets the activity turn the save button on or off.
     */
    public void setContinueEnabled(boolean signup) {
        continueButton.setEnabled(signup);
    }

    public void setupAvatarClick() {
        avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 marks the pick as an avatar change for the activity's camera or gallery
                // handler.
                pendingImageType = 0;
                showImagePicker();
            }
        });
    }

    public void setupNameField() {
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Clears focus and then shows the keyboard on each touch. Returning false lets the
        // EditText still handle the touch itself, such as placing the cursor.
        nameEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                nameEdit.clearFocus();
                KeyboardHelper.showKeyboard(activity, nameEdit);
                return false;
            }
        });
    }

    /**
     * Asks Facebook for the user's info. On success it stores the Facebook id on the current
     * profile, broadcasts the name, birthday and gender through EventBus, and starts an avatar
     * sync. Any exception in that block, including a missing current profile, is logged and shown
     * as a Facebook error.
     */
    public void setupFacebookButton() {
        facebookButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FacebookHelper helper = new FacebookHelper(activity);
                helper.request(activity.getCallbackManager(), new FacebookHelper.FacebookInfoCallback() {
                    @Override
                    public void onGetInfoFinish(String userId, String fullName, String birthDay, int gender) {
                        try {
                            app.getAccountManager().getCurrentProfile().setFacebookId(userId);
                            EventBus.getInstance().notifyFacebookInfoChanged(fullName, birthDay, gender);
                            app.getGroupStore().syncFacebookAvatar(app, activity, userId);
                            Logger.i(TAG, "requestGetProfile fullName: " + fullName + " userId: "
                                    + userId + " birthDay: " + birthDay + " gender: " + gender +
                                    "=====:");
                        } catch (Exception e) {
                            Logger.e(TAG, "Exception", e);
                            activity.showError(R.string.facebook_get_error, "");
                        }
                    }
                }, FacebookHelper.FacebookRequestType.GET_USER_INFO);
            }
        });
    }

    private void setupPlaceholder() {
    }

    /**
     * Shows a camera or gallery choice. Ids 113 and 112 are matched in the switch below, and the
     * pick is handed to the activity together with pendingImageType so its result can be routed
     * back to the avatar or to uploadCardImage.
     */
    private void showImagePicker() {
        ArrayList<MenuItem2> mMenuList = new ArrayList<>();
        MenuItem2 cameraOption;
        MenuItem2 libraryOption;
        cameraOption = new MenuItem2(resources.getString(R.string.camera),
                R.drawable.ic_camera_profile_v5, null, 113);
        libraryOption = new MenuItem2(resources.getString(R.string.select_from_gallery),
                R.drawable.ic_library_image_v5, null, 112);
        mMenuList.add(cameraOption);
        mMenuList.add(libraryOption);

        new ListDialog(activity, true).setItems(mMenuList).setOnItemClickListener(new OnDialogItemClickListener() {
            @Override
            public void onItemClick(int menuId, Object entry) {
                switch (menuId) {
                    case 112:
                        if (settingListener != null)
                            settingListener.openGallery(pendingImageType);
                        break;
                    case 113:
                        if (settingListener != null)
                            settingListener.openCamera(pendingImageType);
                        break;
                }
            }
        }).show();
    }

    /**
     * Stops with an error when offline. Otherwise it shows a processing dialog, writes name,
     * gender and birthday into the current profile and starts the upload, and hides the dialog
     * itself only when there is no profile. Birthday is stored both as milliseconds text and as
     * the formatted string.
     */
    private void saveProfile(final String fullName, final long bd) {
        final String serverErrorTitle = resources.getString(R.string.error);
        if (!NetworkUtils.isConnected(activity)) {
            activity.showError(resources.getString(R.string.error_internet_disconnect), serverErrorTitle);
            return;
        }

        activity.showLoadingDialog("", R.string.processing);
        UserProfile profile = userManager.getCurrentProfile();
        if (profile != null) {
            int sex;
            // Male (1) only when the male label alone is selected. Any other state saves female
            // (0).
            if (maleText.isSelected() && !femaleText.isSelected()) {
                sex = 1;
            } else {
                sex = 0;
            }
            profile.setName(fullName);
            profile.setGender(sex);
            profile.setBirthday(String.valueOf(bd));
            profile.setBirthdayString(TimeUtils.toBirthdayString(bd));
            uploadProfile(profile);
        } else {
            activity.hideLoadingDialog();
        }
        // A pending update held by the activity is applied once and the flag cleared, whether or
        // not the profile upload succeeds.
        if (activity.hasPendingUpdate() && !TextUtils.isEmpty(activity.getPendingUpdate())) {
            activity.setPendingUpdate(false);
            userManager.applyPendingUpdate(activity.getPendingUpdate());
        }
        // In the login flow this runs right after the upload is started, not in its callback. A
        // first login finishes the activity and clears the first-login flag, and otherwise the
        // activity moves on.
        if (fromLogin) {
            if (userManager.isFirstLogin()) {
                activity.finish();
                userManager.setFirstLogin(false);
                EventBus.getInstance().notifyFirstLoginDone();
            } else {
                settingListener.goToNextScreen();
            }
        }
    }


    /**
     * Sends the profile through SettingUpdater. On success it hides the dialog, confirms and
     * redraws the avatar, then either reports the update and leaves, or, if instance state was
     * already saved, sets resumeRefresh so onResume does that instead. On error it hides the
     * dialog and shows a failure toast, and the edited values stay on the local profile object.
     */
    private void uploadProfile(UserProfile profile) {
        SettingUpdater.ProfileCallback callback = new SettingUpdater.ProfileCallback() {
            @Override
            public void onSuccess(final UserProfile profile) {
                activity.hideLoadingDialog();
                activity.showToast(R.string.update_info_ok);
                if (!TextUtils.isEmpty(profile.getAvatar())) {
                    app.getGroupStore().displayMyAvatar(avatarImage, avatarInitialText, defaultAvatarText, profile, null);
                }
                if (wasSaved) {
                    resumeRefresh = true;
                } else {
                    EventBus.getInstance().notifyProfileChanged();
                    if (settingListener != null) {
                        settingListener.onProfileUpdated(true);
                    } else {
                        closeFragment();
                    }
                }
            }

            @Override
            public void onError(int errCode) {
                Logger.i(TAG, "onError: " + errCode);
                activity.hideLoadingDialog();
                activity.showToast(R.string.update_infor_fail);
            }
        };
        SettingUpdater.getInstance(app).updateProfile(profile, callback);
    }

    /**
     * Removes this fragment with a plain commit, which is why callers avoid it after
     * onSaveInstanceState.
     */
    private void closeFragment() {
        activity.getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * Uploads a picked card file when online. Type 3 uploads the front and any other type the
     * back. The matching progress view is shown until the callback, and on success the card image
     * is shown and the new link stored on the account.
     */
    public void uploadCardImage(String filePath, final int type) {
        if (!NetworkUtils.isConnected(app)) {
            activity.showToast(R.string.no_connectivity);
            return;
        }
        if (type == 3) {
            frontUploadProgress.setVisibility(View.VISIBLE);
            imageUploader.uploadCardImage(filePath, true, new UploadCallback() {
                @Override
                public void onSuccess(String url) {
                    // Appending "?t=" and the current milliseconds gives each upload a distinct
                    // URL, so Glide fetches the new image instead of serving the old one from its
                    // cache for the same path. The link stored on the account keeps this suffix.
                    String link = url + "?t=" + System.currentTimeMillis();
                    Logger.d(TAG, "newlink: " + link);
                    frontUploadProgress.setVisibility(View.GONE);
                    updateFrontCardView(false);
                    RequestManager requestManager = Glide.with(app);
                    requestManager.load(ServerConfig.getInstance(app).getImageDomain() + link).into(frontCardImage);
                    userManager.setFrontCardImage(link);
                }

                @Override
                public void onError(int errorCode, String message) {
                    activity.showToast(message);
                    frontUploadProgress.setVisibility(View.GONE);
                }
            });

        } else {
            backUploadProgress.setVisibility(View.VISIBLE);
            imageUploader.uploadCardImage(filePath, false, new UploadCallback() {
                @Override
                public void onSuccess(String url) {
                    String link = url + "?t=" + System.currentTimeMillis();
                    Logger.d(TAG, "newlink: " + link);
                    backUploadProgress.setVisibility(View.GONE);
                    updateBackCardView(false);
                    RequestManager requestManager = Glide.with(app);
                    requestManager.load(ServerConfig.getInstance(app).getImageDomain() + link).into(backCardImage);
                    userManager.setBackCardImage(link);
                }

                @Override
                public void onError(int errorCode, String message) {
                    activity.showToast(message);
                    backUploadProgress.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * show true means the empty state: placeholder visible, image and delete button gone. false
     * shows the uploaded image with its delete button and hides the placeholder with INVISIBLE so
     * its space is kept.
     */
    private void updateBackCardView(boolean show) {
        if (show) {
            backCardHolder.setVisibility(View.VISIBLE);
            backCardImage.setVisibility(View.GONE);
            deleteBackButton.setVisibility(View.GONE);
        } else {
            backCardHolder.setVisibility(View.INVISIBLE);
            backCardImage.setVisibility(View.VISIBLE);
            deleteBackButton.setVisibility(View.VISIBLE);
        }
        deleteBackButton.invalidate();
        backCardHolder.invalidate();
    }

    /**
     * Same states as updateBackCardView for the front side: true shows the placeholder and false
     * shows the image and delete button.
     */
    private void updateFrontCardView(boolean show) {
        if (show) {
            frontCardHolder.setVisibility(View.VISIBLE);
            frontCardImage.setVisibility(View.GONE);
            deleteFrontButton.setVisibility(View.GONE);
        } else {
            frontCardHolder.setVisibility(View.INVISIBLE);
            frontCardImage.setVisibility(View.VISIBLE);
            deleteFrontButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the profile from the server behind a loading dialog. On success it redraws the
     * avatar from the returned profile, then reloads the form and card views from the account's
     * current profile. On error it only hides the dialog and keeps the fields as they were.
     */
    public void refreshFromServer(final UserProfile profile) {
        activity.showLoadingDialog("", R.string.loading);
        SettingUpdater.ProfileCallback callback = new SettingUpdater.ProfileCallback() {
            @Override
            public void onSuccess(UserProfile userProfile) {
                activity.hideLoadingDialog();
                app.getGroupStore().refreshMyAvatar(avatarImage, avatarInitialText, defaultAvatarText, userProfile);
                loadProfileFields();
                updateCardViews();
            }

            @Override
            public void onError(int errCode) {
                activity.hideLoadingDialog();
            }
        };
        SettingUpdater.getInstance(app).getProfile(profile, callback);
    }

    /**
     * Result of a card image upload. onSuccess receives the path that is later appended to the
     * image domain, and onError receives a code and a message that is shown to the user.
     */
    public interface UploadCallback {
        void onSuccess(String url);

        void onError(int errorCode, String message);
    }
}
