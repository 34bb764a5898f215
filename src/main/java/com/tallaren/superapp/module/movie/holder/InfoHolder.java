/*
 * Shows one line of film info, a label and its value, taken from a Map element of the adapter's
 * list. The value goes into a LinkTextView that truncates at 150 with a white read-more marker and
 * passes schema and web links to the deep-link helper or the browser opener. Read-more sets the
 * last bound value again.
 */
package com.tallaren.superapp.module.movie.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV3;
import com.tallaren.superapp.ui.view.LinkTextView;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class InfoHolder extends BaseAdapterV3.ViewHolder
    implements LinkTextView.OnReadMoreListener, LinkTextView.OnLinkListener {
  private BaseSlidingFragmentActivity activity;
  LinkTextView tvInfo;
  TextView tvName;
  private String key, value;

  public InfoHolder(BaseSlidingFragmentActivity activity, LayoutInflater inflater,
      ViewGroup parent) {
    super(inflater.inflate(AppResources.layout.item_film_info, parent, false));
    tvInfo.setOnReadMoreListener(this);
    tvInfo.setOnLinkListener(this);
    tvInfo.setLengthReadMore(150);
    tvInfo.setColorReadMore(AppResources.color.white);
    this.activity = activity;
  }

  @Override public void bindData(ArrayList<Object> list, int pos) {
    super.bindData(list, pos);
    Object object = list.get(pos);
    // Only the first entry returned by the map's iterator is shown. An empty map or a non-Map
    // element leaves the key, value and texts from the previous bind, because nothing is cleared.
    if (object instanceof Map) {
      Map<String, String> map = (Map<String, String>) object;
      Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
      if (it.hasNext()) {
        Map.Entry<String, String> pair = it.next();
        key = pair.getKey();
        value = pair.getValue();
        tvName.setText(key);
        tvInfo.asyncSetText(value, false);
      }
    }
  }

  @Override public void onLink(String url, int type) {
    // type 4: in-app schema link, type 3: web link
    if (type == 4) {
      // Any other link type is ignored.
      DeepLinkHelper.getInstance().openSchemaLink(activity, url);
    } else if (type == 3) {
      Utilities.openLink(activity, url);
    }
  }

  @Override public void onReadMore() {
    if (tvInfo == null) return;
    // This uses the value from the last bind, with the same flag bindData passes; value is null if
    // nothing has been bound yet.
    tvInfo.asyncSetText(value, false);
  }
}
