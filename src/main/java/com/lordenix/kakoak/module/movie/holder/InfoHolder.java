/*
 * Shows one label and value row of film information, taken from a Map item in the adapter's list.
 * The value is drawn in a LinkTextView that can shorten long text and open links. bind stores the
 * label and value so onReadMore can redraw the same value later. Link taps are routed by type, as
 * in the film detail panel.
 */
package com.lordenix.kakoak.module.movie.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.ui.tabvideo.BaseListAdapter;
import com.lordenix.kakoak.ui.view.LinkTextView;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Map;

public class InfoHolder extends BaseListAdapter.BaseViewHolder implements LinkTextView.OnLinkListener, LinkTextView.OnReadMoreListener {
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_info)
  LinkTextView tvInfo;
  private BaseSlidingFragmentActivity activity;
  private String title;
  private String info;

  public InfoHolder(BaseSlidingFragmentActivity activity, LayoutInflater layoutInflater, ViewGroup parent) {
    // The base constructor must bind the view fields, because tvInfo is used on the next line.
    super(layoutInflater.inflate(R.layout.item_film_info, parent, false));
    tvInfo.setOnReadMoreListener(this);
    tvInfo.setOnLinkListener(this);
    // The read-more length and colour are set once here, before bind first renders any text.
    tvInfo.setLengthReadMore(150);
    tvInfo.setColorReadMore(com.brirodor.R.color.white);
    this.activity = activity;
  }

  @Override
  public void bind(ArrayList<Object> items, int position) {
    super.bind(items, position);
    Object item = items.get(position);
    // A non-Map item changes nothing, so the row keeps whatever the previous bind showed.
    if (item instanceof Map) {
      Map<String, String> map = ((Map) item);
      // only the first entry is shown
      for (Map.Entry<String, String> entry : map.entrySet()) {
        // An empty map never enters the loop, so the previous label and value stay on screen.
        title = entry.getKey();
        info = entry.getValue();
        tvName.setText(title);
        tvInfo.setReadMoreText(info, false);
        break;
      }
    }
  }

  @Override
  public void onLinkClicked(String url, int type) {
    // Type 4 opens through the deep-link router and type 3 through ListUtils; other types are
    // ignored.
    if (type == 4) {
      DeepLinkRouter.getInstance().openUrl(activity, url);
    } else if (type == 3) {
      ListUtils.handleLinkClick(activity, url);
    }
  }

  @Override
  public void onReadMore() {
    if (tvInfo == null) {
      return;
    }
    // This passes the same stored value and the same false flag as bind, so a read-more tap
    // redraws the value exactly as bind did.
    tvInfo.setReadMoreText(info, false);
  }
}
