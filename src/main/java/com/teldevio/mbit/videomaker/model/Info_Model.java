/*
 * Gson model for the reply to SwUserService.add. It holds a message, a status code and a status as
 * raw strings, plus an array of Android_settings, with plain getters and setters.
 */
package com.teldevio.mbit.videomaker.model;

import com.google.gson.annotations.SerializedName;

public class Info_Model
{
    @SerializedName("msg")
    private String msg;

    @SerializedName("status_code")
    private String status_code;

    /**
     * Gson leaves this null when the reply has no android_settings key, so check it before
     * indexing.
     */
    @SerializedName("android_settings")
    private Android_settings[] android_settings;

    @SerializedName("status")
    private String status;

    public Android_settings[] getAndroid_settings ()
    {
        return android_settings;
    }

    public void setAndroid_settings (Android_settings[] android_settings)
    {
        this.android_settings = android_settings;
    }

    public String getMsg ()
    {

        return msg;

    }
    public void setMsg (String msg)
    {
        this.msg = msg;
    }


    public String getStatus_code ()
    {
        return status_code;
    }

    public void setStatus_code (String status_code)
    {
        this.status_code = status_code;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    @Override
    public String toString()
    {
        // The array is concatenated as a reference, so its default Object string form appears here
        // instead of its elements.
        return "ClassPojo [msg = "+msg+", status_code = "+status_code+", android_settings = "+android_settings+", status = "+status+"]";
    }
}
