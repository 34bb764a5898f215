/*
 * Edit-profile screen hosted by ProfileActivity: it fills the form from the current ReengAccount,
 * checks the name and birthday, copies name, gender and birthday onto that account and sends it
 * through ProfileRequestHelper. Front and back identity-card images are picked through a bottom
 * sheet whose choice goes to the host OnEditProfileListener with uploadOption, then uploaded with
 * TransferFileBusiness or removed with AVNOHelper. onAttach sets the collaborators that
 * onCreateView needs, and findComponentViews must run before setListener and drawProfile. mHandler
 * and the ListenerHelper registration exist only from onResume to onStop, and two flags hold back
 * the completion callback when a save succeeds after onSaveInstanceState.
 */
package com.tallaren.superapp.fragment.setting;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.LoginActivity;
import com.tallaren.superapp.activity.ProfileActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.TransferFileBusiness;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.ProfileRequestHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.OnEditProfileListener;
import com.tallaren.superapp.listeners.ProfileListener;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.dialog.BottomSheetListener;
import com.tallaren.superapp.ui.dialog.BottomSheetMenu;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.a_2;
import com.tsongkha.spinnerdatepicker.g_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.IllegalFormatConversionException;

public class EditProfileFragment extends Fragment implements ClickListener.IconListener, ProfileListener {
    private static final String TAG = "EditProfileFragment";
    private static final String URL = "url";
    /**
     * Holds the four characters the name filter rejects: backslash, double quote and the two
     * braces.
     */
    private String blockCharacterSet = "\\\"{}";
    /**
     * Character filter for the name field; it sees each inserted chunk as a whole, so typed
     * characters arrive one at a time while a paste arrives as one source.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // The test is whether the whole chunk is a substring of blockCharacterSet: a typed {
            // matches and a pasted {} matches too, but a paste such as a{ does not, so it passes
            // unchanged.
            if (source != null && blockCharacterSet.contains("" + source)) {
                // The toast fires only for a single blocked character; a longer matching chunk
                // such as {} is dropped without a message.
                if ("{".equals(source.toString()) || "}".equals(source.toString()) ||
                        "\"".equals(source.toString()) || "\\".equals(source.toString())) {
                    mParentActivity.showToast(AppResources.string.name_filter);
                }
                // Per the InputFilter contract, an empty result discards the inserted text, while
                // the null returned below keeps it as typed.
                return "";
            }

            return null;
        }
    };

    /**
     * Caps the name at 40 characters; it is placed before the character filter in the array set on
     * the name field.
     */
    private InputFilter filterLength = new InputFilter.LengthFilter(40);
    /**
     * Card width in pixels, computed by initLayoutParam.
     */
    int width;

    /**
     * Fetches the account from the server behind a loading dialog. On success it loads the avatar
     * from the returned account but redraws the form and card section from mAccountBusiness's
     * current account; on error it only hides the dialog.
     */
    public void getUserInfo(ReengAccount reengAccount) {
        mParentActivity.showLoadingDialog("", AppResources.string.loading);
        ProfileRequestHelper.onResponseUserInfoListener callbackGetInfo = new ProfileRequestHelper.onResponseUserInfoListener() {
            @Override
            public void onResponse(ReengAccount reengAccount) {
                mParentActivity.hideLoadingDialog();
                ApplicationController.self().getAvatarBusiness().
                        setAvatarUrl(mImgAvatar, reengAccount.getAvatarPath());
                drawProfile();
                drawAVNOIdentifyCard();
            }

            @Override
            public void onError(int errorCode) {
                mParentActivity.hideLoadingDialog();
            }
        };
        ProfileRequestHelper.getInstance(mApplication).getUserInfo(reengAccount, callbackGetInfo);
    }

    private ProfileActivity mParentActivity;
    private View rootView;
    private View mActionBarView;
    private TextView mTvwTitle;
    private ImageView mImgBack;
    private ImageView mTvwUpdate;
    private View mBtnFromFacebook;
    private FrameLayout mFramAvatar;
    private LinearLayout mLLAvatar;
    private RoundedImageView mImgAvatar;
    private EditText mEdtName;
    private TextView mTvwAvatar;
    private TextView mTvwAvatarDefault;
    private TextView mEdtBirthday;
    private TextView mMale;
    private TextView mFemale;
    private Resources mRes;
    private RoundTextView mTvwAVNORegister;
    private Button mBtnFinish;
    private View mViewAVNO;
    private View mViewAVNOIdentifyCard;
    private View mViewAVNOUnderLine;
    private TextView mTvwAVNOLabel;
    private TextView mTvwAVNOValue;
    private RadioGroup mRagGender;
    private ApplicationController mApplication;
    /**
     * Whether this screen is part of the login flow; it hides the back button, picks the title,
     * and after a save sends the user onward instead of staying here.
     */
    private boolean fromLoginActivity;
    private ReengAccountBusiness mAccountBusiness;
    private OnEditProfileListener mListener;
    /**
     * Created in onResume and set to null in onStop, so the runnables posted from profile
     * callbacks and card removal need the fragment to be started.
     */
    private Handler mHandler;
    private RelativeLayout rlDate;
    private AppCompatImageView dateSpinner;
    /**
     * Handed to DatePickerDismissListener through getDatePickerDialog.
     */
    private DatePickerDialog mDatePickerDialog;
    private TransferFileBusiness transferFileBusiness;
    /**
     * Which image the next pick is for: 0 for the avatar, 3 for the front card, 4 for the back
     * card. It is passed to the host unchanged, and uploadImageIdentifyCard treats 3 as front and
     * any other value as back.
     */
    private int uploadOption = 0;
    /**
     * Set by onSaveInstanceState and cleared in onResume; while true, a successful save only sets
     * isUpdateSuccess so that onResume can finish the flow.
     */
    private boolean isSaveInstanceState = false;
    private boolean isUpdateSuccess = false;

