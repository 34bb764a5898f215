/*
 * Feeds the wallet dialog's action grid: the item count comes from the constructor, and each
 * position maps to a fixed icon, label and listener callback. Position 0 is Top up, 1 is Transfer,
 * 2 is QR and 3 is History, so a count of 3 leaves History out and a count of 4 shows all four.
 * Clicks go straight to the mosanHomeClick that the dialog passed in.
 */
package com.tallaren.superapp.fragment.mosan;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;

public class MosanHomeFunctionAdapter extends RecyclerView.Adapter<MosanHomeFunctionAdapter.MosanHomeFunctionHolder> {
    /**
     * This is the number of grid cells, and only positions 0 to 3 have matching cases in
     * onBindViewHolder.
     */
    int functionNumber;
    MosanHomeDialog.mosanHomeClick listener;
    public MosanHomeFunctionAdapter(int num,MosanHomeDialog.mosanHomeClick listener) {
        this.functionNumber = num;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return functionNumber;
    }

    @Override
    public MosanHomeFunctionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mosan_function, parent, false);
        return new MosanHomeFunctionHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MosanHomeFunctionHolder holder, int position) {
        // A position above 3 matches no case, and its holder is left unchanged.
        switch (position){
            case 0:
                Glide.with(holder.functionImage.getContext()).load(R.drawable.ic_mosan_top_up).into(holder.functionImage);
                holder.functionName.setText("Top up");
                // The click handler sits on the whole item layout, not just the icon, and it is
                // reset on every bind so a recycled holder gets the callback for its new position.
                holder.functionLayout.setOnClickListener(v->listener.onTopUpClick());
                break;

            case 1:
                Glide.with(holder.functionImage.getContext()).load(R.drawable.ic_mosan_transfer).into(holder.functionImage);
                holder.functionName.setText("Transfer");
                holder.functionLayout.setOnClickListener(v->listener.onTransferClick());
                break;

            case 2:
                Glide.with(holder.functionImage.getContext()).load(R.drawable.icon_mosan_qr).into(holder.functionImage);
                holder.functionName.setText("QR");
                holder.functionLayout.setOnClickListener(v->listener.onQRClick());
                break;

            case 3:
                Glide.with(holder.functionImage.getContext()).load(R.drawable.ic_mosan_history).into(holder.functionImage);
                holder.functionName.setText("History");
                holder.functionLayout.setOnClickListener(v->listener.onHistoryClick());
                break;
        }
    }

    public static class MosanHomeFunctionHolder extends RecyclerView.ViewHolder {
        TextView functionName;
        ImageView functionImage;
        LinearLayout functionLayout;


        /**
         * Views are looked up once per holder, so binding only has to set content.
         */
        public MosanHomeFunctionHolder(@NonNull View itemView) {
            super(itemView);
            functionName = itemView.findViewById(R.id.function_name);
            functionImage = itemView.findViewById(R.id.function_image);
            functionLayout = itemView.findViewById(R.id.function_layout);
        }
    }
}
