/*
 * Static login helpers: the token, id and login-status methods return fixed values whatever
 * context is passed, while the phone number comes from the application's current account, with ""
 * when any step of that chain is null.
 */
package com.tallaren.superapp.base.model;

import android.content.Context;

import com.tallaren.superapp.app.ApplicationController;

import java.io.Serializable;

public class LoginObject implements Serializable {
    public static String getSessionToken(Context context) {
        return "";
    }

    public static int getId(Context context) {
        return 0;
    }

    public static boolean isLogin(Context context) {
        return true;
    }

    public static String getPhoneNumber(Context context) {
        try {
            return ((ApplicationController) context.getApplicationContext())
                    .getReengAccountBusiness().getCurrentAccount().getJidNumber();
        } catch (NullPointerException e) {
            return "";
        }
    }
}