    private LinearLayout llImgIDCard;
    private ScrollView infoLayout;
    private ImageView mImgDeleteFrontCard;
    private ImageView mImgImageFront;
    private View mHolderImgFront;
    private ImageView mImgDeleteBackCard;
    private ImageView mImgImageBack;
    private View mHolderImgBack;

    private ProgressLoading mProgressUpBack;
    private ProgressLoading mProgressUpFront;
    /**
     * Avatar URL passed through newInstance(String) and drawn in onActivityCreated.
     */
    private String url;

    public EditProfileFragment() {
    }

    /**
     * Stores the flag under LoginActivity's simple class name; a fragment from this factory has no
     * url argument, and one from newInstance(String) reads the flag as false.
     */
    public static EditProfileFragment newInstance(boolean fromLoginActivity) {
        EditProfileFragment fragment = new EditProfileFragment();
        Bundle args = new Bundle();
        args.putBoolean(LoginActivity.class.getSimpleName(), fromLoginActivity);
        fragment.setArguments(args);
        return fragment;
    }

    private ImageView ivArrow;
    private boolean hideAVNOView;

    /**
     * Runs after onCreateView, so mImgAvatar already exists when the url argument is drawn; a null
     * or empty url leaves the avatar as drawProfile set it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(URL);
            if(url != null && !url.isEmpty())
                drawAvatar(url);
        }
    }

    /**
     * Loads the given URL only while an account is logged in; otherwise the call does nothing.
     */
    public void drawAvatar(String url){
        if(mAccountBusiness.getCurrentAccount()!=null){
            ApplicationController.self().getAvatarBusiness().
                    setAvatarUrl(mImgAvatar, url);
        }
    }

    /**
     * Takes its collaborators from the host before any view exists. The ProfileActivity cast is
     * outside the try, so a different host fails with a plain ClassCastException; a
     * ProfileActivity that does not implement OnEditProfileListener is logged and rethrown with a
     * message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mParentActivity = (ProfileActivity) context;
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mRes = mParentActivity.getResources();
        transferFileBusiness = new TransferFileBusiness(mApplication);
        try {
            mListener = (OnEditProfileListener) context;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(
                    context.toString() + " must implement OnFragmentSettingListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.layout.fragment_personal_info, container, false);
        // Setting a click listener makes the root clickable, so taps on blank areas are consumed
        // here instead of reaching views beneath the fragment.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Arguments win over saved state. When arguments exist but lack the key, as with
        // newInstance(String), getBoolean returns false and savedInstanceState is not read.
        if (getArguments() != null) {
            fromLoginActivity = getArguments()
                    .getBoolean(LoginActivity.class.getSimpleName());
        } else if (savedInstanceState != null) {
            fromLoginActivity = savedInstanceState.getBoolean(LoginActivity.class.getSimpleName(),
                    false);
        }
        // findComponentViews must come after fromLoginActivity is set, because it reads the flag
        // to choose the back button and title.
        findComponentViews(rootView, inflater);
        setListener();
        drawProfile();
        // An account with no name, or one still leaving anonymous login, has the card section
        // hidden for the rest of this fragment's life, since hideAVNOView is never reset, and its
        // profile is fetched again.
        if (mAccountBusiness.getCurrentAccount() != null) {
            if(TextUtils.isEmpty(mAccountBusiness.getCurrentAccount().getName()) || mAccountBusiness.isInProgressLoginFromAnonymous()){
                hideAVNOView = true;
                getUserInfo(mAccountBusiness.getCurrentAccount());
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops the bitmap before the view hierarchy goes away, so the image view holds no
        // reference to it.
        mImgAvatar.setImageBitmap(null);
        super.onDestroyView();
    }

    /**
     * Called from onResume and after getUserInfo succeeds. It keeps the identify-card view GONE in
     * every branch and, for a logged-in account with hideAVNOView false, shows the card-image row.
     * With AVNO enabled and an AVNO number, images load from the account fields; otherwise icFront
     * and icBack are refreshed from the account and used the same way.
     */
    private void drawAVNOIdentifyCard() {
        if (hideAVNOView) {
            mViewAVNOIdentifyCard.setVisibility(View.GONE);
        } else {
            mViewAVNOIdentifyCard.setVisibility(View.GONE);
            ReengAccount currentAccount = mAccountBusiness.getCurrentAccount();
            if (currentAccount != null) {
                if (mAccountBusiness.isAvnoEnable() && !TextUtils.isEmpty(currentAccount.getAvnoNumber())) {
                    llImgIDCard.setVisibility(View.VISIBLE);

                    String img = mAccountBusiness.getCurrentAccount().getAvnoICFront();
                    String back = mAccountBusiness.getCurrentAccount().getAvnoICBack();
                    Log.i(TAG, "img: " + img + " back: " + back);
                    if (!TextUtils.isEmpty(img)) {
                        // A present image sets its holder INVISIBLE rather than GONE, so the
                        // holder still takes up its space in the layout.
                        mHolderImgFront.setVisibility(View.INVISIBLE);
                        // The URL is the configured API domain constant followed by the stored
                        // relative path; Glide.with the application context ties the load to the
                        // application rather than to this fragment.
                        Glide.with(mApplication)
                                .load(ConfigLocalized.DOMAIN_KAKOAK_API + img)
                                .into(mImgImageFront);
                    } else {
                        mHolderImgFront.setVisibility(View.VISIBLE);
                        // Requests a new layout pass on the scroll view after the holder becomes
                        // visible.
                        infoLayout.requestLayout();
                    }

                    if (!TextUtils.isEmpty(back)) {
                        mHolderImgBack.setVisibility(View.INVISIBLE);
                        Glide.with(mApplication)
                                .load(ConfigLocalized.DOMAIN_KAKOAK_API + back)
                                .into(mImgImageBack);
                    } else {
                        infoLayout.requestLayout();
                        mHolderImgBack.setVisibility(View.VISIBLE);
                    }
                } else {
                    String uploadICEnable = mApplication.getConfigBusiness().getContentConfigByKey(
                            "upload.idcard.enable");
                    if ("1".equals(uploadICEnable)) {
                    }
                    mViewAVNOIdentifyCard.setVisibility(View.GONE);
                    llImgIDCard.setVisibility(View.VISIBLE);
                    // These checks use icFront and icBack as left by the previous call, null on
                    // the first; the fields are reloaded from the account just below and the
                    // holders set again from the new values.
                    if (!TextUtils.isEmpty(icFront)) {
                        mHolderImgFront.setVisibility(View.INVISIBLE);
                    } else {
                        mHolderImgFront.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(icBack)) {
                        mHolderImgBack.setVisibility(View.INVISIBLE);
                    } else {
                        mHolderImgBack.setVisibility(View.VISIBLE);
                    }

                    icFront = currentAccount.getAvnoICFront();
                    icBack = currentAccount.getAvnoICBack();
                    Log.i(TAG, "img: " + icFront + " back: " + icBack);

                    if (!TextUtils.isEmpty(icFront)) {
                        mHolderImgFront.setVisibility(View.INVISIBLE);
                        Glide.with(mApplication)
                                .load(ConfigLocalized.DOMAIN_KAKOAK_API + icFront)
                                .into(mImgImageFront);
                    } else {
                        mHolderImgFront.setVisibility(View.VISIBLE);
                        infoLayout.requestLayout();
                        llImgIDCard.requestLayout();
                    }

                    if (!TextUtils.isEmpty(icBack)) {
                        mHolderImgBack.setVisibility(View.INVISIBLE);
                        Glide.with(mApplication)
                                .load(ConfigLocalized.DOMAIN_KAKOAK_API + icBack)
                                .into(mImgImageBack);
                    } else {
                        mHolderImgBack.setVisibility(View.VISIBLE);
                        infoLayout.requestLayout();
                        llImgIDCard.requestLayout();
                    }
                }
            }
        }
    }

