/*
 * Gson model for one video entry in VideoResponce.data, holding every value as a string. Several
 * fields use Java names that differ from their JSON keys, so a field can be renamed without
 * changing the payload as long as its @SerializedName stays the same.
 */
package com.teldevio.mbit.videomaker.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets a whole instance be written with Java serialization; every field is a String,
 * which is itself serializable.
 */
public class VideoModel implements Serializable {

    /**
     * category and vd_category are distinct keys bound to separate fields, and neither is derived
     * from the other.
     */
    @SerializedName("category")
    String category;

    @SerializedName("vd_visible")
    String vd_visible;

    /**
     * Read from vd_ourl; vd_zip, vd_id and vd_image likewise land in video_zip, id and videoThumb
     * below.
     */
    @SerializedName("vd_ourl")
    String video_link;

    @SerializedName("vd_title")
    String title;

    @SerializedName("vd_category")
    String vd_category;

    @SerializedName("vd_zip")
    String video_zip;

    @SerializedName("created_date")
    String created_date;

    @SerializedName("vd_id")
    String id;

    @SerializedName("updated_date")
    String updated_date;

    @SerializedName("vd_image")
    String videoThumb;


    public String getCategory() {
        return category;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public String getVd_category() {
        return vd_category;
    }

    /**
     * Returns the raw flag text; nothing here converts it to a boolean.
     */
    public String getVd_visible() {
        return vd_visible;
    }


    public String getVideoThumb() {
        return videoThumb;
    }

    public String getVideo_link() {
        return video_link;
    }

    public String getVideo_zip() {
        return video_zip;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public void setVd_category(String vd_category) {
        this.vd_category = vd_category;
    }

    public void setVd_visible(String vd_visible) {
        this.vd_visible = vd_visible;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public void setVideo_zip(String video_zip) {
        this.video_zip = video_zip;
    }
}
