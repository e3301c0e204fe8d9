/*
 * Builds the paint screen's background menu, shape picker and brush color picker as static helpers
 * that change views the caller passes in. The background menu resizes the canvas container
 * (layoutData) together with the background image view, sets the PaintView background color, and
 * writes the chosen background kind into the shared static PaintVariables.backgroundType, which
 * PhotoHelper reads when saving. The size, ratio and color entries hide the menu before opening
 * their sheet, and each sheet's onDismiss brings the menu back with showAfterHide. The shape and
 * brush helpers update both the PaintView and the toolbar views that show the current tool.
 */
package com.bellatia.paint.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.desasdk.callback.OnAnyScreenActionListener;
import com.desasdk.callback.picker.OnPhotoPickerListener;
import com.desasdk.dialog.picker.DialogPhotoPicker;
import com.desasdk.helper.AlphaHelper;
import com.desasdk.helper.AnimationHelper;
import com.desasdk.model.MediaInfo;
import com.desasdk.util.BitmapUtils;
import com.desasdk.util.DialogUtils;
import com.desasdk.util.ScreenUtils;
import com.desasdk.view.actionsheet.ActionSheetColorPicker;
import com.desasdk.view.actionsheet.ActionSheetGrid;
import com.desasdk.view.actionsheet.ActionSheetSeekBar;
import com.desasdk.view.actionsheet.callback.OnColorPickedListener;
import com.desasdk.view.actionsheet.callback.OnSeekBarActionListener;
import com.desasdk.view.colorpicker.callback.OnColorChangedListener;
import com.desasdk.view.popup.PopupMenu;
import com.desasdk.view.popup.PopupView;
import com.bellatia.paint.R;
import com.bellatia.paint.constant.PaintConstants;
import com.bellatia.paint.variable.PaintVariables;
import com.bellatia.paint.view.PaintView;

import java.util.ArrayList;

public class MethodHelper {

