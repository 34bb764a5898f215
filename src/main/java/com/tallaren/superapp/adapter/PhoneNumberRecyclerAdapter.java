/*
 * Wraps another RecyclerView adapter, adding header views before its rows and footer views after
 * them, and also serves as a SectionIndexer for fast scrolling. Positions and view types are
 * shifted in both directions: getItemViewType and onCreateViewHolder map wrapper values to the
 * inner adapter's by removing the header count and a fixed type offset, and the observer
 * registered in setAdapter repeats the inner adapter's change events with positions moved past the
 * headers. Section labels come from a SectionCharecter list and are rebuilt on each getSections
 * call. The inner adapter must be set, by constructor or setAdapter, before the list asks for
 * counts or types.
 */
package com.tallaren.superapp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.SectionCharecter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class PhoneNumberRecyclerAdapter extends RecyclerView.Adapter implements SectionIndexer {
    /**
     * Header view types are Integer.MIN_VALUE plus the header index, footer types one above that
     * plus the footer index, both far below the shifted inner types.
     */
    private static final int TYPE_HEADER_VIEW = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE + 1;

    private ArrayList<View> mHeaderViews = new ArrayList<>();
    private ArrayList<View> mFooterViews = new ArrayList<>();
    /**
     * Every count, type and bind call is delegated here, so it must be non-null once the list is
     * attached.
     */
    private RecyclerView.Adapter mInnerAdapter;
    private ApplicationController mApplication;

    private ArrayList<SectionCharecter> mListSectionCharecter;
    private String[] sections;

    /**
     * Registered on the inner adapter so its change events are repeated by this adapter with
     * positions shifted by the header count, keeping headers in place. Example: with two headers,
     * three inner rows inserted at inner position 3 become an insertion of three at wrapper
     * position 5.
     */
    private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // A full change needs no shifting, so it is passed on as a full change.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            int headerViewsCount = getHeaderViewsCount();
            notifyItemRangeChanged(fromPosition + headerViewsCount, toPosition + headerViewsCount + itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }
    };

    /**
     * Leaves the inner adapter null, so setAdapter has to be called before use.
     */
    public PhoneNumberRecyclerAdapter() {

    }

    public PhoneNumberRecyclerAdapter(RecyclerView.Adapter adapter, ApplicationController application) {
        setAdapter(adapter, application);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Builds the label array from the section list; a null or empty list yields no sections. Only
     * the first and last entries are swapped for resource strings, and only when their charAt text
     * is longer than one character; every other entry uses its own text. Example: a
     * three-character entry at index 0 shows char_kakoak, at the last index char_not_support.
     */
    private void initSection() {
        if (mListSectionCharecter == null || mListSectionCharecter.isEmpty()) {
            // A null list is replaced by an empty one, so later checks only need to handle the
            // empty case.
            mListSectionCharecter = new ArrayList<>();
            sections  = new String[0];
            return;
        }
        int size = mListSectionCharecter.size();
        sections = new String[size];

        for (int i = 0; i < size; i++) {
            if (i == 0  && mListSectionCharecter.get(i).getCharAt().length() > 1) {
                sections[i] = mApplication.getResources().getString(AppResources.string.char_kakoak);
            } else if (i == size - 1 && mListSectionCharecter.get(i).getCharAt().length() > 1) {
                sections[i] = mApplication.getResources().getString(AppResources.string.char_not_support);
            } else {
                sections[i] = mListSectionCharecter.get(i).getCharAt();
            }
            Log.i("PhoneNumberRecycler", "sectión: " + sections[i]);
        }

    }

    public void addFooterView(View view) {
        // Null views are rejected at once, since they would later become holder item views.
        if (view == null) {
            throw new RuntimeException("footer is null");
        }
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        if (view == null) {
            throw new RuntimeException("header is null");
        }
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public View getFooterView() {
        // Returns only the first footer, or null when there is none.
        return getFooterViewsCount() > 0 ? mFooterViews.get(0) : null;
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    public View getHeaderView() {
        return getHeaderViewsCount() > 0 ? mHeaderViews.get(0) : null;
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    @Override
    public int getItemCount() {
        // Rows are all headers, then every inner row, then all footers.
        return getHeaderViewsCount() + getFooterViewsCount() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int adjPosition;
        int adapterCount = mInnerAdapter.getItemCount();
        int numHeaders = getHeaderViewsCount();
        if (position < numHeaders) {
            // Each header gets its own type, so onCreateViewHolder can find its view by
            // subtracting TYPE_HEADER_VIEW.
            return TYPE_HEADER_VIEW + position;
        } else if ((adjPosition = position - numHeaders) < adapterCount) {
            int i = mInnerAdapter.getItemViewType(adjPosition);
            // 1073741823 is Integer.MAX_VALUE / 2; inner types are shifted up by it, and inner
            // types at or above it are refused.
            if (i >= 1073741823) {
                throw new IllegalArgumentException("your adapter's return value of getViewTypeCount() must < Integer.MAX_VALUE / 2");
            }
            // Example: with two headers and five inner rows, position 3 maps to inner position 1
            // and returns 1073741823 plus that row's inner type; position 7 lies past the inner
            // rows and returns TYPE_FOOTER_VIEW for footer 0.
            return 1073741823 + i;
        } else {
            return TYPE_FOOTER_VIEW + (position - adapterCount - numHeaders);
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (mListSectionCharecter == null || mListSectionCharecter.isEmpty()) {
            return 0;
        }
        // Section positions are stored as inner adapter positions, so the header count is added to
        // turn them into list positions. Example: one header and a section at inner position 10
        // return 11.
        return mListSectionCharecter.get(sectionIndex).getPosition() + getHeaderViewsCount();
    }

    @Override
    public int getSectionForPosition(int arg0) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        // Labels are rebuilt on every call, so a list given to setListSectionCharecter shows up
        // the next time the indexer asks.
        initSection();
        return sections;
    }

    public boolean isFooter(int position) {
        int nItemCount = getItemCount();
        int nFooterViewsCount = getFooterViewsCount();
        // Checks just the last position, and only when at least one footer exists.
        return nFooterViewsCount > 0 && position == nItemCount - 1;
    }

    public boolean isHeader(int position) {
        // Checks just position 0, and only when at least one header exists.
        return getHeaderViewsCount() > 0 && position == 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int headerViewCount = getHeaderViewsCount();
        // Rows inside the inner range are passed on with the header count removed; header and
        // footer views are shown as given and need no binding.
        if (position >= headerViewCount && position < mInnerAdapter.getItemCount() + headerViewCount) {
            mInnerAdapter.onBindViewHolder(viewHolder, position - headerViewCount);
        } else {
            // to make StaggeredGroup show Header/Footer on the full width of screen
            ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
            if (params != null && (params instanceof StaggeredGridLayoutManager.LayoutParams)) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
                layoutParams.setFullSpan(true);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses getItemViewType: the header index is viewType minus TYPE_HEADER_VIEW, the
        // footer index is viewType minus TYPE_FOOTER_VIEW, and anything at or above 1073741823
        // goes to the inner adapter with that offset removed.
        if (viewType < TYPE_HEADER_VIEW + getHeaderViewsCount()) {
            return new ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_VIEW));
        } else if (viewType >= TYPE_FOOTER_VIEW && viewType < 1073741823) {
            return new ViewHolder(mFooterViews.get(viewType - TYPE_FOOTER_VIEW));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType - 1073741823);
    }

    public void removeFooterView(View view) {
        mFooterViews.remove(view);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        mHeaderViews.remove(view);
        notifyDataSetChanged();
    }

    public void setAdapter(RecyclerView.Adapter adapter, ApplicationController application) {
        // The old adapter's rows are announced as removed and its observer detached before the
        // swap, so its later changes no longer reach this adapter.
        if (mInnerAdapter != null) {
            notifyItemRangeRemoved(getHeaderViewsCount(), mInnerAdapter.getItemCount());
            mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mInnerAdapter = adapter;
        if (mInnerAdapter != null) {
            mInnerAdapter.registerAdapterDataObserver(mDataObserver);
            // The new adapter's rows are announced as inserted right after the headers.
            notifyItemRangeInserted(getHeaderViewsCount(), mInnerAdapter.getItemCount());
        }
        mApplication = application;
    }

    /**
     * Only stores the list; labels are built the next time getSections is called.
     */
    public void setListSectionCharecter(ArrayList<SectionCharecter> listCharacter) {
        mListSectionCharecter = listCharacter;
    }


}
