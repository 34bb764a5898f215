package com.zalrobex.min.sdk;

import calls.RemoteCall;
import http.BodyContent;
import http.DynamicUrl;
import http.HeaderValue;
import http.PostRequest;

public interface SoapService {
   /**
    * Posts to a caller-supplied URL. The SOAPACTION, Content-Type and Connection headers are
    * supplied on each call.
    */
   @PostRequest
   RemoteCall<okhttp3.y0_2> postSoapRequest(@DynamicUrl String url, @HeaderValue("SOAPACTION") String soapAction, @HeaderValue("Content-Type") String contentType, @HeaderValue("Connection") String connection, @BodyContent String body);
}
