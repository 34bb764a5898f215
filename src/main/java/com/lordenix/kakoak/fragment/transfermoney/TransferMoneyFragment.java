/*
 * Runs the first step of a money transfer. It takes the recipient's phone number, reads an amount,
 * checks it, and asks TransferManager.requestTransfer to verify it. On onVerified it passes the
 * parsed amount and the text as typed to the activity's confirm step. On onError it shows the
 * message. The phone number comes from the arguments in loadArguments and, after re-creation, from
 * saved state in onActivityCreated, which Android calls after onCreateView. reload runs
 * loadArguments again to refresh the title and note.
 */
package com.lordenix.kakoak.fragment.transfermoney;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.api.TransferManager;
import com.lordenix.kakoak.activity.TransferMoneyActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.callback.ChatActionListener2;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.ui.AmountTextWatcher;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class TransferMoneyFragment extends Fragment implements TransferManager.TransferAmountListener, ChatActionListener2 {
    private static final String TAG = "TransferMoneyFragment";
    private String phoneNumber;
    private EditText amountInput;
    private Button transferButton;
    private EllipsisTextView titleText;
    private ImageView moreButton;
    private ImageView backButton;
    private TransferMoneyActivity activity;
    private TransferManager transferManager;
    private Resources resources;
    /**
     * Set on each transfer click and read again in onVerified, so it holds the value that was sent
     * for verification.
     */
    private long amount;
    private TextView noteText;
    private TextView noteText2;
    /**
     * Holds the contact name looked up for phoneNumber, which is inserted into the second note
     * line.
     */
    private String balanceText;
    private ApplicationController app;

    public static TransferMoneyFragment newInstance(String phoneNumber) {
        TransferMoneyFragment transferMoneyFragment = new TransferMoneyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PHONE_NUMBER", phoneNumber);
        transferMoneyFragment.setArguments(bundle);
        return transferMoneyFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast assumes the host is a TransferMoneyActivity.
        if (activity instanceof Activity) {
            this.activity = (TransferMoneyActivity) activity;
            this.app = (ApplicationController) this.activity.getApplication();
            this.resources = this.activity.getResources();
            this.transferManager = TransferManager.getInstance(this.app);
        }
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so it replaces the number loadArguments set, but the title and
        // note have already been built from the argument value.
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString("PHONE_NUMBER");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transfer_money, container, false);
        // Overwrites the application set in onAttach with the application context, which must also
        // be an ApplicationController for this cast to work.
        app = (ApplicationController) activity.getApplicationContext();

        // Order matters: listeners need the bound views, and loadArguments writes into noteText2
        // and the title.
        bindViews(rootView, inflater, container);
        bindListeners();
        loadArguments(savedInstanceState);
        return rootView;
    }

    private void bindListeners() {
        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amountInputString = amountInput.getText().toString().trim();
                // Empty or whitespace-only input opens the note dialog with default value "0"
                // instead of calling the server.
                if (TextUtils.isEmpty(amountInputString)) {
                    String noteMessage = resources.getString(R.string.error_transfer_input_empty);
                    showNoteDialog(noteMessage, "0", 1024);
                } else {
                    try {
                        // parseAmount failures surface as NumberFormatException, which the catch
                        // below turns into a generic error dialog.
                        amount = transferManager.parseAmount(amountInputString);
                        // isAmountValid shows its own dialog when it fails, so nothing more is
                        // needed on the false path.
                        if (isAmountValid(amount)) {
                            activity.showDialogWithMessageRes("", R.string.processing);
                            // The parsed amount is sent as a decimal string, with null as the last
                            // argument.
                            transferManager.requestTransfer(TransferMoneyFragment.this,
                                    phoneNumber, String.valueOf(amount), null);
                        }
                    } catch (NumberFormatException e) {
                        Logger.error(TAG, "Exception", e);
                        // Goes through onError, the same path as a server error, which also
                        // dismisses the loading dialog if one was opened.
                        onError(resources.getString(R.string.e601_error_but_undefined));
                    }
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    private boolean isAmountValid(long amount) {
        // Zero and negative amounts are rejected: 0 shows the empty-input note, while 1 passes. No
        // upper limit is checked here.
        if (amount < 1L) {
            showNoteDialog(resources.getString(R.string.error_transfer_input_empty), "0", 1024);
            return false;
        }
        return true;
    }

    private void showNoteDialog(String message, String defaultValue, int dialogId) {
        // Both ids write the returned entry back into the amount field; the callers here always
        // pass id 1024 with default "0".
        AppManager.IconClickListener listener = new AppManager.IconClickListener() {
            @Override
            public void onIconClickListener(View view, Object entry, int menuId) {
                // reset the amount input
                if (menuId == 1024) {
                    amountInput.setText((String)entry);
                } else if(menuId == 1025) {
                    amountInput.setText((String)entry);
                }
            }
        };
        String title = resources.getString(R.string.note_title);
        String closeText = resources.getString(R.string.ok);
        // The dialog gets no second button text (null), only the OK label, the listener, the
        // default value and the id.
        DialogHelper.getInstance().showNoteDialog(activity, title, message, closeText, null, listener, defaultValue, dialogId);
    }

    private void bindViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        amountInput = (EditText) rootView.findViewById(R.id.money_amount_content);
        transferButton = (Button) rootView.findViewById(R.id.btn_transfer_money);
        View toggleScreen = activity.onToggleScreen();
        titleText = (EllipsisTextView) toggleScreen.findViewById(R.id.ab_title);
        moreButton = (ImageView) toggleScreen.findViewById(R.id.ab_more_btn);
        backButton = (ImageView) toggleScreen.findViewById(R.id.ab_back_btn);
        noteText = (TextView) rootView.findViewById(R.id.text_note_enter_money);
        noteText2 = (TextView) rootView.findViewById(R.id.text_note_enter_money_2);

        // AmountTextWatcher is attached to the field it watches, so every edit passes through it.
        amountInput.addTextChangedListener(new AmountTextWatcher(amountInput));
        String amountCurrentText = amountInput.getText().toString();
        if(!TextUtils.isEmpty(amountCurrentText)) {
            // Puts the cursor after any text already in the field.
            amountInput.setSelection(amountCurrentText.length());
        }
        // Focus is requested 150 ms after binding rather than at once.
        amountInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                amountInput.requestFocus();
            }
        }, 150L);
        KeyboardHelper.hideKeyboardOnOutsideTouch(rootView, activity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void showSubscribeTitle() {
        // The action bar is shared with other fragments of the activity, so the title and the
        // hidden more button are reset here each time.
        titleText.setText(R.string.transfer_money_subscribe);
        moreButton.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("PHONE_NUMBER", phoneNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadArguments(Bundle savedInstanceState) {
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("PHONE_NUMBER");
        }
        showSubscribeTitle();
        balanceText = app.getMessageManager().getContactName(phoneNumber);
        // Only the second note line is shown, filled with the contact name.
        noteText.setVisibility(View.GONE);
        noteText2.setText(String.format(resources.getString(R.string.enter_money_to_transfer), balanceText));
    }
	
    @Override
    public void reload() {
        // Passing null skips nothing here, since loadArguments reads only the arguments and
        // ignores the bundle.
        loadArguments(null);
    }

    @Override
    public void onVerified(String message) {
        activity.dismissLoadingDialog();
        // Hides the keyboard before the confirm screen replaces this one.
        KeyboardHelper.hideKeyboard(amountInput, activity);
        // The text as shown in the field goes along with the parsed amount, so the next screen can
        // display it unchanged.
        String amountText = amountInput.getText().toString();
        activity.showConfirmFragment(message, phoneNumber, amount, amountText);
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoadingDialog();
        activity.showDialog(msg, "");
    }
}
