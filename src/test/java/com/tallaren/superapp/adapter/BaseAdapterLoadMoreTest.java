/*
 * Checks two load-more mechanisms on a RecyclerView sized by hand to 100 by 200 px:
 * BaseAdapter.setRecyclerViewLoadMore and OnEndlessScrollListener. RowAdapter's rows are 50 px
 * high, so four fit at once. Robolectric has no frame loop, so each scrollToPosition is followed
 * by an explicit layout() that applies the jump before the call counter is checked.
 */
package com.tallaren.superapp.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterLoadMoreTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Rows of 50 px in a list of 200 px: four rows show at once. */
    private static class RowAdapter extends BaseAdapter<BaseAdapter.ViewHolder, String> {
        RowAdapter(Activity activity, int count) {
            super(activity);
            // Fills the adapter's inherited items list directly. The rows are named "row 0" up to
            // "row count-1".
            for (int i = 0; i < count; i++) items.add("row " + i);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // The fixed 50 px height is what makes four rows fill the 200 px list.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getItem(position));
        }
    }

    private RecyclerView list(RowAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        layout(recyclerView);
        return recyclerView;
    }

    private static void layout(RecyclerView recyclerView) {
        // Measuring with EXACTLY at 100 by 200 and laying out at the same bounds gives the list
        // its size without a window.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 100, 200);
    }

    @Test
    public void nextPageIsAskedOnceWhenTheLastRowShowsAndAgainAfterTheListGrew() {
        RowAdapter adapter = new RowAdapter(activity, 6);
        RecyclerView recyclerView = list(adapter);
        final int[] calls = {0};
        // The counter is a one-element array because the lambda can only capture effectively final
        // locals.
        BaseAdapter.setRecyclerViewLoadMore(recyclerView, () -> calls[0]++);
        layout(recyclerView);
        assertEquals(0, calls[0]);
        // With six rows and four visible, position 5 is the last row. Bringing it into view asks
        // for the next page once.
        recyclerView.scrollToPosition(5);
        layout(recyclerView);
        assertEquals(1, calls[0]);
        // Scrolling back and forth while the last row stays in view does not ask again.
        recyclerView.scrollBy(0, -10);
        recyclerView.scrollBy(0, 10);
        assertEquals(1, calls[0]);
        ArrayList<String> more = adapter.getItems();
        more.add("row 6");
        // After a seventh row is inserted and shown, the grown list asks a second time.
        adapter.notifyItemInserted(6);
        recyclerView.scrollToPosition(6);
        layout(recyclerView);
        assertEquals(2, calls[0]);
    }

    @Test
    public void endlessListenerAsksWithinTheThresholdOfTheEnd() {
        RecyclerView recyclerView = list(new RowAdapter(activity, 10));
        final int[] calls = {0};
        // With ten rows and a threshold of 2, a last visible row at position 6 asks nothing. At
        // position 7, two rows from the end, one request is made. Moving to 9 makes no second
        // request while the item count is unchanged.
        recyclerView.addOnScrollListener(new OnEndlessScrollListener(2) {
            @Override
            public void onLoadNextPage(View view) {
                // Calling super keeps the listener's own bookkeeping, so that repeat requests are
                // held back.
                super.onLoadNextPage(view);
                calls[0]++;
            }
        });
        recyclerView.scrollToPosition(6);
        layout(recyclerView);
        assertEquals(0, calls[0]);
        recyclerView.scrollToPosition(7);
        layout(recyclerView);
        assertEquals(1, calls[0]);
        recyclerView.scrollToPosition(9);
        layout(recyclerView);
        assertEquals(1, calls[0]);
    }
}
