/*
 * Shows a grid of top-up amount buttons from a list of ValueButtonTopUp items and records
 * selections in each item's check flag. The owner gives the events object in the constructor and
 * the list through setData. Binding styles each button and sets a click handler. The handler first
 * reports the click. For an unchecked item it then shows the pressed look, marks the item checked,
 * disables the button and reports the holder's current adapter position. The flag is set on the
 * items of the owner's list.
 */
package com.tallaren.superapp.adapter.mosan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.model.mosan.ValueButtonTopUp;

import java.util.List;

@SuppressLint("RecyclerView")
public class ButtonGridTopUpAdapter extends RecyclerView.Adapter {
    private List<ValueButtonTopUp> buttonList;
    /**
     * Taken from the parent in onCreateViewHolder and used for colour lookups during binding, so a
     * holder must have been created first.
     */
    private Context context;
    private ButtonGridTopUpAdapterEvents buttonGridTopUpAdapterEvents;

    public ButtonGridTopUpAdapter(ButtonGridTopUpAdapterEvents buttonGridTopUpAdapterEvents) {
        this.buttonGridTopUpAdapterEvents = buttonGridTopUpAdapterEvents;
    }

    @Override
    public ButtonGridTopUpAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_button_top_up, parent, false);
        context = parent.getContext();
        return new ButtonGridTopUpAdapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Zero until setData supplies a list.
        return buttonList != null ? buttonList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The class extends the raw Adapter type, so the framework calls this version; it casts
        // the holder and hands off to the typed overload below.
        onBindViewHolder((ButtonGridTopUpAdapterViewHolder) holder, position);
    }

    public void setData(List<ValueButtonTopUp> buttonList) {
        this.buttonList = buttonList;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull final ButtonGridTopUpAdapterViewHolder buttonGridTopUpAdapterViewHolder, final int position) {
        final ValueButtonTopUp txtValue = buttonList.get(position);

        // Only unchecked items are reset to the enabled default look; for a checked item the
        // button's look and enabled state are not changed here.
        if (!txtValue.isIscheck()){
            buttonGridTopUpAdapterViewHolder.valueButton.setTextColor(ContextCompat.getColor(context, R.color.color_231A));
            buttonGridTopUpAdapterViewHolder.valueButton.setEnabled(true);
            buttonGridTopUpAdapterViewHolder.valueButton.setBackgroundResource(R.drawable.bg_button_top_up);
        }

        buttonGridTopUpAdapterViewHolder.valueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on every click and reports the position captured at bind time, before any
                // state change.
                buttonGridTopUpAdapterEvents.onClick(position, txtValue);

                buttonGridTopUpAdapterViewHolder.getAdapterPosition();

                if (!txtValue.isIscheck()){
                    buttonGridTopUpAdapterViewHolder.valueButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                    buttonGridTopUpAdapterViewHolder.valueButton.setBackgroundResource(R.drawable.bg_button_press_top_up);
                    txtValue.setIscheck(true);
                    // A disabled button takes no clicks until a rebind of an unchecked item
                    // enables it again.
                    buttonGridTopUpAdapterViewHolder.valueButton.setEnabled(false);
                    // Unlike onClick, this reports the holder's current adapter position, which
                    // can differ from the bind-time position if rows moved.
                    buttonGridTopUpAdapterEvents.changePosition(buttonGridTopUpAdapterViewHolder.getAdapterPosition());

                }
            }
        });

        buttonGridTopUpAdapterViewHolder.valueButton.setText(txtValue.getValueButton().toString());
    }

    public interface ButtonGridTopUpAdapterEvents {
        void onClick(int pos, ValueButtonTopUp value);

        void changePosition(int pos);
    }


    public class ButtonGridTopUpAdapterViewHolder extends RecyclerView.ViewHolder {

        private Button valueButton;

        public ButtonGridTopUpAdapterViewHolder(View itemView) {
            super(itemView);
            valueButton = itemView.findViewById(R.id.btn_top_up);
        }
    }
}
