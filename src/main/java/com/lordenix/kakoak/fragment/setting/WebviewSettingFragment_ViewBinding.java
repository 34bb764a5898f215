/*
 * Butterknife binding for WebviewSettingFragment: the constructor fills the WebView field after
 * the parent binding runs, and unbind clears it before calling the parent's unbind.
 */
package com.lordenix.kakoak.fragment.setting;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class WebviewSettingFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
    private WebviewSettingFragment target;

    public WebviewSettingFragment_ViewBinding(WebviewSettingFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no view with this id, or if that view is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebviewSettingFragment target = this.target;
        // A second unbind call fails here because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        super.unbind();
    }
}
