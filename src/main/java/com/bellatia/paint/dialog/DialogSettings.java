/*
 * Builds a settings screen as a full dialog listing file options and default drawing options in
 * one RecyclerView. onCreateDialog inflates the layout, wires the header and background, fills a
 * fixed list of MenuInfo rows and starts two worker threads that measure folder sizes and write
 * them back into their rows on the UI thread. Taps arrive through onItemClick, which switches on
 * the row position and opens the matching picker, confirmation popup or action sheet. Picked
 * values are stored through FileController or PaintController, and file rows also update their own
 * description and notify the adapter.
 */
package com.bellatia.paint.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.desasdk.adapter.MenuAdapter;
import com.desasdk.ads.AdmobAds;
import com.desasdk.callback.OnFileActionListener;
import com.desasdk.callback.OnItemClickListener;
import com.desasdk.controller.FileController;
import com.desasdk.dialog.picker.DialogFilePicker;
import com.desasdk.helper.AnimationHelper;
import com.desasdk.helper.FileHelper;
import com.desasdk.helper.HeaderHelper;
import com.desasdk.helper.PopupViewHelper;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.model.MenuInfo;
import com.desasdk.util.AndroidUtils;
import com.desasdk.util.DialogUtils;
import com.desasdk.util.FileSizeUtils;
import com.desasdk.util.FileUtils;
import com.desasdk.view.actionsheet.ActionSheet;
import com.desasdk.view.actionsheet.ActionSheetColorPicker;
import com.desasdk.view.actionsheet.ActionSheetGrid;
import com.desasdk.view.actionsheet.ActionSheetSeekBar;
import com.desasdk.view.actionsheet.callback.OnColorPickedListener;
import com.desasdk.view.actionsheet.callback.OnSeekBarActionListener;
import com.desasdk.view.popup.PopupView;
import com.bellatia.paint.R;
import com.bellatia.paint.constant.PaintConstants;
import com.bellatia.paint.controller.PaintController;

import java.io.File;
import java.util.ArrayList;

/**
 * Registers itself with the MenuAdapter as the click listener, so every row tap is routed to
 * onItemClick with the row's index in listData.
 */
public class DialogSettings extends DialogFragment implements OnItemClickListener {
    /**
     * Row order is set once in initData, and the case numbers in onItemClick plus the indexes 3
     * and 4 given to the size loaders all depend on it, so inserting or reordering rows means
     * updating all of them together.
     */
    private final ArrayList<MenuInfo> listData = new ArrayList<>();
    /**
     * When false, a chosen save folder whose path contains a space is rejected with a message
     * instead of being stored.
     */
    private final boolean enableFolderNameSpace;
    private Activity activity;
    private Dialog dialog;
    private MenuAdapter adapter;
    private RecyclerView rv;

    /**
     * Defaults to allowing spaces; a DialogFragment recreated by the framework goes through this
     * no-argument constructor, so a false value passed to the other constructor does not survive
     * recreation.
     */
    public DialogSettings() {
        enableFolderNameSpace = true;
    }

    public DialogSettings(boolean enableFolderNameSpace) {
        this.enableFolderNameSpace = enableFolderNameSpace;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in a field because the worker threads and every click handler use it for
        // preferences, strings and runOnUiThread.
        activity = getActivity();
        dialog = DialogUtils.getNewDialog(activity);
        dialog.setContentView(R.layout.dialog_recycler_view_margin_large);
        dialog.show();
        initUI();
        initData();
        // Fills the layout_ad container with a banner ad using the settings-specific ad unit
        // string.
        FrameLayout layoutAd = dialog.findViewById(R.id.layout_ad);
        AdmobAds.loadAdmobBannerFill(activity, layoutAd, getString(R.string.ads_id_banner_settings));
        return dialog;
    }

