/*
 * Builds a reprocessing InputConfiguration from a list of input sizes and wraps two extension and
 * capture-result queries.
 */
package app.dispatch2;

import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class CameraExtensionUtils {
    public static final InputConfiguration createInputConfiguration(String extensionName, List<InputConfigData> configs) {
        // An empty list is logged through sp.h_2.p and gives null, so callers must handle a
        // missing configuration.
        if (configs.isEmpty()) {
            sp.h_2.p("Call to create InputConfiguration but list of InputConfigData is empty.");
            return null;
        } else if (configs.size() == 1) {
            InputConfigData config = (InputConfigData) vn.x_2.A(configs);
            return new InputConfiguration(config.width, config.height, config.format);
        } else {
            // With several entries, each one contributes its width and height, passed along with
            // extensionName. One format, from vn.x_2.A(configs), serves the whole list, so 640x480
            // and 1280x720 give a two-entry list with a single format. extensionName is used only
            // on this path.
            List inputConfigurationList = new ArrayList(vn.p_2.m(configs, 10));
            for (InputConfigData config2 : configs) {
                d2.c_2.f();
                inputConfigurationList.add(d2.c_2.c(config2.width, config2.height, extensionName));
            }
            return d2.c_2.b(((InputConfigData) vn.x_2.A(configs)).format, inputConfigurationList);
        }
    }

    public static final List<Integer> getSupportedExtensionList(CameraExtensionCharacteristics extensionCharacteristics) {
        List<Integer> supportedExtensions = extensionCharacteristics.getSupportedExtensions();
        return supportedExtensions;
    }

    public static final Map<String, TotalCaptureResult> getPhysicalResults(TotalCaptureResult totalCaptureResult) {
        // Keys are physical camera ids, and the map comes straight from the platform result.
        return totalCaptureResult.getPhysicalCameraTotalResults();
    }
}
