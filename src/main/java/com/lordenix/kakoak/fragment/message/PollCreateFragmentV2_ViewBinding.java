/*
 * Binds PollCreateFragmentV2's seven view fields from its inflated layout. It also sends debounced
 * clicks on the close icon to onIvCloseClicked and on the add text to onTvAddClicked. unbind nulls
 * every field and removes both listeners through the references it kept. The fragment calls it
 * from onDestroyView, and a second call throws because target is already cleared.
 */
package com.lordenix.kakoak.fragment.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.tallaren.superapp.R;

public class PollCreateFragmentV2_ViewBinding implements Unbinder {
  private PollCreateFragmentV2 target;

  private View viewIvClose;

  private View viewTvAdd;

  public PollCreateFragmentV2_ViewBinding(final PollCreateFragmentV2 target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.recOptions = Utils.findRequiredViewAsType(source, R.id.rec_options, "field 'recOptions'", RecyclerView.class);
    // One view is both the ivClose field and the click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvCloseClicked();
      }
    });
    target.etAdd = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'etAdd'", EditText.class);
    // The add text works the same way: a single lookup serves both the tvAdd field and the
    // onTvAddClicked listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onTvAddClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAddClicked();
      }
    });
    target.llAddVote = Utils.findRequiredViewAsType(source, R.id.ll_add_vote, "field 'llAddVote'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PollCreateFragmentV2 target = this.target;
    // A repeated unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.etName = null;
    target.recOptions = null;
    target.ivClose = null;
    target.etAdd = null;
    target.tvAdd = null;
    target.llAddVote = null;

    // Listeners are removed through the views kept in this binding, because the fragment's own
    // fields were nulled above.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
