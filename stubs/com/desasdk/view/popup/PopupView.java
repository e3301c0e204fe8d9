// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.view.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.desasdk.controller.AppController;
import com.desasdk.helper.ThemeHelper;

/**
 * A centred modal card: a busy spinner that setDone turns into a message with OK, or into a
 * confirmation with Cancel and OK. PopupMenu is built on the same card, without the spinner.
 */
public class PopupView {
    final Dialog dialog;
    final LinearLayout card;
    private final Activity activity;
    private ProgressBar progressBar;

    public PopupView(Activity activity) {
        this(activity, true);
    }

    PopupView(Activity activity, boolean busy) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(dp(16), dp(16), dp(16), dp(16));
        ThemeHelper.setBackgroundFill(activity, card, dp(16));
        dialog.setContentView(card);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (busy) {
            progressBar = new ProgressBar(activity);
            card.addView(progressBar);
        }
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setDone(String message) {
        setDone(message, null, "OK", v -> dismiss());
    }

    /** Shows the message with its buttons in place of the spinner; a null cancel leaves OK alone. */
    public void setDone(String message, String cancel, String ok, View.OnClickListener onOk) {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        dialog.setCancelable(true);
        TextView text = label(message, 16);
        text.setPadding(0, dp(8), 0, dp(16));
        card.addView(text);
        LinearLayout buttons = new LinearLayout(activity);
        if (cancel != null) addButton(buttons, label(cancel, 16), v -> dismiss());
        TextView okButton = label(ok, 16);
        okButton.setTextColor(AppController.getColor(activity));
        addButton(buttons, okButton, onOk);
        card.addView(buttons, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        widen();
    }

    private void addButton(LinearLayout buttons, TextView button, View.OnClickListener onClick) {
        button.setPadding(0, dp(12), 0, dp(12));
        button.setOnClickListener(onClick);
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Gives the card room for text; the bare spinner keeps its own small size. */
    void widen() {
        dialog.getWindow().setLayout(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    TextView label(String text, float sizeSp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        ThemeHelper.setTextViewBlack(activity, view);
        return view;
    }

    int dp(float value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
