/*
 * Adapts up to five image strings for a feedback image grid, with one trailing add tile while
 * fewer than five are shown. getItemCount and getItemViewType both work out the add tile from
 * items.size(), so every change to items and its notify calls must match that rule. Clicks leave
 * the adapter through two PublishSubjects: the add tile emits its adapter position, and each
 * remove icon emits the removed string before the item is dropped.
 */
package com.tallaren.superapp.adapter.feedback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.holder.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class FeedbackImageAdapter extends BaseAdapter<BaseViewHolder, String> {
    public static final int ADD_TYPE = 0;
    public static final int SELECTED_TYPE = 1;
    /**
     * Cap on selected images; once it is reached, the add tile is no longer counted as a row.
     */
    private static final int MAX_IMAGE = 5;

    private PublishSubject<Integer> addImageObservable = PublishSubject.create();
    private final PublishSubject<String> removeObservable = PublishSubject.create();

    public FeedbackImageAdapter(Activity activity) {
        super(activity);
        items = new ArrayList<String>();
    }

    /**
     * hàm remove ảnh
     */
    private void removeImage(int position) {
        items.remove(position);
        // Going from five items to four brings the add tile back. For example, size 4 after a
        // removal means a new tile at position 4, so it is announced as inserted.
        if (items.size() == MAX_IMAGE - 1) {
            notifyItemInserted(items.size());
        }
        notifyItemRemoved(position);
    }

    public void addItems(List<String> listAdd) {
        if (null != listAdd && !listAdd.isEmpty()) {
            // count tracks how many strings were actually appended, since the loop can stop early
            // at the cap.
            int count = 0;
            for (String item : listAdd) {
                items.add(item);
                count++;
                // At the cap the add tile drops out of getItemCount, so its former slot is
                // announced as removed and the rest of listAdd is ignored.
                if (items.size() >= MAX_IMAGE) {
                    notifyItemRemoved(items.size());
                    break;
                }
            }
            // Example: with 3 existing images and 4 given, the loop stops after adding 2 and size
            // becomes 5, so the inserted range starts at 3 with a count of 2.
            notifyItemRangeInserted(items.size() - count, count);
        }
    }

    public Observable<Integer> getAddImageObservable() {
        return addImageObservable;
    }

    @Override
    public int getItemCount() {
        // Example: 3 images give 4 rows with the add tile last; 5 images give exactly 5 rows.
        return items.size() < MAX_IMAGE ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the extra last position, which only exists below the cap.
        if (position == items.size() && items.size() < MAX_IMAGE) {
            return ADD_TYPE;
        } else {
            return SELECTED_TYPE;
        }
    }

    public Observable<String> getRemoveObservable() {
        return removeObservable;
    }

    public void removeObservable() {
        addImageObservable = null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only selected-image holders bind data, because the add tile's position has no entry in
        // items.
        if (holder instanceof ImageSelectedFeedbackViewHolder) {
            holder.setElement(items.get(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case ADD_TYPE:
                view = layoutInflater.inflate(R.layout.item_add_image_feedback, parent, false);
                final BaseViewHolder addHolder = new AddImageFeedbackViewHolder(view);
                viewHolder = addHolder;
                // getAdapterPosition is read at click time, so the emitted value follows later
                // inserts and removals.
                view.setOnClickListener(v -> addImageObservable.onNext(addHolder.getAdapterPosition()));
                break;
            case SELECTED_TYPE:
                view = layoutInflater.inflate(R.layout.item_selected_image_feedback, parent, false);
                final BaseViewHolder selectedHolder = new ImageSelectedFeedbackViewHolder(view);
                viewHolder = selectedHolder;
                // The string is emitted before removeImage runs, so subscribers still learn which
                // image was removed.
                view.findViewById(R.id.icRemove).setOnClickListener(v -> {
                    removeObservable.onNext(items.get(selectedHolder.getAdapterPosition()));
                    removeImage(selectedHolder.getAdapterPosition());
                });
                break;
            default:
        }
        return viewHolder;
    }
}
