/*
 * Attaches the views of the film detail layout to the fields of a FilmDetailFragment and later
 * detaches them. The constructor fills the fields from a source view and keeps the fragment, and
 * unbind clears the same fields so the fragment no longer holds the view tree.
 */
package com.lordenix.kakoak.module.movie.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class FilmDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already
     * cleared.
     */
    private FilmDetailFragment target;

    /**
     * The findRequired calls throw if the layout lacks that id or the view has another type, so a
     * layout missing one of these views fails at bind time.
     */
    public FilmDetailFragment_ViewBinding(FilmDetailFragment target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredView(source, R.id.layout_root, "field 'rootView'");
        target.recFilmInfo = Utils.findRequiredViewAsType(source, R.id.rec_film_info, "field 'recFilmInfo'", RecyclerView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // Plain findViewById leaves these two fields null when the layout has no such view, so
        // code using them must null-check.
        target.layoutOneTab = source.findViewById(R.id.layout_one_tab);
        target.lineBelowTab = source.findViewById(R.id.line_below_tab);
    }

    @Override
    public void unbind() {
        FilmDetailFragment target = this.target;
        // A second unbind call throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.recFilmInfo = null;
        target.ivClose = null;
        target.mTabLayout = null;
        target.appBarLayout = null;
        target.viewPager = null;
        target.layoutOneTab = null;
        target.lineBelowTab = null;
    }
}
