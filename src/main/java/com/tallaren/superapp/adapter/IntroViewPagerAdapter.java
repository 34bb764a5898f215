/*
 * Builds onboarding pages for a ViewPager from three parallel arrays that hold a title, an intro
 * text and a drawable id for each position. The page count comes from mTitles alone, and each
 * page's root view also serves as its key.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.tallaren.superapp.R;

public class IntroViewPagerAdapter extends PagerAdapter {

    private static final String TAG = "IntroViewPagerAdapter";
    private Context mContext;
    private String[] mTitles, mIntros;
    private int[] mImages;
    private LayoutInflater mLayoutInflater;

    public IntroViewPagerAdapter(Context context, String[] mTitles, String[] mIntros, int[] mImages) {
        this.mContext = context;
        this.mTitles = mTitles;
        this.mIntros = mIntros;
        this.mImages = mImages;
        mLayoutInflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // mIntros and mImages need at least this many entries, or instantiateItem throws for the
        // later positions.
        return mTitles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without attaching, then added to the container explicitly; the same view is
        // returned and matched in isViewFromObject.
        View itemView = mLayoutInflater.inflate(R.layout.view_intro, container, false);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) itemView.findViewById(R.id.tvContent);
        ImageView img = (ImageView) itemView.findViewById(R.id.image);
        tvTitle.setText(mTitles[position]);
        tvContent.setText((mIntros[position]));
        img.setImageDrawable(mContext.getResources().getDrawable(mImages[position]));


        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of view_intro to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }
}