	/**
	 * Builds and shows the background popup with five entries: size, ratio, color, transparent and
	 * choose photo. layoutMax is only read for its height, as the upper limit of the size slider.
	 * layoutData and iv are always given the same height so the background image keeps covering
	 * the canvas.
	 */
	public static void showBackgroundOptions(final Activity activity, final FragmentManager fragmentManager, final View layoutMax, final View layoutData, final PaintView paintView, final ImageView iv) {
		final PopupMenu menu = new PopupMenu(activity);
		menu.setTransparent();
		menu.addTitle(activity.getString(R.string.background));
		
		String titleSize = activity.getString(R.string.size);
		OnClickListener scaleOnClick = new OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.hide();
				
				ActionSheetSeekBar actionSheetSeekBar = new ActionSheetSeekBar(activity);
				// The lower limit is half the screen width minus one padding. For example, a 1080
				// px screen with 32 px padding gives 540 - 32 = 508.
				actionSheetSeekBar.setMinProgress(ScreenUtils.getScreenWidth(activity) / 2 - activity.getResources().getDimensionPixelSize(R.dimen.padding_normal));
				// The upper limit reads layoutMax's measured height, so it is only meaningful once
				// that view has been laid out.
				actionSheetSeekBar.setMaxProgress(layoutMax.getHeight());
				// The slider starts at the canvas's current height.
				actionSheetSeekBar.setDefaultProgress(layoutData.getHeight());
				actionSheetSeekBar.setTransparent();
				actionSheetSeekBar.setOnSeekBarActionListener(new OnSeekBarActionListener() {
					
					@Override
					public void onStopTrackingTouch(int progress) {
						
					}
					
					@Override
					public void onProgressChanged(int progress) {
						// Each drag step resizes the canvas and the background image right away,
						// so the user sees the new size live.
						layoutData.getLayoutParams().height = progress;
						layoutData.requestLayout();
						
						iv.getLayoutParams().height = progress;
						iv.requestLayout();
					}
					
					@Override
					public void onPickSuccess(int progress) {
						// The PaintView is redrawn once, when the user confirms, and not on every
						// drag step.
						paintView.repaint();
					}
					
					@Override
					public void onPickCancel(int progress) {
						// On cancel, the progress value the sheet passes back is applied to both
						// views in the same way as a live change.
						layoutData.getLayoutParams().height = progress;
						layoutData.requestLayout();
						
						iv.getLayoutParams().height = progress;
						iv.requestLayout();
					}
				});
				actionSheetSeekBar.setOnAnyScreenActionListener(new OnAnyScreenActionListener() {
					@Override
					public void onDismiss() {
						// Closing the sheet, whether confirmed or cancelled, brings the background
						// menu back.
						menu.showAfterHide();
					}
					
					@Override
					public void anyAction() {
						
					}
				});
				actionSheetSeekBar.show();
			}
		};
		menu.addAction(R.drawable.ic_scale, titleSize, true, false, scaleOnClick);
		
		String titleRatio = activity.getString(R.string.ratio);
		OnClickListener ratioOnClick = new OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.hide();
				
				ActionSheetGrid actionSheetGrid = new ActionSheetGrid(activity);
				// Three columns hold the five ratio entries. The cancel row is hidden, so the
				// sheet is closed by dismissing it.
				actionSheetGrid.setColumnCount(3);
				actionSheetGrid.hideActionCancel();
				actionSheetGrid.setTransparent();
				actionSheetGrid.addAction(R.drawable.ic_l_ratio_11, "1:1", false, false, new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Every ratio uses the screen width minus padding on both sides as the
						// width, and sizes the background image with the canvas. 1:1 sets the
						// height equal to that width.
						layoutData.getLayoutParams().height = ScreenUtils.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(R.dimen.padding_normal) * 2;
						layoutData.requestLayout();
						iv.getLayoutParams().height = layoutData.getLayoutParams().height;
						iv.requestLayout();
					}
				});
				actionSheetGrid.addAction(R.drawable.ic_l_ratio_43, "4:3", false, false, new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Height is the width times 3/4. For example, a 1016 px width gives 762.0,
						// so 762.
						float height = (ScreenUtils.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(R.dimen.padding_normal) * 2) * 3.0f / 4.0f;
						// The int cast drops any fraction of a pixel.
						layoutData.getLayoutParams().height = (int) height;
						layoutData.requestLayout();
						iv.getLayoutParams().height = layoutData.getLayoutParams().height;
						iv.requestLayout();
					}
				});
				actionSheetGrid.addAction(R.drawable.ic_l_ratio_32, "3:2", false, false, new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Height is the width times 2/3. For example, 1016 * 2 / 3 = 677.33, so
						// 677 px.
						float height = (ScreenUtils.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(R.dimen.padding_normal) * 2) * 2.0f / 3.0f;
						layoutData.getLayoutParams().height = (int) height;
						layoutData.requestLayout();
						iv.getLayoutParams().height = layoutData.getLayoutParams().height;
						iv.requestLayout();
					}
				});
				actionSheetGrid.addAction(R.drawable.ic_l_ratio_169, "16:9", false, false, new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Height is the width times 9/16. For example, 1016 * 9 / 16 = 571.5,
						// which is cut down to 571 px.
						float height = (ScreenUtils.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(R.dimen.padding_normal) * 2) * 9.0f / 16.0f;
						layoutData.getLayoutParams().height = (int) height;
						layoutData.requestLayout();
						iv.getLayoutParams().height = layoutData.getLayoutParams().height;
						iv.requestLayout();
					}
				});
				actionSheetGrid.addAction(R.drawable.ic_l_ratio_21, "2:1", false, false, new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Height is half the width. For example, a 1016 px width gives 508.
						float height = (ScreenUtils.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(R.dimen.padding_normal) * 2) * 1.0f / 2.0f;
						layoutData.getLayoutParams().height = (int) height;
						layoutData.requestLayout();
						iv.getLayoutParams().height = layoutData.getLayoutParams().height;
						iv.requestLayout();
					}
				});
				actionSheetGrid.setOnAnyScreenActionListener(new OnAnyScreenActionListener() {
					@Override
					public void onDismiss() {
						menu.showAfterHide();
					}
					
					@Override
					public void anyAction() {
						
					}
				});
				actionSheetGrid.show();
			}
		};
		menu.addAction(R.drawable.ic_aspect_ratio, titleRatio, true, false, ratioOnClick);

		String titleColor = activity.getString(R.string.color);
		OnClickListener colorOnClick = new OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.hide();
				// The image's visibility and the background type are saved before any live change
				// hides it, so cancel can put them back.
				final int lastVisibility = iv.getVisibility();
				final int lastType = PaintVariables.backgroundType;
				
				ActionSheetColorPicker actionSheetColorPicker = new ActionSheetColorPicker(activity);
				// The picker starts from the PaintView's current background color. This cast needs
				// that background to be a ColorDrawable, or a ClassCastException is thrown.
				actionSheetColorPicker.setDefaultColor(((ColorDrawable)paintView.getBackground()).getColor());
				actionSheetColorPicker.setTransparent();
				actionSheetColorPicker.showRecommendColor();
				actionSheetColorPicker.setOnColorChangeListener(new OnColorChangedListener() {
					@Override
					public void onColorChanged(int color) {
						// Each live change switches to a plain color background: the image is
						// hidden and the background type becomes color.
						paintView.setBackgroundColor(color);
						
						iv.setVisibility(View.GONE);
						PaintVariables.backgroundType = PaintConstants.BACKGROUND_TYPE_COLOR;
					}
				});
				actionSheetColorPicker.setOnColorPickedListener(new OnColorPickedListener() {
					@Override
					public void onPickSuccess(int color) {
						
					}

					@Override
					public void onPickCancel(int color) {
						// Cancel reapplies the color the picker hands back and restores the saved
						// image visibility and background type.
						paintView.setBackgroundColor(color);
						
						iv.setVisibility(lastVisibility);
						PaintVariables.backgroundType = lastType;
					}
				});
				actionSheetColorPicker.setOnAnyScreenActionListener(new OnAnyScreenActionListener() {
					@Override
					public void onDismiss() {
						menu.showAfterHide();
					}
					
					@Override
					public void anyAction() {
						
					}
				});
				actionSheetColorPicker.show();
			}
		};
		menu.addAction(R.drawable.ic_color, titleColor, true, false, colorOnClick);

		String titleTransparent = activity.getString(R.string.transparent);
		OnClickListener transparentOnClick = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Takes effect at once without closing the menu. The canvas color is cleared, and
				// the checkerboard drawable is shown with a fade-in so the user can see the
				// background is transparent.
				paintView.setBackgroundColor(Color.TRANSPARENT);
				iv.setVisibility(View.VISIBLE);
				iv.setImageResource(R.drawable.transparent);
				AnimationHelper.startAnimation(activity, iv, android.R.anim.fade_in);
				PaintVariables.backgroundType = PaintConstants.BACKGROUND_TYPE_TRANSPARENT;
			}
		};
		menu.addAction(R.drawable.ic_opacity, titleTransparent, transparentOnClick);

		String titleChoosePhoto = activity.getString(R.string.choose_photo);
		OnClickListener chooseOnClick = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The check on the fragment tag keeps a second photo picker from opening while one
				// is already showing.
				if(DialogUtils.enableShowDialogFragment(fragmentManager, DialogPhotoPicker.class.getSimpleName())) {
					new DialogPhotoPicker(new OnPhotoPickerListener() {
						@Override
						public void onSuccessful(ArrayList<MediaInfo> mediaInfoList) {

						}

						@Override
						public void onSuccessful(final MediaInfo mediaInfo) {
							// A popup that cannot be cancelled blocks the screen while the photo
							// is decoded.
							final PopupView popupView = new PopupView(activity);
							popupView.setCancelable(false);
							popupView.show();
							
							new Thread(new Runnable() {
								@Override
								public void run() {
									// Decoding runs off the UI thread. The width is limited to
									// twice the screen width, and the orientation is corrected.
									// Only the view updates are posted back to the UI thread.
									final Bitmap bitmap = BitmapUtils.createBitmapRightOrientation(mediaInfo.getFile().getPath(), ScreenUtils.getScreenWidth(activity) * 2);
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// A null bitmap means decoding failed. The popup then
											// shows a general error and the menu stays open.
											if(bitmap != null) {
												popupView.dismiss();
												
												paintView.setBackgroundColor(Color.TRANSPARENT);
												iv.setVisibility(View.VISIBLE);
												iv.setImageBitmap(bitmap);
												PaintVariables.backgroundType = PaintConstants.BACKGROUND_TYPE_PHOTO;
												
												// A successful photo pick closes the whole menu
												// instead of returning to it.
												menu.dismiss();
											} else {
												popupView.setDone(activity.getString(R.string.error_general));
											}
										}
									});
								}
							}).start();
						}
					}).show(fragmentManager, DialogPhotoPicker.class.getSimpleName());
				}
			}
		};
		menu.addAction(R.drawable.ic_image, titleChoosePhoto, true, false, chooseOnClick);
		
		menu.show();
	}

	/**
	 * Shows a four-column grid of six shapes. The fifth argument to addAction is false only for
	 * the entry that matches the PaintView's current shape type.
	 */
	public static void setPaintType(final Activity activity, final PaintView paintView, final ImageView ivBrush, final ImageView ivEraser) {
		ActionSheetGrid actionSheetGrid = new ActionSheetGrid(activity);
		actionSheetGrid.setColumnCount(4);
		actionSheetGrid.hideActionCancel();
		actionSheetGrid.setTransparent();
		actionSheetGrid.addAction(R.drawable.ic_l_freehand, "", false, true, paintView.getShapeType() != PaintConstants.FREEHAND, new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every shape entry does the same three things: it sets the shape type, swaps the
				// brush icon to match, and re-enables the eraser, with AlphaHelper refreshing the
				// eraser's look for its new enabled state.
				paintView.setShapeType(PaintConstants.FREEHAND);
				ivBrush.setImageResource(R.drawable.ic_freehand);
				ivEraser.setEnabled(true);
				AlphaHelper.setAlpha(ivEraser);
			}
		});
		actionSheetGrid.addAction(R.drawable.ic_l_minus, "", false, true, paintView.getShapeType() != PaintConstants.LINE, new OnClickListener() {
			@Override
			public void onClick(View v) {
				paintView.setShapeType(PaintConstants.LINE);
				ivBrush.setImageResource(R.drawable.ic_minus);
				ivEraser.setEnabled(true);
				AlphaHelper.setAlpha(ivEraser);
			}
		});
		actionSheetGrid.addAction(R.drawable.ic_l_stop, "", false, true, paintView.getShapeType() != PaintConstants.RECTANGLE, new OnClickListener() {
			@Override
			public void onClick(View v) {
				paintView.setShapeType(PaintConstants.RECTANGLE);
				ivBrush.setImageResource(R.drawable.ic_stop);
				ivEraser.setEnabled(true);
				AlphaHelper.setAlpha(ivEraser);
			}
		});
		actionSheetGrid.addAction(R.drawable.ic_l_circle, "", false, true, paintView.getShapeType() != PaintConstants.CIRCLE, new OnClickListener() {
			@Override
			public void onClick(View v) {
				paintView.setShapeType(PaintConstants.CIRCLE);
				ivBrush.setImageResource(R.drawable.ic_circle);
				ivEraser.setEnabled(true);
				AlphaHelper.setAlpha(ivEraser);
			}
		});
		actionSheetGrid.addAction(R.drawable.ic_l_oval, "", false, true, paintView.getShapeType() != PaintConstants.OVAL, new OnClickListener() {
			@Override
			public void onClick(View v) {
				paintView.setShapeType(PaintConstants.OVAL);
				ivBrush.setImageResource(R.drawable.ic_oval);
				ivEraser.setEnabled(true);
				AlphaHelper.setAlpha(ivEraser);
			}
		});
		actionSheetGrid.addAction(R.drawable.ic_l_triangle, "", false, true, paintView.getShapeType() != PaintConstants.TRIANGLE, new OnClickListener() {
			@Override
			public void onClick(View v) {
				paintView.setShapeType(PaintConstants.TRIANGLE);
				ivBrush.setImageResource(R.drawable.ic_triangle);
				ivEraser.setEnabled(true);
				AlphaHelper.setAlpha(ivEraser);
			}
		});
		actionSheetGrid.show();
	}

	/**
	 * Unlike the background picker, nothing changes live here. The brush color and its preview
	 * view are updated only on confirm, so cancelling leaves the current color as it was.
	 */
	public static void setBrushColor(final Activity activity, final PaintView paintView, final View vBrush) {
		ActionSheetColorPicker actionSheetColorPicker = new ActionSheetColorPicker(activity);
		actionSheetColorPicker.setDefaultColor(paintView.getCurColor());
		actionSheetColorPicker.setTransparent();
		actionSheetColorPicker.setOnColorPickedListener(new OnColorPickedListener() {
			@Override
			public void onPickSuccess(int color) {
				paintView.setCurColor(color);
				vBrush.setBackgroundColor(color);
			}
			
			@Override
			public void onPickCancel(int color) {
				
			}
		});
		actionSheetColorPicker.show();
	}

}
