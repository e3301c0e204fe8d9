// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.view.actionsheet;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.desasdk.view.actionsheet.callback.OnColorPickedListener;
import com.desasdk.view.colorpicker.callback.OnColorChangedListener;

/**
 * A bottom sheet to pick an opaque colour: a preview, optional ready swatches, and red, green and
 * blue sliders. Every change is reported live; OK reports the colour, Cancel the default.
 */
public class ActionSheetColorPicker extends BaseActionSheet {
    private static final int[] RECOMMENDED_COLORS = {
            Color.BLACK, Color.WHITE, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA};
    private final View preview;
    private final SeekBar[] channels = new SeekBar[3];
    private int defaultColor = Color.BLACK;
    private int color;
    private boolean syncing;
    private OnColorChangedListener onColorChangedListener;
    private OnColorPickedListener onColorPickedListener;

    public ActionSheetColorPicker(Activity activity) {
        super(activity);
        preview = new View(activity);
        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40));
        previewParams.setMargins(0, dp(8), 0, dp(8));
        card.addView(preview, previewParams);
        SeekBar.OnSeekBarChangeListener onChannelChanged = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (!syncing) pick(Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        };
        int[] tints = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < channels.length; i++) {
            channels[i] = new SeekBar(activity);
            channels[i].setMax(255);
            channels[i].setProgressTintList(ColorStateList.valueOf(tints[i]));
            channels[i].setOnSeekBarChangeListener(onChannelChanged);
            card.addView(channels[i]);
        }
        display(defaultColor);
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        display(defaultColor);
    }

    public void setOnColorChangeListener(OnColorChangedListener onColorChangedListener) {
        this.onColorChangedListener = onColorChangedListener;
    }

    public void setOnColorPickedListener(OnColorPickedListener onColorPickedListener) {
        this.onColorPickedListener = onColorPickedListener;
    }

    /** Adds a row of ready colours under the preview; a tap picks one. */
    public void showRecommendColor() {
        LinearLayout row = new LinearLayout(activity);
        for (int swatchColor : RECOMMENDED_COLORS) {
            View swatch = new View(activity);
            swatch.setBackgroundColor(swatchColor);
            swatch.setElevation(dp(2));
            swatch.setOnClickListener(v -> pick(swatchColor));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(32), 1);
            params.setMargins(dp(4), dp(4), dp(4), dp(8));
            row.addView(swatch, params);
        }
        card.addView(row, 1);
    }

    /** Shows value in the preview and on the sliders, without reporting it. */
    private void display(int value) {
        color = value;
        preview.setBackgroundColor(value);
        syncing = true;
        channels[0].setProgress(Color.red(value));
        channels[1].setProgress(Color.green(value));
        channels[2].setProgress(Color.blue(value));
        syncing = false;
    }

    private void pick(int value) {
        display(value);
        if (onColorChangedListener != null) onColorChangedListener.onColorChanged(value);
    }

    @Override
    void onShow() {
        addButtons(v -> onColorPickedListener.onPickSuccess(color));
    }

    @Override
    void onCancel() {
        onColorPickedListener.onPickCancel(defaultColor);
    }
}
