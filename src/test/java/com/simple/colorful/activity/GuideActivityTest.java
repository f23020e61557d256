/*
 * Drives GuideActivity's pager and app slots. The first test clears the first-run flag, checks
 * four pages with the first painted by two equal stops, and that the enter button shows only on
 * the last page, then taps it and expects the flag stored as false and MainActivity started. The
 * second test installs two packages and expects only the listed one to fill the first slot while
 * the second slot stays empty.
 */
package com.simple.colorful.activity;

import android.content.pm.PackageInfo;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.simple.colorful.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import io.paperdb.Paper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void enterButtonOnTheLastPageOpensTheMainScreen() {
        Paper.book().delete("SP_IS_RUN_FIRST");
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager banner = activity.findViewById(R.id.bgaBanner);
        View btnEnter = activity.findViewById(R.id.btn_guide_enter);
        assertEquals(4, banner.getAdapter().getCount());
        GradientDrawable firstPage = (GradientDrawable) banner.getChildAt(0).getBackground();
        // Two equal stops mean the first page is one solid colour drawn through a
        // GradientDrawable.
        assertArrayEquals(new int[]{0xFFCCA4E3, 0xFFCCA4E3}, firstPage.getColors());
        assertEquals(View.GONE, btnEnter.getVisibility());

        banner.setCurrentItem(3);
        assertEquals(View.VISIBLE, btnEnter.getVisibility());
        // Stepping back to page 2 hides the button again, so its visibility follows the current
        // page rather than being set once.
        banner.setCurrentItem(2);
        assertEquals(View.GONE, btnEnter.getVisibility());
        banner.setCurrentItem(3);

        btnEnter.performClick();
        // Reading with default true makes a missing entry fail the check; only a stored false
        // passes.
        assertFalse(Paper.book().read("SP_IS_RUN_FIRST", true));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void installedAppsOfTheListFillTheSlots() {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The other package is installed first, so a slot filled in install order would show it;
        // expecting the second one's title shows the slots follow a list instead.
        install(packageManager, "com.example.other", "其他");
        install(packageManager, "com.tencent.mm", "微信");
        Paper.book().delete("SP_IS_RUN_FIRST");
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals("微信", ((TextView) activity.findViewById(R.id.txvAppTitle1)).getText().toString());
        // With one matching package the second slot's title stays empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.txvAppTitle2)).getText().toString());
    }

    private static void install(ShadowPackageManager packageManager, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The package manager reports nonLocalizedLabel as the app's label, so this text is what
        // the slot title should show.
        info.applicationInfo.nonLocalizedLabel = label;
        packageManager.installPackage(info);
    }
}
