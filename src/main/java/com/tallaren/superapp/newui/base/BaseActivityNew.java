package com.tallaren.superapp.newui.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;

/**
 * Activity that builds its view binding in onCreate, before the subclass's onCreate body runs, so
 * the subclass can read its binding field right after super.onCreate and set its root as content.
 */
public abstract class BaseActivityNew extends BaseSlidingFragmentActivity {
    protected ViewBinding viewBinding;

    public abstract ViewBinding getViewBinding();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = getViewBinding();
    }
}
