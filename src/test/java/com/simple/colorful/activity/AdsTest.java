/*
 * Exercises the ad-dependent screens under both AdConfig states: MainActivity's exit dialog,
 * MineActivity's rows, and TTAdManagerHolder's init guard and permission checks. The flags are
 * static and outlive a test, so tests that change them rely on the @After method to restore the
 * defaults the others expect. The find helper walks a view tree by visible text or exact class, so
 * assertions follow what the user sees rather than view ids.
 */
package com.simple.colorful.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renvonix.sdk.TTAdManagerHolder;
import com.renvonix.sdk.lc.AdConfig;
import com.simple.colorful.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void notHuawei() {
        // Runs after every test, failed ones included; isHuawei false with isAdOpen true is the
        // state the remaining tests assume.
        AdConfig.isHuawei = false;
        AdConfig.isAdOpen = true;
    }

    @Test
    public void exitDialogShowsTheAdAndCancelStays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back on the main screen opens the exit dialog instead of finishing right away.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "是否真的要退出？！"));
        // With ads allowed, a view showing 广告 sits inside express_container and the mTvMsg text is
        // hidden.
        assertNotNull(find(dialog.findViewById(R.id.express_container), "广告"));
        assertEquals(View.GONE, dialog.findViewById(R.id.mTvMsg).getVisibility());

        // The cancel button closes the dialog and leaves the activity running and usable: the
        // about icon still starts MineActivity afterwards.
        find(dialog.getWindow().getDecorView(), "再看一会").performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.imvAbout).performClick();
        assertEquals(MineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitDialogHasNoAdOnHuaweiWithAdsOff() {
        AdConfig.isHuawei = true;
        AdConfig.isAdOpen = false;
        Robolectric.buildActivity(MainActivity.class).setup().get().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the flags set against ads the container stays empty and mTvMsg is shown in its
        // place.
        assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.express_container)).getChildCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mTvMsg).getVisibility());
    }

    @Test
    public void minePageRows() {
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();
        activity.findViewById(R.id.mine_feedback_layout).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        View content = input.getWindow().getDecorView();
        ((EditText) find(content, EditText.class)).setText("很好用");
        // Confirming the feedback dialog must both show the thank-you toast and close the dialog.
        find(content, "确定").performClick();
        assertEquals("感谢您的反馈，我们将更加努力做到完美", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isShowing());

        activity.findViewById(R.id.mine_about_layout).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.mine_share_layout).performClick();
        // The share row shows a tip dialog before the video dialog, so every shown dialog is
        // searched for the tip, not just the latest one.
        boolean tipShown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            tipShown |= find(dialog.getWindow().getDecorView(), "加载成功，即将显示") != null;
        }
        assertTrue(tipShown);
        // The latest dialog is then the video ad, which must still be showing and carry the 广告
        // label.
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        assertNotNull(find(video.getWindow().getDecorView(), "广告"));

        activity.findViewById(R.id.mine_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareRowIsHiddenOnHuaweiWithAdsOff() {
        // The flags are set before building the activity because the row's visibility is decided
        // during setup.
        AdConfig.isHuawei = true;
        AdConfig.isAdOpen = false;
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.mine_share_layout).getVisibility());
    }

    @Test
    public void adManagerHolder() throws Exception {
        // sInit is reset through reflection to reach the state before any init call.
        Field init = TTAdManagerHolder.class.getDeclaredField("sInit");
        init.setAccessible(true);
        init.set(null, false);
        try {
            // get before init must throw a RuntimeException; the finally block calls init again so
            // later tests, sharing the static holder, find it ready.
            TTAdManagerHolder.get();
            fail("get() before init()");
        } catch (RuntimeException expected) {
            // refused
        } finally {
            TTAdManagerHolder.init(RuntimeEnvironment.getApplication());
        }
        assertNotNull(TTAdManagerHolder.get());

        Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Phone-state and location grants alone are not enough: both checks fail and the request
        // made asks for exactly the two storage permissions.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        assertFalse(TTAdManagerHolder.checkPermission(activity));
        assertFalse(TTAdManagerHolder.checkAndRequestPermission(activity));
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Once storage is granted both checks pass, and checkAndRequestPermission returns true.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(TTAdManagerHolder.checkPermission(activity));
        assertTrue(TTAdManagerHolder.checkAndRequestPermission(activity));
    }

    /**
     * The first view under root that shows the text, or is of the class.
     */
    static View find(View root, Object textOrClass) {
        // The class test uses equals, so a subclass does not match; && binds tighter than ||, so
        // the text comparison applies only to TextViews.
        if (textOrClass.equals(root.getClass()) || root instanceof TextView
                && textOrClass.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first with children in index order, so the first match in that order wins;
            // null when nothing under root matches.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), textOrClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
