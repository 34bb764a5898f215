package com.tallaren.superapp.base.utils;

import android.content.Context;

/** The preferences of base.BaseFragment: SharedPref, made with its constructor. */
public class SharedPrefV2 extends SharedPref {

    public SharedPrefV2(Context context) {
        super(context);
    }
}
