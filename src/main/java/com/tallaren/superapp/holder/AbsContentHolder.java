package com.tallaren.superapp.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of a ListView adapter: initHolder builds (or takes) the row view, setElemnts shows an
 * element in it. getConvertView is the view the adapter returns from getView.
 */
public abstract class AbsContentHolder {
    private View convertView;
    protected Context mContext;

    public abstract void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater);

    public abstract void setElemnts(Object obj);

    public View getConvertView() {
        return convertView;
    }

    public void setConvertView(View convertView) {
        this.convertView = convertView;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }
}
