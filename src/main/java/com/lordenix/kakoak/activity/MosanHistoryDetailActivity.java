/*
 * Shows the details of one history record passed in the Intent. onCreate takes a History object
 * from the history bundle extra, onToggleScreen binds the views, onCaptureImage fills them, and
 * onInviteRequested wires the back and submit buttons, both of which simply close the screen.
 */
package com.lordenix.kakoak.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordenix.kakoak.restful.mosan.model.History;
import com.tallaren.superapp.R;

public class MosanHistoryDetailActivity extends BaseSlidingFragmentActivity
{

    private History history;
    ImageView backButton;
    private TextView idText;
    private TextView typeText;
    LinearLayout destinationLayout, senderLayout, receiverLayout;
    private TextView dateText;
    private TextView senderNameText;
    private TextView senderPhoneText;
    private TextView receiverNameText;
    private TextView receiverPhoneText;
    private TextView amountText;
    private TextView feeText;
    private TextView totalText;
    private TextView submitButton;
    private TextView discountText;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mosan_history__detail);
        // Requires a bundle extra named history that holds a Serializable History under the same
        // key; without it, this line throws.
        history = (History) getIntent().getBundleExtra("history").getSerializable("history");

        onToggleScreen();
    }

    private void onToggleScreen()
    {
        idText = findViewById(R.id.id);
        typeText = findViewById(R.id.type);
        dateText = findViewById(R.id.date);
        senderNameText = findViewById(R.id.senderName);
        senderPhoneText = findViewById(R.id.senderPhone);
        receiverNameText = findViewById(R.id.receiverName);
        receiverPhoneText = findViewById(R.id.receiverPhone);
        amountText = findViewById(R.id.amount);
        feeText = findViewById(R.id.fee);
        totalText = findViewById(R.id.total);
        submitButton = findViewById(R.id.btnSubmit);
        backButton = findViewById(R.id.btnBack);
        destinationLayout = findViewById(R.id.destinationLayout);
        senderLayout = findViewById(R.id.senderLayout);
        receiverLayout = findViewById(R.id.receiverLayout);
        discountText = findViewById(R.id.discount);

        onCaptureImage();
        onInviteRequested();
    }

    private void onInviteRequested() {

        // Both buttons close the activity without setting a result.
        backButton.setOnClickListener(view -> onBackClick(view));
        submitButton.setOnClickListener(view -> onSubmitClick(view));
    }

    private void onBackClick(View view)
    {
        finish();
    }

    private void onSubmitClick(View view)
    {
        finish();
    }

    @SuppressLint("SetTextI18n")
    private void onCaptureImage() {
        // String concatenation turns the value into text, so setText receives a CharSequence.
        idText.setText(history.getTransactionId() + "");
        typeText.setText(history.getType());

        // Hidden by default; only direction 1 or 2 makes it visible.
        destinationLayout.setVisibility(View.GONE);

        // hiển thị tên người gửi và tên người nhận
        if (history.getDirection() == 1)
        {
            // Direction 1 shows only the receiver block, and direction 2 only the sender block;
            // any other value leaves both blocks and their container hidden.
            destinationLayout.setVisibility(View.VISIBLE);
            senderLayout.setVisibility(View.GONE);
            receiverLayout.setVisibility(View.VISIBLE);

            receiverNameText.setText(history.getReceiverName());
            receiverPhoneText.setText(history.getReceiverPhone());
        }
        else if (history.getDirection() == 2)
        {
            destinationLayout.setVisibility(View.VISIBLE);
            senderLayout.setVisibility(View.VISIBLE);
            receiverLayout.setVisibility(View.GONE);

            senderNameText.setText(history.getSenderName());
            senderPhoneText.setText(history.getSenderPhone());
        }

        // Splits createdDate over two lines, using characters 0 to 9 and 11 to 18 and skipping
        // index 10. createdDate must be at least 19 characters long, or substring throws.
        dateText.setText(history.getCreatedDate().substring(0, 10) + "\n" + history.getCreatedDate().substring(11, 19));
        // Amount, discount, fee and total are shown as stored, with no currency formatting.
        amountText.setText(history.getAmount() + "");
        discountText.setText(history.getDiscount() + "");
        feeText.setText(history.getFee() + "");
        totalText.setText(history.getTotalAmount() + "");
    }
}
