/*
 * Shows a two-column staggered grid of videos found for a search term taken from the launching
 * intent's "tag_search" extra, or "Latest" when the intent has no extras. onCreate picks an ad
 * style, adds a banner, wires the refresh and back handlers, and then calls setupRecyclerView,
 * which loads the first page through searchVideos when online. searchVideos builds a new list,
 * adapter and layout manager. Scrolling to the end raises pageNumber and calls loadMoreVideos,
 * which appends to that same list and adapter. isLoadingMore and pageNumber are shared between the
 * scroll listener and the callbacks, so scroll loads don't overlap and a failed page is asked for
 * again.
 */
package com.teldevio.mbit.videomaker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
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

public class SearchActivity extends AppCompatActivity {
    private ArrayList<VideoModel> videoList = new ArrayList<>();
    private VideoAdapter videoAdapter;
    private TextView searchedTermText;
    private RecyclerView videoRecyclerView;
    private LinearLayout progressLayout;
    private SwipeRefreshLayout refreshLayout;
    private LottieAnimationView loadingAnimation;
    private String searchTerm = "Latest";
    /**
     * Scroll metrics refreshed on every onScrolled call; firstVisibleItem keeps its previous value
     * when the layout manager returns no positions.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    private ImageView backButton;
    /**
     * Passed to each VideoAdapter built in searchVideos; onCreate sets it to 0 or 1 from the
     * interstitialShowKey preference.
     */
    int adStyle = 0;
    /**
     * Page index sent as a string to getSearch: it starts at 0, is raised before each scroll load,
     * lowered again when that load fails, and reset to 0 on pull-to-refresh.
     */
    private int pageNumber = 0;
    private LinearLayout adContainer;
    /**
     * True from the moment a scroll reaches the end until that load settles, so further scroll
     * events don't start another page.
     */
    private boolean isLoadingMore = false;
    private Activity activityContext;
    private LottieAnimationView noDataAnimation;
    private LinearLayout noDataLayout;
    /**
     * searchVideos replaces this on every first-page load, and the scroll listener reads the
     * field, so it always measures the manager currently attached.
     */
    private StaggeredGridLayoutManager layoutManager;

