/*
 * Checks the launch path by the stored SP_IS_RUN_FIRST flag: with no entry GuideActivity stays
 * open and starts nothing, with false it finishes and starts MainActivity. A third test requires a
 * non-debug BuildConfig and that no stetho log lines appear.
 */
package com.simple.colorful;

import com.simple.colorful.activity.GuideActivity;
import com.simple.colorful.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import io.paperdb.Paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsTheGuide() {
        // Deleting the key rather than writing true covers a clean install where the book has no
        // entry at all.
        Paper.book().delete("SP_IS_RUN_FIRST");
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterRunsOpenTheMainScreen() {
        Paper.book().write("SP_IS_RUN_FIRST", false);
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void releaseBuildStartsNoDebugInspector() throws InterruptedException {
        assertFalse(BuildConfig.DEBUG);
        // Joining any StethoListener thread waits until it ends, so anything it would log is
        // already logged before the count is read.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("StethoListener")) {
                thread.join();
            }
        }
        assertEquals(0, ShadowLog.getLogsForTag("stetho").size());
    }
}
