package capture;

import camerainfo.DisplayInfo;
import pipeline.CameraConfig;
import session.SessionHost;

import java.util.Map;

/**
 * Sends the capture requests of one session: the outputs to fill, the template, the session and
 * request parameters, and whether the camera supports a session processor (else requests go out
 * without one).
 */
public final class CaptureRequestProcessor {
    public final SessionOutputs outputs;
    public final SessionHost host;
    public final int templateType;
    public final Map<?, ?> sessionParameters;
    public final Map<?, ?> requestParameters;
    public final CameraConfig config;
    public final DisplayInfo displayInfo;
    public final boolean processorSupported;

    public CaptureRequestProcessor(SessionOutputs outputs, SessionHost host, int templateType, Map<?, ?> sessionParameters,
                                   Map<?, ?> requestParameters, CameraConfig config, DisplayInfo displayInfo, boolean processorSupported) {
        this.outputs = outputs;
        this.host = host;
        this.templateType = templateType;
        this.sessionParameters = sessionParameters;
        this.requestParameters = requestParameters;
        this.config = config;
        this.displayInfo = displayInfo;
        this.processorSupported = processorSupported;
    }
}
