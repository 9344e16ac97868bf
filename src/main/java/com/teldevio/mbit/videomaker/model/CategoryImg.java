/*
 * Gson model of one category: id and name, both kept as strings from the cat_id and cat_name keys.
 */
package com.teldevio.mbit.videomaker.model;

import com.google.gson.annotations.SerializedName;

public class CategoryImg {

    @SerializedName("cat_id")
    String catId;

    @SerializedName("cat_name")
    String catName;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }
}
