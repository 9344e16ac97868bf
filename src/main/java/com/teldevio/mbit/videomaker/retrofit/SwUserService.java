/*
 * Retrofit interface for the backend: each method sends a form-encoded POST to a path relative to
 * the base URL and returns an unstarted Call that the caller must enqueue or execute.
 */
package com.teldevio.mbit.videomaker.retrofit;

import com.teldevio.mbit.videomaker.model.Category.GetCetegory;
import com.teldevio.mbit.videomaker.model.Info_Model;
import com.teldevio.mbit.videomaker.model.VideoResponce;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SwUserService {

    /**
     * device_type is an int, which Retrofit writes into the form as its decimal text.
     */
    @FormUrlEncoded
    @POST("add_device/")
    Call<Info_Model> add(@Field("device_token") String device_token,
                         @Field("device_type") int device_type,
                         @Field("uuid") String uuid);

    @FormUrlEncoded
    @POST("get_category/")
    Call<GetCetegory> getCategory(@Field("uuid") String uuid);

    /**
     * index is passed as text, matching the string index field of VideoResponce.
     */
    @FormUrlEncoded
    @POST("get_video_list_page/")
    Call<VideoResponce> getVideo(@Field("index") String index,
                                @Field("category_id") String category_id);

    @FormUrlEncoded
    @POST("search_video/")
    Call<VideoResponce> getSearch(@Field("index") String index,
                                 @Field("vd_title") String vd_title);
}
