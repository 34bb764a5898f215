/*
 * Implements the agency money-transfer form together with a paged history of earlier transfers
 * shown below it. A transfer runs in two server steps: onClickTransferMoney validates the form and
 * creates a "transfer" session, then showDialogInputOtp collects an OTP and calls
 * transferMoneyAgency with that session. A successful transfer clears the form through resetView.
 * The history loads page 1 when the view is created. Later pages are requested by onLoadMore when
 * the scroll view reaches its bottom, and the page and isNoMoreComment fields track how far paging
 * has gone. Picking a history row or a contact copies its number into the recipient field.
 */
package com.tallaren.superapp.fragment.transfermoney.agency;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.U_2;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.AVNOActivity;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.avno.AgencyHistoryAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.avno.AgencyHistory;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.dialog.DialogEditText;
import com.tallaren.superapp.ui.dialog.DismissListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.view.load_more.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.c_2;

public class CreateNewTransferFragment extends Fragment implements AgencyHistoryAdapter.AgencyHistoryListener {
    private final static String TAG = "CreateNewTransferFragment";
    EditText etAmount;
    EditText etContent;
    EditText etNumb;
    EditText etPass;
    EllipsisTextView abTitle;
    TextInputLayout tilAmount;
    TextInputLayout tilContent;
    TextInputLayout tilNumb;
    TextInputLayout tilPass;
    TextView tvChangePass;
    ImageView ivChooseContact;
    RecyclerView rvHistory;
    RoundTextView btnTransfer;
    NestedScrollView scrollView;

    private Resources mRes;
    private ApplicationController mApp;
    private BaseSlidingFragmentActivity activity;
    private AgencyHistoryAdapter adapter;
    /**
     * History rows are appended to this list, which is passed to the adapter, and each append is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<AgencyHistory> listItem = new ArrayList<>();
    private HeaderAndFooterRecyclerViewAdapter wrapperAdapter;
    private View viewLoadmore;
    private boolean isLoading;

    /**
     * Holds the last amount text that passed validAmount. The text watcher uses it to put back the
     * previous value when an edit is rejected.
     */
    private String amount;

    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * The last history page that loaded successfully. It starts at 1 because onCreateView loads
     * page 1, and onLoadMore increments it only when a page returns rows.
     */
    int page = 1;
    /**
     * Set to true once a requested page comes back empty; after that the scroll listener stops
     * requesting pages.
     */
    private boolean isNoMoreComment = false;

    /**
     * The number, amount and password are required, in that order, and focus goes to the first
     * empty one. The content is read but not required, so an empty message passes.
     */
    private boolean checkValidData(){
        String numb = etNumb.getText().toString().trim();
        String amount = etAmount.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        String pass = etPass.getText().toString().trim();

        if(TextUtils.isEmpty(numb)){
            activity.showToast(R.string.agency_invalid_numb);
            etNumb.requestFocus();
            return false;
        }

        if(TextUtils.isEmpty(amount)){
            activity.showToast(R.string.agency_invalid_amount_money);
            etAmount.requestFocus();
            return false;
        }

        if(TextUtils.isEmpty(pass)){
            activity.showToast(R.string.agency_empty_pass);
            etPass.requestFocus();
            return false;
        }
        return true;
    }

