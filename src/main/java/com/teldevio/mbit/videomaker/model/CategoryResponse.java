/*
 * Gson model for a category reply: the "msg" key fills a list of CategoryImg entries and the
 * "code" key fills a string, each read and replaced through plain accessors.
 */
package com.teldevio.mbit.videomaker.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryResponse {

    @SerializedName("msg")
    public ArrayList<CategoryImg> msg;

    @SerializedName("code")
    String code;

    public String getCode() {
        return code;
    }

    public ArrayList<CategoryImg> getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(ArrayList<CategoryImg> msg) {
        this.msg = msg;
    }

}
