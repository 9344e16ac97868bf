/*
 * Gson model of one remote setting, a type and value pair of strings; a key absent from the JSON
 * leaves its field null.
 */
package com.teldevio.mbit.videomaker.model;

import com.google.gson.annotations.SerializedName;

/**
 * One remote setting: its value is stored in the "_" preferences file under its type.
 */
public class Android_settings {

    @SerializedName("type")
    String type;

    @SerializedName("value")
    String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
