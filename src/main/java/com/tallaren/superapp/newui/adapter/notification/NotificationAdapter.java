/*
 * Shows notifications, each with its send time, content text, a Glide-loaded avatar with a
 * landscape placeholder, and a read indicator that is hidden once the item is read. The list can
 * be replaced whole with setNotificationList, extended with addNotification, or have one entry
 * flagged read with updateReadNotification, which rebinds only that row. A row tap goes to the
 * NotificationClick listener given at construction, with the row position and its Notification.
 */
package com.tallaren.superapp.newui.adapter.notification;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.HolderHomeNotificationBinding;
import com.tallaren.superapp.newui.model.Notification;
import com.tallaren.superapp.util.Log;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.PackageNotificationHolder> {
    private final NotificationClick listener;
    private List<Notification> notificationList;

    public NotificationAdapter(List<Notification> list, NotificationClick listener) {
        notificationList = list;
        this.listener = listener;
    }

    /**
     * Appends in place to the current list, so that list must be non-null here even though
     * getItemCount accepts null. With 3 items and 2 appended, the count becomes 5 and the loop
     * runs for i = 3 and 4, notifying positions 2 and 3.
     */
    public void addNotification(List<Notification> list) {
        int size = getItemCount();
        notificationList.addAll(list);
        Log.d("123123Size", "Size " + notificationList.size());
        for (int i = size; i < getItemCount(); i++) {
            notifyItemChanged(i - 1);
        }

    }

    @Override
    public PackageNotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackageNotificationHolder(
                HolderHomeNotificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(PackageNotificationHolder holder, int position) {
        Notification n = notificationList.get(position);
        Log.d("123123", n.getIsRead() + "\n");
        holder.binding.notificationTimeSent.setText(n.getCreated());
        holder.binding.notificationTitle.setText(n.getContent());
        // centerCrop fills the avatar view, and the placeholder shows until the image loads or if
        // it fails.
        Glide.with(holder.binding.getRoot().getContext()).load(n.getAva()).centerCrop().
                placeholder(AppResources.drawable.place_holder_landscape).into(holder.binding.imgNotifyAvatar);
        // Only a read value of 1 changes the indicator; for any other value its visibility is left
        // as the recycled view had it.
        if (n.getIsRead() == 1) {
            holder.binding.readStatus.setVisibility(View.INVISIBLE);
        }
        holder.binding.getRoot().setOnClickListener(v -> listener.onNotificationClick(position, n));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can lay out before any data arrives.
        return notificationList == null ? 0 : notificationList.size();
    }

    public List<Notification> getNotificationList() {
        return notificationList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNotificationList(List<Notification> notificationList) {
        this.notificationList = notificationList;
        // A full refresh is used because the new list may differ from the old one at any position.
        notifyDataSetChanged();
    }

    /**
     * The position must be inside the current list; the flag is set on the model itself, so later
     * binds of this row also see it as read.
     */
    public void updateReadNotification(int position) {
        notificationList.get(position).setIsRead(1);
        notifyItemChanged(position);
        for (Notification n : notificationList) {
            Log.d("123123", "After update: " + n.getIsRead());
        }
    }

    public static class PackageNotificationHolder extends RecyclerView.ViewHolder {
        HolderHomeNotificationBinding binding;

        public PackageNotificationHolder(HolderHomeNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface NotificationClick {
        void onNotificationClick(int position, Notification notification);
    }
}
