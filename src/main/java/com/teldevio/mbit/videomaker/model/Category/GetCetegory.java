/*
 * Gson model of the category reply, with one field per JSON key. A key missing from the reply
 * leaves its field null, so callers must check data and androidSettings before using them.
 */
package com.teldevio.mbit.videomaker.model.Category;

import com.google.gson.annotations.SerializedName;
import com.teldevio.mbit.videomaker.model.Android_settings;
import com.teldevio.mbit.videomaker.model.CategoryImg;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply of get_category/: the categories and the remote settings.
 */
public class GetCetegory {

    /**
     * Status and code stay strings, because the reply's JSON sends them quoted.
     */
    @SerializedName("status")
    String status;

    @SerializedName("status_code")
    String statusCode;

    @SerializedName("data")
    ArrayList<CategoryImg> data;

    @SerializedName("android_settings")
    List<Android_settings> androidSettings;

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public ArrayList<CategoryImg> getData() {
        return data;
    }

    public List<Android_settings> getAndroidSettings() {
        return androidSettings;
    }
}
