/*
 * Shows each mission from a GrandResponse as a row with a styled title, a read-only progress bar
 * and a button image. setData supplies the missions, URL domain, text style and listener together
 * and redraws, so it has to run before any row is bound. Tapping a button forwards that mission's
 * deeplink to IGrand and logs a mission event.
 */
package com.tallaren.superapp.daily.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.daily.resful.model.GrandResponse;
import com.tallaren.superapp.daily.resful.model.Mission;
import com.tallaren.superapp.daily.resful.model.Text;
import com.tallaren.superapp.helper.LogAppHelper;

import java.util.List;

public class GrandMissionAdapter extends RecyclerView.Adapter<GrandMissionAdapter.GrandMissionViewHolder> {
    List<Mission> listMission;
    IGrand listener;
    String domain;
    /**
     * Kept whole because onBindViewHolder reads its text list for every row.
     */
    GrandResponse response;

    public interface IGrand {
        /**
         * Receives the deeplink of the tapped mission's button.
         */
        void onClickDeeplink(String deeplink);
    }

    private Context mContext;

    @Override
    public int getItemCount() {
        if (listMission == null) {
            return 0;
        }
        return listMission.size();
    }

    /**
     * The listener is replaced together with the data, so each call to setData also decides who
     * receives taps.
     */
    public void setData(GrandResponse response, IGrand listener) {
        this.response = response;
        this.listMission = response.getData().getMissions();
        this.domain = response.getDomain();
        this.listener = listener;
        notifyDataSetChanged();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(GrandMissionViewHolder holder, int position) {
        Mission mission = listMission.get(position);
        if (mission == null) {
            return;
        }
        // Every row takes its title style from the first text entry; an empty text list throws
        // IndexOutOfBoundsException.
        Text text = response.getText().get(0);
        holder.tvTitle.setText(mission.getMissionTitle());
        holder.tvTitle.setTextColor(Color.parseColor(text.getColor()));
        holder.tvTitle.setTextSize(text.getSize());
        // ProgressBar.setMin needs API level 26 or higher.
        holder.progressBar.setMin(0);
        holder.progressBar.setProgress(mission.getCurrent_progress());
        holder.progressBar.setMax(mission.getMaximum_progress());
        // Consume all touches so the progress bar ignores user input
        holder.progressBar.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // The button image URL is the domain joined directly to the mission's button path, loaded
        // straight into the ImageView.
        Glide.with(holder.itemView.getContext()).load(domain + mission.getButtonMission().getUrl()).into(holder.btnMisson);
        holder.btnMisson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The deeplink is forwarded first, then the event is logged, on every tap.
                listener.onClickDeeplink(mission.getButtonMission().getDeeplink());
                LogAppHelper.getInstance().logApp("EVENT_MISSION_DAILY");
            }
        });
    }

    @Override
    public GrandMissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grand_misson, parent, false);
        return new GrandMissionViewHolder(view);
    }

    public static class GrandMissionViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView imgProgress;
        private ProgressBar progressBar;
        private ImageView btnMisson;
        LinearLayout layout;

        public GrandMissionViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title_mission);
            progressBar = itemView.findViewById(R.id.progress_bar_grand);
            btnMisson = itemView.findViewById(R.id.btn_mission);
            layout = itemView.findViewById(R.id.layout_progress);
        }

    }
}
