/*
 * Binds the fragment's @BindView fields to views looked up by id in the inflated layout and clears
 * them again on unbind; ButterKnife.bind in onCreateView creates it, and onDestroyView calls
 * unbind.
 */
package com.lordenix.kakoak.fragment.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.ReengSearchView;
import com.lordenix.kakoak.ui.recyclerview.indexable.IndexableRecyclerView;
import com.tallaren.superapp.R;

public class ContactWithActionFragment_ViewBinding implements Unbinder {
  private ContactWithActionFragment fragment;

  /**
   * Every lookup is required: Utils throws, naming the field, when the id is missing, and the
   * AsType calls also fail when the view is not of the given class.
   */
  public ContactWithActionFragment_ViewBinding(ContactWithActionFragment fragment, View source) {
    this.fragment = fragment;
    fragment.tvSmsOutTo = Utils.findRequiredViewAsType(source, R.id.tv_sms_out_to, "field 'tvSmsOutTo'", EllipsisTextView.class);
    fragment.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ReengSearchView.class);
    fragment.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_choose_number_listview, "field 'mRecyclerView'", IndexableRecyclerView.class);
    fragment.fragmentChooseNumberLoadingProgressbar = Utils.findRequiredViewAsType(source, R.id.fragment_choose_number_loading_progressbar, "field 'fragmentChooseNumberLoadingProgressbar'", ProgressLoading.class);
    fragment.createChatHeaderChatMoreNumber = Utils.findRequiredViewAsType(source, R.id.create_chat_header_chat_more_number, "field 'createChatHeaderChatMoreNumber'", TextView.class);
    // Looked up without a type check, which matches its plain View field.
    fragment.ivSearch = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    fragment.tvSearchTo = Utils.findRequiredViewAsType(source, R.id.tvSearchTo, "field 'tvSearchTo'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactWithActionFragment target = this.fragment;
    // A second unbind throws, because the first call nulls the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    this.fragment = null;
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
