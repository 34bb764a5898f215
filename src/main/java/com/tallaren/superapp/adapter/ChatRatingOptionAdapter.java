/*
 * Lists the answer options of a chat rating question and reports a tap on one to an onRatingClick
 * listener, passing the answer's id and type. The framework's onBindViewHolder casts the holder
 * and forwards it to the typed overload, which sets the option text and the click handler.
 * setListener also takes a check flag, and taps are ignored while that flag is true.
 */
package com.tallaren.superapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.model.chat.RatingAnswer;

import java.util.List;

public class ChatRatingOptionAdapter extends RecyclerView.Adapter {

    List<RatingAnswer> items;
    onRatingClick listener;

    private boolean check;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatRatingHolder holder1 = (ChatRatingHolder) holder;
        // Because holder1 is declared as ChatRatingHolder, Java picks the more specific overload
        // here, so this call binds the row instead of calling itself again.
        onBindViewHolder(holder1, position);
    }

    public ChatRatingOptionAdapter(List<RatingAnswer> items, int phoneQuestionId) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        return items==null? 0 : items.size();
    }

    public void setListener (onRatingClick listener, boolean check){
        this.listener = listener;
        this.check = check;
    }

    public void onBindViewHolder(ChatRatingHolder holder, int position) {

        RatingAnswer item = items.get(position);

        holder.textView.setText(item.getContent());
        // The lambda reads listener and check when the row is tapped, not when it is bound, so a
        // later setListener call also governs rows already on screen.
        holder.relativeLayout.setOnClickListener(view -> {
            if (position!= RecyclerView.NO_POSITION && listener!=null && !check) listener.itemRatingClick(item.getId(), item.getType());
        });
    }

    @Override
    public ChatRatingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.holder_chat_rating,parent,false);
        return new ChatRatingHolder(view,listener);
    }

    public static class ChatRatingHolder extends RecyclerView.ViewHolder{

        TextView textView;
        RelativeLayout relativeLayout;
        List<RatingAnswer> items;

        private int  questionId;

        public ChatRatingHolder(View itemView, onRatingClick listener) {
            super(itemView);
            textView = (TextView)itemView.findViewById(AppResources.id.option);
            relativeLayout = itemView.findViewById(AppResources.id.rating_layout);
        }
    }


    public interface onRatingClick {
        /**
         * The first argument receives the answer id, not a row position, and the second receives
         * the answer type.
         */
        void itemRatingClick(int position, String value);
    }
}
