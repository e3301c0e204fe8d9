// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.view.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.desasdk.callback.OnAnyScreenActionListener;
import com.desasdk.controller.AppController;
import com.desasdk.helper.ThemeHelper;

/**
 * The dialog every sheet is: a card across the bottom of the screen, its Cancel and OK buttons,
 * and the report of its closing to the OnAnyScreenActionListener.
 */
abstract class BaseActionSheet {
    final Activity activity;
    final Dialog dialog;
    final LinearLayout card;
    private OnAnyScreenActionListener onAnyScreenActionListener;

    BaseActionSheet(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(16), dp(8), dp(16), dp(8));
        ThemeHelper.setBackgroundFill(activity, card, dp(16));
        dialog.setContentView(card);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The back key and a touch outside cancel the sheet as its Cancel button does.
        dialog.setOnCancelListener(d -> onCancel());
        dialog.setOnDismissListener(d -> {
            if (onAnyScreenActionListener != null) onAnyScreenActionListener.onDismiss();
        });
    }

    public void setOnAnyScreenActionListener(OnAnyScreenActionListener onAnyScreenActionListener) {
        this.onAnyScreenActionListener = onAnyScreenActionListener;
    }

    public void setTransparent() {
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void show() {
        onShow();
        dialog.show();
    }

    /** Builds what depends on the settings made before show; a list just gets its Cancel. */
    void onShow() {
        addButtons(null);
    }

    /** Runs when the sheet is cancelled, before it closes. */
    void onCancel() {
    }

    /** Adds Cancel, with OK beside it when onOk is given; either closes the sheet. */
    void addButtons(View.OnClickListener onOk) {
        LinearLayout row = new LinearLayout(activity);
        TextView cancel = text("Cancel", 16);
        cancel.setOnClickListener(v -> {
            onCancel();
            dialog.dismiss();
        });
        row.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (onOk != null) {
            TextView ok = text("OK", 16);
            ok.setTextColor(AppController.getColor(activity));
            bindAction(onOk, true, ok);
            row.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        card.addView(row);
    }

    /**
     * Makes the views run onClick and close the sheet. A disabled action is dimmed (its first
     * view) and takes no click.
     */
    void bindAction(View.OnClickListener onClick, boolean enabled, View... views) {
        for (View view : views) {
            view.setEnabled(enabled);
            if (enabled) view.setOnClickListener(v -> {
                onClick.onClick(v);
                dialog.dismiss();
            });
        }
        if (!enabled) views[0].setAlpha(0.3f);
    }

    TextView text(String text, float sizeSp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(12), 0, dp(12));
        ThemeHelper.setTextViewBlack(activity, view);
        return view;
    }

    int dp(float value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