    /**
     * Looks up every view and sets its starting state; the card views must be found before
     * initLayoutParam resizes them.
     */
    private void findComponentViews(View rootView, final LayoutInflater inflater) {
        mActionBarView = (View) rootView
                .findViewById(AppResources.id.layout_fake_actionbar_info);
        mActionBarView.setVisibility(View.VISIBLE);
        mTvwTitle = (TextView) mActionBarView
                .findViewById(AppResources.id.txtTitleToolbar);
        mImgBack = (ImageView) mActionBarView
                .findViewById(AppResources.id.icBackToolbar);
        mTvwUpdate = (ImageView) mActionBarView
                .findViewById(AppResources.id.icOption);
        mTvwUpdate.setVisibility(View.INVISIBLE);
        mFramAvatar = (FrameLayout) rootView
                .findViewById(AppResources.id.profile_avatar_frame);
        mLLAvatar = (LinearLayout) rootView.findViewById(AppResources.id.ll_avatar);
        mImgAvatar = (RoundedImageView) rootView
                .findViewById(AppResources.id.profile_avatar_circle);
        mTvwAvatar = (TextView) rootView
                .findViewById(AppResources.id.contact_avatar_text);
        mTvwAvatarDefault = (TextView) rootView.findViewById(AppResources.id.text_avatar_default);
        mEdtName = (EditText) rootView.findViewById(AppResources.id.edit_name);
        mEdtBirthday = (TextView) rootView.findViewById(AppResources.id.tv_date);
        rlDate = (RelativeLayout) rootView.findViewById(AppResources.id.rl_date);
        mRagGender = (RadioGroup) rootView.findViewById(AppResources.id.group_sex);
        mBtnFinish = (Button) rootView.findViewById(AppResources.id.btn_continue);
        mViewAVNO = rootView.findViewById(AppResources.id.info_avno_layout);
        mViewAVNOUnderLine = rootView.findViewById(AppResources.id.info_avno_underline);
        mTvwAVNOLabel = rootView.findViewById(AppResources.id.info_avno_label);
        mTvwAVNOValue = rootView.findViewById(AppResources.id.info_avno_value);
        mTvwAVNORegister = rootView.findViewById(AppResources.id.info_avno_register);
        mMale = rootView.findViewById(AppResources.id.tv_male);
        mFemale = rootView.findViewById(AppResources.id.tv_female);

        // The back button is hidden in the login flow and when the activity forces an
        // identity-card upload, so the user cannot leave those screens with it.
        if (fromLoginActivity) {
            mImgBack.setVisibility(View.INVISIBLE);
            mTvwTitle.setText(mRes.getString(
                    AppResources.string.personal_information));
        } else {
            if (mParentActivity.isForceUpIdCard()) {
                mImgBack.setVisibility(View.INVISIBLE);
            } else {
                mImgBack.setVisibility(View.VISIBLE);
            }
            mTvwTitle.setText(mRes.getString(AppResources.string.setting_pro_update));
        }
        mBtnFinish.setEnabled(true);
        // Filters run in array order on each edit: the length cap trims first, then the character
        // filter sees what remains.
        mEdtName.setFilters(new InputFilter[]{filterLength, filter});
        InputMethodUtils.hideKeyboardWhenTouch(rootView, mParentActivity);

        mViewAVNOIdentifyCard = rootView.findViewById(AppResources.id.view_identify_card);
        llImgIDCard = rootView.findViewById(AppResources.id.llImgIDCard);
        infoLayout = rootView.findViewById(AppResources.id.info_layout);
        mImgDeleteBackCard = rootView.findViewById(AppResources.id.img_delete_back);
        mImgDeleteFrontCard = rootView.findViewById(AppResources.id.img_delete_front);
        mImgImageBack = rootView.findViewById(AppResources.id.img_back_card);
        mImgImageFront = rootView.findViewById(AppResources.id.img_front_card);

        mProgressUpBack = rootView.findViewById(AppResources.id.progress_upload_back);
        mProgressUpFront = rootView.findViewById(AppResources.id.progress_upload_front);
        mHolderImgBack = rootView.findViewById(AppResources.id.holder_not_upload_back);
        mHolderImgFront = rootView.findViewById(AppResources.id.holder_not_upload_front);

        initLayoutParam();
        // The identify-card view starts hidden, and drawAVNOIdentifyCard keeps it that way.
        mViewAVNOIdentifyCard.setVisibility(View.GONE);
        mBtnFinish.setSelected(true);
    }

