/*
 * Saves the current drawing as a PNG. The confirm dialog supplies the target file, the canvas
 * container is captured to a bitmap on the UI thread, and the file is written on a background
 * thread. Back on the UI thread, the bitmap is recycled, then either the saved file is scanned and
 * opened in the media browser or a storage error is shown. It reads the shared
 * PaintVariables.backgroundType to decide whether the checkerboard image must be hidden during
 * capture.
 */
package com.bellatia.paint.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.desasdk.callback.OnFileActionListener;
import com.desasdk.controller.AppController;
import com.desasdk.dialog.DialogConfirmSaveFile;
import com.desasdk.dialog.browser.DialogMediaBrowser;
import com.desasdk.helper.FileHelper;
import com.desasdk.helper.photo.PhotoSaveHelper;
import com.desasdk.util.DialogUtils;
import com.desasdk.view.popup.PopupView;
import com.bellatia.paint.R;
import com.bellatia.paint.constant.PaintConstants;
import com.bellatia.paint.variable.PaintVariables;

import java.io.File;

public class PhotoHelper {

	public static void savePhoto(final Activity activity, final FragmentManager fragmentManager, final View layoutData) {
		if(DialogUtils.enableShowDialogFragment(fragmentManager, DialogConfirmSaveFile.class.getSimpleName())) {
			new DialogConfirmSaveFile("png", new OnFileActionListener() {
				@Override
				public void onAction(final File file) {
					final PopupView popupView = new PopupView(activity);
					popupView.setCancelable(false);
					popupView.show();
					
					// hide the checkerboard image of a transparent background while capturing
					if(PaintVariables.backgroundType == PaintConstants.BACKGROUND_TYPE_TRANSPARENT)
						layoutData.findViewById(R.id.iv).setVisibility(View.GONE);
					// Clearing the container background keeps the themed backdrop out of the
					// capture. The backdrop is put back after the snapshot.
					layoutData.setBackgroundColor(Color.TRANSPARENT);
					
					layoutData.setDrawingCacheEnabled(true);
					layoutData.buildDrawingCache();
					// The drawing cache is copied because destroyDrawingCache on the next line
					// releases the cached bitmap.
					final Bitmap bitmap = Bitmap.createBitmap(layoutData.getDrawingCache());
					layoutData.destroyDrawingCache();
					
					// Restores the theme's backdrop and, for a transparent background, shows the
					// checkerboard image again.
					layoutData.setBackgroundResource(AppController.isLightTheme(activity) ? R.drawable.bg_paint : R.drawable.bg_paint_dark);
					if(PaintVariables.backgroundType == PaintConstants.BACKGROUND_TYPE_TRANSPARENT)
						layoutData.findViewById(R.id.iv).setVisibility(View.VISIBLE);
					
					new Thread(new Runnable() {
						@Override
						public void run() {
							// A null path means the write failed; it leads to the storage error
							// below.
							final String filePath = PhotoSaveHelper.savePhoto(activity, file.getName(), bitmap);

							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// The bitmap is not used after saving, so it is recycled
									// whether or not the save succeeded.
									bitmap.recycle();
									
									if(filePath != null) {
										popupView.dismiss();
										
										// Scanning the new file makes it visible to other apps
										// before it is opened in the browser dialog.
										FileHelper.scanAddedFile(activity, new File(filePath));
										
										if(DialogUtils.enableShowDialogFragment(fragmentManager, DialogMediaBrowser.class.getSimpleName())) {
											new DialogMediaBrowser(new File(filePath)).show(fragmentManager, DialogMediaBrowser.class.getSimpleName());
										}
									} else {
										popupView.setDone(activity.getString(R.string.error_storage));
									}
								}
							});
						}
					}).start();
				}
			}).show(fragmentManager, DialogConfirmSaveFile.class.getSimpleName());
		}
	}

}
