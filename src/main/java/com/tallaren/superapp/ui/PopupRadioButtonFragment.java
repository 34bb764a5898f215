/*
 * A dialog fragment that shows an optional title above a list of ItemContextMenu rows drawn by
 * RadioButtonAdapter. newInstance stores the context, title, callback and adapter directly in
 * fields, so the fragment has to be built through it. The layout is inflated in onCreateView. A
 * tap on a row passes that row's object and action tag to the IconListener and then closes the
 * dialog. Touching outside the dialog or pressing back also closes it.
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
import com.tallaren.superapp.adapter.RadioButtonAdapter;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.listeners.ClickListener;

import java.util.ArrayList;

public class PopupRadioButtonFragment extends DialogFragment {
    private Context mContext;
    private RadioButtonAdapter menuAdapter = null;
    /**
     * newInstance overwrites this default; a null title hides the title view instead of showing
     * text.
     */
    private String menuTitle = "test";
    private ClickListener.IconListener clickHandler = null;

    /**
     * The list is handed to the adapter at once, so the rows are fixed before the view exists; a
     * null callback is allowed and only skips the click notification.
     */
    public static PopupRadioButtonFragment newInstance(Context context, String title, ArrayList<ItemContextMenu> listMenu, ClickListener.IconListener callback) {
        PopupRadioButtonFragment fragment = new PopupRadioButtonFragment();
        fragment.mContext = context;
        fragment.menuAdapter = new RadioButtonAdapter(context);
        fragment.menuTitle = title;
        fragment.clickHandler = callback;
        fragment.menuAdapter.setListItem(listMenu);
        fragment.setCancelable(true);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate because a DialogFragment style only applies if it is set before the
        // dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, AppResources.style.DialogFullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before any content is set on the dialog, so this
        // comes before the layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = initControl(inflater, container);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }

        return rootView;
    }

    private View initControl(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent because the DialogFragment attaches the returned view to the
        // dialog itself.
        View view = inflater.inflate(AppResources.layout.popup_context_menu, null, false);

        EllipsisTextView tvTitle = view.findViewById(AppResources.id.context_menu_title);
        if (menuTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setEmoticon(mContext, menuTitle, menuTitle.hashCode(), menuTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        ListView listView = view.findViewById(AppResources.id.context_menu_listview);
        listView.setAdapter(menuAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The row comes from the adapter's getItem, so the adapter's items must be
                // ItemContextMenu or this cast fails.
                ItemContextMenu menu = (ItemContextMenu) parent.getItemAtPosition(position);
                if (clickHandler != null)
                    clickHandler.onIconClickListener(view, menu.getObj(), menu.getActionTag());

                // Dismisses after the callback, and also when there is no callback, so every tap
                // closes the dialog.
                dismiss();
            }
        });


        return view;
    }
}
