/*
 * Keeps the caller's list as the source and a copy as the adapter's shown list. performFiltering,
 * on the Filter's worker thread, builds the matches from a snapshot of the source; publishResults,
 * on the main thread, replaces the shown list and reports its size.
 */
package com.tallaren.superapp.ui.tokenautocomplete;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestion adapter of a tag input: the filter keeps the objects that keepObject accepts for the
 * typed text, and OnChangeItem is told how many are shown.
 */
public abstract class FilteredArrayAdapter<T> extends ArrayAdapter<T> {
    private final List<T> originalObjects;
    private OnChangeItem listener;

    public FilteredArrayAdapter(Context context, int resource, List<T> objects) {
        // The superclass gets a copy, since publishResults clears and refills the shown list;
        // clearing the caller's list would lose the source.
        super(context, resource, new ArrayList<>(objects));
        this.originalObjects = objects;
    }

    public void setListener(OnChangeItem listener) {
        this.listener = listener;
    }

    /**
     * Whether obj matches the typed text (mask, in lower case).
     */
    protected abstract boolean keepObject(T obj, String mask);

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<T> kept = new ArrayList<>();
                // A null constraint becomes an empty mask; what an empty mask keeps is up to
                // keepObject.
                String mask = constraint == null ? "" : constraint.toString().toLowerCase();
                // Loops over a snapshot, so the source may change once the copy is made without
                // disturbing the loop.
                for (T object : new ArrayList<>(originalObjects)) {
                    if (keepObject(object, mask)) kept.add(object);
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                if (results.values != null) addAll((List<T>) results.values);
                notifyDataSetChanged();
                // Told after the list is refilled, with 0 when nothing matched.
                if (listener != null) listener.onChangeItem(getCount());
            }
        };
    }

    public interface OnChangeItem {
        void onChangeItem(int count);
    }
}
