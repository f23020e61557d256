/*
 * Drives PreviewActivity through intents built like openPreview's, with BUNDLE_COLOR and
 * BUNDLE_OBJECT_ID extras, under native graphics so rendered pixels can be compared. It checks the
 * gradient and the dial that turns it, the one-time slide-back hint, closing by a swipe from the
 * left edge, and the two ways of saving the picture. Saving passes through a permission check, the
 * AppExecutors disk thread and results posted to the main thread, so those tests poll with settle
 * until the expected outcome appears.
 */
package com.simple.colorful.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sdsmdg.harjot.crollerTest.Croller;
import com.simple.colorful.AppExecutors;
import com.simple.colorful.ProjectApplication;
import com.simple.colorful.R;
import com.simple.colorful.utils.ImageUtils;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest {

    private static PreviewActivity open(String... colors) {
        Intent intent = new Intent().putExtra("BUNDLE_COLOR", colors).putExtra("BUNDLE_OBJECT_ID", "g07");
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // Idling runs work the activity posted during setup, so views are laid out before any
        // assertion.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static int pixel(Bitmap bitmap, int x, int y) {
        // Coordinates are clamped to the last pixel, so 10000 stands for the right or bottom edge
        // whatever the view's size.
        return bitmap.getPixel(Math.min(x, bitmap.getWidth() - 1), Math.min(y, bitmap.getHeight() - 1));
    }

    @Test
    public void showsTheGradientAndTheDialTurnsIt() {
        PreviewActivity activity = open("#D4FC79", "#96E6A1");
        View view = activity.findViewById(R.id.wallpaerView);
        Bitmap bitmap = ImageUtils.getBitmapFromView(view);
        // Top and bottom differ while bottom-left and bottom-right match, so before the dial is
        // touched the gradient runs vertically.
        assertNotEquals(pixel(bitmap, 0, 0), pixel(bitmap, 0, 10000));
        assertEquals(pixel(bitmap, 0, 10000), pixel(bitmap, 10000, 10000));

        turnDialTo45(activity);
        bitmap = ImageUtils.getBitmapFromView(view);
        // After the 45° turn the bottom corners differ, so the gradient's axis has rotated.
        assertNotEquals(pixel(bitmap, 0, 10000), pixel(bitmap, 10000, 10000));
    }

    @Test
    public void dialOnASolidColourKeepsItSolid() {
        PreviewActivity activity = open("#4CAF50");
        turnDialTo45(activity);
        Bitmap bitmap = ImageUtils.getBitmapFromView(activity.findViewById(R.id.wallpaerView));
        // With one colour the picture stays uniform at any angle, so the opposite corners still
        // match.
        assertEquals(pixel(bitmap, 0, 0), pixel(bitmap, 10000, 10000));
    }

    /**
     * Touches the dial 45° clockwise from its top.
     */
    private static void turnDialTo45(PreviewActivity activity) {
        Croller croller = activity.findViewById(R.id.croller);
        // x at 85% of the width is 0.35 widths right of centre, and y goes the same distance above
        // centre, putting the touch on the 45° diagonal from the top. Example: a 200 px square
        // gives x = 170 and y = 100 - 70 = 30.
        float x = croller.getWidth() * 0.85f;
        float y = croller.getHeight() / 2f - (x - croller.getWidth() / 2f);
        touch(croller, MotionEvent.ACTION_DOWN, x, y);
        touch(croller, MotionEvent.ACTION_UP, x, y);
        // A single down and up sets the dial, and its content description reports the same angle
        // with a degree sign.
        assertEquals(45, croller.getProgress());
        assertEquals("45°", croller.getContentDescription().toString());
    }

    @Test
    public void slideBackHintShowsOnTheFirstVisitOnly() {
        Paper.book().delete("SP_SLIDE_BACK");
        // With SP_SLIDE_BACK cleared the first open shows the hint and the second, with no
        // clearing in between, hides it, so the first visit must store the flag.
        assertEquals(View.VISIBLE, open("#4CAF50").findViewById(R.id.txvSlideBack).getVisibility());
        assertEquals(View.GONE, open("#4CAF50").findViewById(R.id.txvSlideBack).getVisibility());
    }

    @Test
    public void fullSwipeFromTheLeftEdgeCloses() {
        PreviewActivity activity = open("#4CAF50");
        // Touches go to the parent of relRootView rather than to the root view itself.
        ViewGroup panel = (ViewGroup) activity.findViewById(R.id.relRootView).getParent();
        // edge is 100 dp in pixels; a swipe starting just past it must not close, while one
        // starting 10 px from the left and travelling to twice edge must.
        float edge = 100 * activity.getResources().getDisplayMetrics().density;
        swipe(panel, edge + 10, edge * 2.5f);
        assertFalse(activity.isFinishing());
        swipe(panel, 10, edge * 2);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setWallpaperKeepsTheIdSavesThePictureAndHandsItOn() throws Exception {
        PreviewActivity activity = open("#D4FC79", "#96E6A1");
        // The id is removed first so that finding it afterwards proves this click added it.
        ProjectApplication.getApplication().removeHistoryId("g07");
        activity.findViewById(R.id.btnSettingWallpaper).performClick();
        // The chooser is started only after the background save finishes, so the test waits for
        // it.
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(ProjectApplication.getApplication().getHistoryList().contains("g07"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real intent under EXTRA_INTENT; its data must be a content URI
        // whose last segment names a file in the app's files directory, with a read grant for the
        // receiver.
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = attach.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.xiaookj.colorful.fileprovider", uri.getAuthority());
        assertTrue(new File(activity.getFilesDir(), uri.getLastPathSegment()).isFile());
        assertTrue((attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void downloadWritesThePictureToDownloadsOnlyWithPermission() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        PreviewActivity activity = open("#D4FC79", "#96E6A1");
        // Without storage permission the click starts the permission library's BridgeActivity.
        activity.findViewById(R.id.imvDownloadWallpaper).performClick();
        // Without the permission it is asked for, and nothing is written.
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BridgeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // list() is null when the directory does not exist yet, which also counts as nothing
        // written.
        assertTrue(downloads.list() == null || downloads.list().length == 0);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.imvDownloadWallpaper).performClick();
        settle(() -> ShadowToast.getLatestToast() != null);
        // Exactly one file also proves the first, denied click wrote nothing.
        File[] files = downloads.listFiles();
        assertEquals(1, files.length);
        assertEquals("壁纸保存在：" + files[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        View picture = activity.findViewById(R.id.wallpaerPic);
        try (DataInputStream png = new DataInputStream(new FileInputStream(files[0]))) {
            // A PNG opens with an 8-byte signature and then the IHDR chunk's 4-byte length and
            // 4-byte type, so bytes 16 to 23 hold the width and height as big-endian ints, which
            // readInt reads.
            png.skipBytes(16);
            // The saved image must have the size of the wallpaerPic view, not of the whole screen.
            assertEquals(picture.getWidth(), png.readInt());
            assertEquals(picture.getHeight(), png.readInt());
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The trailing 0 is the meta state; down time and event time are both now.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // recycle hands the event back to the pool once it has been dispatched.
        event.recycle();
    }

    private static void swipe(View view, float fromX, float toX) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, 20);
        // Two moves, halfway and at the end, give the drag a path instead of a single jump.
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 20);
        touch(view, MotionEvent.ACTION_MOVE, toX, 20);
        touch(view, MotionEvent.ACTION_UP, toX, 20);
    }

    /**
     * Lets the permission check, the disk thread and the main thread run until done holds, for 5 s
     * at the most.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            // A latch task on the single disk thread runs only after every task queued before it,
            // so awaiting it waits out pending disk work.
            CountDownLatch latch = new CountDownLatch(1);
            AppExecutors.getInstance().diskIO().execute(latch::countDown);
            latch.await(1, TimeUnit.SECONDS);
            // Main-looper results posted by that work run here, and the sleep leaves time for the
            // rest of the flow.
            shadowOf(getMainLooper()).idle();
            // The loop stops as soon as done holds; after 50 rounds it returns silently and leaves
            // the caller's assertion to fail.
            Thread.sleep(100);
        }
    }
}
