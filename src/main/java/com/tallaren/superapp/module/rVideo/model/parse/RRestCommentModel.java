/*
 * Result that holds a single comment model in data, returned as stored by getData, null when
 * unset.
 */
package com.tallaren.superapp.module.rVideo.model.parse;

import com.tallaren.superapp.module.rVideo.model.RCommentModel;

import java.io.Serializable;

public class RRestCommentModel extends RAbsResultData {
    private RCommentModel data;

    public RCommentModel getData() {
        return data;
    }
}
