/*
 * A Runnable with two modes fixed by its constructor, and first, second and state hold different
 * types per mode and are cast back in run. Mode 0 builds traceroute options from the config and IP
 * version and passes them to the TraceRoute singleton, counting down the listener's latch if that
 * throws. Mode 1 creates a WebView on the task's context, stores it on the task, attaches a
 * JavaScript bridge around a WebEventHandler and loads HTML generated by WebViewTask.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.webkit.WebView;

import app.tasks.WebViewTask;
import com.wandroid.traceroute.TraceRoute;
import core.UnhandledCaseException;
import telemetry.WebEventHandler;

public final class TracerouteTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object state;
    public final String host;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                IpVersion ipVersion = (IpVersion) this.first;
                CellSignal2 traceRouteConfig = (CellSignal2) this.second;
                String host = this.host;
                try {
                    TraceRoute traceRoute = TraceRoute.INSTANCE;
                    String tracerouteCommand;
                    // IPv6 selects the -6 flag, while IPv4 and Unknown both use -4.
                    switch (ipVersion) {
                        case IpV6:
                            tracerouteCommand = "traceroute -6";
                            break;
                        case IpV4:
                        case Unknown:
                            tracerouteCommand = "traceroute -4";
                            break;
                        default:
                            throw new UnhandledCaseException();
                    }
                    // Argument order is command, max hops, queries, wait time, host, then the bare
                    // packet size; for example a max hops of 30 becomes "-m 30".
                    String[] args = new String[6];
                    String maxHops = "-m " + traceRouteConfig.getMaxHops();
                    String queries = "-q " + traceRouteConfig.getQueries();
                    String waitTime = "-w " + traceRouteConfig.getWaitTime();
                    String packetSize = String.valueOf(traceRouteConfig.getPacketSize());
                    args[0] = tracerouteCommand;
                    args[1] = maxHops;
                    args[2] = queries;
                    args[3] = waitTime;
                    args[4] = host;
                    args[5] = packetSize;
                    traceRoute.traceRoute(args);
                } catch (Exception unused) {
                    ((TraceRouteListener) this.state).completion.latch.countDown();
                }
                return;
            }
            default: {
                WebViewTask webViewTask = (WebViewTask) this.first;
                SignalListener signalListener = (SignalListener) this.second;
                MeasurementParams measurementParams = (MeasurementParams) this.state;
                String hostTarget = this.host;
                try {
                    String html = WebViewTask.buildHtml((Context) webViewTask.context);
                    WebView webView = new WebView((Context) webViewTask.context);
                    // The WebView is stored on the task before setup, so the task refers to the
                    // same view that is configured and loaded here.
                    webViewTask.webView = webView;
                    webViewTask.setupWebView(webView, true);
                    WebEventHandler eventHandler = new WebEventHandler(signalListener, webViewTask, webView, measurementParams, hostTarget);
                    // The bridge exposes the event handler and an EventVisitor to page scripts
                    // under the given interface name.
                    webView.addJavascriptInterface(new JsPlayerBridge(eventHandler, new EventVisitor(measurementParams, webViewTask)), "WeplanAnalytics");
                    webView.loadDataWithBaseURL("https://miapp.local", html, "text/html", "UTF-8", null);
                } catch (Exception unused2) {
                }
                return;
            }
        }
    }

    public TracerouteTask(TraceRouteManager traceRouteManager, IpVersion ipVersion, CellSignal2 traceRouteConfig, String host, TraceRouteListener traceRouteListener) {
        this.mode = 0;
        this.first = ipVersion;
        this.second = traceRouteConfig;
        this.host = host;
        this.state = traceRouteListener;
    }

    public TracerouteTask(WebViewTask webViewTask, SignalListener signalListener, MeasurementParams measurementParams, String hostTarget) {
        this.mode = 1;
        this.first = webViewTask;
        this.second = signalListener;
        this.state = measurementParams;
        this.host = hostTarget;
    }
}
