/*
 * A dialog fragment for picking one country from a list. It has the same no-title, full-screen
 * dialog setup and context-menu layout as the menu popup, with an emoticon title that is hidden
 * when null. The choose listener is handed to the adapter and also called on row taps with the
 * tapped Country, after which the dialog closes.
 */
package com.lordenix.kakoak.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lordenix.kakoak.adapter.LanguageAdapter;
import com.lordenix.kakoak.database.model.Country;
import com.tallaren.superapp.R;

public class PopupSingleChooseFragment extends DialogFragment {

    private String title = "test";
    private Context context;
    private LanguageAdapter adapter = null;
    private OnItemChooseListener listener = null;

    public PopupSingleChooseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.getDialog().getWindow()
                .requestFeature(Window.FEATURE_NO_TITLE);
        View view = createView(inflater, container);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
        return view;
    }

    private View createView(final LayoutInflater inflater, final ViewGroup v) {
        View view = inflater.inflate(R.layout.popup_context_menu, null, false);
        EllipsisTextView tvTitle = (EllipsisTextView) view
                .findViewById(R.id.context_menu_title);

        if (title != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setEmoticon(context, title, title.hashCode(), title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        ListView listView = (ListView) view
                .findViewById(R.id.context_menu_listview);

        // The listener goes to the adapter before it is bound, so the adapter's own views can
        // report a choice too. The adapter has to be assigned before the view is created.
        adapter.setOnItemChooseListener(listener);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The item is cast to Country, so the adapter must supply Country items.
                final Country country = (Country) parent.getItemAtPosition(position);
                if (listener != null)
                    listener.onItemChoose(country);
                // The dialog closes on every tap, even when no listener is set.
                dismiss();
            }
        });
        return view;
    }

    public interface OnItemChooseListener {
        public void onItemChoose(Country country);
    }
}
