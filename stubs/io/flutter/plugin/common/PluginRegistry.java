// Stand-in for the Flutter embedding's io.flutter.plugin.common.PluginRegistry (the embedding is not served):
// only the nested listener that plugins register for activity results.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
