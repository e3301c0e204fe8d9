/*
 * A full-screen drawing dialog fragment. onCreateDialog builds the dialog from the view binding
 * and shows it. It then resets PaintVariables and runs the sizing, theming, default-data and
 * listener setup in that order, then requests a rewarded ad in the background. Every header and
 * footer button sends its click to one onClick switch, which drives the paint view and keeps
 * brushSize, its two-digit label and the preview strip height in step. After each stroke the paint
 * view calls back to enable or disable undo, redo, clear and save. Saving hands the data layout to
 * PhotoHelper and then reports success through the caller's listener.
 */
package com.bellatia.paint.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.desasdk.callback.OnAnyActionListener;
import com.desasdk.controller.AppController;
import com.desasdk.helper.AlphaHelper;
import com.desasdk.helper.AnimationHelper;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.util.DialogUtils;
import com.desasdk.util.ScreenUtils;
import com.desasdk.view.popup.PopupView;
import com.bellatia.paint.R;
import com.bellatia.paint.callback.OnPaintUpdateListener;
import com.bellatia.paint.constant.PaintConstants;
import com.bellatia.paint.controller.PaintController;
import com.bellatia.paint.databinding.DialogPaintBinding;
import com.bellatia.paint.helper.MethodHelper;
import com.bellatia.paint.helper.PhotoHelper;
import com.bellatia.paint.variable.PaintVariables;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class DialogPaint extends DialogFragment implements View.OnClickListener {

    /**
     * Set from getActivity in onCreateDialog and used by every helper call afterwards, so it is
     * null until the dialog is created.
     */
    private Activity activity;
    private DialogPaintBinding binding;
    private final OnAnyActionListener onAnyActionListener;
    /**
     * Stroke width fed to the paint view, also used as the brush preview height in pixels; the
     * plus and minus buttons keep it between 1 and 99 by wrapping.
     */
    private int brushSize;
    /**
     * Holds a loaded rewarded ad or null; it is null until loading succeeds, after a failed load,
     * and after an ad has been shown, and the save case branches on it.
     */
    private RewardedAd rewardedAd = null;

    /**
     * The listener's onSuccessful is called after each save, with or without an ad.
     */
    public DialogPaint(OnAnyActionListener onAnyActionListener) {
        this.onAnyActionListener = onAnyActionListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        Dialog dialog = DialogUtils.getNewDialog(activity);
        binding = DialogPaintBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // Only the key release is handled, so one back press opens one confirmation popup.
        // Returning true consumes that release, so the dialog is closed only from the popup's OK
        // listener, which dismisses the popup and then the fragment.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    PopupView popupView = new PopupView(activity);
                    popupView.show();
                    popupView.setDone(getString(R.string.confirm_leave_this_screen), getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupView.dismiss();
                            dismiss();
                        }
                    });
                    return true;
                }
                return false;
            }
        });
        // PaintVariables.reset runs once per dialog creation, before the init steps. The steps run
        // in order: sizes and disabled header buttons first, then theming, then defaults pushed
        // into the paint view, and listeners wired last.
        dialog.show();
        PaintVariables.reset();
        initUI();
        initTheme();
        initData();
        initListener();

        // Ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous and its result only lands in rewardedAd. Until onAdLoaded runs,
        // or after onAdFailedToLoad, a save takes the no-ad branch.
        RewardedAd.load(activity, getString(R.string.ads_id_rewarded), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
            }
        });
        return dialog;
    }

    private void initUI() {
        // Data
        int width = ScreenUtils.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(R.dimen.padding_normal) * 2;
        binding.layoutData.getLayoutParams().width = width;
        binding.layoutData.getLayoutParams().height = width;
        binding.layoutData.requestLayout();

        // Header
        binding.ivUndo.setEnabled(false);
        binding.ivRedo.setEnabled(false);
        binding.ivClearAll.setEnabled(false);
        binding.ivSave.setEnabled(false);
        initHeaderButtonStatusUI();

        // Footer
        int size = (ScreenUtils.getScreenWidth(activity) - (getResources().getDimensionPixelSize(R.dimen.margin_normal) * 2) - (getResources().getDimensionPixelSize(R.dimen.margin_normal_haft) * 8)) / 9;
        // The brush preview takes only the cell width; its height tracks brushSize elsewhere.
        binding.brushPreview.getLayoutParams().width = size;
        binding.ivColor1.getLayoutParams().width = size;
        binding.ivColor1.getLayoutParams().height = size;
        binding.ivColor2.getLayoutParams().width = size;
        binding.ivColor2.getLayoutParams().height = size;
        binding.ivColor3.getLayoutParams().width = size;
        binding.ivColor3.getLayoutParams().height = size;
        binding.ivColor4.getLayoutParams().width = size;
        binding.ivColor4.getLayoutParams().height = size;
        binding.ivColor5.getLayoutParams().width = size;
        binding.ivColor5.getLayoutParams().height = size;
        binding.ivColor6.getLayoutParams().width = size;
        binding.ivColor6.getLayoutParams().height = size;
        binding.ivColor7.getLayoutParams().width = size;
        binding.ivColor7.getLayoutParams().height = size;
        binding.ivColor8.getLayoutParams().width = size;
        binding.ivColor8.getLayoutParams().height = size;
        binding.ivColorPicker.getLayoutParams().width = size;
        binding.ivColorPicker.getLayoutParams().height = size;

        // requestLayout is needed for the changed layout params to take effect.
        binding.brushPreview.requestLayout();
        binding.ivColor1.requestLayout();
        binding.ivColor2.requestLayout();
        binding.ivColor3.requestLayout();
        binding.ivColor4.requestLayout();
        binding.ivColor5.requestLayout();
        binding.ivColor6.requestLayout();
        binding.ivColor7.requestLayout();
        binding.ivColor8.requestLayout();
        binding.ivColorPicker.requestLayout();
    }

    private void initTheme() {
        ThemeHelper.setBackground(activity, binding.layoutParent);
        ThemeHelper.setBackgroundHeader(activity, binding.header);

        ThemeHelper.setBackgroundFooter(activity, binding.footer);
        ThemeHelper.setBackgroundFooter(activity, binding.layoutColor);
        ThemeHelper.setBackgroundCream(activity, binding.layoutBrushSize);
        // The drawing area background is picked per light or dark theme.
        binding.layoutData.setBackgroundResource(AppController.isLightTheme(activity) ? R.drawable.bg_paint : R.drawable.bg_paint_dark);

        ThemeHelper.setImageViewColor(activity, binding.ivBack);
        ThemeHelper.setImageViewColor(activity, binding.ivUndo);
        ThemeHelper.setImageViewColor(activity, binding.ivRedo);
        ThemeHelper.setImageViewColor(activity, binding.ivClearAll);
        ThemeHelper.setImageViewColor(activity, binding.ivSave);

        ThemeHelper.setImageViewBlack(activity, binding.ivBackground);
        ThemeHelper.setImageViewBlack(activity, binding.ivBrush);
        ThemeHelper.setImageViewBlack(activity, binding.ivEraser);
        ThemeHelper.setImageViewBlack(activity, binding.ivBrushSizeMinus);
        ThemeHelper.setImageViewBlack(activity, binding.ivBrushSizePlus);
        ThemeHelper.setTextViewBlack(activity, binding.tvBrushSize);
    }

    private void initHeaderButtonStatusUI() {
        AlphaHelper.setAlpha(binding.ivUndo);
        AlphaHelper.setAlpha(binding.ivRedo);
        AlphaHelper.setAlpha(binding.ivClearAll);
        AlphaHelper.setAlpha(binding.ivSave);
    }

    /**
     * The starting brush size, background colour, brush colour and shape type come from
     * PaintController defaults.
     */
    private void initData() {
        brushSize = PaintController.getDefaultPaintSize(activity);
        binding.paintView.setBackgroundColor(PaintController.getDefaultBackgroundColor(activity));
        binding.paintView.setCurColor(PaintController.getDefaultBrushColor(activity));
        binding.paintView.setShapeType(PaintController.getDefaultPaintType(activity));
        binding.paintView.setCurStrokeWidth(brushSize);
        // Sizes under 10 are zero-padded to two digits, so 5 shows as "05" and 12 as "12".
        binding.tvBrushSize.setText(brushSize > 9 ? String.valueOf(brushSize) : "0" + brushSize);
        binding.brushPreview.setBackgroundColor(PaintController.getDefaultBrushColor(activity));
        binding.brushPreview.getLayoutParams().height = brushSize;
        binding.brushPreview.requestLayout();
    }

    private void initListener() {
        // Header
        binding.ivBack.setOnClickListener(this);
        binding.ivUndo.setOnClickListener(this);
        binding.ivRedo.setOnClickListener(this);
        binding.ivClearAll.setOnClickListener(this);
        binding.ivSave.setOnClickListener(this);

        // Footer
        binding.ivBackground.setOnClickListener(this);
        binding.ivBrush.setOnClickListener(this);
        binding.ivEraser.setOnClickListener(this);
        binding.ivBrushSizeMinus.setOnClickListener(this);
        binding.ivBrushSizePlus.setOnClickListener(this);
        binding.ivColor1.setOnClickListener(this);
        binding.ivColor2.setOnClickListener(this);
        binding.ivColor3.setOnClickListener(this);
        binding.ivColor4.setOnClickListener(this);
        binding.ivColor5.setOnClickListener(this);
        binding.ivColor6.setOnClickListener(this);
        binding.ivColor7.setOnClickListener(this);
        binding.ivColor8.setOnClickListener(this);
        binding.ivColorPicker.setOnClickListener(this);

        // Save and clear follow whether any strokes exist (totalStrokes > 0), while undo and redo
        // take the paint view's own flags.
        binding.paintView.setOnPaintUpdateListener(new OnPaintUpdateListener() {
            @Override
            public void onAfterDrawing(int totalStrokes, boolean canUndo, boolean canRedo) {
                binding.ivUndo.setEnabled(canUndo);
                binding.ivRedo.setEnabled(canRedo);
                binding.ivSave.setEnabled(totalStrokes > 0);
                binding.ivClearAll.setEnabled(totalStrokes > 0);
                initHeaderButtonStatusUI();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every button click plays the click animation before its action runs.
        AnimationHelper.setAnimationClick(v);
        switch (v.getId()) {
            // Header
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.iv_undo:
                binding.paintView.undo();
                break;
            case R.id.iv_redo:
                binding.paintView.redo();
                break;
            case R.id.iv_clear_all:
                // The paint view is cleared only from the popup's OK listener.
                PopupView popupView = new PopupView(activity);
                popupView.show();
                popupView.setDone(getString(R.string.confirm_clear_all), getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupView.dismiss();
                        binding.paintView.clear();
                    }
                });
                break;
            case R.id.iv_save:
                AnimationHelper.setAnimationClick(v);
                // With a loaded ad, the photo is saved only inside the reward callback, and the ad
                // is dropped once shown, reward or not, so the next save does not reuse it. Without
                // an ad, the photo is saved at once. Both branches call onSuccessful after saving.
                if (rewardedAd != null) {
                    rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            PhotoHelper.savePhoto(activity, getChildFragmentManager(), binding.layoutData);
                            onAnyActionListener.onSuccessful();
                        }
                    });
                    rewardedAd = null;
                } else {
                    PhotoHelper.savePhoto(activity, getChildFragmentManager(), binding.layoutData);
                    onAnyActionListener.onSuccessful();
                }
                break;

            // Footer
            case R.id.iv_background:
                // Background choice is delegated, passing the outer layout, the data layout, the
                // paint view and the image view.
                MethodHelper.showBackgroundOptions(activity, getChildFragmentManager(), binding.layoutMax, binding.layoutData, binding.paintView, binding.iv);
                break;
            case R.id.iv_brush:
                // Brush selection is delegated, passing both the brush and eraser buttons.
                MethodHelper.setPaintType(activity, binding.paintView, binding.ivBrush, binding.ivEraser);
                break;
            case R.id.iv_eraser:
                // Switching to erase disables the eraser button here; this case never enables it
                // again.
                binding.paintView.setShapeType(PaintConstants.ERASE);
                binding.ivEraser.setEnabled(false);
                AlphaHelper.setAlpha(binding.ivEraser);
                break;
            case R.id.iv_brush_size_minus:
                // The size wraps at the ends: minus at 1 gives 99, and plus at 99 gives 1. Each
                // change updates the stroke width, the padded label and the preview height
                // together.
                if (brushSize == 1) {
                    brushSize = 99;
                } else {
                    brushSize -= 1;
                }
                binding.paintView.setCurStrokeWidth(brushSize);
                binding.tvBrushSize.setText(brushSize > 9 ? String.valueOf(brushSize) : "0" + brushSize);
                binding.brushPreview.getLayoutParams().height = brushSize;
                binding.brushPreview.requestLayout();
                break;
            case R.id.iv_brush_size_plus:
                // Plus mirrors minus: for example 9 becomes 10 and the label changes from "09" to
                // "10".
                if (brushSize == 99) {
                    brushSize = 1;
                } else {
                    brushSize += 1;
                }
                binding.paintView.setCurStrokeWidth(brushSize);
                binding.tvBrushSize.setText(brushSize > 9 ? String.valueOf(brushSize) : "0" + brushSize);
                binding.brushPreview.getLayoutParams().height = brushSize;
                binding.brushPreview.requestLayout();
                break;
            case R.id.iv_color_1:
            case R.id.iv_color_2:
            case R.id.iv_color_3:
            case R.id.iv_color_4:
            case R.id.iv_color_5:
            case R.id.iv_color_6:
            case R.id.iv_color_7:
            case R.id.iv_color_8:
                // The swatch colour is read from the button's own background, which must be a
                // GradientDrawable for this cast; getDefaultColor takes the colour list's base
                // colour. The same colour goes to the paint view and the preview.
                int color = ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
                binding.paintView.setCurColor(color);
                binding.brushPreview.setBackgroundColor(color);
                break;
            case R.id.iv_color_picker:
                // Colour picking is delegated, passing the paint view and brush preview so both
                // can take the chosen colour.
                MethodHelper.setBrushColor(activity, binding.paintView, binding.brushPreview);
                break;
        }
    }
}