    /**
     * Sizes the card images and their placeholders from the screen width. With a 1080-pixel
     * screen, w is 1080*9/20 = 486; images get height round(486/8*5) = 304 and holders
     * round(486/7*5) = 347, so holders are taller than the images at the same width. The casts
     * require each view's layout params to be RelativeLayout params.
     */
    private void initLayoutParam() {
        int w = mApplication.getWidthPixels() * 9 / 20;
        width = w;

        RelativeLayout.LayoutParams layoutParamsFront = (RelativeLayout.LayoutParams) mImgImageFront.getLayoutParams();
        layoutParamsFront.width = w;
        layoutParamsFront.height = Math.round(w / 8f * 5);
        mImgImageFront.setLayoutParams(layoutParamsFront);
        Log.i(TAG, "width: " + layoutParamsFront.width + " height: " + layoutParamsFront.height);

        RelativeLayout.LayoutParams layoutParamsBack = (RelativeLayout.LayoutParams) mImgImageBack.getLayoutParams();
        layoutParamsBack.width = w;
        layoutParamsBack.height = Math.round(w / 8f * 5);
        mImgImageBack.setLayoutParams(layoutParamsBack);

        RelativeLayout.LayoutParams layoutParamsHolderFront = (RelativeLayout.LayoutParams) mHolderImgFront.getLayoutParams();
        layoutParamsHolderFront.width = w;
        layoutParamsHolderFront.height = Math.round(w / 7f * 5);
        mHolderImgFront.setLayoutParams(layoutParamsHolderFront);

        RelativeLayout.LayoutParams layoutParamsHolderBack = (RelativeLayout.LayoutParams) mHolderImgBack.getLayoutParams();
        layoutParamsHolderBack.width = w;
        layoutParamsHolderBack.height = Math.round(w / 7f * 5);
        mHolderImgBack.setLayoutParams(layoutParamsHolderBack);
        Log.i(TAG, "width: " + layoutParamsHolderBack.width + " height: " + layoutParamsHolderBack.height);
    }

    /**
     * Card paths cached by drawAVNOIdentifyCard between calls; null until its non-AVNO branch
     * first runs.
     */
    String icFront;
    String icBack;

    /**
     * Fallback exit used from setUserInfo and onResume when no OnEditProfileListener is attached.
     */
    private void finishFragment() {
        FragmentManager manager = mParentActivity.getSupportFragmentManager();
        manager.l().q(this).i();
    }

    /**
     * Fills the form from the current account; with no account it changes nothing.
     */
    private void drawProfile() {
        ReengAccount reengAccount = mAccountBusiness.getCurrentAccount();
        if (reengAccount != null) {
            String name = reengAccount.getName();
            int gender = reengAccount.getGender();
            if (name != null && name.length() > 0) {
                mEdtName.setText(name);
                mEdtName.setSelection(mEdtName.getText().toString().length());
            } else {
                mEdtName.setText("");
            }
            // Any gender other than 1, including unknown values, shows as female.
            if (gender == 1) {
                checkGenderEnable(1);
            } else {
                checkGenderEnable(0);
            }
            // The string form wins. Otherwise a stored millisecond value other than -1 is
            // formatted and also written back to the account object as its string form. With
            // neither, the birthday text keeps whatever it showed before.
            if (!TextUtils.isEmpty(reengAccount.getBirthdayString())) {
                mEdtBirthday.setText(TimeHelper.getStringBirthday(reengAccount.getBirthdayString()));
            } else if (reengAccount.getBirthdayLong() != -1) {
                mEdtBirthday.setText(TimeHelper.formatTimeBirthday(reengAccount.getBirthdayLong()));
                reengAccount.setBirthdayString(TimeHelper.formatTimeBirthdayString(reengAccount.getBirthdayLong()));
            }
            // The avatar is reloaded only when the account records an avatar change.
            if (!TextUtils.isEmpty(reengAccount.getLastChangeAvatar())) {
                ApplicationController.self().getAvatarBusiness().setAvatarUrl(mImgAvatar, reengAccount.getAvatarPath());
            }
        }
    }

