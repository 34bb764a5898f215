/*
 * Fills ContactWithActionFragment's recipient line, search input and button, indexed contact list,
 * loading indicator, extra-number header, search icon and search-target label from the root view.
 * Every lookup is required, so a layout lacking one of these ids fails at construction. No click
 * handlers are attached here, so unbind only nulls the eight fields. It throws if bindings were
 * already cleared.
 */
package com.tallaren.superapp.fragment.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.recyclerview.indexable.IndexableRecyclerView;

public class ContactWithActionFragment_ViewBinding implements Unbinder {
    private ContactWithActionFragment target;

    public ContactWithActionFragment_ViewBinding(ContactWithActionFragment target, View source) {
        this.target = target;

        target.tvSmsOutTo = Utils.findRequiredViewAsType(source, R.id.tv_sms_out_to, "field 'tvSmsOutTo'", EllipsisTextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ReengSearchView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", TextView.class);

        // The fragment's list field comes from the fragment_choose_number_listview id. The layout
        // must put the app's IndexableRecyclerView at that id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_choose_number_listview, "field 'mRecyclerView'", IndexableRecyclerView.class);
        target.fragmentChooseNumberLoadingProgressbar = Utils.findRequiredViewAsType(source, R.id.fragment_choose_number_loading_progressbar, "field 'fragmentChooseNumberLoadingProgressbar'", ProgressLoading.class);
        target.createChatHeaderChatMoreNumber = Utils.findRequiredViewAsType(source, R.id.create_chat_header_chat_more_number, "field 'createChatHeaderChatMoreNumber'", TextView.class);
        // ivSearch is fetched as a plain View without a type check, so any view type at this id is
        // accepted.
        target.ivSearch = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
        target.tvSearchTo = Utils.findRequiredViewAsType(source, R.id.tvSearchTo, "field 'tvSearchTo'", TextView.class);
    }

    @Override
    public void unbind() {
        ContactWithActionFragment target = this.target;
        // target becomes null on the first call, so this check rejects any repeat unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSmsOutTo = null;
        target.etSearch = null;

        target.btnSearch = null;
        target.mRecyclerView = null;
        target.fragmentChooseNumberLoadingProgressbar = null;
        target.createChatHeaderChatMoreNumber = null;
        target.ivSearch = null;
        target.tvSearchTo = null;
    }
}
