/*
 * Robolectric tests that switch MainActivity's ViewPager to each tab and check the list it shows.
 * Each test builds and sets up the activity, and tab() selects a page, drains the main looper so
 * the page's fragment is attached, and returns that fragment's root view as the RecyclerView.
 * Clicks on a card's cardContent are expected to start PreviewActivity; the started Intent is read
 * back from the activity shadow and its BUNDLE_COLOR and BUNDLE_OBJECT_ID extras are checked. The
 * history test works on the ProjectApplication singleton, which outlives a single test, so it
 * first removes g05 to start from a known list.
 */
package com.simple.colorful.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.simple.colorful.ProjectApplication;
import com.simple.colorful.R;
import com.simple.colorful.activity.MainActivity;
import com.simple.colorful.activity.PreviewActivity;
import com.simple.colorful.entity.Colors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Test
    public void gradientCardOpensThePreview() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = tab(controller, 0, GradientsFragment.class);
        list.getChildAt(0).findViewById(R.id.cardContent).performClick();
        // This is null if the click started nothing, and the next line would then fail with a
        // NullPointerException rather than an assertion message.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(new String[]{"#FF9A9E", "#FAD0C4"}, intent.getStringArrayExtra("BUNDLE_COLOR"));
        assertEquals("g01", intent.getStringExtra("BUNDLE_OBJECT_ID"));
    }

    @Test
    public void colourHeadersSpanTheRowAndCardsOpenThePreview() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = tab(controller, 1, ColorsFragment.class);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        // A header takes 4 spans and a card 1, so with headers at positions 0 and 5 the first
        // colour group is the four cards at positions 1 to 4.
        assertEquals(4, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));
        assertEquals(4, spans.getSpanSize(5));
        assertEquals("红色", ((TextView) list.getChildAt(0).findViewById(R.id.txvColorsTitle)).getText().toString());
        // Child 1 is the first card under the 红色 header, expected to be c01 with one colour.
        list.getChildAt(1).findViewById(R.id.cardContent).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertArrayEquals(new String[]{"#F44336"}, intent.getStringArrayExtra("BUNDLE_COLOR"));
        assertEquals("c01", intent.getStringExtra("BUNDLE_OBJECT_ID"));
    }

    @Test
    public void historyShowsSetWallpapersAndLongPressRemovesOne() {
        ProjectApplication application = ProjectApplication.getApplication();
        // Done before the activity is built, so the first read of the history list cannot already
        // hold g05.
        application.removeHistoryId("g05");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = tab(controller, 2, HistoryFragment.class);
        assertFalse(ids(list).contains("g05"));

        // A wallpaper is set on the preview; back on the tab it is listed.
        application.setHistoryList("g05");
        // The pause and resume stand for coming back from the preview; the test expects the
        // history tab to reload on resume, and the idle runs any work posted to the main looper
        // before the list is read.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        List<String> ids = ids(list);
        assertTrue(ids.contains("g05"));

        // indexOf gives a child index because ids() walks the children in order.
        list.getChildAt(ids.indexOf("g05")).findViewById(R.id.cardContent).performLongClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(ids(list).contains("g05"));
        assertFalse(application.getHistoryList().contains("g05"));
    }

    /**
     * The fragment is looked up by type because the manager may also hold neighbouring pages, and
     * its root view is cast, so the fragment's root must be the RecyclerView itself; an
     * AssertionError means no attached fragment matched.
     */
    private static RecyclerView tab(ActivityController<MainActivity> controller, int index, Class<? extends Fragment> type) {
        ((ViewPager) controller.get().findViewById(R.id.vpPager)).setCurrentItem(index);
        shadowOf(getMainLooper()).idle();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    /**
     * Only laid-out children are read, so items scrolled off screen are missed; each child's
     * adapter position indexes the adapter's data, which must hold Colors.
     */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            int position = list.getChildAdapterPosition(card);
            ids.add(((Colors) ((BaseQuickAdapter) list.getAdapter()).getData().get(position)).getObjectId());
        }
        return ids;
    }
}
