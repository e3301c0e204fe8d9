/*
 * Hosts the home screen: three menu tiles that, after a storage permission request, open the
 * paint, library or settings dialogs, plus a side drawer, a banner ad and interstitial ads.
 * onCreate fixes portrait orientation and the saved-pictures folder, then builds the binding in
 * initUI before initTheme, initListener and the SDK menu use it. The interstitial is held in inAds
 * and shown through showFullAds, which header taps, permission requests and successful paint
 * actions call; it limits display to one per 20 seconds and requests a new ad after each show.
 * onStop and onResume share the showOpenAds flag, so the application is asked for an ad only when
 * the screen returns after being stopped.
 */
package com.bellatia.paint;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.desasdk.DesaSDK;
import com.desasdk.ads.AdmobAds;
import com.desasdk.ads.callback.OnInterstitialAdLoaded;
import com.desasdk.callback.OnAnyActionListener;
import com.desasdk.callback.OnRequestPermissionsListener;
import com.desasdk.callback.OnUpdateUIListener;
import com.desasdk.controller.AppController;
import com.desasdk.controller.FileController;
import com.desasdk.dialog.DialogLibrary;
import com.desasdk.helper.AnimationHelper;
import com.desasdk.helper.HeaderHelper;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.util.AndroidUtils;
import com.desasdk.util.DialogUtils;
import com.desasdk.util.StringUtils;
import com.bellatia.paint.databinding.ActivityMainBinding;
import com.bellatia.paint.dialog.DialogPaint;
import com.bellatia.paint.dialog.DialogSettings;
import com.bellatia.paint.util.PermissionUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Kept as a field so anonymous listeners and SDK calls can pass the Activity without writing
     * MainActivity.this.
     */
    private final Activity activity = this;
    /**
     * Latest loaded interstitial. It is null until the first load callback arrives, and
     * showFullAds does nothing while it is null.
     */
    private InterstitialAd inAds;
    /**
     * Epoch milliseconds of the last interstitial shown. Starting at 0 means the first eligible
     * call is never held back by the 20-second gap.
     */
    private long timeClickInAds = 0L;
    /**
     * Set in onStop and consumed in onResume, so the first resume after onCreate never asks for an
     * ad.
     */
    private boolean showOpenAds = false;
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DesaSDK.setupScreen(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Both branches target the same Pictures/Paint folder. When AndroidUtils.isAndroid30() is
        // true the location is updated; otherwise it is set.
        if (AndroidUtils.isAndroid30()) {
            FileController.updateSavedLocation(activity, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "Paint");
        } else {
            FileController.setSavedLocation(activity, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "Paint");
        }

        // initUI must run first because it creates binding and sets the content view. Every later
        // step, including the menu setup below, dereferences binding.
        initUI();
        initTheme();
        initData();
        initListener();
        // Theme and color changes from the side menu re-run initTheme, so the tiles repaint with
        // the new values.
        DesaSDK.initMenu(this, binding.layoutLeft, binding.header, "Pixelwind", new OnUpdateUIListener() {
            @Override
            public void onThemeChanged(int theme) {
                initTheme();
            }

            @Override
            public void onColorChanged(int color) {
                initTheme();
            }
        }, null);

        // gather ad consent
        GoogleMobileAdsConsentManager googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(activity);
        googleMobileAdsConsentManager.gatherConsent(activity, consentError -> {
        });

        //Banner
        AdmobAds.loadAdmobBanner(activity, binding.adView);

        //Interstitial
        AdmobAds.loadAdmobInterstitial(activity, new OnInterstitialAdLoaded() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Loading is asynchronous, so inAds can still be null when an early tap calls
                // showFullAds. In that case the ad is simply skipped.
                inAds = interstitialAd;
            }
        });
    }

    private void initUI() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The header's menu icon opens the drawer and also calls showFullAds.
        HeaderHelper.setup(activity, findViewById(R.id.header), R.drawable.ic_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                binding.drawerLayout.openDrawer(Gravity.START);
                showFullAds();
            }
        });
    }

    /**
     * Re-run from the menu callbacks, so each call must reapply every color. Tile 1 gets the
     * colored fill, while tiles 2 and 3 get a plain fill with black icon and text.
     */
    private void initTheme() {
        ThemeHelper.setBackground(activity, binding.layoutParent);

        ThemeHelper.setBackgroundFill(activity, binding.layoutMainMenu, getResources().getDimensionPixelSize(R.dimen.radius_large));
        ThemeHelper.setBackgroundFillColor(activity, binding.layout1, getResources().getDimensionPixelSize(R.dimen.radius_large));

        ThemeHelper.setImageViewBlack(activity, binding.iv2);
        ThemeHelper.setImageViewBlack(activity, binding.iv3);

        ThemeHelper.setTextViewBlack(activity, binding.tv2);
        ThemeHelper.setTextViewBlack(activity, binding.tv3);
    }

    private void initData() {

    }

    /**
     * All three tiles route to this activity's onClick, which tells them apart by view id.
     */
    private void initListener() {
        binding.layout1.setOnClickListener(this);
        binding.layout2.setOnClickListener(this);
        binding.layout3.setOnClickListener(this);
    }

    /**
     * Wraps the SDK permission flow and forwards allGranted to the caller's listener. showFullAds
     * runs as soon as the request starts, not after the user answers.
     */
    private void requestPermissions(OnRequestPermissionsListener onRequestPermissionsListener) {
        DesaSDK.requestPermissions(activity, getSupportFragmentManager(), StringUtils.getPermissionInfoStorage(activity),
                true, PermissionUtils.getListPermission(), new OnRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionGranted(boolean allGranted) {
                        onRequestPermissionsListener.onAllPermissionGranted(allGranted);
                    }
                });
        showFullAds();
    }

    private void showFullAds() {
        if (AppController.enableShowAds(activity) && inAds != null) {
            // Worked example: after an ad is shown at time T, a call at T+15000 fails this check
            // (15000 is not above 20000), while a call at T+21000 passes. timeClickInAds changes
            // only when an ad is actually shown.
            if (System.currentTimeMillis() - timeClickInAds > 20000L) {
                inAds.show(activity);
                // A replacement interstitial is requested right after showing. The callback swaps
                // it into inAds whenever it arrives.
                AdmobAds.loadAdmobInterstitial(activity, new OnInterstitialAdLoaded() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        inAds = interstitialAd;
                    }
                });
                timeClickInAds = System.currentTimeMillis();
            }
        }
    }

    /**
     * Passed to DialogPaint, so a successful action there can trigger an interstitial. Failures
     * show nothing.
     */
    private final OnAnyActionListener onAnyActionListener = new OnAnyActionListener() {
        @Override
        public void onSuccessful() {
            showFullAds();
        }

        @Override
        public void onFailure() {

        }
    };

    @Override
    public void onClick(View v) {
        AnimationHelper.setAnimationClick(v);
        int id = v.getId();
        if (id == R.id.layout_1) {
            requestPermissions(new OnRequestPermissionsListener() {
                @Override
                public void onAllPermissionGranted(boolean allGranted) {
                    // The same simple class name is used as the tag for this check and for show,
                    // so the check looks up the tag this dialog is registered under.
                    if (DialogUtils.enableShowDialogFragment(getSupportFragmentManager(), DialogPaint.class.getSimpleName())) {
                        DialogPaint dialogPaint = new DialogPaint(onAnyActionListener);
                        dialogPaint.show(getSupportFragmentManager(), DialogPaint.class.getSimpleName());
                    }
                }
            });
        } else if (id == R.id.layout_2) {
            requestPermissions(new OnRequestPermissionsListener() {
                @Override
                public void onAllPermissionGranted(boolean allGranted) {
                    if (DialogUtils.enableShowDialogFragment(getSupportFragmentManager(), DialogLibrary.class.getSimpleName())) {
                        DialogLibrary dialogLibrary = new DialogLibrary();
                        dialogLibrary.show(getSupportFragmentManager(), DialogLibrary.class.getSimpleName());
                    }
                }
            });
        } else if (id == R.id.layout_3) {
            requestPermissions(new OnRequestPermissionsListener() {
                @Override
                public void onAllPermissionGranted(boolean allGranted) {
                    if (DialogUtils.enableShowDialogFragment(getSupportFragmentManager(), DialogSettings.class.getSimpleName())) {
                        DialogSettings dialogSettings = new DialogSettings();
                        dialogSettings.show(getSupportFragmentManager(), DialogSettings.class.getSimpleName());
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open drawer. Only when the drawer is closed does it go to
        // the SDK exit confirmation, and the superclass back handling is not invoked here.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawers();
        } else {
            DesaSDK.confirmExit(activity);
        }
    }

    @Override
    public void onResume() {
        if (showOpenAds) {
            // Cleared before any other check, so at most one request is made per stop.
            showOpenAds = false;
            Application application = getApplication();
            // When the application object is not MyApplication, no ad is requested. super.onResume
            // still runs exactly once, both on this early return and on the normal path below.
            if (!(application instanceof MyApplication)) {
                super.onResume();
                return;
            }
            ((MyApplication) application).showAdIfAvailable(
                    this,
                    new MyApplication.OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {

                        }
                    });
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        showOpenAds = true;
        super.onStop();
    }
}