    private void initUI() {
        rv = dialog.findViewById(R.id.rv);
        HeaderHelper.setup(activity, dialog.findViewById(R.id.header), R.drawable.ic_arrow_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                dismiss();
            }
        }, getString(R.string.settings));
        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
    }

    private void initData() {
        // Rows 0 and 5 are built with the fourth flag set and have no case in onItemClick, so
        // tapping them does nothing; the other rows carry their current value or a placeholder as
        // the description.
        listData.add(new MenuInfo(0, getString(R.string.file), "", true, false, false, false));
        // The fifth flag is AndroidUtils.isAndroid30(), the same check that makes case 1 skip
        // opening the folder picker.
        listData.add(new MenuInfo(0, getString(R.string.saved_location), FileController.getSavedLocation(activity), false, AndroidUtils.isAndroid30(), false, false));
        listData.add(new MenuInfo(0, getString(R.string.file_name_format), FileController.getFileNameFormat(activity), false, false, false, false));
        // Rows 3 and 4 start with the calculating text, which loadAllFilesSize and
        // loadCacheFilesSize later replace with a formatted size.
        listData.add(new MenuInfo(0, getString(R.string.delete_all_files), getString(R.string.calculating), false, false, false, false));
        listData.add(new MenuInfo(0, getString(R.string.clear_cache), getString(R.string.calculating), false, false, false, false));
        listData.add(new MenuInfo(0, getString(R.string.default_value), "", true, false, false, false));
        listData.add(new MenuInfo(0, getString(R.string.background_color), "", false, false, false, false));
        listData.add(new MenuInfo(0, getString(R.string.color), "", false, false, false, false));
        listData.add(new MenuInfo(0, getString(R.string.style), "", false, false, false, false));
        listData.add(new MenuInfo(0, getString(R.string.size), "", false, false, false, false));

        // The adapter holds the same listData instance, so changing a row's description and
        // calling notifyItemChanged is enough to redraw it.
        adapter = new MenuAdapter(activity, listData);
        adapter.setOnItemClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);

        // Indexes must match the delete-all and clear-cache rows added above.
        loadAllFilesSize(3);
        loadCacheFilesSize(4);
    }

    /**
     * Sums the saved-location folder on a new thread, then posts the formatted size into the row
     * at position; it is also called again after a delete so the row shows the size left over.
     */
    private void loadAllFilesSize(final int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Walking the folder can be slow, which is why it runs here instead of on the UI
                // thread.
                final long allFilesSize = FileSizeUtils.getFolderSize(new File(FileController.getSavedLocation(activity)));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getContext returns null once the fragment is detached, so a result
                        // arriving after the dialog is dismissed is dropped instead of touching
                        // the adapter.
                        if (getContext() != null) {
                            listData.get(position).setDescription(FileSizeUtils.getFileSizeString(allFilesSize));
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Same pattern as loadAllFilesSize but measures the app cache directory; example: after
     * clearing, the row goes from the deleting text back to a freshly measured size.
     */
    private void loadCacheFilesSize(final int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long cacheFilesSize = FileSizeUtils.getFolderSize(FileUtils.getCacheDirectory(activity));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() != null) {
                            listData.get(position).setDescription(FileSizeUtils.getFileSizeString(cacheFilesSize));
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Each case matches a row index from initData; indexes 0 and 5 have no case and fall through
     * the switch.
     */
    @Override
    public void onItemClick(View view, final int position) {
        switch (position) {
            case 1: {
                // The picker opens only when isAndroid30 is false and DialogUtils allows a
                // fragment with this tag to be shown, which keeps repeated taps from stacking a
                // second picker.
                if (!AndroidUtils.isAndroid30() && DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogFilePicker.class.getSimpleName())) {
                    new DialogFilePicker(new OnFileActionListener() {
                        @Override
                        public void onAction(File result) {
                            // Example: with spaces disallowed, a path such as "My Pictures"
                            // triggers the popup message and neither the stored location nor the
                            // row changes.
                            if (!enableFolderNameSpace && result.getPath().contains(" ")) {
                                PopupViewHelper.showMessage(activity, getString(R.string.folder_name_cannot_contain_space));
                            } else {
                                FileController.updateSavedLocation(activity, result.getPath());
                                listData.get(position).setDescription(result.getPath());
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }).show(getChildFragmentManager(), DialogFilePicker.class.getSimpleName());
                }
                break;
            }
            case 2: {
                ActionSheet actionSheet = new ActionSheet(activity);
                actionSheet.setTitle(getString(R.string.file_name_format));
                // Each format action stores the pattern, writes it as the row description and
                // refreshes the row; the trailing boolean is false for the pattern already in use.
                actionSheet.addAction("yyyyMMdd_kkmmss", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileController.setFileNameFormat(activity, "yyyyMMdd_kkmmss");
                        listData.get(position).setDescription("yyyyMMdd_kkmmss");
                        adapter.notifyItemChanged(position);
                    }
                }, !FileController.getFileNameFormat(activity).equals("yyyyMMdd_kkmmss"));
                actionSheet.addAction("ddMMyyyy_kkmmss", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileController.setFileNameFormat(activity, "ddMMyyyy_kkmmss");
                        listData.get(position).setDescription("ddMMyyyy_kkmmss");
                        adapter.notifyItemChanged(position);
                    }
                }, !FileController.getFileNameFormat(activity).equals("ddMMyyyy_kkmmss"));
                actionSheet.show();
                break;
            }
            case 3: {
                // Deleting every saved file asks for confirmation first; the cache case below does
                // not.
                PopupView popupView = new PopupView(activity);
                popupView.show();
                popupView.setDone(getString(R.string.confirm_delete_file_all), getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupView.dismiss();
                        // The row shows the deleting text at once, so the user sees progress while
                        // the worker thread removes the folder.
                        listData.get(position).setDescription(getString(R.string.deleting));
                        adapter.notifyItemChanged(position);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FileHelper.deleteFile(new File(FileController.getSavedLocation(activity)));
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getContext() != null) {
                                            // Re-measuring the same row replaces the deleting text
                                            // with the size that remains after deletion.
                                            loadAllFilesSize(position);
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                });
                break;
            }
            case 4: {
                // Cache clearing starts immediately with no confirmation, then runs the same
                // delete-then-remeasure sequence as case 3.
                listData.get(position).setDescription(getString(R.string.deleting));
                adapter.notifyItemChanged(position);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileHelper.deleteFile(FileUtils.getCacheDirectory(activity));
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getContext() != null) {
                                    loadCacheFilesSize(position);
                                }
                            }
                        });
                    }
                }).start();
                break;
            }
            case 6: {
                ActionSheetColorPicker dialogColor = new ActionSheetColorPicker(activity);
                // The picker opens on the stored background color; only onPickSuccess saves,
                // cancel leaves the value as it was, and the row's empty description is not
                // changed.
                dialogColor.setDefaultColor(PaintController.getDefaultBackgroundColor(activity));
                dialogColor.showRecommendColor();
                dialogColor.setOnColorPickedListener(new OnColorPickedListener() {
                    @Override
                    public void onPickSuccess(int color) {
                        PaintController.setDefaultBackgroundColor(activity, color);
                    }

                    @Override
                    public void onPickCancel(int color) {

                    }
                });
                dialogColor.show();
                break;
            }
            case 7: {
                ActionSheetColorPicker dialogColor = new ActionSheetColorPicker(activity);
                // Same flow as case 6, but reads and writes the default brush color.
                dialogColor.setDefaultColor(PaintController.getDefaultBrushColor(activity));
                dialogColor.showRecommendColor();
                dialogColor.setOnColorPickedListener(new OnColorPickedListener() {
                    @Override
                    public void onPickSuccess(int color) {
                        PaintController.setDefaultBrushColor(activity, color);
                    }

                    @Override
                    public void onPickCancel(int color) {

                    }
                });
                dialogColor.show();
                break;
            }
            case 8: {
                ActionSheetGrid actionSheet = new ActionSheetGrid(activity);
                // Four columns with six shape actions gives two rows, and with no cancel action
                // the sheet offers only the shape choices.
                actionSheet.setColumnCount(4);
                actionSheet.hideActionCancel();
                // The boolean argument is false only for the type currently stored, so the active
                // shape is marked differently from the other five.
                actionSheet.addAction(R.drawable.ic_l_freehand, "", false, true, PaintController.getDefaultPaintType(activity) != PaintConstants.FREEHAND, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PaintController.setDefaultPaintType(activity, PaintConstants.FREEHAND);
                    }
                });
                actionSheet.addAction(R.drawable.ic_l_minus, "", false, true, PaintController.getDefaultPaintType(activity) != PaintConstants.LINE, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PaintController.setDefaultPaintType(activity, PaintConstants.LINE);
                    }
                });
                actionSheet.addAction(R.drawable.ic_l_stop, "", false, true, PaintController.getDefaultPaintType(activity) != PaintConstants.RECTANGLE, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PaintController.setDefaultPaintType(activity, PaintConstants.RECTANGLE);
                    }
                });
                actionSheet.addAction(R.drawable.ic_l_circle, "", false, true, PaintController.getDefaultPaintType(activity) != PaintConstants.CIRCLE, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PaintController.setDefaultPaintType(activity, PaintConstants.CIRCLE);
                    }
                });
                actionSheet.addAction(R.drawable.ic_l_oval, "", false, true, PaintController.getDefaultPaintType(activity) != PaintConstants.OVAL, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PaintController.setDefaultPaintType(activity, PaintConstants.OVAL);
                    }
                });
                actionSheet.addAction(R.drawable.ic_l_triangle, "", false, true, PaintController.getDefaultPaintType(activity) != PaintConstants.TRIANGLE, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PaintController.setDefaultPaintType(activity, PaintConstants.TRIANGLE);
                    }
                });
                actionSheet.show();
                break;
            }
            case 9: {
                ActionSheetSeekBar actionSheetSeekBar = new ActionSheetSeekBar(activity);
                // The size is limited to 1 through 99 and the slider starts at the stored default
                // paint size.
                actionSheetSeekBar.setMinProgress(1);
                actionSheetSeekBar.setMaxProgress(99);
                actionSheetSeekBar.setDefaultProgress(PaintController.getDefaultPaintSize(activity));
                actionSheetSeekBar.setOnSeekBarActionListener(new OnSeekBarActionListener() {
                    @Override
                    public void onProgressChanged(int progress) {

                    }

                    @Override
                    public void onPickSuccess(int progress) {
                        // Only a confirmed pick is saved; moving the slider, cancelling or lifting
                        // a finger change nothing.
                        PaintController.setDefaultPaintSize(activity, progress);
                    }

                    @Override
                    public void onPickCancel(int progress) {

                    }

                    @Override
                    public void onStopTrackingTouch(int progress) {

                    }
                });
                actionSheetSeekBar.show();
                break;
            }
        }
    }

    /**
     * Long presses on any row are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }
}
