/*
 * Checks MainActivity's home screen as started under the test runner. It covers tile labels and
 * colours, the drawer's theme and colour rows, back handling, the storage prompt before the paint
 * dialog, single instances of the library and settings dialogs, the interstitial's throttle and
 * the app-open ad on return. Colours are compared through bg, which reads either a
 * GradientDrawable or a ColorDrawable background, and through themeBg, which asks ThemeHelper for
 * the colour under the stored theme. Private activity and application fields are read and shifted
 * with ReflectionHelpers to follow the ads.
 */
package com.bellatia.paint;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.desasdk.controller.AppController;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static int bg(View view) {
        // Any other background type fails with a ClassCastException.
        return view.getBackground() instanceof GradientDrawable
                ? ((GradientDrawable) view.getBackground()).getColor().getDefaultColor()
                : ((ColorDrawable) view.getBackground()).getColor();
    }

    /** The colour ThemeHelper gives a screen background under the stored theme. */
    private static int themeBg(FragmentActivity a) {
        // A fresh view gets the background ThemeHelper gives under the theme stored now, so the
        // result changes with a theme switch.
        View v = new View(a);
        ThemeHelper.setBackground(a, v);
        return bg(v);
    }

    private static int textColor(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    private static View menuButton(FragmentActivity a) {
        // Depends on the header's layout: the menu button must be the first child of its first
        // child.
        return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.header)).getChildAt(0)).getChildAt(0);
    }

    /** Lets the drawer's slide run: it advances only while the window draws. */
    private static void settle(FragmentActivity a) {
        // 40 steps of 20 ms give the drawer 800 ms of clock, with a draw after each step.
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Ui.draw(a.getWindow().getDecorView());
        }
    }

    private static int count(FragmentActivity a, Class<?> type) {
        // Counts fragments of one type in the activity's manager, to prove that a second tap added
        // none.
        return (int) a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).count();
    }

    @Test
    public void startsOnThemedHomeWithBanner() {
        FragmentActivity a = Ui.start();
        assertTrue(a.getApplication() instanceof MyApplication);
        assertEquals("Paint", ((TextView) a.findViewById(R.id.tv_1)).getText().toString());
        assertEquals("Library", ((TextView) a.findViewById(R.id.tv_2)).getText().toString());
        assertEquals("Settings", ((TextView) a.findViewById(R.id.tv_3)).getText().toString());
        assertTrue(AppController.isLightTheme(a));
        // The home background matches what ThemeHelper gives in the light theme, and tile 1
        // carries the app colour.
        assertEquals(themeBg(a), bg(a.findViewById(R.id.layout_parent)));
        assertEquals(ThemeHelper.getTextColor(a), textColor(a, R.id.tv_2));
        assertEquals(AppController.getColor(a), bg(a.findViewById(R.id.layout_1)));
        assertNotNull(Ui.find(a.findViewById(R.id.ad_view), "Ad"));
    }

    @Test
    public void drawerSwitchesThemeAndColourAndClosesOnBack() {
        FragmentActivity a = Ui.start();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        RecyclerView rv = a.findViewById(R.id.rv_left);
        // Row 1 of the drawer list toggles the dark theme, and row 2 opens the colour picker.
        assertNotNull(Ui.find(rv.getChildAt(1), "Dark theme"));
        menuButton(a).performClick();
        settle(a);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // The colours before the switch, kept to prove that the switch changes them.
        int parentBg = bg(a.findViewById(R.id.layout_parent)), text = textColor(a, R.id.tv_2);
        rv.getChildAt(1).performClick();
        Ui.idle();
        assertFalse(AppController.isLightTheme(a));
        assertNotEquals(parentBg, bg(a.findViewById(R.id.layout_parent)));
        // The new background equals ThemeHelper's background under the now dark theme, so the home
        // screen is restyled in place.
        assertEquals(themeBg(a), bg(a.findViewById(R.id.layout_parent)));
        assertNotEquals(text, textColor(a, R.id.tv_2));

        rv.getChildAt(2).performClick();
        Ui.idle();
        Ui.tapSwatch(0xFFE53935);
        Ui.tap("OK");
        // The Paint tile takes the picked app colour.
        assertEquals(0xFFE53935, bg(a.findViewById(R.id.layout_1)));

        // The drawer is opened without animation. Back must then only close it: no exit dialog is
        // added and the activity is not finishing.
        int dialogs = ShadowDialog.getShownDialogs().size();
        drawer.openDrawer(Gravity.START, false);
        a.onBackPressed();
        settle(a);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void backAsksBeforeExit() {
        FragmentActivity a = Ui.start();
        // The first back shows the exit question, and Cancel keeps the app. A second back
        // confirmed with OK finishes it.
        a.onBackPressed();
        Ui.idle();
        assertNotNull(Ui.find(Ui.latestDialog().getWindow().getDecorView(), "Do you want to exit?"));
        Ui.tap("Cancel");
        assertFalse(a.isFinishing());
        assertFalse(Ui.latestDialog().isShowing());
        a.onBackPressed();
        Ui.idle();
        Ui.tap("OK");
        assertTrue(a.isFinishing());
    }

    @Test
    public void paintTileAsksPermissionThenOpens() {
        FragmentActivity a = Ui.start();
        // From API 33 PermissionUtils asks only for READ_MEDIA_IMAGES, which is the array asserted
        // below.
        shadowOf(a.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Runs twice. Each round first shows the storage explanation, whose OK makes the request;
        // a denial then leaves no paint dialog and a grant opens it.
        for (int result : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            a.findViewById(R.id.layout_1).performClick();
            Ui.idle();
            assertNotNull(Ui.find(Ui.latestDialog().getWindow().getDecorView(), StringUtils.getPermissionInfoStorage(a)));
            Ui.tap("OK");
            ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, request.requestedPermissions);
            if (result == PackageManager.PERMISSION_GRANTED) {
                // Granted before delivery, so a permission check inside the callback sees the
                // grant.
                shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
            }
            // The system clears this before delivering; calling onRequestPermissionsResult alone does not.
            ReflectionHelpers.setField(Activity.class, a, "mHasCurrentPermissionsRequest", false);
            a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
            Ui.idle();
            a.getSupportFragmentManager().executePendingTransactions();
            assertEquals(result == PackageManager.PERMISSION_GRANTED, a.getSupportFragmentManager().findFragmentByTag("DialogPaint") != null);
        }
    }

    @Test
    public void libraryAndSettingsTilesOpenOnce() {
        FragmentActivity a = Ui.start();
        assertNotNull(Ui.openTile(a, R.id.layout_2, "DialogLibrary"));
        assertNotNull(Ui.openTile(a, R.id.layout_2, "DialogLibrary"));
        // Two taps on each tile leave exactly one library dialog and one settings dialog.
        assertEquals(1, count(a, com.desasdk.dialog.DialogLibrary.class));
        assertNotNull(Ui.openTile(a, R.id.layout_3, "DialogSettings"));
        assertNotNull(Ui.openTile(a, R.id.layout_3, "DialogSettings"));
        assertEquals(1, count(a, com.bellatia.paint.dialog.DialogSettings.class));
    }

    @Test
    public void menuButtonShowsInterstitialAtMostOncePer20s() {
        FragmentActivity a = Ui.start();
        // inAds is replaced each time an interstitial is shown, so a new object marks a showing.
        Object ad = ReflectionHelpers.getField(a, "inAds");
        assertNotNull(ad);
        for (int i = 0; i < 3; i++) {
            if (i == 2) { // 21 s later
                // Shifting the stored tap time back gets past the 20 s wait without sleeping.
                ReflectionHelpers.setField(a, "timeClickInAds", (long) ReflectionHelpers.getField(a, "timeClickInAds") - 21000);
            }
            menuButton(a).performClick();
            Ui.idle();
            Object now = ReflectionHelpers.getField(a, "inAds");
            // Taps 0 and 2 must swap the ad object. Tap 1, within 20 s of tap 0, must not.
            assertEquals("tap " + i, i != 1, now != ad);
            ad = now;
        }
    }

    @Test
    public void returningShowsAppOpenAd() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.idle();
        MyApplication app = (MyApplication) c.get().getApplication();
        Object ad = ReflectionHelpers.getField(app, "appOpenAd");
        // MyApplication starts loading an app-open ad from onCreate, and the assertion expects one
        // to be ready once the activity is set up.
        assertNotNull(ad);
        c.pause().resume();
        Ui.idle();
        // A pause and resume alone does not count as returning: the same ad stays loaded and
        // unshown.
        assertSame(ad, ReflectionHelpers.getField(app, "appOpenAd"));
        c.pause().stop().restart().start().resume();
        Ui.idle();
        Object next = ReflectionHelpers.getField(app, "appOpenAd");
        assertNotNull(next);
        // Stopping and restarting does count. showAdIfAvailable takes the ad and clears the slot,
        // and loadAd then fills it with a new one.
        assertNotSame(ad, next);
        assertFalse(c.get().isFinishing());
    }
}
