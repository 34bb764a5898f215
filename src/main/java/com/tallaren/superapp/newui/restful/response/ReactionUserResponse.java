/*
 * Holds a list of reaction comments, read through getData; code and message have no accessors in
 * this class.
 */
package com.tallaren.superapp.newui.restful.response;

import com.tallaren.superapp.module.livestream.model.ReactionCommentModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ReactionUserResponse implements Serializable {

    private int code;
    private String message;

    public ArrayList<ReactionCommentModel> getData() {
        return data;
    }

    ArrayList<ReactionCommentModel> data;
}
