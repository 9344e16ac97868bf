/*
 * Exercises the main screen against the AppTest server: a category list of two and a video list
 * whose pages are fetched by index for category 1, with ad slots mixed in. The tests cover the
 * first load with paging, pull to refresh, search, category taps with the interstitial counter,
 * retry of pages that fail once, and category replies that end in an error. Forms posted to
 * get_video_list_page/ are read back in the order they were sent, so assertions by index depend on
 * the order in which the activity asks for pages.
 */
package com.teldevio.mbit.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldevio.mbit.videomaker.AppTest;
import com.teldevio.mbit.videomaker.R;
import com.teldevio.mbit.videomaker.util.AdManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainActivityTest extends AppTest {

    @Test
    public void showsCategoriesAndPagesWithAdSlots() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.all_category);
        RecyclerView videos = activity.findViewById(R.id.all_videos);
        // the first page fills the screen's two columns, so the end is reached and page 1 follows
        await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 5);

        assertEquals(2, categories.getAdapter().getItemCount());
        List<String> pages = formsTo("get_video_list_page/");
        assertEquals("index=0&category_id=1", pages.get(0));
        assertEquals("index=1&category_id=1", pages.get(1));
        // Fb_Native_Counter 2: a null ad slot after every second video of a page
        RecyclerView.Adapter<?> adapter = videos.getAdapter();
        // Type 1 is the ad slot at position 2, after the first two videos; positions 3 and 4 are
        // plain video rows of type 0.
        assertEquals(1, adapter.getItemViewType(2));
        assertEquals(0, adapter.getItemViewType(3));
        assertEquals(0, adapter.getItemViewType(4));

        pullToRefresh(activity.findViewById(R.id.refreshLayout));
        // A refresh starts again from page 0, so a page-0 form at index 2 or later proves a new
        // request beyond the two of the first load.
        await(() -> formsTo("get_video_list_page/").contains("index=0&category_id=1")
                && formsTo("get_video_list_page/").lastIndexOf("index=0&category_id=1") > 1);
        assertTrue(formsTo("get_video_list_page/").lastIndexOf("index=0&category_id=1") > 1);
    }

    @Test
    public void searchesAndOpensCategoriesWithAnInterstitialEveryNthTap() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.all_category);
        RecyclerView videos = activity.findViewById(R.id.all_videos);
        await(() -> categories.getAdapter() != null && videos.getAdapter() != null && videos.getAdapter().getItemCount() == 5);
        EditText search = activity.findViewById(R.id.search_bar_edit_text);

        // With an empty field, the search action must only toast and start nothing. The typed term
        // is then passed on unchanged in tag_search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(activity.getString(R.string.enter_keyword), ShadowToast.getTextOfLatestToast());
        search.setText("cake");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent searched = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), searched.getComponent().getClassName());
        assertEquals("cake", searched.getStringExtra("tag_search"));

        // FB_Google_Interstitial_Counter 2, Interstitial_Show 1: the AdMob interstitial on tap 2
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatActivity.class.getName(), category.getComponent().getClassName());
        // The category's id and title travel in the same extras that CatActivity reads.
        assertEquals("8", category.getStringExtra("tag_search"));
        assertEquals("Love", category.getStringExtra("Name"));
        // The static interstitial is still null after the first tap and is set after the second.
        assertNull(AdManager.admobInterstitial);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra("tag_search"));
        assertTrue(AdManager.admobInterstitial != null);

        // the home list keeps its own category after the taps
        int asked = formsTo("get_video_list_page/").size();
        // The count taken just before this picks out the first form the refresh sends. That form
        // must still be category 1, although category 7 was opened last.
        pullToRefresh(activity.findViewById(R.id.refreshLayout));
        await(() -> formsTo("get_video_list_page/").size() > asked);
        assertEquals("index=0&category_id=1", formsTo("get_video_list_page/").get(asked));
    }

    @Test
    public void failedPagesAreAskedForAgain() throws Exception {
        // Both page forms of category 1 are set to fail the first time they are posted, so the
        // first load finds nothing at all.
        failOnce.add("index=0&category_id=1");
        failOnce.add("index=1&category_id=1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView videos = activity.findViewById(R.id.all_videos);
        await(() -> ShadowToast.showedToast("No Data found"));

        // the refresh loads page 0 and page 1 fails; a scroll asks for page 1 again
        pullToRefresh(activity.findViewById(R.id.refreshLayout));
        // This toast marks the refresh where page 0 succeeded but page 1 failed; the scroll below
        // must then ask for page 1 again.
        await(() -> ShadowToast.showedToast("No video found"));
        scrollToTheEnd(videos);
        await(() -> videos.getAdapter().getItemCount() == 5);

        String page0 = "index=0&category_id=1", page1 = "index=1&category_id=1";
        // Each page is asked for twice. Page 0 is sent by the first load and by the refresh; page
        // 1 by the refresh and by the scroll.
        assertEquals(List.of(page0, page0, page1, page1), formsTo("get_video_list_page/").subList(0, 4));
    }

    @Test
    public void failedCategoryStatusShowsTheError() throws Exception {
        // A category reply whose status is 0 must end in the toast rather than a silently empty
        // list.
        categoryReply = "{\"status\":\"0\",\"status_code\":\"400\"}";
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> "API responce null".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("API responce null", ShadowToast.getTextOfLatestToast());

        // an error status with no body
        ShadowToast.reset();
        // The form uuid=id is set to fail once, and the fresh activity must report it with the
        // same toast as the status-0 reply.
        failOnce.add("uuid=id");
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> ShadowToast.showedToast("API responce null"));
        assertTrue(ShadowToast.showedToast("API responce null"));
    }
}
