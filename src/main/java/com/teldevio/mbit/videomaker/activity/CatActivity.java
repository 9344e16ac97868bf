/*
 * Shows a two-column staggered grid of videos for one search tag and pages through them with a
 * Retrofit service. onCreate reads the ad mode from preferences, adds a banner, takes the tag from
 * the intent, and wires up refresh and back. setupList then attaches the scroll listener and, if
 * the device is online, calls fetchVideos for the first page, which builds a fresh list and
 * adapter. When scrolling reaches the end, the listener raises page and calls loadVideos, which
 * appends to the same list and adapter. The loading flag and page counter are shared between the
 * listener and the callbacks, and each failure path rolls page back by one.
 */
package com.teldevio.mbit.videomaker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.teldevio.mbit.videomaker.R;
import com.teldevio.mbit.videomaker.adapter.VideoAdapter;
import com.teldevio.mbit.videomaker.util.AdManager;
import com.teldevio.mbit.videomaker.model.VideoModel;
import com.teldevio.mbit.videomaker.model.VideoResponce;
import com.teldevio.mbit.videomaker.retrofit.RetrofitFactory;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatActivity extends AppCompatActivity {
    private Activity activity;
    private LinearLayout adContainer;
    private ArrayList<VideoModel> videos = new ArrayList<>();
    private VideoAdapter adapter;
    /**
     * Used as the query when the intent carries no extras.
     */
    private String searchTag = "Latest";
    /**
     * Index of the most recently requested page, sent as a string. fetchVideos uses it as it
     * stands and the scroll listener raises it by one per request.
     */
    private int page = 0;
    int adMode = 0;
    private ImageView backButton;
    private TextView searchedTermView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView videoList;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    private LinearLayout noDataLayout, progressLayout;
    private LottieAnimationView noDataAnimation, loadingAnimation;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Blocks overlapping page requests. The scroll listener sets it, and every completion path of
     * loadVideos, and the offline branch, clear it.
     */
    private boolean loading = false;

    private void bindViews() {
        backButton = findViewById(R.id.back);
        searchedTermView = findViewById(R.id.searched_term);
        refreshLayout = findViewById(R.id.refreshLayout);
        videoList = findViewById(R.id.all_videos);
        noDataLayout = findViewById(R.id.no_data);
        noDataAnimation = findViewById(R.id.lottiAnimationNodata);


        progressLayout = findViewById(R.id.progreee);
        loadingAnimation = findViewById(R.id.animationView);
    }

    // Loads the next page and appends it to the current list
    private void loadVideos(final String searchTag) {
        // Appends to the list that fetchVideos created, so it relies on fetchVideos having already
        // built the adapter.
        Call<VideoResponce> videoResponceCall = RetrofitFactory.createUserService(CatActivity.this).getVideo(page + "", searchTag);
        videoResponceCall.enqueue(new Callback<VideoResponce>() {
            @Override
            public void onResponse(Call<VideoResponce> call, Response<VideoResponce> response) {

                if (response.isSuccessful() && response.body() != null) {
                    VideoResponce videoResponce = response.body();
                    noDataLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    videoList.setVisibility(View.VISIBLE);

                    // AdManager.fbNativeCounterKey must hold a positive integer string, because it is parsed
                    // on every response and used as a divisor below.
                    int adPos = Integer.valueOf(activity.getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.fbNativeCounterKey, ""));
                    // The loop index restarts at 0 for each page, so null spacing resets per page.
                    // With adPos 4 and 10 items, nulls go before items 4 and 8, which adds 12
                    // entries.
                    if (videoResponce.getData() != null) {
                        for (int i = 0; i < videoResponce.getData().size(); i++) {

                            // an empty slot every adPos items
                            if (i % adPos == 0 && i != 0) {
                                videos.add(null);
                            }
                            videos.add(videoResponce.getData().get(i));
                        }

                    }

                    // The adapter receives the whole accumulated list, not only the new page, and
                    // is then told that everything changed.
                    CatActivity.this.adapter.setVideoList(videos);
                    adapter.notifyDataSetChanged();
                    loading = false;
                } else {
                    // Reached for a non-success status or an empty body.
                    Toast.makeText(CatActivity.this.activity, "No More videos Found", Toast.LENGTH_SHORT).show();
                    // The page was not loaded, so the next scroll asks for it again.
                    loading = false;
                    page -= 1;
                }
            }

            @Override
            public void onFailure(Call<VideoResponce> call, Throwable t) {
                // The network or parse failure leaves the list as it was; only the page counter is
                // rolled back.
                call.cancel();
                Toast.makeText(CatActivity.this, "API responce null", Toast.LENGTH_SHORT).show();
                loading = false;
                page -= 1;
            }
        });
    }

    /**
     * Setting videos list for searched term
     */
    private void setupList() {
        // The listener reads the layoutManager field on every scroll, so it follows the new
        // manager that fetchVideos installs.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        videoList.setLayoutManager(layoutManager);
        videoList.setHasFixedSize(true);
        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                // The array has one entry per span; only the first span's position is used.
                int[] firstVisibleItems = layoutManager.findFirstVisibleItemPositions(null);
                if (firstVisibleItems != null && firstVisibleItems.length > 0) {
                    pastVisibleItems = firstVisibleItems[0];
                }

                if (!loading) {
                    // Example: 6 children on screen, first visible position 20 and 26 items in
                    // total gives 26 >= 26, so the next page is requested.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        loading = true;
                        page += 1;
                        progressLayout.setVisibility(View.VISIBLE);
                        // Connectivity is checked when the delayed task runs, 100 ms later. If the
                        // device is offline, the counter is undone so the same page is requested
                        // again.
                        new Handler(getMainLooper()).postDelayed(() -> {

                            if (AdManager.isNetworkConnected(CatActivity.this)) {
                                loadVideos(searchTag);
                            } else {
                                loading = false;
                                page -= 1;
                            }

                            progressLayout.setVisibility(View.GONE);
                        }, 100);
                    }
                }
            }
        });

        // When offline, nothing is fetched here; only a pull-to-refresh triggers fetchVideos
        // later.
        if (AdManager.isNetworkConnected(activity)) {
            loadingAnimation.setVisibility(View.GONE);
            loadingAnimation.cancelAnimation();
            fetchVideos(searchTag);
        } else {
            loadingAnimation.setVisibility(View.VISIBLE);
            loadingAnimation.playAnimation();
        }

    }

    // Loads the current page into a fresh list and adapter
    public void fetchVideos(String Tag) {
        progressLayout.setVisibility(View.VISIBLE);
        Call<VideoResponce> videoResponceCall = RetrofitFactory.createUserService(this).getVideo(page + "", Tag);
        videoResponceCall.enqueue(new Callback<VideoResponce>() {
            @Override
            public void onResponse(Call<VideoResponce> call, Response<VideoResponce> response) {

                // Any exception while handling the response, including a null body, ends as a
                // failure does.
                try {
                    VideoResponce videoResponce = response.body();

                    noDataLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    videoList.setVisibility(View.VISIBLE);
                    // Replaces the list rather than clearing it, so later loadVideos calls append
                    // to this new instance.
                    videos = new ArrayList<>();
                    int adPos = Integer.valueOf(activity.getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.fbNativeCounterKey, ""));
                    if (videoResponce.getData() != null) {
                        for (int i = 0; i < videoResponce.getData().size(); i++) {

                            if (i % adPos == 0 && i != 0) {
                                videos.add(null);
                            }
                            videos.add(videoResponce.getData().get(i));
                        }
                    }
                    // A new adapter and layout manager are built on each call, so the scroll
                    // position resets unless a saved state exists.
                    adapter = new VideoAdapter(activity, videos, adMode);
                    layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    videoList.setLayoutManager(layoutManager);

                    // The saved position is applied before the adapter is attached, so it takes
                    // effect when the items bind.
                    if (listState != null) {
                        videoList.getLayoutManager().onRestoreInstanceState(listState);
                    }
                    videoList.setAdapter(adapter);

                } catch (Exception e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<VideoResponce> call, Throwable t) {
                call.cancel();
                // Shows the empty-state layout in place of the grid.
                Toast.makeText(activity, "No Data found", Toast.LENGTH_SHORT).show();
                noDataLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                videoList.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Grid position restored from the saved bundle in onCreate and applied in fetchVideos.
     */
    private Parcelable listState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        bindViews();
        // Assigned after bindViews but before any callback or setupList, which read it.
        activity = this;

        adContainer = findViewById(R.id.fb_container);
        // AdManager.interstitialShowKey 0 and 1 map directly. A value of 2 picks 0 or 1 with even odds, since nextInt(2)
        // + 1 yields 1 or 2. Any other number leaves adMode at 0. The stored value must be an
        // integer string.
        if (Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 0) {
            adMode = 0;
        } else if (Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 1) {
            adMode = 1;
        } else if (Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 2) {
            Random random = new Random();
            int value = random.nextInt(2) + 1;
            if (value == 1) {
                adMode = 0;
            } else if (value == 2) {
                adMode = 1;
            }
        }

        // The banner is built in code and placed in the container that fills its parent. AdManager
        // then performs the loading.
        String adId = AdManager.getAdmobBannerId(activity).trim();
        AdView adView = new AdView(activity);

        adView.setAdSize(AdSize.m);
        adView.setAdUnitId(adId);
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        adContainer.addView(adView, adParams);
        AdManager.loadBannerAd(this, adContainer, adView);

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            searchedTermView.setText(intent.getStringExtra("Name"));
            // If the intent has extras but no "tag_search", requireNonNull throws here.
            searchTag = Objects.requireNonNull(intent.getStringExtra("tag_search")).trim();
        }

        // A refresh starts again from page 0. The spinner stops at once instead of waiting for the
        // response, and nothing is fetched when offline.
        refreshLayout.setOnRefreshListener(() -> {
            videos = new ArrayList<>();
            page = 0;
            if (AdManager.isNetworkConnected(CatActivity.this)) {
                fetchVideos(searchTag);
            }
            refreshLayout.setRefreshing(false);
        });
        if (savedInstanceState != null)
            listState = savedInstanceState.getParcelable("ListState");


        backButton.setOnClickListener(v -> {

            // AdManager.adCounter lives in AdManager, so taps on other screens count too. With an interval
            // of 3, the interstitial shows on the 3rd, 6th and later multiples; with no interval
            // stored, it never shows. Every branch goes back.
            AdManager.adCounter++;
            if (getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.fbGoogleInterstitialCounterKey, "") == null || getSharedPreferences("_", Activity.MODE_PRIVATE).getString(AdManager.fbGoogleInterstitialCounterKey, "").equalsIgnoreCase("")) {
                onBackPressed();

            } else if (AdManager.adCounter % Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.fbGoogleInterstitialCounterKey, "")) == 0) {
                AdManager.showInterstitial(CatActivity.this);
                onBackPressed();
            } else {
                onBackPressed();
            }

        });

        // Runs last, so the first fetch uses the tag read from the intent.
        setupList();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the state of whichever layout manager is current, which is the one fetchVideos
        // installed once a response has arrived.
        outState.putParcelable("ListState", layoutManager.onSaveInstanceState());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
