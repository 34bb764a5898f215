/*
 * Lists video resolutions as radio-style rows and marks one of them as selected. Each bind
 * compares the row's key with the app's configured resolution, ignoring case. The adapter-wide
 * isCheck flag lets only one row receive the mark, and tapping a row reports its position to the
 * QualityVideoListener.
 */
package com.tallaren.superapp.ui.tabvideo.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.LayoutRadioButtonBinding;
import com.tallaren.superapp.model.tab_video.Resolution;

public class QualityVideoAdapter extends BaseAdapter<BaseAdapter.ViewHolder, Resolution> {
    private QualityVideoListener listener;
    /**
     * Becomes true once a row is marked and is not reset anywhere in this class, so every later
     * bind takes the unmarked branch.
     */
    private boolean isCheck;

    public QualityVideoAdapter(Activity activity) {
        super(activity);
    }

    public void setListener(QualityVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(getItem(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QualityVideoHolder(LayoutRadioButtonBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, and every item uses QualityVideoHolder.
        return 0;
    }

    public interface QualityVideoListener {
        void onClickQuality(int index);
    }

    public class QualityVideoHolder extends ViewHolder {

        private LayoutRadioButtonBinding binding;

        public QualityVideoHolder(LayoutRadioButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object data, int dataPosition) {
            super.bindData(data, dataPosition);

            if (data instanceof Resolution) {
                // The setting is read again on every bind. Example: with the setting "720p" and
                // keys "360p", "720p", "1080p" bound in order, row 1 is marked. If no key matched,
                // row 2 would be marked because its position equals size minus 1.
                String configResolutionVideo = ApplicationController.self().getConfigResolutionVideo();

                binding.tvCheckBox.setText(((Resolution) data).getTitle());
                // Only the first matching item (or the last one as fallback) is marked as selected
                if (!isCheck && (configResolutionVideo.equalsIgnoreCase(((Resolution) data).getKey()) || getItems().size() - 1 == dataPosition)) {
                    // The selected state shows the mark icon and the selection colour. The other
                    // branch uses INVISIBLE rather than GONE, so the icon keeps its space and the
                    // text does not shift.
                    binding.ivCheckBox.setVisibility(View.VISIBLE);
                    binding.ivCheckBox.setImageResource(AppResources.drawable.ic_official_mark);
                    binding.tvCheckBox.setTextColor(ContextCompat.getColor(binding.tvCheckBox.getContext(), AppResources.color.videoColorSelect));
                    isCheck = true;
                } else {
                    binding.ivCheckBox.setVisibility(View.INVISIBLE);
                    binding.tvCheckBox.setTextColor(ContextCompat.getColor(binding.tvCheckBox.getContext(), AppResources.color.v5_text));
                }

                // A new click listener is set on every bind and captures this bind's dataPosition.
                // setListener must have been called before any row is tapped.
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClickQuality(dataPosition);
                    }
                });
            }
        }
    }
}
