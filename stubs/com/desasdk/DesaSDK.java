// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.desasdk.adapter.MenuAdapter;
import com.desasdk.callback.OnAnyActionListener;
import com.desasdk.callback.OnItemClickListener;
import com.desasdk.callback.OnRequestPermissionsListener;
import com.desasdk.callback.OnUpdateUIListener;
import com.desasdk.controller.AppController;
import com.desasdk.helper.HeaderHelper;
import com.desasdk.helper.PopupViewHelper;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.model.MenuInfo;
import com.desasdk.view.actionsheet.ActionSheetColorPicker;
import com.desasdk.view.actionsheet.callback.OnColorPickedListener;
import com.desasdk.view.popup.PopupView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Entry points the app calls on its home screen: screen set-up, the side menu, the permission
 * flow and the exit confirmation.
 */
public class DesaSDK {

    /**
     * orientation is an ActivityInfo.SCREEN_ORIENTATION_* value; 1 is portrait.
     */
    public static void setupScreen(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    /**
     * Fills the first list in the drawer panel with the app's name, a dark-theme switch and the
     * colour choice. A choice is stored, the panel and header are coloured again, and updateUI is
     * told; onAnyActionListener, when given, hears of each change too.
     */
    public static void initMenu(Activity activity, View drawerPanel, View header, String appName, OnUpdateUIListener onUpdateUIListener, OnAnyActionListener onAnyActionListener) {
        RecyclerView rv = findRecyclerView(drawerPanel);
        ArrayList<MenuInfo> listData = new ArrayList<>();
        MenuAdapter adapter = new MenuAdapter(activity, listData);
        Runnable fill = () -> {
            listData.clear();
            listData.add(new MenuInfo(0, appName, "", true, false, false, false));
            listData.add(new MenuInfo(0, "Dark theme", "", false, false, true, !AppController.isLightTheme(activity)));
            listData.add(new MenuInfo(0, "Color", "", false, false, false, false));
            adapter.notifyDataSetChanged();
            ThemeHelper.setBackground(activity, drawerPanel);
            HeaderHelper.setTheme(activity, header);
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == 1) {
                    AppController.setTheme(activity, AppController.isLightTheme(activity) ? AppController.THEME_DARK : AppController.THEME_LIGHT);
                    fill.run();
                    onUpdateUIListener.onThemeChanged(AppController.getTheme(activity));
                    if (onAnyActionListener != null) {
                        onAnyActionListener.onSuccessful();
                    }
                } else if (position == 2) {
                    ActionSheetColorPicker colorPicker = new ActionSheetColorPicker(activity);
                    colorPicker.setDefaultColor(AppController.getColor(activity));
                    colorPicker.showRecommendColor();
                    colorPicker.setOnColorPickedListener(new OnColorPickedListener() {
                        @Override
                        public void onPickSuccess(int color) {
                            AppController.setColor(activity, color);
                            fill.run();
                            onUpdateUIListener.onColorChanged(color);
                            if (onAnyActionListener != null) {
                                onAnyActionListener.onSuccessful();
                            }
                        }

                        @Override
                        public void onPickCancel(int color) {

                        }
                    });
                    colorPicker.show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        fill.run();
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView rv = findRecyclerView(((ViewGroup) view).getChildAt(i));
            if (rv != null) {
                return rv;
            }
        }
        return null;
    }

    /**
     * Reports at once when every permission is granted. Otherwise shows info, and on OK makes the
     * system request and reports its result. When required, the listener hears only a full grant;
     * a refusal shows info again instead.
     */
    public static void requestPermissions(Activity activity, FragmentManager fragmentManager, String info, boolean required, String[] permissions, OnRequestPermissionsListener onRequestPermissionsListener) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            onRequestPermissionsListener.onAllPermissionGranted(true);
            return;
        }
        PopupView popupView = new PopupView(activity);
        popupView.show();
        popupView.setDone(info, "Cancel", "OK", v -> {
            popupView.dismiss();
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("desasdk_permissions",
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        boolean granted = !result.isEmpty() && !result.containsValue(false);
                        if (granted || !required) {
                            onRequestPermissionsListener.onAllPermissionGranted(granted);
                        } else {
                            PopupViewHelper.showMessage(activity, info);
                        }
                    });
            launcher[0].launch(permissions);
        });
    }

    /**
     * Asks before the activity is finished.
     */
    public static void confirmExit(Activity activity) {
        PopupView popupView = new PopupView(activity);
        popupView.show();
        popupView.setDone("Do you want to exit?", "Cancel", "OK", v -> {
            popupView.dismiss();
            activity.finish();
        });
    }
}
