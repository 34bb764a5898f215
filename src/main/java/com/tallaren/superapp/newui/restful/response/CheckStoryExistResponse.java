/*
 * Carries two int values, code and desc, with no annotations, so JSON keys must match the field
 * names.
 */
package com.tallaren.superapp.newui.restful.response;

public class CheckStoryExistResponse {

    private int code;
    private int desc;

    public int getCode() {
        return code;
    }

    public int getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(int desc) {
        this.desc = desc;
    }
}
