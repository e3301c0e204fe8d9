/*
 * Drives the library and settings dialogs opened from the home tiles. Files are written straight
 * into the folder FileController reports as the saved location, or into the cache dir. The dialog
 * rows are then read back through row, which scrolls a position into view first, and tapped
 * through click or tapRow. Rows are addressed by position: 1 is the location, 2 the file name
 * format, 3 the saved folder size and delete all, 4 the cache size, and 6 to 9 the defaults for
 * new drawings. Two tests force SDK_INT to 29, and restoreSdk puts the captured value back after
 * every test so the static change does not reach later ones.
 */
package com.bellatia.paint;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatia.paint.controller.PaintController;
import com.bellatia.paint.dialog.DialogSettings;
import com.desasdk.controller.FileController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Predicate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibrarySettingsTest {
    /**
     * Captured once when the class loads, before any test has overwritten the field.
     */
    private static final int SDK = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK);
    }

    private static DialogFragment settings(FragmentActivity a) {
        return Ui.openTile(a, R.id.layout_3, "DialogSettings");
    }

    /** The row at this position of the list in the dialog, scrolled into view. */
    private static View row(DialogFragment f, int position) {
        RecyclerView rv = f.getDialog().findViewById(R.id.rv);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled there first.
        rv.scrollToPosition(position);
        Ui.idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        Ui.idle();
    }

    /** Taps the list row that reads this text in the newest dialog. */
    private static void tapRow(String text) {
        View v = Ui.find(Ui.latestDialog().getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
    }

    private static boolean shows(View view, String text) {
        return Ui.find(view, text) != null;
    }

    private static View inSheet(Predicate<View> p) {
        return Ui.first(Ui.latestDialog().getWindow().getDecorView(), p);
    }

    private static File write(File folder, String name, int bytes) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static File saved(FragmentActivity a) {
        return new File(FileController.getSavedLocation(a));
    }

    @Test
    public void libraryListsSavedDrawingAndOpensIt() throws Exception {
        FragmentActivity a = Ui.start();
        // A 40 by 30 red picture. Its height of 30 later picks its ImageView out from the
        // browser's other drawables, and (20, 15) is its centre pixel.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        saved(a).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(saved(a), "drawing.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DialogFragment library = Ui.openTile(a, R.id.layout_2, "DialogLibrary");
        assertTrue(shows(library.getDialog().getWindow().getDecorView(), "drawing.png"));
        tapRow("drawing.png");
        // The tapped row adds the browser to the library's child fragment manager. Running pending
        // transactions lets findFragmentByTag see it at once.
        library.getChildFragmentManager().executePendingTransactions();
        Ui.idle();
        DialogFragment browser = (DialogFragment) library.getChildFragmentManager().findFragmentByTag("DialogMediaBrowser");
        ImageView iv = (ImageView) Ui.first(browser.getDialog().getWindow().getDecorView(), v -> v instanceof ImageView
                && ((ImageView) v).getDrawable() instanceof BitmapDrawable && ((ImageView) v).getDrawable().getIntrinsicHeight() == 30);
        assertEquals(Color.RED, ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(20, 15));
    }

    @Test
    public void rowsShowLocationFormatAndSizes() throws Exception {
        FragmentActivity a = Ui.start();
        // 1536 bytes must read 1.5 KB, as 1536 / 1024 = 1.5, while 512 bytes stays below 1 KB and
        // reads 512 B.
        write(saved(a), "a.png", 1536);
        write(a.getCacheDir(), "c.tmp", 512);
        DialogFragment f = settings(a);
        assertTrue(shows(row(f, 1), FileController.getSavedLocation(a)));
        // The file name format shown before any change.
        assertTrue(shows(row(f, 2), "yyyyMMdd_kkmmss"));
        Ui.waitFor(() -> shows(row(f, 3), "1.5 KB") && shows(row(f, 4), "512 B"));
    }

    @Test
    public void formatSheetStoresFormat() {
        FragmentActivity a = Ui.start();
        DialogFragment f = settings(a);
        click(row(f, 2));
        Ui.tap("ddMMyyyy_kkmmss");
        // Tapping an entry stores it at once, and row 2 shows the new value.
        assertEquals("ddMMyyyy_kkmmss", FileController.getFileNameFormat(a));
        assertTrue(shows(row(f, 2), "ddMMyyyy_kkmmss"));
    }

    @Test
    public void deleteAllAsksThenEmptiesSavedFolder() throws Exception {
        FragmentActivity a = Ui.start();
        File file = write(saved(a), "a.png", 100);
        DialogFragment f = settings(a);
        click(row(f, 3));
        // The delete asks first: the file must still exist while the confirmation shows.
        assertTrue(shows(Ui.latestDialog().getWindow().getDecorView(), a.getString(R.string.confirm_delete_file_all)));
        assertTrue(file.exists());
        Ui.tap("OK");
        Ui.waitFor(() -> !file.exists() && shows(row(f, 3), "0 B"));
        String[] left = saved(a).list();
        // list returns null when the folder itself is gone, so both an absent folder and an empty
        // one pass.
        assertTrue(left == null || left.length == 0);
    }

    @Test
    public void clearCacheEmptiesCacheDir() throws Exception {
        FragmentActivity a = Ui.start();
        File file = write(a.getCacheDir(), "c.tmp", 100);
        DialogFragment f = settings(a);
        // The row must first count the 100-byte file, or the later 0 B would prove nothing.
        Ui.waitFor(() -> shows(row(f, 4), "100 B"));
        click(row(f, 4));
        Ui.waitFor(() -> !file.exists() && shows(row(f, 4), "0 B"));
    }

    @Test
    public void defaultsForNewDrawings() {
        FragmentActivity a = Ui.start();
        DialogFragment f = settings(a);
        click(row(f, 6));
        Ui.tapSwatch(0xFFE53935);
        Ui.tap("OK");
        assertEquals(0xFFE53935, PaintController.getDefaultBackgroundColor(a));
        click(row(f, 7));
        Ui.tapSwatch(0xFF43A047);
        Ui.tap("OK");
        assertEquals(0xFF43A047, PaintController.getDefaultBrushColor(a));

        click(row(f, 8));
        click(inSheet(v -> v instanceof ImageView && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == R.drawable.ic_l_triangle));
        // 6 matches the paint dialog, where the triangle sits in grid cell 5 and its shape type is
        // the cell plus 1.
        assertEquals(6, PaintController.getDefaultPaintType(a));

        click(row(f, 9));
        ((SeekBar) inSheet(v -> v instanceof SeekBar)).setProgress(41);
        assertTrue(shows(Ui.latestDialog().getWindow().getDecorView(), "42")); // the bar starts at 1
        Ui.tap("OK");
        // The stored size is the bar's progress plus one: 41 gives 42.
        assertEquals(42, PaintController.getDefaultPaintSize(a));
    }

    @Test
    public void savedLocationIsFixedFromAndroid11() {
        FragmentActivity a = Ui.start();
        DialogFragment f = settings(a);
        View location = row(f, 1);
        // Under the runner's own SDK the location row is dimmed and not clickable, and a click on
        // it opens no folder picker.
        assertTrue(location.getAlpha() < 1f);
        assertFalse(location.isClickable());
        click(location);
        assertNull(f.getChildFragmentManager().findFragmentByTag("DialogFilePicker"));
    }

    /** Starts the app as on Android 10, where the saved location can be picked. */
    private static FragmentActivity startAndroid10() {
        FragmentActivity a = Ui.start();
        // SDK_INT is set after start, so the app starts as usual and only dialogs opened later see
        // 29. Below API 33 the storage permissions asked for are read and write external storage,
        // and both are granted here.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return a;
    }

    /** Opens the folder picker from the location row, walks into the folder and chooses it. */
    private static void pickFolder(DialogFragment f, String name) {
        // The folder must exist on external storage for the picker to list it.
        new File(Environment.getExternalStorageDirectory(), name).mkdirs();
        click(row(f, 1));
        f.getChildFragmentManager().executePendingTransactions();
        Ui.idle();
        assertNotNull(f.getChildFragmentManager().findFragmentByTag("DialogFilePicker"));
        tapRow(name);
        Ui.tap("Choose this folder");
    }

    @Test
    public void savedLocationPickedBelowAndroid11() {
        FragmentActivity a = startAndroid10();
        DialogFragment f = settings(a);
        // The stored location is the picked folder's full path.
        String path = new File(Environment.getExternalStorageDirectory(), "My Drawings").getPath();
        pickFolder(f, "My Drawings");
        assertEquals(path, FileController.getSavedLocation(a));
        assertTrue(shows(row(f, 1), path));
    }

    @Test
    public void folderWithSpaceRefusedWhenSettingsDisallowIt() {
        FragmentActivity a = startAndroid10();
        String before = FileController.getSavedLocation(a);
        // Built with false, the flag under which this test expects a folder name holding a space
        // to be refused. It is shown directly rather than from the tile.
        DialogSettings f = new DialogSettings(false);
        f.show(a.getSupportFragmentManager(), "DialogSettings");
        a.getSupportFragmentManager().executePendingTransactions();
        Ui.idle();
        pickFolder(f, "My Drawings");
        // The refusal shows an error and leaves both the stored location and row 1 as they were.
        assertTrue(shows(Ui.latestDialog().getWindow().getDecorView(), a.getString(R.string.folder_name_cannot_contain_space)));
        assertEquals(before, FileController.getSavedLocation(a));
        assertTrue(shows(row(f, 1), before));
    }
}
