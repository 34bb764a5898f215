/*
 * Holder for a search-result row with a title, an icon and a ConstraintLayout container. All three
 * are looked up once from the item view in the constructor and exposed through getters, so the
 * adapter can fill them when it binds each row.
 */
package com.tallaren.superapp.gamehtml5.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;

public class SearchItem extends RecyclerView.ViewHolder {
    TextView title;

    ImageView icon;
    ConstraintLayout layout;

    public SearchItem(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.name_home_extra_item);
        icon = itemView.findViewById(R.id.img_home_extra_item);
        layout = itemView.findViewById(R.id.layout);

    }

    public ImageView getIcon() {
        return icon;
    }

    public ConstraintLayout getLayout() {
        return layout;
    }

    public TextView getTitle() {
        return title;
    }
}
