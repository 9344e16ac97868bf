/*
 * Gson model for the paged video list and search replies declared in SwUserService: a list of
 * VideoModel entries under "data", plus status, message, index and page_limit, all kept as
 * strings.
 */
package com.teldevio.mbit.videomaker.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoResponce {

    /**
     * page_limit and index arrive as text, so callers must parse them before doing any paging
     * arithmetic.
     */
    @SerializedName("page_limit")
    String page_limit;

    @SerializedName("msg")
    String msg;

    @SerializedName("status_code")
    String status_code;

    /**
     * This field is public, so callers can read it directly; Gson sets it to null when the reply
     * has no data key.
     */
    @SerializedName("data")
    public ArrayList<VideoModel> data;

    @SerializedName("status")
    String status;

    @SerializedName("index")
    String index;

    public ArrayList<VideoModel> getData() {
        return data;
    }

    public String getIndex() {
        return index;
    }

    public String getMsg() {
        return msg;
    }

    public String getPage_limit() {
        return page_limit;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setData(ArrayList<VideoModel> data) {
        this.data = data;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage_limit(String page_limit) {
        this.page_limit = page_limit;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }
}
