package com.bellatia.paint;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as a user would: start the app, tap views by their text, touch the canvas.
 */
final class Ui {

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Idles the main thread until the condition holds; the app does its file work on threads.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * MainActivity set up as Android starts it, with the storage permission granted.
     */
    static FragmentActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Taps a home tile and returns the dialog fragment it opened under that tag.
     */
    static DialogFragment openTile(FragmentActivity activity, int tileId, String tag) {
        activity.findViewById(tileId).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static View first(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View find(View view, String text) {
        return first(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * Taps the swatch of this colour in the newest dialog.
     */
    static void tapSwatch(int color) {
        first(latestDialog().getWindow().getDecorView(), v -> v.hasOnClickListeners()
                && v.getBackground() instanceof ColorDrawable && ((ColorDrawable) v.getBackground()).getColor() == color).performClick();
        idle();
    }

    /**
     * Taps the view showing this text in the newest dialog.
     */
    static void tap(String text) {
        View view = find(latestDialog().getWindow().getDecorView(), text);
        assertTrue("no view reads " + text, view != null);
        view.performClick();
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void drag(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        touch(view, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(view, MotionEvent.ACTION_MOVE, x2, y2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    /**
     * The view as drawn on screen; needs @GraphicsMode(NATIVE) for real pixels.
     */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
