/*
 * Shows the details of one transaction record that is passed as the serializable "history" extra,
 * and finishes at once when there are no extras. initView looks up every view, then fills them
 * from the record, then wires the back and submit buttons to close the screen. The direction value
 * decides which party block is shown: 1 shows the receiver, 2 shows the sender, and any other
 * value hides the whole destination block.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.restful.mosan.model.History;

public class MosanHistoryDetailActivity extends BaseSlidingFragmentActivity {

    /**
     * Set in onCreate before initView, which reads it through initData.
     */
    private History history;
    private TextView id, type, date, senderName, senderPhone, receiverName, receiverPhone,
            amount, fee, total, ok, discount;
    LinearLayout direction, receiver, sender;
    ImageView btnBack;

    /**
     * All views must be found before initData runs, because it writes to them without null checks.
     */
    private void initView() {

        id = (TextView) findViewById(AppResources.id.id);
        type = (TextView) findViewById(AppResources.id.type);
        date = (TextView) findViewById(AppResources.id.date);
        senderName = (TextView) findViewById(AppResources.id.senderName);
        senderPhone = (TextView) findViewById(AppResources.id.senderPhone);
        receiverName = (TextView) findViewById(AppResources.id.receiverName);
        receiverPhone = (TextView) findViewById(AppResources.id.receiverPhone);
        amount = (TextView) findViewById(AppResources.id.amount);
        fee = (TextView) findViewById(AppResources.id.fee);
        total = (TextView) findViewById(AppResources.id.total);
        ok = (TextView) findViewById(AppResources.id.btnSubmit);
        btnBack = (ImageView) findViewById(AppResources.id.btnBack);
        direction = (LinearLayout) findViewById(AppResources.id.destinationLayout);
        sender = (LinearLayout) findViewById(AppResources.id.senderLayout);
        receiver = (LinearLayout) findViewById(AppResources.id.receiverLayout);
        discount = (TextView) findViewById(AppResources.id.discount);

        initData();
        initListener();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // Appending "" turns the numeric fields into text.
        id.setText(history.getTransactionId() + "");
        type.setText(history.getType());
        // Hidden by default, so a direction other than 1 or 2 shows neither the sender nor the
        // receiver.
        direction.setVisibility(View.GONE);

        if (history.getDirection() == 1) {
            direction.setVisibility(View.VISIBLE);
            sender.setVisibility(View.GONE);
            receiver.setVisibility(View.VISIBLE);
            receiverName.setText(history.getReceiverName());
            receiverPhone.setText(history.getReceiverPhone());
        } else if (history.getDirection() == 2) {
            direction.setVisibility(View.VISIBLE);
            sender.setVisibility(View.VISIBLE);
            receiver.setVisibility(View.GONE);
            senderName.setText(history.getSenderName());
            senderPhone.setText(history.getSenderPhone());
        }
        // Splits one timestamp string into a date line (characters 0–9) and a time line
        // (characters 11–18), skipping the separator at index 10. The string must be at least 19
        // characters long, or substring throws.
        date.setText(history.getCreatedDate().substring(0, 10) + "\n" + history.getCreatedDate().substring(11, 19));
        amount.setText(history.getAmount() + "");
        discount.setText(history.getDiscount() + "");
        fee.setText(history.getFee() + "");
        total.setText(history.getTotalAmount() + "");
    }

    private void initListener() {
        btnBack.setOnClickListener(v -> finish());
        // Both back and submit simply close the screen.
        ok.setOnClickListener(v -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_mosan_history__detail);
        if (getIntent().getExtras() != null) {
            this.history = (History) getIntent().getExtras().getSerializable("history");
            // Without extras there is nothing to show, so the activity closes.
            initView();
        } else finish();
    }
}
