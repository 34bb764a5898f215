/*
 * Search result whose public response holds a list of SearchModel documents, read through
 * Response.getDocs; response stays null until it is filled in.
 */
package com.tallaren.superapp.base.network.restpaser;

import com.tallaren.superapp.base.model.SearchModel;

import java.io.Serializable;
import java.util.ArrayList;

public class RestSearchSubmit extends AbsResultData {
    public Response response;

    public static class Response implements Serializable {
        private ArrayList<SearchModel> docs;

        public ArrayList<SearchModel> getDocs() {
            return docs;
        }
    }
}
