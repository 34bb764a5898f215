/*
 * Fills a grid with emoticons. Each cell loads the bitmap named by its emoticon key plus ".png".
 * When tapped, a cell reports the key, its text code and its position to the KeyClickListener.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.helper.emoticon.EmoticonManager;
import com.tallaren.superapp.helper.emoticon.EmoticonUtils;

public class EmoticonsGridAdapter extends BaseEmoGridAdapter {

  public EmoticonsGridAdapter(Context context, KeyClickListener listener) {
    super(EmoticonUtils.getEmoticonKeys());
    mContext = context;
    mListener = listener;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    View view = getBaseView(position, convertView, parent);

    image.setImageBitmap(EmoticonManager.getInstance(mContext)
        .getImageOfEmoticon(paths[position] + ".png"));
    emoLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The key and the text code come from two arrays indexed by the same position, so both
        // arrays must stay in the same order.
        String code = EmoticonUtils.getEmoticonTexts()[position];
        mListener.emoClicked(paths[position], code, position);
      }
    });
    return view;
  }
}
