/*
 * Runs the home screen: a sideways strip of categories and a two-column staggered grid of videos
 * fetched page by page, plus two ways to start a search. onCreate binds the views and picks
 * viewType from a saved setting. setupVideoList then installs the paging scroll listener and, when
 * online, starts loadCategories and loadFirstPage. loadCategories saves server settings into the
 * "_" preferences file, which the paging code also reads for ad spacing. loadFirstPage builds
 * videoAdapter over the shared videos list, and loadMoreVideos appends to that same list when
 * scrolling reaches the end, with page and loading guarding the requests.
 */
package com.teldevio.mbit.videomaker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.teldevio.mbit.videomaker.MyApplication;
import com.teldevio.mbit.videomaker.R;
import com.teldevio.mbit.videomaker.adapter.CategoryAdapter;
import com.teldevio.mbit.videomaker.adapter.VideoAdapter;
import com.teldevio.mbit.videomaker.util.AdManager;
import com.teldevio.mbit.videomaker.util.PermissionHelper;
import com.teldevio.mbit.videomaker.model.Android_settings;
import com.teldevio.mbit.videomaker.model.Category.GetCetegory;
import com.teldevio.mbit.videomaker.model.VideoModel;
import com.teldevio.mbit.videomaker.model.VideoResponce;
import com.teldevio.mbit.videomaker.retrofit.RetrofitFactory;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {


    private SwipeRefreshLayout swipeRefreshLayout;
    private Activity activity;

    private LottieAnimationView noDataAnimation;
    private ImageView homeImage;
    private MenuItem searchMenuItem;
    private EditText searchEditText;

    private VideoAdapter videoAdapter;
    private LottieAnimationView animationView;
    /**
     * Shared by loadFirstPage, loadMoreVideos and the adapter; null entries mark ad slots, so
     * anything walking the list has to expect nulls.
     */
    private ArrayList<VideoModel> videos = new ArrayList<>();

    /**
     * True for 2000 ms after a first back press; a second press inside that window exits.
     */
    private boolean backPressedOnce = false;


    private LinearLayout adContainer;
    private RecyclerView categoryRecycler = null, videoRecycler = null;
    private LinearLayout noDataLayout = null;
    private LinearLayout progressLayout;


    /**
     * Category the grid pages through; nothing in this class reassigns it, so pull-to-refresh
     * always reloads category "1".
     */
    private String categoryId = "1";
    /**
     * Zero-based page index sent as a string; it is raised before each scroll load and lowered
     * again when that load fails, so a failed page is asked for again on the next trigger.
     */
    private int page = 0;

    /**
     * Replaced by loadFirstPage on every successful load; the scroll listener reads this field on
     * each event, so it always measures the current manager.
     */
    private StaggeredGridLayoutManager layoutManager;
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Set when a scroll load is scheduled and cleared by every outcome of loadMoreVideos, so only
     * one next-page request is in flight at a time.
     */
    private boolean loading = false;
    /**
     * 0 or 1, chosen in onCreate and handed to VideoAdapter when the first page arrives.
     */
    int viewType = 0;


    /**
     * Copies an asset into getCacheDir() under the same name, 1024 bytes at a time, overwriting
     * any earlier copy; any exception is caught and only its message is read, so a failed copy
     * does not stop onCreate.
     */
    private void copyAssetToCache(String fileName) {
        try {
            InputStream in = getAssets().open(fileName);
            String outDir = getCacheDir() + "";
            FileOutputStream out = new FileOutputStream(outDir + "/" + fileName);

            byte[] buffer = new byte[1024];
            int length;

            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }

            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Fetches categories asynchronously; Retrofit delivers the callback on the main thread, so it
     * can touch views directly.
     */
    private void loadCategories() {

        Call<GetCetegory> call = RetrofitFactory.createUserService(this).getCategory("id");
        call.enqueue(new Callback<GetCetegory>() {
            @Override
            public void onResponse(Call<GetCetegory> call, Response<GetCetegory> response) {
                GetCetegory getCetegory = response.body();


                // A null body or a status equal to AdManager.falseValue gives a toast; a body that
                // fails both this and the success check below is dropped without any message.
                if (getCetegory == null || getCetegory.getStatus().equalsIgnoreCase(AdManager.falseValue)) {
                    Toast.makeText(MainActivity.this, "API responce null", Toast.LENGTH_SHORT).show();
                } else if (getCetegory.getStatusCode().equalsIgnoreCase(AdManager.successStatusCode) && getCetegory.getStatus().equalsIgnoreCase(AdManager.trueValue)) {
                    if (getCetegory.getData() != null) {

                        // Each type/value pair overwrites the preference with that key, so a
                        // repeated type keeps its last value in list order.
                        List<Android_settings> list = getCetegory.getAndroidSettings();

                        // Store the remote settings as preferences
                        for (int i = 0; i < list.size(); i++) {
                            String s = list.get(i).getType();
                            String s1 = list.get(i).getValue();
                            getSharedPreferences("_", MODE_PRIVATE).edit().putString(s, s1).apply();
                        }
                        noDataLayout.setVisibility(View.GONE);
                        CategoryAdapter categoryAdapter = new CategoryAdapter(activity, getCetegory.getData());
                        // A one-row grid laid out horizontally, so the categories scroll sideways.
                        categoryRecycler.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
                        categoryRecycler.setAdapter(categoryAdapter);
                        categoryAdapter.setOnItemClickListener((position, categories) -> {

                            // This local shadows the categoryId field, so a tap opens CatActivity
                            // without changing what this screen's grid loads.
                            String categoryId = categories.get(position).getCatId();
                            // AdManager.adCounter lives in AdManager, so taps on other screens that share
                            // it also count toward the interval.
                            AdManager.adCounter++;

                            // With the counter key unset or empty, each tap only opens
                            // CatActivity. Example: a saved value of "3" shows the interstitial on
                            // taps 3, 6 and 9, each time just after CatActivity is started.
                            if (getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.fbGoogleInterstitialCounterKey, "") != null && !getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.fbGoogleInterstitialCounterKey, "").equalsIgnoreCase("")) {
                                // Show an interstitial every n-th category click
                                if (AdManager.adCounter % Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.fbGoogleInterstitialCounterKey, "")) == 0) {
                                    startActivity(new Intent(activity, CatActivity.class).putExtra("tag_search", categoryId).putExtra("Name", categories.get(position).getCatName()));
                                    AdManager.showInterstitial(activity);
                                } else {
                                    startActivity(new Intent(activity, CatActivity.class).putExtra("tag_search", categoryId).putExtra("Name", categories.get(position).getCatName()));
                                }
                            } else {
                                startActivity(new Intent(activity, CatActivity.class).putExtra("tag_search", categoryId).putExtra("Name", categories.get(position).getCatName()));
                            }


                        });


                    } else {
                        // Reached when the status checks pass but the response carries no category
                        // data.
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCetegory> call, Throwable t) {
                call.cancel();
                Toast.makeText(MainActivity.this, "API responce null", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void bindViews() {
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        animationView = findViewById(R.id.animationView);
        progressLayout = findViewById(R.id.progreee);
        noDataLayout = findViewById(R.id.no_data);
        videoRecycler = findViewById(R.id.all_videos);
        categoryRecycler = findViewById(R.id.all_category);
        adContainer = findViewById(R.id.fb_container);
        noDataAnimation = findViewById(R.id.lottiAnimationNodata);
        homeImage = findViewById(R.id.home);
        searchEditText = findViewById(R.id.search_bar_edit_text);

    }


    /**
     * Requests the current page for cateID and appends it to videos; it expects loadFirstPage to
     * have created videoAdapter already. Every outcome clears loading, and each non-success also
     * steps page back by one.
     */
    private void loadMoreVideos(String cateID) {

        Call<VideoResponce> call = RetrofitFactory.createUserService(this).getVideo(page + "", cateID);
        call.enqueue(new Callback<VideoResponce>() {
            @Override
            public void onResponse(Call<VideoResponce> call, Response<VideoResponce> response) {
                if (response.isSuccessful() && response.body() != null) {
                    VideoResponce getbackVideo = response.body();
                    noDataLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    videoRecycler.setVisibility(View.VISIBLE);


                    // Ad-slot spacing, read from the same preferences file that loadCategories
                    // fills.
                    int sd = Integer.valueOf(activity.getSharedPreferences("_", activity.MODE_PRIVATE).getString(AdManager.fbNativeCounterKey, ""));

                    // Insert a null placeholder (ad slot) every sd items
                    if (getbackVideo.getData() != null) {
                        // d restarts at 0 for each page. Example with sd 3 and seven items: the
                        // page appends v0 v1 v2 null v3 v4 v5 null v6, and no slot ever goes
                        // before a page's first item.
                        for (int d = 0; d < getbackVideo.getData().size(); d++) {
                            if (d % sd == 0 && d != 0) {
                                videos.add(null);
                            }
                            videos.add(getbackVideo.getData().get(d));
                        }

                    }

                    // The whole grid is rebound, not only the appended rows.
                    videoAdapter.setVideoList(videos);
                    videoAdapter.notifyDataSetChanged();

                    loading = false;

                } else {
                    Toast.makeText(activity, "No video found", Toast.LENGTH_SHORT).show();
                    // The page was not loaded, so the next scroll asks for it again.
                    loading = false;
                    page = page - 1;
                }
            }

            @Override
            public void onFailure(Call<VideoResponce> call, Throwable t) {
                call.cancel();
                Toast.makeText(MainActivity.this, "API responce null", Toast.LENGTH_SHORT).show();
                loading = false;
                page = page - 1;
            }
        });

    }

    /**
     * Installs the paging listener and, if connected, starts the first loads; when offline it only
     * plays the animation, and after that only pull-to-refresh asks for videos.
     */
    private void setupVideoList() {
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        videoRecycler.setLayoutManager(layoutManager);
        videoRecycler.setHasFixedSize(true);
        videoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                // With two spans this returns one position per span; only the first span's
                // position is used.
                int[] firstVisibleItems = layoutManager.findFirstVisibleItemPositions(null);
                if (firstVisibleItems != null && firstVisibleItems.length > 0) {
                    firstVisibleItem = firstVisibleItems[0];
                }
                // Load the next page when the end of the list is reached
                if (!loading && visibleItemCount + firstVisibleItem >= totalItemCount) {

                    // Example: 20 items, first visible position 14 and 6 attached children gives 6
                    // + 14 >= 20, so a load starts; loading then blocks further triggers until the
                    // response arrives.
                    loading = true;
                    page = page + 1;
                    progressLayout.setVisibility(View.VISIBLE);
                    // The request runs 100 ms later on the main thread; the progress view is
                    // hidden once the call is queued, not when it answers.
                    new Handler(getMainLooper()).postDelayed(() -> {
                        loadMoreVideos(categoryId);
                        progressLayout.setVisibility(View.GONE);
                    }, 100);
                }
            }
        });

        if (AdManager.isNetworkConnected(activity)) {
            animationView.setVisibility(View.GONE);
            animationView.cancelAnimation();
            loadCategories();
            // Starts at category "1" with page still 0.
            loadFirstPage("1");
        } else {
            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
        }


    }

    /**
     * Requests the page currently in page (0 at startup or after refresh) and appends to videos
     * without clearing it, so a caller that wants a fresh list must clear videos first, as the
     * refresh listener does.
     */
    public void loadFirstPage(String catId) {
        progressLayout.setVisibility(View.VISIBLE);

        Call<VideoResponce> call = RetrofitFactory.createUserService(this).getVideo(page + "", catId);
        call.enqueue(new Callback<VideoResponce>() {
            @Override
            public void onResponse(Call<VideoResponce> call, Response<VideoResponce> response) {

                if (response.isSuccessful() && response.body() != null) {

                    VideoResponce responces = response.body();
                    noDataLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    videoRecycler.setVisibility(View.VISIBLE);

                    int sd = Integer.valueOf(activity.getSharedPreferences("_", activity.MODE_PRIVATE).getString(AdManager.fbNativeCounterKey, ""));

                    // Insert a null placeholder (ad slot) every sd items
                    if (responces.getData() != null) {
                        for (int d = 0; d < responces.getData().size(); d++) {
                            if (d % sd == 0 && d != 0) {
                                videos.add(null);
                            }

                            videos.add(responces.getData().get(d));
                        }

                    }


                    // A new adapter and layout manager are made on each successful first load; the
                    // scroll listener picks up the new layoutManager through the field.
                    videoAdapter = new VideoAdapter(activity, videos, viewType);

                    layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    videoRecycler.setLayoutManager(layoutManager);
                    videoRecycler.setAdapter(videoAdapter);


                } else {
                    // Error paths hide the grid but leave any earlier videos in the list.
                    noDataLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    videoRecycler.setVisibility(View.GONE);
                    Toast.makeText(activity, "No Data found", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<VideoResponce> call, Throwable t) {
                call.cancel();
                Toast.makeText(activity, "No Data found", Toast.LENGTH_SHORT).show();
                noDataLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                videoRecycler.setVisibility(View.GONE);
            }
        });


    }

    /**
     * The first press arms backPressedOnce and shows a toast; a second press within 2000 ms
     * reaches the default back handling, otherwise the delayed reset disarms it.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(activity, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler(getMainLooper()).postDelayed(() -> backPressedOnce = false, 2000);
    }



    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        bindViews();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));

        // Maps the saved interstitialShowKey value to viewType: 0 and 1 pass straight through, 2
        // picks either at random on each launch, and other numbers leave viewType at 0. The value
        // comes from an earlier saved response, because this launch's loadCategories only starts
        // later in setupVideoList.
        if (Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 0) {
            viewType = 0;
        } else if (Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 1) {
            viewType = 1;
        } else if (Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 2) {
            Random random = new Random();
            int randomNumber = random.nextInt(2) + 1; // Generates 1 or 2

            if (randomNumber == 1) {
                viewType = 0;
            } else if (randomNumber == 2) {
                viewType = 1;
            }
        }


        noDataAnimation.playAnimation();

        AdManager.initAds(this);
        new PermissionHelper(activity);
        PermissionHelper.requestMissingPermissions();

        // An empty VmPolicy builder installs a policy with no VM checks, replacing any earlier one
        // for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        copyAssetToCache("blankimage.jpg");

        swipeRefreshLayout.setOnRefreshListener(() -> {

            // Emptied before resetting page so the reload starts from a blank list. videoAdapter
            // exists only after a first page has loaded.
            videos.clear();
            if (videoAdapter != null)
                videoAdapter.notifyDataSetChanged();
            // Resetting page makes loadFirstPage ask for page 0 again; the spinner stops right
            // away, not when the response arrives.
            page = 0;
            loadFirstPage(categoryId);
            swipeRefreshLayout.setRefreshing(false);

        });

        setupVideoList();

        // Only the IME search action is handled, and an empty query gives a toast instead of
        // opening SearchActivity; returning false leaves the event to the rest of the system.
        searchEditText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchQuery = searchEditText.getText().toString();

                if (!searchQuery.isEmpty()) {
                    startActivity(new Intent(activity, SearchActivity.class).putExtra("tag_search", searchQuery));
                } else {
                    Toast.makeText(activity, R.string.enter_keyword, Toast.LENGTH_SHORT).show();
                }

            }
            return false;
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        searchMenuItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        // A submitted query collapses the toolbar search, then opens SearchActivity with the text
        // under "tag_search", the same extra the search field uses.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }
                searchMenuItem.collapseActionView();


                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                intent.putExtra("tag_search", s);
                MainActivity.this.startActivity(intent);
                // Returning false also lets the SearchView run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {


                return false;
            }
        });

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen clears the app-wide MyApplication.isAdShowing flag.
        MyApplication.isAdShowing = false;
    }
}
