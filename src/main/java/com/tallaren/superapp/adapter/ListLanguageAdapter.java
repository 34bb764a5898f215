/*
 * Backs a ListView of regions, each row showing the region name and a radio button checked from
 * the region's selected flag. A tap on the radio button reports the row position to the
 * ListlanguageListener and the region itself to an optional SingleChooseListener. The adapter
 * never changes a region's selected flag, so the checked state changes only when the regions'
 * flags are updated and the list is redrawn.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.Region;
import com.tallaren.superapp.ui.PopupSingleChooseFragment;

import java.util.ArrayList;

public class ListLanguageAdapter extends android.widget.BaseAdapter {

    private Context ctx;
    private LayoutInflater lInflater;
    private ArrayList<Region> data;
    private ListlanguageListener listener;
    private PopupSingleChooseFragment.SingleChooseListener singleChooseListener;

    public ListLanguageAdapter(Context context, ArrayList<Region> regions, ListlanguageListener listener) {
        this.ctx = context;
        this.data = regions;
        lInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    // кол-во элементов
    @Override
    public int getCount() {
        return data.size();
    }

    // элемент по позиции
    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    // id по позиции
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only matches its region while the list order
        // stays the same.
        return position;
    }

    // пункт списка
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // используем созданные, но не используемые view
        View view = convertView;
        final Region region = data.get(position);

        if (view == null) {
            view = lInflater.inflate(AppResources.layout.holder_language, parent, false);
        }

        ((TextView) view.findViewById(AppResources.id.txt_language)).setText(region.getRegionName());

        // присваиваем чекбоксу обработчик
        RadioButton cb_language = (RadioButton) view.findViewById(AppResources.id.cb_language);
        // A new listener replaces the old one on every getView, so a recycled row reports its
        // current position and region, not the ones it was created for.
        cb_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCheckboxClick(position);
                }
                if (singleChooseListener != null)
                    singleChooseListener.onChoose(data.get(position));
            }
        });
        // Both branches set the state explicitly, because a recycled row may still show the check
        // of the region it displayed before.
        if (region.isSelected())
            cb_language.setChecked(true);
        else
            cb_language.setChecked(false);

        return view;
    }

    /**
     * Optional; while it is null, taps reach only the ListlanguageListener, and only if that is
     * set.
     */
    public void setSingleChooseListener(PopupSingleChooseFragment.SingleChooseListener singleChooseListener) {
        this.singleChooseListener = singleChooseListener;
    }

    public interface ListlanguageListener {
        void onCheckboxClick(int postion);
    }
}