    public static CreateNewTransferFragment newInstance() {
        return new CreateNewTransferFragment();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseSlidingFragmentActivity) getActivity();
        mApp = (ApplicationController) activity.getApplication();
        mRes = mApp.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_agency_create_transfer, container, false);
        etAmount = tilAmount.getEditText();
        etContent = tilContent.getEditText();
        etNumb = tilNumb.getEditText();
        etPass = tilPass.getEditText();
        abTitle.setText(getResources().getString(R.string.agency_transfer_money));

        adapter = new AgencyHistoryAdapter(activity, listItem, this);
        // The wrapper adapter makes it possible to attach the loading footer below the history
        // rows without changing AgencyHistoryAdapter.
        wrapperAdapter = new HeaderAndFooterRecyclerViewAdapter(this.adapter);
        rvHistory.setAdapter(wrapperAdapter);
        U_2.O0(rvHistory, false);

        View viewHeader = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        viewLoadmore = viewHeader.findViewById(R.id.layout_loadmore);
        // The footer starts hidden and is shown only while onLoadMore waits for a page.
        viewLoadmore.setVisibility(View.GONE);
        wrapperAdapter.addFooterView(viewHeader);

        // get data
        AVNOHelper.getInstance(mApp).getHistoryAgency(page, new AVNOHelper.AgencyApiLister() {
            @Override
            public void onFail(int errorCode, String message) {
                activity.showToast(message);
            }

            @Override
            public void onGetHistoryDone(ArrayList<AgencyHistory> listAgency) {
                super.onGetHistoryDone(listAgency);
                listItem.addAll(listAgency);
                adapter.notifyDataSetChanged();
            }
        });

        etAmount.addTextChangedListener(textWatcher);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(!isNoMoreComment){
                    // The last child of the scroll view is measured against the scroll view
                    // itself. For example, with a 2000 px child and an 800 px viewport, loading
                    // starts once scrollY reaches 1200 while scrolling down.
                    View view = v.getChildAt(v.getChildCount() - 1);
                    if(view!=null)
                    if (scrollY >= (view.getMeasuredHeight() - v.getMeasuredHeight())
                            && scrollY > oldScrollY)
                        onLoadMore();
                }
            }
        });
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void onClickTransferMoney() {
        // Inputs are read again after validation, so the values sent are the trimmed texts exactly
        // as they stand at the moment of the click.
        if (checkValidData()) {
            String numb = etNumb.getText().toString().trim();
            String pass = etPass.getText().toString().trim();
            String amount = etAmount.getText().toString().trim();
            String content = etContent.getText().toString().trim();
            activity.showLoadingDialog("", R.string.loading);
            // The server creates a "transfer" session from these details, and only that session
            // plus an OTP completes the transfer in showDialogInputOtp.
            AVNOHelper.getInstance(mApp).createSessionAgency(numb, "transfer", pass, amount, content, new AVNOHelper.AgencyApiLister() {
                @Override
                public void onCreateSessionDone(String session) {
                    super.onCreateSessionDone(session);
                    activity.hideLoadingDialog();
                    showDialogInputOtp(session);
                }

                @Override
                public void onFail(int errorCode, String message) {
                    activity.hideLoadingDialog();
                    activity.showToast(message);
                }
            });
        }else
        {
            // After a failed check the form scrolls to the top, where the focused field and the
            // toast are visible.
            scrollView.smoothScrollTo(0,0);
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty field is always accepted and stored, so clearing the amount is never rolled
            // back.
            if(!TextUtils.isEmpty(etAmount.getText())){
                if(!validAmount(etAmount.getText().toString())){
                    // Restoring the previous text fires this watcher again with a valid value,
                    // which leaves amount unchanged. The cursor is moved to the end of the
                    // restored text.
                    etAmount.setText(amount);
                    etAmount.setSelection(amount.length());
                    activity.showToast(R.string.agency_number_dot);
                }else {
                    amount = etAmount.getText().toString();
                }
            }else {
                amount = etAmount.getText().toString();
            }
        }
    };

    // Allows at most one digit after the decimal point
    private boolean validAmount(String amount){
        // For "12.5", the split gives ["12","5"] and the value is accepted. For "12.55", split[1]
        // has two digits and the value is rejected. For "12.", the split drops the trailing empty
        // part and leaves one element, so the value is accepted.
        if(amount.contains(".")){
            String split[] = amount.split("\\.");
            if(split.length>1 && split[1].length()>1){
                return false;
            }
        }
        return true;
    }

    private void onLoadMore() {
        Log.i(TAG, "onloadmore");
        viewLoadmore.setVisibility(View.VISIBLE);
        // This requests the page after the last one that succeeded. A failed request leaves page
        // unchanged, so the next scroll asks for the same page again.
        AVNOHelper.getInstance(mApp).getHistoryAgency(page + 1, new AVNOHelper.AgencyApiLister() {
            @Override
            public void onFail(int errorCode, String message) {
                viewLoadmore.setVisibility(View.GONE);
                activity.showToast(message);
            }

            @Override
            public void onGetHistoryDone(ArrayList<AgencyHistory> listAgency) {
                super.onGetHistoryDone(listAgency);
                viewLoadmore.setVisibility(View.GONE);
                if (listAgency.size() > 0) {
                    listItem.addAll(listAgency);
                    adapter.notifyDataSetChanged();
                    // The page number advances only after rows arrive, so an empty reply ends
                    // paging without moving the counter.
                    page++;
                } else isNoMoreComment = true;
            }
        });
    }


    private void showDialogInputOtp(final String session) {
        // The confirmation text is built from the current amount and number fields, which still
        // hold the values that were just sent to create the session.
        String message = String.format(mRes.getString(R.string.agency_confirm_transfer_msg),etAmount.getText().toString().trim(),etNumb.getText().toString().trim());
        new DialogEditText(activity, true)
                .setCheckEnable(true)
                .setSelectAll(true)
                .setLabel(mRes.getString(R.string.agency_confirm_transfer))
                .setMessage(message)
                .setContentTop(true)
                .setTextHint(mRes.getString(R.string.agency_input_otp))
                .setMaxLength(12)
                .setNegativeLabel(mRes.getString(R.string.cancel))
                .setPositiveLabel(mRes.getString(R.string.agency_transfer_money))
                .setPositiveListener(new PositiveListener<String>() {
                    @Override
                    public void onPositive(String result) {
                        String otp = result.trim();
                        activity.showLoadingDialog("", R.string.loading);
                        AVNOHelper.getInstance(mApp).transferMoneyAgency(session, otp, new AVNOHelper.AgencyApiLister() {
                            @Override
                            public void onFail(int errorCode, String message) {
                                activity.showToast(message);
                                activity.hideLoadingDialog();
                            }

                            @Override
                            public void onTransferMoneyDone(String message) {
                                super.onTransferMoneyDone(message);
                                activity.hideLoadingDialog();
                                activity.showToast(message);
                                // The form is cleared only after the transfer succeeds. A failure
                                // keeps every field so the user can retry.
                                resetView();
                            }
                        });
                    }
                })
                .setDismissListener(new DismissListener() {
                    @Override
                    public void onDismiss() {
                        activity.hideKeyboard();
                    }
                })
                .show();
    }

    /**
     * This empties all four inputs and then passes a new AVNOActivity.AVNOManagerMessage to
     * c_2.d().n. Clearing the amount field also runs the text watcher, which sets amount to "".
     */
    private void resetView(){
        etNumb.setText("");
        etAmount.setText("");
        etContent.setText("");
        etPass.setText("");
        c_2.d().n(new AVNOActivity.AVNOManagerMessage());
    }

    public void onSelectContact(String numb) {
        etNumb.setText(numb);
        // The cursor goes after the last character, so further typing extends the number.
        etNumb.setSelection(numb.length());
        scrollView.smoothScrollTo(0,0);
    }

    @Override
    public void onSelectHistory(AgencyHistory history) {
        // The number comes from the chosen history row. The form scrolls to the top so the filled
        // field can be seen above the list.
        etNumb.setText(history.getMsisdn());
        etNumb.setSelection(history.getMsisdn().length());
        etNumb.requestFocus();
        scrollView.smoothScrollTo(0,0);
    }
}
