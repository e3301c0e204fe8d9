// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.desasdk.adapter.MenuAdapter;
import com.desasdk.callback.OnItemClickListener;
import com.desasdk.helper.HeaderHelper;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.model.MenuInfo;
import com.desasdk.util.DialogUtils;

import java.util.ArrayList;

/**
 * A full-screen list screen: a header with a close button and a title, the rows, and a line
 * that says so when there are none. Subclasses fill the rows and answer taps.
 */
public abstract class BaseListDialog extends DialogFragment implements OnItemClickListener {
    protected final ArrayList<MenuInfo> listData = new ArrayList<>();
    protected Activity activity;
    private MenuAdapter adapter;
    private View header;
    private TextView tvEmpty;
    protected LinearLayout layoutParent;

    protected abstract String getTitle();

    protected abstract void loadData(ArrayList<MenuInfo> listData);

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        Dialog dialog = DialogUtils.getNewDialog(activity);
        layoutParent = new LinearLayout(activity);
        layoutParent.setOrientation(LinearLayout.VERTICAL);
        ThemeHelper.setBackground(activity, layoutParent);
        header = new RelativeLayout(activity);
        layoutParent.addView(header);
        tvEmpty = new TextView(activity);
        tvEmpty.setText("Nothing here yet.");
        tvEmpty.setPadding(48, 48, 48, 48);
        ThemeHelper.setTextViewBlack(activity, tvEmpty);
        layoutParent.addView(tvEmpty);
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MenuAdapter(activity, listData);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        layoutParent.addView(rv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        dialog.setContentView(layoutParent);
        refresh();
        return dialog;
    }

    /**
     * Reloads the rows and the title.
     */
    @SuppressWarnings("NotifyDataSetChanged")
    protected void refresh() {
        listData.clear();
        loadData(listData);
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
        HeaderHelper.setup(activity, header, android.R.drawable.ic_menu_close_clear_cancel, v -> dismiss(), getTitle());
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
