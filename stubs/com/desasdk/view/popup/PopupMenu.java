// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.view.popup;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.desasdk.helper.ThemeHelper;

/**
 * A centred card with a title and rows of icon and title. A row runs its click and leaves the
 * menu open; hide and showAfterHide take it away while a sheet it opened is up.
 */
public class PopupMenu {
    private final Activity activity;
    private final PopupView popup;
    private boolean hidden;

    public PopupMenu(Activity activity) {
        this.activity = activity;
        popup = new PopupView(activity, false);
    }

    public void setTransparent() {
        popup.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void addTitle(String title) {
        TextView view = popup.label(title, 18);
        view.setTypeface(null, Typeface.BOLD);
        view.setPadding(0, 0, 0, popup.dp(8));
        popup.card.addView(view);
    }

    public void addAction(int iconRes, String title, View.OnClickListener onClick) {
        addAction(iconRes, title, false, false, onClick);
    }

    /** tintIcon colours the icon like the text; iconOnly drops the title and enlarges the icon. */
    public void addAction(int iconRes, String title, boolean tintIcon, boolean iconOnly, View.OnClickListener onClick) {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, popup.dp(4), 0, popup.dp(4));
        ImageView icon = new ImageView(activity);
        icon.setImageResource(iconRes);
        if (tintIcon) ThemeHelper.setImageViewBlack(activity, icon);
        int size = popup.dp(iconOnly ? 40 : 24);
        row.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView label = popup.label(title, 16);
        label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        label.setPadding(popup.dp(16), popup.dp(8), 0, popup.dp(8));
        label.setVisibility(iconOnly ? View.GONE : View.VISIBLE);
        row.addView(label);
        // The icon and the title take the click too, so whichever is touched runs the action.
        for (View view : new View[] {row, icon, label}) view.setOnClickListener(onClick);
        popup.card.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        popup.widen();
        popup.show();
    }

    public void dismiss() {
        hidden = false;
        popup.dismiss();
    }

    public void hide() {
        hidden = true;
        popup.dialog.hide();
    }

    /** Brings the menu back after hide, unless it was dismissed meanwhile. */
    public void showAfterHide() {
        if (hidden) {
            hidden = false;
            popup.show();
        }
    }
}
