/*
 * Gson model for one titled group of account data, holding a list of SCValue entries, each with a
 * title, a value and an exp string. getValues never returns null; a missing values array yields an
 * empty list.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SCAccountDataInfo implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("values")
    private ArrayList<SCValue> values = null;

    public String getTitle() {
        return title;
    }

    /**
     * The empty list is created on each call and not stored, so items added to it are lost; attach
     * a list with setValues instead.
     */
    public ArrayList<SCValue> getValues() {
        if (values == null)
            return new ArrayList<>();
        return values;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValues(ArrayList<SCValue> values) {
        this.values = values;
    }

    /**
     * An inner class, so each instance is tied to an enclosing SCAccountDataInfo. All three values
     * stay unparsed strings.
     */
    public class SCValue {
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("value")
        private String value;
        @Expose
        @SerializedName("exp")
        private String exp;

        public String getExp() {
            return exp;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "SCValue{" +
                    "title='" + title + '\'' +
                    ", value='" + value + '\'' +
                    ", exp=" + exp +
                    '}';
        }
    }
}