    // gender: 1 = male, 0 = female
    private void checkGenderEnable(int gender) {
        // Any non-zero value selects male. The selected flags set here are what
        // sendInfoToServerAndUpdateInfo reads back, and each call leaves exactly one of the two
        // views selected.
        if (gender == 0) {
            mMale.setSelected(false);
            mFemale.setSelected(true);
            mFemale.setTextColor(mParentActivity.getResources().getColor(AppResources.color.colorWhite));
            mMale.setTextColor(mParentActivity.getResources().getColor(AppResources.color.v5_text));
        } else {
            mMale.setSelected(true);
            mFemale.setSelected(false);
            mMale.setTextColor(mParentActivity.getResources().getColor(AppResources.color.colorWhite));
            mFemale.setTextColor(mParentActivity.getResources().getColor(AppResources.color.v5_text));
        }
    }

    /**
     * Only logs the menu id.
     */
    @Override
    public void onIconClickListener(View v, Object o, int menuId) {
        Log.d(TAG, "onIconClickListener: " + menuId);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener lets showPopupChangeAvatar, setUserInfo and onResume see that the
        // host is gone and skip the call or fall back.
        mListener = null;
    }

    @Override
    public void onCoverChange(final String newUrl) {
        Log.d(TAG, "onCoverChange=" + newUrl);
    }

