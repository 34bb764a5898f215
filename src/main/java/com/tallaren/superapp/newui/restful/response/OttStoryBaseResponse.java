/*
 * Exposes a desc that the constructor sets to an empty string and an errorCode that defaults to 0;
 * neither has a setter.
 */
package com.tallaren.superapp.newui.restful.response;

public final class OttStoryBaseResponse {
    private final String desc;

    private int errorCode;

    public OttStoryBaseResponse() {
        String initialDesc = "";
        desc = initialDesc;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
