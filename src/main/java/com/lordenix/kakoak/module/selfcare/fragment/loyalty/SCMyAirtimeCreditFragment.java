/*
 * Lets the user pick an airtime amount and buy it. On creation the screen loads packages for
 * balance type 1, and it reloads type 1 or 2 whenever the basic or promotion radio is checked.
 * Each load replaces the contents of the shared amounts list that backs the spinner adapter.
 * Submitting reads the selected SCPackage value and sends a purchase, then toasts the reply's
 * message; an errorCode of 200 also passes a new SelfCareEvent(4) to EventBus.
 */
package com.lordenix.kakoak.module.selfcare.fragment.loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.adapter.AmountSpinnerAdapter;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.lordenix.kakoak.module.selfcare.api.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.api.response.AirtimeListResponse;
import com.lordenix.kakoak.module.selfcare.event.SelfCareEvent;
import com.lordenix.kakoak.module.selfcare.fragment.SCBaseFragment;
import com.lordenix.kakoak.module.selfcare.model.SCPackage;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SCMyAirtimeCreditFragment extends SCBaseFragment {
    TextView submitButton;
    RadioGroup balanceGroup;
    RadioButton basicRadio, promotionRadio;
    Spinner amountSpinner;
    AmountSpinnerAdapter amountAdapter;
    /**
     * Backing list shared with amountAdapter; it is changed in place and never reassigned, so the
     * adapter always sees the same list object.
     */
    ArrayList<SCPackage> amounts = new ArrayList<>();

    public static SCMyAirtimeCreditFragment newInstance(Bundle data) {
        SCMyAirtimeCreditFragment fragment = new SCMyAirtimeCreditFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        submitButton = (TextView) view.findViewById(R.id.btnSubmit);
        balanceGroup = (RadioGroup) view.findViewById(R.id.rgBalance);
        basicRadio = (RadioButton) view.findViewById(R.id.rdBasic);
        promotionRadio = (RadioButton) view.findViewById(R.id.rdPromotion);
        amountSpinner = (Spinner) view.findViewById(R.id.spAmount);
        // The adapter wraps the same amounts list, so clear, addAll and notifyDataSetChanged are
        // enough to refresh the spinner.
        amountAdapter = new AmountSpinnerAdapter<>(activity, amounts);
        amountSpinner.setAdapter(amountAdapter);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                submitCredit();
            }
        });
        if (activity != null && activity instanceof TabSelfCareActivity) {
            ((TabSelfCareActivity) activity).onInviteRequested();
        }
        // The first load matches the basic option (type 1) and is made directly, before the radio
        // listener below is attached.
        loadAmounts(1);

        balanceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The basic radio maps to type 1 and the promotion radio to type 2; any other id
                // leaves the current list untouched.
                switch (id) {
                    case R.id.rdBasic: {
                        loadAmounts(1);
                        break;
                    }
                    case R.id.rdPromotion: {
                        loadAmounts(2);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        return view;
    }

    /**
     * Fetches packages for the given type. A null response or a null package list keeps the
     * previous amounts, and the error callback does nothing, so the spinner keeps whatever it last
     * showed.
     */
    private void loadAmounts(int type) {
        new SelfCareApi(activity).getAirtimeList(type, new Response.Listener() {
            @Override public void onResponse(Object response) {
                onAmountsLoaded((AirtimeListResponse) response);
            }

            public void onAmountsLoaded(AirtimeListResponse response) {
                if (response != null && response.getPackages() != null) {
                    amounts.clear();
                    amounts.addAll(response.getPackages());
                    amountAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
            }
        });
    }

    private void submitCredit() {
        // With no packages loaded the click returns early and no purchase request is sent.
        if (amounts.size() == 0) {
            return;
        }
        // If the selected item is not an SCPackage (for example null when nothing is selected),
        // the amount falls back to 0.
        int amount = amountSpinner.getSelectedItem() instanceof SCPackage ? ((SCPackage) amountSpinner
            .getSelectedItem()).getValue() : 0;
        new SelfCareApi(activity).buyAirtime("AIRTIME", amount, new Response.Listener() {
            @Override public void onResponse(Object response) {
                onPurchaseResponse((String) response);
            }

            public void onPurchaseResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A reply without errorCode reads as -1, so only an explicit 200 counts as
                    // success; the server message is toasted in every parsed case, success or not.
                    int errorCode = object.optInt("errorCode", -1);
                    String message = object.optString("message");
                    activity.showToast(message);
                    if (errorCode == 200) {
                        EventBus.a().f(new SelfCareEvent(4));
                    }
                } catch (Exception e) {
                    Logger.e(screenTag, "Exception", e);
                    activity.showToastResource(R.string.e601_error_but_undefined);
                }
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                // Network-level failures show the same generic toast as a parse failure.
                activity.showToastResource(R.string.e601_error_but_undefined);
            }
        });
    }

    @Override public String getScreenName() {
        return "SCMyAirtimeCreditFragment";
    }

    @Override public int getLayoutResId() {
        return R.layout.fragment_sc_my_credit;
    }
}