    @Override
    public void onProfileChange() {
        // The ListenerHelper callback can come from any thread; posting to the main-thread Handler
        // created in onResume keeps drawProfile on the UI thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                drawProfile();
            }
        });
    }

    private void setBackListener() {
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParentActivity.onBackPressed();
            }
        });
    }

    /**
     * Delete icons ask the server to remove one side; tapping a card image or its placeholder
     * stores the side in uploadOption and opens the picker.
     */
    private void setImageIdentifyCardListener() {
        mImgDeleteFrontCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "delete front card");
                removeIdentifyCard(true);
            }
        });

        mImgDeleteBackCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "delete back card");
                removeIdentifyCard(false);
            }
        });

        mImgImageFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadOption = 3;
                showPopupChangeAvatar();
            }
        });

        mImgImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadOption = 4;
                showPopupChangeAvatar();
            }
        });

        mHolderImgFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadOption = 3;
                showPopupChangeAvatar();
            }
        });

        mHolderImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadOption = 4;
                showPopupChangeAvatar();
            }
        });
    }

    private void setListener() {
        setBackListener();
        setButtonContinueListener();
        setImgAvatarListener();
        setEditNameListener();
        setButtonImportFromFBListener();
        setRadioGenderListener();
        // Opens the AVNO change screen; the 1 is passed to NavigateActivityHelper as it stands.
        mTvwAVNORegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigateActivityHelper.navigateToChangeAVNO(mApplication, mParentActivity, 1);
            }
        });
        setImageIdentifyCardListener();
        // Gender taps change only the selection; nothing is saved until the continue button is
        // pressed.
        mMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkGenderEnable(1);
            }
        });
        mFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkGenderEnable(0);
            }
        });
    }

    /**
     * Stores only the avatar URL; fromLoginActivity stays false for fragments built here.
     */
    public static EditProfileFragment newInstance(String url) {
        EditProfileFragment frag = new EditProfileFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        frag.setArguments(args);
        return frag;
    }

    public void setImgAvatarListener() {
        mLLAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option 0 marks the pick as an avatar.
                uploadOption = 0;
                showPopupChangeAvatar();
            }
        });
    }

    public void setButtonImportFromFBListener() {
    }

    /**
     * Checks the name first and then the birthday, so at most one toast shows per tap and only
     * input that passes both reaches the server.
     */
    public void setButtonContinueListener() {
        mBtnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = mEdtName.getText().toString().trim();
                String birthdayString = mEdtBirthday.getText().toString();
                // convertBirthdayToTime returns -1 when the text yields no date, which the check
                // below treats as invalid.
                final long birthdayLong = TimeHelper.convertBirthdayToTime(birthdayString);
                Log.d(TAG, "birthday: " + birthdayLong);
                if (TextUtils.isEmpty(name)) {
                    mParentActivity.showToast(mRes.getString(AppResources.string.msg_validate_name), Toast.LENGTH_LONG);
                } else if (birthdayLong == -1L) {
                    mParentActivity.showToast(mRes.getString(AppResources.string.msg_validate_birthday), Toast.LENGTH_LONG);
                } else {
                    sendInfoToServerAndUpdateInfo(name, birthdayLong);
                }
            }
        });
    }

    public void setButtonDoneEnable(boolean isEnabled) {
        mBtnFinish.setEnabled(isEnabled);
    }

    private void setRadioGenderListener() {
    }

    /**
     * On touch the field loses focus and the keyboard is asked to show; returning false leaves the
     * event to the EditText, which then takes focus and places the cursor.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setEditNameListener() {
        mEdtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mEdtName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mEdtName.clearFocus();
                InputMethodUtils.showSoftKeyboard(mParentActivity, mEdtName);
                return false;
            }
        });
    }

    private void setEditDateListener() {
        rlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogTimePicker();
            }
        });

        dateSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogTimePicker();
            }
        });
    }

    /**
     * Asks the server to remove one card side behind a loading dialog. On success the stored path
     * is cleared to an empty string and, 100 ms later on mHandler, the placeholder replaces the
     * image. On failure the server's description is shown and the view stays as it was.
     */
    private void removeIdentifyCard(boolean isFront) {
        mParentActivity.showLoadingDialog("", AppResources.string.loading);
        AVNOHelper.getInstance(mApplication)
                .removeIdentifyCard(isFront, new AVNOHelper.RemoveIdentifyCardListener() {
                    @Override
                    public void onRemoveSuccess() {
                        mParentActivity.hideLoadingDialog();
                        if (isFront) {
                            mAccountBusiness.updateAVNOIdenfityCardFront("");
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    visibleHolderFront(true);
                                }
                            }, 100);
                        } else {
                            mAccountBusiness.updateAVNOIdenfityCardBack("");
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    visibleHolderBack(true);
                                }
                            }, 100);
                        }
                    }

                    @Override
                    public void onRemoveError(int errorCode, String errorDesc) {
                        mParentActivity.hideLoadingDialog();
                        mParentActivity.showToast(errorDesc);
                    }
                });
    }

    /**
     * Without a connection it only shows an error. Otherwise it copies the form onto the in-memory
     * account and starts setUserInfo, whose callbacks hide the loading dialog; the avatar upload
     * and login-flow navigation below run right after the request starts, without waiting for its
     * answer.
     */
    private void sendInfoToServerAndUpdateInfo(String name, long birthdayMili) {
        String title = mRes.getString(AppResources.string.error);
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showError(mRes.getString(AppResources.string.error_internet_disconnect), title);
        } else {
            mParentActivity.showLoadingDialog("", AppResources.string.processing);
            ReengAccount account = mAccountBusiness.getCurrentAccount();
            if (account != null) {
                int gender;
                // checkGenderEnable selects exactly one view, so this reduces to male when male is
                // selected and female otherwise.
                if (mMale.isSelected() && !mFemale.isSelected()) {
                    gender = 1;
                } else {
                    gender = 0;
                }
                account.setName(name);
                account.setGender(gender);
                // The birthday is stored both as the millisecond count in text form and as the
                // formatted string that drawProfile prefers.
                account.setBirthday(String.valueOf(birthdayMili));
                String birthdayString = TimeHelper.formatTimeBirthdayString(birthdayMili);
                account.setBirthdayString(birthdayString);
                setUserInfo(account);
            } else {
                // With no account no request is sent, so the dialog opened above is closed here.
                mParentActivity.hideLoadingDialog();
            }
            // neu chua upload avatar thi upload truoc
            if (mParentActivity.isNeedUploadAvatar() && !TextUtils.isEmpty(mParentActivity.getFileCropTmp())) {
                // The flag is cleared before the upload starts, so a second tap does not upload
                // the same crop again.
                mParentActivity.setNeedUploadAvatar(false);
                mAccountBusiness.processUploadAvatarTask(mParentActivity.getFileCropTmp());
            }
            // In the login flow, an anonymous-login upgrade closes the activity, clears the
            // in-progress flag and notifies listeners; any other login hands control to the host's
            // goToHome.
            if (fromLoginActivity) {
                if (mAccountBusiness.isInProgressLoginFromAnonymous()) {
                    mParentActivity.finish();
                    mAccountBusiness.setInProgressLoginFromAnonymous(false);
                    ListenerHelper.getInstance().onLoginFromAnonymous();
                } else {
                    mListener.goToHome();
                }
            }
        }
    }

    /**
     * Opens the platform date dialog at today's date and writes the picked date as day/month/year.
     * DatePicker months are zero-based, so day 5 of the third month arrives as month 2 and shows
     * as 5/3 followed by the year. This path sets the text directly, without onMyDateSet's age
     * check.
     */
    private void showDialogTimePicker() {
        String dateString = mEdtBirthday.getText().toString();
        if (TextUtils.isEmpty(dateString)) {
            TimeHelper.formatTimeBirthday(631152000000L);
        } else {
            mEdtBirthday.getText().toString();
        }

        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(mParentActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                String selectedDate = dayOfMonth + "/" + (month + 1) + "/" + year;
                System.out.println("Ngày đã chọn: " + selectedDate);
                mEdtBirthday.setText(selectedDate);
            }
        }, year, month, dayOfMonth);

        datePickerDialog.show();
    }

    // birthdays older than 90 years are rejected with a note dialog
    void onMyDateSet(int year, int month, int dayOfMonth) {
        Log.d(TAG, "onDateSet");
        if (!dateSet) {
            dateSet = true;
            Calendar result = Calendar.getInstance();
            result.set(year, month, dayOfMonth);
            int old = TimeHelper.getOldFromBirthday(result.getTimeInMillis());
            if (old > 90) {
                showDialogBanana();
            } else {
                mEdtBirthday.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
            }
        }
    }

    /**
     * Read by DatePickerDismissListener, which dismisses the returned dialog before forwarding the
     * date to onMyDateSet.
     */
    DatePickerDialog getDatePickerDialog() {
        return mDatePickerDialog;
    }

    /**
     * Shows a note with only a close button; its click listener does nothing, so closing is the
     * only action.
     */
    private void showDialogBanana() {
        ClickListener.IconListener l = new ClickListener.IconListener() {
            @Override
            public void onIconClickListener(View view, Object o, int integer) {
            }
        };
        String title = mRes.getString(AppResources.string.note_title);
        String button = mRes.getString(AppResources.string.close);
        String msg = mRes.getString(AppResources.string.msg_note_banana);
        PopupHelper.getInstance().showDialogConfirm(mParentActivity, title, msg, button, null, l, null, -1);
    }

    /**
     * Uploads a picked card image; option 3 means front and any other value means back. With no
     * connection it only shows a toast. On failure the side's spinner hides and its views stay as
     * they were.
     */
    public void uploadImageIdentifyCard(final String imagePath, final int option) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            mParentActivity.showToast(AppResources.string.no_connectivity);
            return;
        } else if (option == 3) {
            mProgressUpFront.setVisibility(View.VISIBLE);
            transferFileBusiness.uploadIdentityCard(imagePath, true, new UploadIdentifyCardListener() {
                @Override
                public void onUploadSuccess(String link) {
                    // Appending the current time makes each upload's URL different, so Glide's
                    // URL-keyed cache cannot serve the old picture: a link path/x.jpg becomes
                    // path/x.jpg?t= followed by the milliseconds. The same decorated link is what
                    // gets stored on the account.
                    String newlink = link + "?t=" + System.currentTimeMillis();
                    Log.i(TAG, "newlink: " + newlink);
                    mProgressUpFront.setVisibility(View.GONE);
                    visibleHolderFront(false);

                    Glide.with(mApplication)
                            .load(ConfigLocalized.DOMAIN_KAKOAK_API + newlink)
                            .into(mImgImageFront);

                    mAccountBusiness.updateAVNOIdenfityCardFront(newlink);
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    mParentActivity.showToast(errorDesc);
                    mProgressUpFront.setVisibility(View.GONE);
                }
            });
        } else {
            mProgressUpBack.setVisibility(View.VISIBLE);
            transferFileBusiness.uploadIdentityCard(imagePath, false, new UploadIdentifyCardListener() {
                @Override
                public void onUploadSuccess(String link) {
                    String newlink = link + "?t=" + System.currentTimeMillis();
                    Log.i(TAG, "newlink: " + newlink);
                    mProgressUpBack.setVisibility(View.GONE);
                    visibleHolderBack(false);

                    Glide.with(mApplication)
                            .load(ConfigLocalized.DOMAIN_KAKOAK_API + newlink)
                            .into(mImgImageBack);

                    mAccountBusiness.updateAVNOIdenfityCardBack(newlink);
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    mParentActivity.showToast(errorDesc);
                    mProgressUpBack.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * true shows the placeholder and hides the image and its delete icon; false does the reverse,
     * with the placeholder INVISIBLE so it keeps its space.
     */
    private void visibleHolderBack(boolean isVisible) {
        if (isVisible) {
            mHolderImgBack.setVisibility(View.VISIBLE);
            mImgImageBack.setVisibility(View.GONE);
            mImgDeleteBackCard.setVisibility(View.GONE);
        } else {
            mHolderImgBack.setVisibility(View.INVISIBLE);
            mImgImageBack.setVisibility(View.VISIBLE);
            mImgDeleteBackCard.setVisibility(View.VISIBLE);
        }
        mImgDeleteBackCard.invalidate();
        mHolderImgBack.invalidate();
    }

    /**
     * Same switch as visibleHolderBack for the front side, without the invalidate calls.
     */
    private void visibleHolderFront(boolean isVisible) {
        if (isVisible) {
            mHolderImgFront.setVisibility(View.VISIBLE);
            mImgImageFront.setVisibility(View.GONE);
            mImgDeleteFrontCard.setVisibility(View.GONE);
        } else {
            mHolderImgFront.setVisibility(View.INVISIBLE);
            mImgImageFront.setVisibility(View.VISIBLE);
            mImgDeleteFrontCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offers camera or gallery in a bottom sheet and forwards the choice, with the current
     * uploadOption, to the host listener, which does the actual pick. The two ids only need to
     * differ from each other; other ids and a detached host do nothing.
     */
    private void showPopupChangeAvatar() {
        final int POPUP_ADD_URL1 = 112;
        final int POPUP_TAKE_PHOTO = 113;
        ArrayList<ItemContextMenu> mListMenu = new ArrayList<>();
        ItemContextMenu takePhoto = new ItemContextMenu(
                mRes.getString(AppResources.string.camera)
                , AppResources.drawable.ic_camera_profile_v5, null,
                POPUP_TAKE_PHOTO);
        ItemContextMenu chooseGallery = new ItemContextMenu(
                mRes.getString(AppResources.string.select_from_gallery)
                , AppResources.drawable.ic_library_image_v5, null,
                POPUP_ADD_URL1);
        mListMenu.add(takePhoto);
        mListMenu.add(chooseGallery);
        new BottomSheetMenu(mParentActivity, true)
                .setListItem(mListMenu)
                .setListener(new BottomSheetListener() {
                    @Override
                    public void onItemClick(int id, Object object) {
                        switch (id) {
                            case POPUP_ADD_URL1: {
                                if (mListener != null) {
                                    mListener.openGallery(uploadOption);
                                }
                                break;
                            }
                            case POPUP_TAKE_PHOTO: {
                                if (mListener != null) {
                                    mListener.takeAPhoto(uploadOption);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Guards onMyDateSet so that a single pick is handled once; showDateDialog resets it before
     * the dialog is shown.
     */
    private boolean dateSet = false;

    /**
     * Builds a spinner-style date dialog that starts at the birthday shown in the field, or at a
     * fixed default time when convertBirthdayToTime gives zero or less, including -1. Picked dates
     * go through onMyDateSet.
     */
    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        long timeCurrent = TimeHelper.convertBirthdayToTime(mEdtBirthday.getText().toString());
        if (timeCurrent <= 0) {
            calendar.setTimeInMillis(883644281000L);
        } else {
            calendar.setTimeInMillis(timeCurrent);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        a_2.a_3 onDateSetListener = new a_2.a_3() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear,
                                  int selectedMonth,
                                  int selectedDay) {
                onMyDateSet(selectedYear, selectedMonth, selectedDay);
            }
        };
        Calendar now = Calendar.getInstance();
        // Cleared here so the next date set in this dialog reaches onMyDateSet.
        dateSet = false;
        new g_2()
                .c(new ContextWrapper(this.requireActivity()) {
                    // works around IllegalFormatConversionException thrown by some locales' date formats
                    private Resources wrappedResources;

                    @Override
                    public Resources getResources() {
                        Resources r = super.getResources();
                        // Built once per wrapper and then reused, from the same assets, display
                        // metrics and configuration as the activity's resources.
                        if (wrappedResources == null) {
                            wrappedResources = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                                @Override
                                public String getString(int id, Object... formatArgs) throws NotFoundException {
                                    try {
                                        return super.getString(id, formatArgs);
                                    } catch (IllegalFormatConversionException ifce) {
                                        Log.e("DatePickerDialogFix", "IllegalFormatConversionException Fixed!", ifce);
                                        String template = super.getString(id);
                                        // Rewrites the failing conversion to %s, which formats any
                                        // argument: with conversion d, a template %d becomes %s.
                                        // Positional forms such as %1$d are not matched, because
                                        // the character after % is a digit; replaceAll reads the
                                        // pattern as a regular expression.
                                        template = template.replaceAll("%" + ifce.getConversion(), "%s");
                                        // Formats with the configuration's locale, as the original
                                        // getString call would.
                                        return String.format(getConfiguration().locale, template, formatArgs);
                                    }
                                }
                            };
                        }
                        return wrappedResources;
                    }
                })
                .b(onDateSetListener)
                .i(AppResources.style.NumberPickerStyle)
                .h(true)
                .g(true)
                .d(year, month, day)
                .e(now.get(Calendar.YEAR) - 12, 11, 31)
                .f(now.get(Calendar.YEAR) - 100, 0, 1)
                .a()
                .show();
    }

    /**
     * Sends the account to the server. On success it confirms with a toast, reloads the avatar if
     * the account records a change, then either leaves completion to onResume when state is
     * already saved, or broadcasts the change and tells the host, falling back to finishFragment
     * when there is none. On error it shows a failure toast and keeps the screen open.
     */
    private void setUserInfo(ReengAccount account) {
        ProfileRequestHelper.onResponseUserInfoListener callback = new ProfileRequestHelper.onResponseUserInfoListener() {
            @Override
            public void onResponse(ReengAccount account) {
                mParentActivity.hideLoadingDialog();
                mParentActivity.showToast(AppResources.string.update_info_ok);
                if (!TextUtils.isEmpty(account.getLastChangeAvatar())) {
                    ApplicationController.self().getAvatarBusiness().
                            setAvatarUrl(mImgAvatar, account.getAvatarPath());
                }
                // After onSaveInstanceState, fragment transactions can throw, so completion waits
                // for onResume, which checks isUpdateSuccess.
                if (isSaveInstanceState) {
                    isUpdateSuccess = true;
                } else {
                    // The broadcast also reaches this fragment while it is registered, redrawing
                    // the form through onProfileChange.
                    ListenerHelper.getInstance().onProfileChange();
                    if (mListener != null) {
                        mListener.onEditSuccess(true);
                    } else {
                        finishFragment();
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                Log.d(TAG, "onError: " + errorCode);
                mParentActivity.hideLoadingDialog();
                mParentActivity.showToast(AppResources.string.update_infor_fail);
            }
        };
        ProfileRequestHelper.getInstance(mApplication).setUserInfo(account, callback);
    }

    @Override
    public void onAvatarChange(String newUrl) {

    }

    @Override
    public void onRequestFacebookChange(final String newName, final String sBirthday, final int newGender) {
        // Applies imported values on the UI thread: a non-empty name is decoded from HTML with the
        // cursor moved to its end, a non-empty birthday replaces the text as given, and gender 0
        // means female while anything else means male.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (newName != null && !newName.isEmpty()) {
                    mEdtName.setText(TextHelper.fromHtml(newName));
                    mEdtName.setSelection(mEdtName.getText().toString().length());
                }
                if (sBirthday != null && !sBirthday.isEmpty()) {
                    mEdtBirthday.setText(sBirthday);
                }
                if (newGender == 0) {
                    checkGenderEnable(0);
                } else {
                    checkGenderEnable(1);
                }
                Log.d(TAG, "onRequestFacebookChange name: " + newName + " birthday: " + sBirthday + " gender: " + newGender);
            }
        });

    }

    @Override
    public void onResume() {
        // The Handler is created before the listener is added and the card section drawn, so
        // callbacks that post to it find it.
        mHandler = new Handler();
        ListenerHelper.getInstance().addProfileChangeListener(this);
        drawAVNOIdentifyCard();
        // A success held back while state was saved is completed here; both flags are then reset
        // so it fires only once.
        if (isSaveInstanceState && isUpdateSuccess) {
            if (mListener != null) {
                mListener.onEditSuccess(true);
            } else {
                finishFragment();
            }
        }
        isUpdateSuccess = false;
        isSaveInstanceState = false;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks that fragment changes must wait; onResume clears it.
        isSaveInstanceState = true;
    }

    @Override
    public void onStop() {
        // Undoes what onResume set up; after this, profile callbacks are no longer delivered and
        // mHandler is null.
        mHandler = null;
        ListenerHelper.getInstance().removeProfileChangeListener(this);
        super.onStop();
    }

    /**
     * Result callbacks for card uploads; the link is a path that callers append to the API domain
     * constant.
     */
    public interface UploadIdentifyCardListener {
        void onUploadSuccess(String link);

        void onError(int errorCode, String errorDesc);
    }
}
