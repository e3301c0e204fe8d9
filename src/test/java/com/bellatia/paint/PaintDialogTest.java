/*
 * Each test opens DialogPaint from the Paint tile through open, which keeps the activity, the
 * dialog fragment and its PaintView in fields for the helpers. v finds views inside the dialog,
 * click taps one, and px reads the colour at a point of the paint view. child runs the dialog's
 * pending child transactions before looking up a nested dialog by tag. Strokes and shapes are
 * checked at pixels known to lie on or off them, starting from a white background and a black
 * brush.
 */
package com.bellatia.paint;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bellatia.paint.controller.PaintController;
import com.bellatia.paint.variable.PaintVariables;
import com.bellatia.paint.view.PaintView;
import com.desasdk.controller.FileController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.*;

/**
 * The paint dialog as a user works it: opened from the Paint tile, drawn on by touch, driven
 * through its buttons, sheets and popups.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintDialogTest {
    /**
     * RED is the swatch the colour pickers are tapped at.
     */
    private static final int BLACK = Color.BLACK, WHITE = Color.WHITE, RED = 0xFFE53935;
    private FragmentActivity a;
    private DialogFragment f;
    private PaintView pv;

    private void open() {
        // An activity the test has already started is kept, so defaults stored on it before
        // opening take effect.
        if (a == null) a = Ui.start();
        f = Ui.openTile(a, R.id.layout_1, "DialogPaint");
        pv = v(R.id.paint_view);
    }

    private <T extends View> T v(int id) {
        return f.getDialog().findViewById(id);
    }

    private void click(int id) {
        v(id).performClick();
        Ui.idle();
    }

    /** Enabled state of a button, checking that it is dimmed exactly when disabled. */
    private boolean on(int id) {
        View b = v(id);
        // A disabled button must sit at alpha 0.3 and an enabled one at 1, within 0.01.
        assertEquals(b.isEnabled() ? 1f : 0.3f, b.getAlpha(), 0.01);
        return b.isEnabled();
    }

    private int px(int x, int y) {
        return Ui.draw(pv).getPixel(x, y);
    }

    private static int bg(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static View top() {
        return Ui.latestDialog().getWindow().getDecorView();
    }

    private static View dec(Object fragment) {
        return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
    }

    private static <T> T first(View view, Class<T> type) {
        return type.cast(Ui.first(view, type::isInstance));
    }

    private Object child(String tag) {
        // A tap adds nested dialogs to this child manager, so pending transactions run first for
        // the tag lookup to find them.
        f.getChildFragmentManager().executePendingTransactions();
        Ui.idle();
        return f.getChildFragmentManager().findFragmentByTag(tag);
    }

    private void line(int y) {
        // A horizontal stroke 200 px long, from x 40 to x 240.
        Ui.drag(pv, 40, y, 240, y);
    }

    private static File picture(String name, byte[] junk) throws Exception {
        // Pictures go to the public Pictures directory, where choosePhoto expects the photo picker
        // to list them.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // With junk bytes the file is no image. Otherwise it is a 50 by 30 PNG of 0xFF123456,
            // which the photo test recognises by its width and a pixel.
            if (junk != null) {
                out.write(junk);
            } else {
                Bitmap b = Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888);
                b.eraseColor(0xFF123456);
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return file;
    }

    /** Taps the background menu's Choose photo, then the row of this file in the picker. */
    private void choosePhoto(String name) {
        Ui.tap("Choose photo");
        View row = Ui.find(dec(child("DialogPhotoPicker")), name);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Ui.idle();
    }

    private void size(int n, String label) {
        // The label is zero-padded to two digits, and the stroke width and the preview height
        // follow the same number.
        assertEquals(label, ((TextView) v(R.id.tv_brush_size)).getText().toString());
        assertEquals(n, pv.getCurStrokeWidth());
        assertEquals(n, v(R.id.brush_preview).getLayoutParams().height);
    }

    @Test
    public void opensWithSavedDefaults() {
        a = Ui.start();
        PaintController.setDefaultBackgroundColor(a, 0xFF00FF00);
        PaintController.setDefaultBrushColor(a, 0xFF0000FF);
        PaintController.setDefaultPaintType(a, 4);
        PaintController.setDefaultPaintSize(a, 7);
        open();
        assertEquals(0xFF00FF00, bg(pv));
        assertEquals(0xFF00FF00, px(5, 5));
        assertEquals(0xFF0000FF, pv.getCurColor());
        assertEquals(0xFF0000FF, bg(v(R.id.brush_preview)));
        // Shape type 4, set as a default, comes through unchanged, as does size 7, shown as 07.
        assertEquals(4, pv.getShapeType());
        size(7, "07");
    }

    // grid cell, icon, touch down/move/up x,y, a pixel the shape covers, a pixel it leaves blank
    private static final int[][] TOOLS = {
            {1, R.drawable.ic_minus, 60, 60, 140, 140, 220, 220, 140, 140, 200, 60},
            {2, R.drawable.ic_stop, 60, 60, 140, 140, 220, 220, 60, 140, 140, 140},
            {3, R.drawable.ic_circle, 60, 140, 140, 140, 220, 140, 140, 60, 140, 140},
            {4, R.drawable.ic_oval, 40, 100, 140, 140, 240, 180, 140, 100, 45, 105},
            {5, R.drawable.ic_triangle, 140, 140, 170, 120, 200, 100, 140, 80, 140, 140},
            {0, R.drawable.ic_freehand, 60, 60, 220, 60, 220, 220, 140, 60, 140, 140}};

    @Test
    public void eachToolFromTheGridDrawsItsShape() {
        open();
        int current = 0;
        // Each TOOLS row holds a grid cell, an icon, three touch points, a covered pixel and a
        // blank one. The shape type is the cell plus 1, so freehand in cell 0 is type 1. current
        // starts at 0 because freehand's cell is the one disabled on opening.
        for (int[] t : TOOLS) {
            click(R.id.iv_brush);
            GridLayout grid = first(top(), GridLayout.class);
            assertEquals(6, grid.getChildCount());
            // Only the current tool's cell is disabled.
            for (int i = 0; i < 6; i++) assertEquals(i != current, grid.getChildAt(i).isEnabled());
            grid.getChildAt(current = t[0]).performClick();
            Ui.idle();
            assertEquals(current + 1, pv.getShapeType());
            Bitmap icon = ((BitmapDrawable) ((ImageView) v(R.id.iv_brush)).getDrawable()).getBitmap();
            // The brush button's icon must be the chosen tool's drawable, compared by bitmap
            // content.
            assertTrue(icon.sameAs(((BitmapDrawable) a.getDrawable(t[1])).getBitmap()));
            Ui.touch(pv, ACTION_DOWN, t[2], t[3]);
            Ui.touch(pv, ACTION_MOVE, t[4], t[5]);
            Ui.touch(pv, ACTION_MOVE, t[6], t[7]);
            Ui.touch(pv, ACTION_UP, t[6], t[7]);
            // Worked cases: the line from 60,60 to 220,220 covers its midpoint 140,140 and misses
            // 200,60. The rectangle on the same corners covers its left edge at 60,140 but not its
            // centre. The circle over the diameter 60,140 to 220,140 has centre 140,140 and radius
            // 80, so it covers 140,60. The oval over 40,100 to 240,180 covers its top middle
            // 140,100 and misses the corner 45,105. The triangle from 140,140 to 200,100 takes n =
            // 60 and covers its apex 140,80.
            assertEquals(BLACK, px(t[8], t[9]));
            assertEquals(WHITE, px(t[10], t[11]));
            // Undo clears each shape so the next tool starts on a blank canvas.
            click(R.id.iv_undo);
            assertEquals(WHITE, px(t[8], t[9]));
        }
    }

    @Test
    public void eraserClearsWhatItPassesAndIsDimmedWhileCurrent() {
        open();
        line(140);
        click(R.id.iv_eraser);
        assertFalse(on(R.id.iv_eraser));
        // A vertical eraser stroke crosses the line at 140,140 and clears only there, so 80,140
        // stays black.
        Ui.drag(pv, 140, 60, 140, 220);
        assertEquals(WHITE, px(140, 140));
        assertEquals(BLACK, px(80, 140));
        click(R.id.iv_brush);
        first(top(), GridLayout.class).getChildAt(1).performClick();
        // Choosing a tool from the grid makes the eraser selectable again.
        assertTrue(on(R.id.iv_eraser));
    }

    @Test
    public void undoRedoAndClearAllFollowTheStrokes() {
        open();
        // On an empty canvas undo, redo and clear all are all disabled.
        assertFalse(on(R.id.iv_undo) || on(R.id.iv_redo) || on(R.id.iv_clear_all));
        line(100);
        line(180);
        assertTrue(on(R.id.iv_undo) && on(R.id.iv_clear_all) && !on(R.id.iv_redo));
        click(R.id.iv_undo);
        assertEquals(WHITE, px(140, 180));
        assertEquals(BLACK, px(140, 100));
        assertTrue(on(R.id.iv_redo));
        click(R.id.iv_redo);
        assertEquals(BLACK, px(140, 180));
        assertFalse(on(R.id.iv_redo));
        click(R.id.iv_clear_all);
        assertNotNull(Ui.find(top(), a.getString(R.string.confirm_clear_all)));
        Ui.tap("Cancel");
        assertEquals(BLACK, px(140, 180));
        click(R.id.iv_clear_all);
        Ui.tap("OK");
        // Clear all asks first. After OK both lines are gone and undo stays disabled, so the
        // clearing is not offered for undo.
        assertEquals(WHITE, px(140, 100));
        assertEquals(WHITE, px(140, 180));
        assertFalse(on(R.id.iv_undo) || on(R.id.iv_redo) || on(R.id.iv_clear_all));
    }

    @Test
    public void newStrokeDropsRedo() {
        open();
        line(100);
        line(180);
        click(R.id.iv_undo);
        // A stroke after an undo drops the redo step, so redo does nothing and 140,180 stays
        // white.
        line(60);
        assertFalse(on(R.id.iv_redo));
        click(R.id.iv_redo);
        assertEquals(WHITE, px(140, 180));
    }

    @Test
    public void brushSizeMinusAndPlusShowTwoDigitsAndSetTheStroke() {
        open();
        click(R.id.iv_brush_size_minus);
        // One minus gives 14, so the starting size here is 15. Five more minuses give 9, shown as
        // 09.
        size(14, "14");
        for (int i = 0; i < 5; i++) click(R.id.iv_brush_size_minus);
        size(9, "09");
        click(R.id.iv_brush_size_plus);
        size(10, "10");
        click(R.id.iv_brush_size_minus);
        line(140);
        assertEquals(BLACK, px(140, 140));
        // At width 9 a stroke along y 140 spans 135.5 to 144.5, so it covers 140 and misses 146.
        assertEquals(WHITE, px(140, 146));
    }

    @Test
    public void brushSizeWrapsBetween1And99() {
        a = Ui.start();
        PaintController.setDefaultPaintSize(a, 2);
        open();
        click(R.id.iv_brush_size_minus);
        size(1, "01");
        click(R.id.iv_brush_size_minus);
        // Below 1 the size wraps to 99, and above 99 it wraps back to 1.
        size(99, "99");
        click(R.id.iv_brush_size_plus);
        size(1, "01");
    }

    @Test
    public void swatchAndColourPickerSetTheBrushColour() {
        open();
        click(R.id.iv_color_3);
        int swatch = ((GradientDrawable) v(R.id.iv_color_3).getBackground()).getColor().getDefaultColor();
        assertEquals(swatch, pv.getCurColor());
        assertEquals(swatch, bg(v(R.id.brush_preview)));
        click(R.id.iv_color_picker);
        // The picker's first bar is set to 0, so the picked colour keeps the swatch's green and
        // blue with zero red.
        int picked = Color.rgb(0, Color.green(swatch), Color.blue(swatch));
        first(top(), SeekBar.class).setProgress(0);
        Ui.tap("OK");
        assertEquals(picked, pv.getCurColor());
        assertEquals(picked, bg(v(R.id.brush_preview)));
        line(140);
        assertEquals(picked, px(140, 140));
    }

    @Test
    public void cancelledPickersRestoreTheColours() {
        open();
        click(R.id.iv_color_picker);
        first(top(), SeekBar.class).setProgress(200);
        Ui.tap("Cancel");
        // Cancel keeps the brush black although the bar moved.
        assertEquals(BLACK, pv.getCurColor());
        click(R.id.iv_background);
        Ui.tap("Color");
        Ui.tapSwatch(RED);
        assertEquals(RED, bg(pv));
        Ui.tap("Cancel");
        // Cancelling the background colour restores white both on the view and in the drawn
        // pixels.
        assertEquals(WHITE, bg(pv));
        assertEquals(WHITE, px(5, 5));
        Ui.tap("Transparent");
        Ui.tap("Color");
        Ui.tapSwatch(RED);
        Ui.tap("Cancel");
        // After Transparent, a cancelled colour keeps the transparent state: the image view stays
        // visible and backgroundType stays 2.
        assertEquals(View.VISIBLE, v(R.id.iv).getVisibility());
        assertEquals(2, PaintVariables.backgroundType);
    }

    @Test
    public void backgroundMenuSetsSizeRatioColourTransparencyAndPhoto() throws Exception {
        picture("pic.png", null);
        open();
        View data = v(R.id.layout_data);
        ImageView iv = v(R.id.iv);
        click(R.id.iv_background);
        Dialog menu = Ui.latestDialog();
        Ui.tap("Size");
        // Size hides the menu while its bar is shown, and OK brings the menu back.
        assertFalse(menu.isShowing());
        SeekBar bar = first(top(), SeekBar.class);
        bar.setProgress(bar.getProgress() - 88);
        // Moving the bar 88 below its start sets both the data layout and the image view to 200 px
        // high.
        assertEquals(200, data.getLayoutParams().height);
        assertEquals(200, iv.getLayoutParams().height);
        Ui.tap("OK");
        assertTrue(menu.isShowing());
        Ui.tap("Ratio");
        Ui.tap("4:3");
        // 4:3 makes the height three quarters of the width, so 400 wide gives 300 high, and the
        // image view follows.
        assertEquals(data.getLayoutParams().width * 3 / 4, data.getLayoutParams().height);
        assertEquals(data.getLayoutParams().height, iv.getLayoutParams().height);
        assertTrue(menu.isShowing());
        Ui.tap("Color");
        Ui.tapSwatch(RED);
        assertEquals(RED, bg(pv));
        Ui.tap("OK");
        assertEquals(RED, px(5, 5));
        Ui.tap("Transparent");
        assertEquals(View.VISIBLE, iv.getVisibility());
        // Transparent shows the image view and leaves the canvas pixel at 0, which is fully
        // transparent.
        assertEquals(0, px(5, 5));
        choosePhoto("pic.png");
        // The test picture is recognised by its width of 50 and its 0xFF123456 pixel. The canvas
        // stays transparent over it, and choosing a photo closes the menu.
        Ui.waitFor(() -> iv.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth() == 50);
        assertEquals(0xFF123456, ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(1, 1));
        assertEquals(0, px(5, 5));
        assertFalse(menu.isShowing());
    }

    @Test
    public void photoThatIsNoImageShowsErrorAndKeepsTheBackground() throws Exception {
        picture("junk.png", "no picture here".getBytes());
        open();
        click(R.id.iv_background);
        choosePhoto("junk.png");
        String error = a.getString(R.string.error_general);
        // A file that does not decode shows the general error and leaves the white background with
        // no image shown.
        Ui.waitFor(() -> Ui.find(top(), error) != null);
        assertEquals(WHITE, bg(pv));
        assertEquals(View.GONE, v(R.id.iv).getVisibility());
    }

    @Test
    public void saveGoesThroughTheAdWritesThePngAndOpensIt() throws Exception {
        open();
        line(140);
        // A rewarded ad is already loaded when the dialog opens.
        assertNotNull(ReflectionHelpers.getField(f, "rewardedAd"));
        ReflectionHelpers.setField(a, "timeClickInAds", 0L); // past the tile's interstitial
        Object interstitial = ReflectionHelpers.getField(a, "inAds");
        click(R.id.iv_save);
        assertNotSame("a save shows an interstitial", interstitial, ReflectionHelpers.getField(a, "inAds"));
        View ask = dec(child("DialogConfirmSaveFile"));
        String name = first(ask, EditText.class).getText().toString();
        // The suggested name follows yyyyMMdd_kkmmss and must lie within 60 s of now.
        long at = new SimpleDateFormat("yyyyMMdd_kkmmss", Locale.US).parse(name).getTime();
        assertTrue(name, Math.abs(at - System.currentTimeMillis()) < 60000);
        Ui.find(ask, "OK").performClick();
        Ui.waitFor(() -> child("DialogMediaBrowser") != null);
        // The file is the name plus .png in the saved location. The stroke at y 140 is black in
        // it, and y 60 is white.
        File file = new File(FileController.getSavedLocation(a), name + ".png");
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(BLACK, saved.getPixel(140, 140));
        assertEquals(WHITE, saved.getPixel(140, 60));
        assertNotNull(Ui.find(dec(child("DialogMediaBrowser")), file.getName()));
        ((DialogFragment) child("DialogMediaBrowser")).dismiss();
        // After the browser is dismissed, a second save asks for a name again.
        click(R.id.iv_save);
        assertNotNull(child("DialogConfirmSaveFile"));
    }

    @Test
    public void emptyFileNameIsRefused() {
        open();
        line(140);
        click(R.id.iv_save);
        DialogFragment ask = (DialogFragment) child("DialogConfirmSaveFile");
        // A blank name is refused: another dialog shows above the save prompt, which stays open,
        // and nothing is written.
        first(dec(ask), EditText.class).setText(" ");
        Ui.find(dec(ask), "OK").performClick();
        Ui.idle();
        assertNotSame(ask.getDialog(), Ui.latestDialog());
        assertTrue(Ui.latestDialog().isShowing());
        assertTrue(ask.getDialog().isShowing());
        String[] files = new File(FileController.getSavedLocation(a)).list();
        assertTrue(files == null || files.length == 0);
    }

    @Test
    public void backAsksBeforeClosingAndTheBackArrowClosesAtOnce() {
        open();
        Dialog paint = f.getDialog();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The back key asks before leaving. Cancel keeps the dialog, and OK closes it and removes
        // the fragment.
        paint.dispatchKeyEvent(back);
        assertNotNull(Ui.find(top(), a.getString(R.string.confirm_leave_this_screen)));
        Ui.tap("Cancel");
        assertTrue(paint.isShowing());
        paint.dispatchKeyEvent(back);
        Ui.tap("OK");
        assertFalse(paint.isShowing());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("DialogPaint"));
        open();
        click(R.id.iv_back);
        // The back arrow closes the dialog at once. getDialog may be null once the fragment is
        // gone, so null counts as closed.
        assertFalse(f.getDialog() != null && f.getDialog().isShowing());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("DialogPaint"));
    }
}
