/*
 * Feeds a RecyclerView of videos in which null entries become ad slots. getItemViewType picks the
 * layout from that null check, and onBindViewHolder either starts a native ad load into the slot
 * or fills in the title and thumbnail and opens VideoPreviewActivity on a tap. The adapter keeps a
 * reference to the caller's list, so the item count always follows that list.
 */
package com.teldevio.mbit.videomaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.teldevio.mbit.videomaker.R;
import com.teldevio.mbit.videomaker.activity.VideoPreviewActivity;
import com.teldevio.mbit.videomaker.data.SharedVideo;
import com.teldevio.mbit.videomaker.model.VideoModel;
import com.teldevio.mbit.videomaker.util.AdManager;
import com.teldevio.mbit.videomaker.util.NativeAdLoader;

import java.util.ArrayList;

/**
 * The video grid. A null entry is an ad slot: adMode 0 fills it from the FB loader, 1 from the
 * AdMob loader, each falling back once to the other network.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: TYPE_AD for null entries, TYPE_VIDEO for all others.
     */
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_AD = 1;

    private final Activity activity;
    private ArrayList<VideoModel> videos;
    private final int adMode;

    public VideoAdapter(Activity activity, ArrayList<VideoModel> videos, int adMode) {
        this.activity = activity;
        this.videos = videos;
        this.adMode = adMode;
    }

    /**
     * Swaps the list reference only; RecyclerView sees the change after the caller notifies it.
     */
    public void setVideoList(ArrayList<VideoModel> videos) {
        this.videos = videos;
    }

    @Override
    public int getItemViewType(int position) {
        return videos.get(position) == null ? TYPE_AD : TYPE_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_AD ? R.layout.native_ad_slot : R.layout.item_video;
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoModel video = videos.get(position);
        if (video == null) {
            FrameLayout admobFrame = holder.itemView.findViewById(R.id.fl_adplaceholder);
            NativeAdLayout fbLayout = holder.itemView.findViewById(R.id.fb_native_ad_container);
            // A recycled ad slot still holds the previous ad's views, so both containers are
            // emptied before a new load. Every bind of an ad slot starts a fresh load.
            admobFrame.removeAllViews();
            fbLayout.removeAllViews();
            // adMode 0 chooses the FB loader, and any other value chooses the AdMob loader.
            if (adMode == 0)
                NativeAdLoader.loadFbNative(activity, fbLayout, admobFrame, null, 0);
            else
                NativeAdLoader.loadAdmobNative(admobFrame, fbLayout, activity, null, 0);
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(video.getTitle());
        // A thumbnail URL is a prefix from the "_" preferences plus the video's thumb. With no
        // stored prefix, the thumb value is loaded as it is.
        String thumbPrefix = activity.getSharedPreferences("_", Context.MODE_PRIVATE).getString(AdManager.videoImageUrlKey, "");
        Glide.with(activity).load(thumbPrefix + video.getVideoThumb()).into((ImageView) holder.itemView.findViewById(R.id.thumbnail));
        holder.itemView.setOnClickListener(v -> {
            // The tapped video goes into the static SharedVideo.video before the start, since the
            // intent carries no extras.
            SharedVideo.video = video;
            activity.startActivity(new Intent(activity, VideoPreviewActivity.class));
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
