/*
 * Drives the search screen against the AppTest server with a term in tag_search; search_video/
 * answers with paged results. The first test checks that the heading keeps the term exactly as
 * given while the posted form has it trimmed, and that the first row shows the server's first
 * title. The second test passes the extras and the two page forms to the shared retry check.
 */
package com.teldevio.mbit.videomaker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.mbit.videomaker.AppTest;
import com.teldevio.mbit.videomaker.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends AppTest {

    @Test
    public void showsTheResultsOfTheTerm() throws Exception {
        Intent intent = new Intent().putExtra("tag_search", "cake ");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView videos = activity.findViewById(R.id.all_videos);
        await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 5);

        assertEquals("cake ", ((TextView) activity.findViewById(R.id.searched_term)).getText().toString());
        assertEquals("index=0&vd_title=cake", formsTo("search_video/").get(0));
        assertEquals("Video p0v0", ((TextView) videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void failedOrOfflinePagesAreAskedForAgain() throws Exception {
        checkFailedPagesAreAskedForAgain(SearchActivity.class, new Intent().putExtra("tag_search", "cake"),
                "search_video/", "index=0&vd_title=cake", "index=1&vd_title=cake");
    }
}
