// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.view.actionsheet;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.desasdk.helper.ThemeHelper;

/**
 * A bottom sheet of icon actions laid out in columns.
 */
public class ActionSheetGrid extends BaseActionSheet {
    private final GridLayout grid;
    private boolean showCancel = true;

    public ActionSheetGrid(Activity activity) {
        super(activity);
        grid = new GridLayout(activity);
        card.addView(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setColumnCount(int columnCount) {
        grid.setColumnCount(columnCount);
    }

    public void hideActionCancel() {
        showCancel = false;
    }

    public void addAction(int iconRes, String title, boolean tintIcon, boolean iconOnly, View.OnClickListener onClick) {
        addAction(iconRes, title, tintIcon, iconOnly, true, onClick);
    }

    /** tintIcon colours the icon like the text; iconOnly drops the title and enlarges the icon. */
    public void addAction(int iconRes, String title, boolean tintIcon, boolean iconOnly, boolean enabled, View.OnClickListener onClick) {
        LinearLayout cell = new LinearLayout(activity);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, dp(8), 0, dp(8));
        ImageView icon = new ImageView(activity);
        icon.setImageResource(iconRes);
        if (tintIcon) ThemeHelper.setImageViewBlack(activity, icon);
        int size = dp(iconOnly ? 48 : 32);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView label = text(title, 12);
        label.setPadding(0, dp(4), 0, 0);
        label.setVisibility(iconOnly ? View.GONE : View.VISIBLE);
        cell.addView(label);
        // The icon and the title take the click too, so whichever is touched runs the action.
        bindAction(onClick, enabled, cell, icon, label);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        grid.addView(cell, params);
    }

    @Override
    void onShow() {
        if (showCancel) super.onShow();
    }
}
