// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.view.actionsheet;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.TextView;

import com.desasdk.view.actionsheet.callback.OnSeekBarActionListener;

/**
 * A bottom sheet with a slider from the minimum to the maximum and its value above it. OK reports
 * the value, Cancel the default.
 */
public class ActionSheetSeekBar extends BaseActionSheet {
    private final SeekBar seekBar;
    private final TextView value;
    private int minProgress;
    private int maxProgress = 100;
    private int defaultProgress;
    private OnSeekBarActionListener onSeekBarActionListener;

    public ActionSheetSeekBar(Activity activity) {
        super(activity);
        value = text("", 20);
        seekBar = new SeekBar(activity);
        card.addView(value);
        card.addView(seekBar);
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setDefaultProgress(int defaultProgress) {
        this.defaultProgress = defaultProgress;
    }

    public void setOnSeekBarActionListener(OnSeekBarActionListener onSeekBarActionListener) {
        this.onSeekBarActionListener = onSeekBarActionListener;
    }

    private int progress() {
        return seekBar.getProgress() + minProgress;
    }

    @Override
    void onShow() {
        // The bar itself runs from 0, so it is offset by the minimum.
        seekBar.setMax(maxProgress - minProgress);
        seekBar.setProgress(defaultProgress - minProgress);
        value.setText(String.valueOf(progress()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int barProgress, boolean fromUser) {
                value.setText(String.valueOf(progress()));
                onSeekBarActionListener.onProgressChanged(progress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                onSeekBarActionListener.onStopTrackingTouch(progress());
            }
        });
        addButtons(v -> onSeekBarActionListener.onPickSuccess(progress()));
    }

    @Override
    void onCancel() {
        onSeekBarActionListener.onPickCancel(defaultProgress);
    }
}
