/*
 * Contract for views that can reapply a theme and expose themselves as a View.
 */
package com.tallaren.superapp.v5.widget;

import android.content.res.Resources;
import android.view.View;

public interface ColorUiInterface {
    void setTheme(Resources.Theme theme);
    View getView();
}