    private void initViews() {
        backButton = findViewById(R.id.back);
        searchedTermText = findViewById(R.id.searched_term);
        refreshLayout = findViewById(R.id.refreshLayout);
        videoRecyclerView = findViewById(R.id.all_videos);
        noDataLayout = findViewById(R.id.no_data);
        noDataAnimation = findViewById(R.id.lottiAnimationNodata);
        progressLayout = findViewById(R.id.progreee);
        loadingAnimation=findViewById(R.id.animationView);
    }
    /**
     * Appends the page in pageNumber to the existing videoList and reuses the adapter from
     * searchVideos, so it relies on searchVideos having set videoAdapter first.
     */
    private void loadMoreVideos(String searchTerm) {
        RetrofitFactory
                .createUserService(SearchActivity.this)
                .getSearch(pageNumber + "", searchTerm)
                .enqueue(new Callback<VideoResponce>() {
                    @Override
                    public void onFailure(Call<VideoResponce> call, Throwable t) {
                        call.cancel();
                        Toast.makeText(SearchActivity.this, "API responce null", Toast.LENGTH_SHORT).show();
                        isLoadingMore = false;
                        // Undoing the increment made in onScrolled lets the next scroll to the end
                        // ask for the same page again.
                        pageNumber--;
                    }

                    @Override
                    public void onResponse(Call<VideoResponce> call, Response<VideoResponce> response) {

                        if (response.isSuccessful() && response.body() != null) {
                            VideoResponce video = response.body();
                            noDataLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            videoRecyclerView.setVisibility(View.VISIBLE);
                            SharedPreferences share = activityContext.getSharedPreferences("_", Context.MODE_PRIVATE);
                            // Ad-slot interval, stored as a string in preferences. With 5, a null
                            // is inserted before items 5 and 10, so a 12-item page adds 14
                            // entries.
                            int nativecounter = Integer.valueOf(share.getString(AdManager.fbNativeCounterKey, ""));
                            if (video.getData() != null) {
                                for (int i = 0; i < video.getData().size(); i++) {
                                    // i restarts at 0 for each page, so the spacing of null slots
                                    // restarts per page instead of continuing from the previous
                                    // one.
                                    if (i % nativecounter == 0 && i != 0) {
                                        videoList.add(null);
                                    }
                                    videoList.add(video.getData().get(i));
                                }
                            }
                            // The same list object is handed back, and notifyDataSetChanged
                            // redraws every row because no inserted range is tracked.
                            videoAdapter.setVideoList(videoList);
                            videoAdapter.notifyDataSetChanged();//notify the adapter about data change
                            isLoadingMore = false;
                        } else {
                            Toast.makeText(activityContext, "No More videos Found", Toast.LENGTH_SHORT).show();
                            // The page was not loaded, so the next scroll asks for it again.
                            isLoadingMore = false;
                            pageNumber--;
                        }
                    }
                });
    }
    /**
     * Installs the grid and the end-of-list listener. It then either starts the first search or,
     * offline, shows the looping loading animation, after which only pull-to-refresh can start a
     * search. It runs last in onCreate, after searchTerm is set.
     */
    private void setupRecyclerView() {
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        videoRecyclerView.setLayoutManager(layoutManager);
        videoRecyclerView.setHasFixedSize(true);
        videoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int dx) {
                super.onScrollStateChanged(recyclerView, dx);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = layoutManager.getChildCount();//item count visible on screen
                totalItemCount = layoutManager.getItemCount();//total items
                // A staggered grid returns one first-visible position per span; only the first
                // span's position is used, and passing null lets the manager allocate the array.
                int firstVisibleItemArr[] = layoutManager.findFirstVisibleItemPositions(null);
                if (firstVisibleItemArr != null && firstVisibleItemArr.length > 0) {
                    firstVisibleItem = firstVisibleItemArr[0];
                }
                if (!isLoadingMore) {
                    // For example, 6 children on screen starting at position 14 with 20 items
                    // gives 6 + 14 >= 20, so the next page is requested.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                        isLoadingMore = true;
                        pageNumber++;
                        progressLayout.setVisibility(View.VISIBLE);
                        // The 100 ms delay posts the request to the main looper instead of firing
                        // from inside the scroll callback. Without a connection, the page number
                        // and the flag are put back.
                        new Handler(getMainLooper()).postDelayed(() -> {
                            if (AdManager.isNetworkConnected(SearchActivity.this))
                                loadMoreVideos(searchTerm);
                            else {
                                isLoadingMore = false;
                                pageNumber--;
                            }
                            // The indicator is hidden once the delayed task runs, not when the
                            // request returns.
                            progressLayout.setVisibility(View.GONE);
                        }, 100);
                    }
                }
            }
        });
        if (AdManager.isNetworkConnected(activityContext)) {
            loadingAnimation.setVisibility(View.GONE);
            loadingAnimation.cancelAnimation();
            searchVideos(searchTerm);
        } else {
            loadingAnimation.setVisibility(View.VISIBLE);
            loadingAnimation.playAnimation();
        }
    }
    /**
     * Loads the page in pageNumber as a fresh result set, rebuilding the list, adapter and layout
     * manager, so earlier rows and the scroll position are dropped. It is used for the first load
     * and for refresh, which resets pageNumber to 0 first.
     */
    public void searchVideos(String tag_search_video) {
        progressLayout.setVisibility(View.VISIBLE);
        RetrofitFactory
                .createUserService(SearchActivity.this)
                .getSearch(pageNumber + "", tag_search_video)
                .enqueue(new Callback<VideoResponce>() {
                    @Override
                    public void onFailure(Call<VideoResponce> call, Throwable t) {
                        call.cancel();
                        Toast.makeText(activityContext, "No Data found", Toast.LENGTH_SHORT).show();
                        // The network stack and the catch block both route here, and either way
                        // the grid is hidden in favour of the empty-state layout.
                        noDataLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        videoRecyclerView.setVisibility(View.GONE);
                    }
                    @Override
                    public void onResponse(Call<VideoResponce> call, Response<VideoResponce> response) {
                        // Any exception, such as a null body or a bad counter value, ends as a
                        // failure does.
                        try{
                            VideoResponce video = response.body();
                            noDataLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            videoRecyclerView.setVisibility(View.VISIBLE);
                            videoList = new ArrayList<>();
                            SharedPreferences share = activityContext.getSharedPreferences("_", Context.MODE_PRIVATE);
                            int nativecounter = Integer.valueOf(share.getString(AdManager.fbNativeCounterKey, ""));
                            if (video.getData() != null) {
                                for (int i = 0; i < video.getData().size(); i++) {
                                    if (i % nativecounter == 0 && i != 0) {
                                        videoList.add(null);
                                    }
                                    videoList.add(video.getData().get(i));
                                }
                            }
                            videoAdapter = new VideoAdapter(activityContext, videoList, adStyle);
                            // The new manager is stored in the field as well, so onScrolled
                            // measures the grid that is actually attached.
                            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            videoRecyclerView.setLayoutManager(layoutManager);//set staggere grid for recyclerview
                            videoRecyclerView.setAdapter(videoAdapter);
                        }catch (Exception e){
                            onFailure(call, e);
                        }
                    }
                });
    }
    /**
     * initViews needs the content view set first, and activityContext must be assigned before
     * setupRecyclerView, whose network check and search calls use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
        activityContext = this;
        adContainer = findViewById(R.id.fb_container);
        // interstitialShowKey picks the style: 0 and 1 map directly, 2 chooses either at random,
        // and any other number leaves the default 0.
        if (Integer.valueOf(getSharedPreferences("_", Context.MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 0) {
            adStyle = 0;
        } else if (Integer.valueOf(getSharedPreferences("_", Context.MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 1) {
            adStyle = 1;
        } else if (Integer.valueOf(getSharedPreferences("_", Context.MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 2) {
            int min = 1;
            int max = 2;
            Random r = new Random();
            // nextInt(2) + 1 yields 1 or 2 with equal chance, which becomes style 0 or 1.
            int i1 = r.nextInt(max - min + 1) + min;
            if (i1 == 1) {
                adStyle = 0;
            } else if (i1 == 2) {
                adStyle = 1;
            }
        }
        // The banner is built in code with the configured unit id, added to fill fb_container, and
        // then handed to AdManager to load.
        String ad_id = AdManager.getAdmobBannerId(activityContext).trim();
        AdView adView = new AdView(activityContext);
        adView.setAdSize(AdSize.m);
        adView.setAdUnitId(ad_id);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adContainer.addView(adView, params);
        AdManager.loadBannerAd(this, adContainer, adView);
        Intent iin = getIntent();
        Bundle b = iin.getExtras();
        // The header shows the raw extra, while the query uses the trimmed value.
        if (b != null) {
            searchedTermText.setText(getIntent().getStringExtra("tag_search"));
            searchTerm = Objects.requireNonNull(getIntent().getStringExtra("tag_search")).trim();
        }
        // Refresh restarts at page 0 and clears the spinner at once, since searchVideos shows its
        // own progress layout; offline, no request is sent.
        refreshLayout.setOnRefreshListener(() -> {
            videoList = new ArrayList<>();
            pageNumber = 0;
            if (AdManager.isNetworkConnected(this))
                searchVideos(searchTerm);
            refreshLayout.setRefreshing(false);
        });
        backButton.setOnClickListener(v -> {
            // Each back tap raises AdManager.adCounter. When fbGoogleInterstitialCounterKey holds
            // N, an interstitial is shown on every Nth count, for example 3, 6 and 9 for N = 3.
            // The screen closes in every case.
            AdManager.adCounter++;
            if (getSharedPreferences("_", Context.MODE_PRIVATE).getString(AdManager.fbGoogleInterstitialCounterKey, "") != null && !getSharedPreferences("_", Context.MODE_PRIVATE).getString(AdManager.fbGoogleInterstitialCounterKey, "").equalsIgnoreCase("")) {
                if (AdManager.adCounter % Integer.valueOf(getSharedPreferences("_", Context.MODE_PRIVATE).getString(AdManager.fbGoogleInterstitialCounterKey, "")) == 0) {
                    AdManager.showInterstitial(activityContext);
                    onBackPressed();
                } else {
                    onBackPressed();
                }
            } else {
                onBackPressed();
            }
        });
        setupRecyclerView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
