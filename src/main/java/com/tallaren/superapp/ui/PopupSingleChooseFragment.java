/*
 * A dialog fragment that shows an optional title above a list of Region rows drawn by
 * ListLanguageAdapter. newInstance stores the context, title, callback and adapter directly in
 * fields, so the fragment must be built through it. The listener is used in two places: the
 * adapter receives it through setSingleChooseListener, and the list's row tap calls onChoose with
 * the tapped Region and then closes the dialog. The dialog can also be cancelled by back or an
 * outside touch.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.ListLanguageAdapter;
import com.tallaren.superapp.database.model.Region;

import java.util.ArrayList;

public class PopupSingleChooseFragment extends DialogFragment {
    private Context mContext;
    private ListLanguageAdapter menuAdapter = null;
    private String menuTitle = "test";
    private SingleChooseListener clickHandler = null;

    /**
     * The adapter is built with the list at this point, and null is passed as its third argument;
     * a null callback only turns off the choose notification.
     */
    public static PopupSingleChooseFragment newInstance(Context context, String title, ArrayList<Region> listMenu, SingleChooseListener callback) {
        PopupSingleChooseFragment fragment = new PopupSingleChooseFragment();
        fragment.mContext = context;
        fragment.menuAdapter = new ListLanguageAdapter(context, listMenu, null);
        fragment.menuTitle = title;
        fragment.clickHandler = callback;
        fragment.setCancelable(true);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style applies when the dialog is created later.
        setStyle(DialogFragment.STYLE_NO_TITLE, AppResources.style.DialogFullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before inflation, because a window feature cannot be requested after content
        // is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = initControl(inflater, container);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
        return rootView;
    }

    private View initControl(LayoutInflater inflater, ViewGroup container) {
        // No parent is passed; the DialogFragment puts the returned view into the dialog.
        View view = inflater.inflate(AppResources.layout.popup_context_menu, null, false);

        EllipsisTextView tvTitle = view.findViewById(AppResources.id.context_menu_title);
        if (menuTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
            // Only a non-null title is shown; a null one leaves the title view gone.
            tvTitle.setEmoticon(mContext, menuTitle, menuTitle.hashCode(), menuTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        ListView listView = view.findViewById(AppResources.id.context_menu_listview);
        // The adapter also gets the listener, so it can report a choice on its own, separately
        // from the row tap below.
        menuAdapter.setSingleChooseListener(clickHandler);
        listView.setAdapter(menuAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The cast works only while the adapter's getItem returns Region objects.
                Region data = (Region) parent.getItemAtPosition(position);
                if (clickHandler != null)
                    clickHandler.onChoose(data);

                // Always closes after a tap, whether or not a listener is set.
                dismiss();
            }
        });


        return view;
    }
    /**
     * Receives the Region the user picked; it is given to both the adapter and the row tap
     * handler.
     */
    public interface SingleChooseListener {
        void onChoose(Region item);
    }
}
