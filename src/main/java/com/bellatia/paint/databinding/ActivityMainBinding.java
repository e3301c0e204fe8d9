/*
 * Binds the activity_main layout to typed fields, so MainActivity can reach its drawer, banner,
 * header, three menu tiles and RecyclerView without repeated lookups. inflate builds the view tree
 * and hands it to bind. bind looks up all sixteen child views by id in a fixed order and
 * constructs the binding only when every one is found. The first missing view aborts binding with
 * a NullPointerException naming that field. The root view must itself be a DrawerLayout.
 */
package com.bellatia.paint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bellatia.paint.R;
import com.google.android.gms.ads.AdView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is private, so callers reach it only through
   * getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutMainMenu;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull DrawerLayout drawerLayout, @NonNull View header, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull RelativeLayout layoutLeft, @NonNull LinearLayout layoutMainMenu,
      @NonNull LinearLayout layoutParent, @NonNull RecyclerView rvLeft, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.header = header;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutLeft = layoutLeft;
    this.layoutMainMenu = layoutMainMenu;
    this.layoutParent = layoutParent;
    this.rvLeft = rvLeft;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must attach the root itself, as
    // MainActivity does by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then attaches manually if asked. A non-null parent still
    // supplies layout parameters for the root. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view was not found
    String missingName;
    // Each lookup assigns missingName before searching, so a break leaves the name of the view
    // that failed. If every view is found, the block returns from inside, so the throw below is
    // reached only through a break.
    missingId: {
      missingName = "adView";
      AdView adView = rootView.findViewById(R.id.ad_view);
      if (adView == null) {
        break missingId;
      }

      missingName = "drawerLayout";
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingName = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingName = "iv1";
      ImageView iv1 = rootView.findViewById(R.id.iv_1);
      if (iv1 == null) {
        break missingId;
      }

      missingName = "iv2";
      ImageView iv2 = rootView.findViewById(R.id.iv_2);
      if (iv2 == null) {
        break missingId;
      }

      missingName = "iv3";
      ImageView iv3 = rootView.findViewById(R.id.iv_3);
      if (iv3 == null) {
        break missingId;
      }

      missingName = "layout1";
      LinearLayout layout1 = rootView.findViewById(R.id.layout_1);
      if (layout1 == null) {
        break missingId;
      }

      missingName = "layout2";
      LinearLayout layout2 = rootView.findViewById(R.id.layout_2);
      if (layout2 == null) {
        break missingId;
      }

      missingName = "layout3";
      LinearLayout layout3 = rootView.findViewById(R.id.layout_3);
      if (layout3 == null) {
        break missingId;
      }

      missingName = "layoutLeft";
      RelativeLayout layoutLeft = rootView.findViewById(R.id.layout_left);
      if (layoutLeft == null) {
        break missingId;
      }

      missingName = "layoutMainMenu";
      LinearLayout layoutMainMenu = rootView.findViewById(R.id.layout_main_menu);
      if (layoutMainMenu == null) {
        break missingId;
      }

      missingName = "layoutParent";
      LinearLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingName = "rvLeft";
      RecyclerView rvLeft = rootView.findViewById(R.id.rv_left);
      if (rvLeft == null) {
        break missingId;
      }

      missingName = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      missingName = "tv2";
      TextView tv2 = rootView.findViewById(R.id.tv_2);
      if (tv2 == null) {
        break missingId;
      }

      missingName = "tv3";
      TextView tv3 = rootView.findViewById(R.id.tv_3);
      if (tv3 == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout. If the layout's top-level view is any other type, this
      // throws ClassCastException instead of the NullPointerException below.
      return new ActivityMainBinding((DrawerLayout) rootView, adView, drawerLayout, header, iv1, iv2,
          iv3, layout1, layout2, layout3, layoutLeft, layoutMainMenu, layoutParent, rvLeft, tv1,
          tv2, tv3);
    }
    // The message carries the binding field name, not the resource id. For example, if the
    // RecyclerView lookup fails, the message ends with rvLeft rather than rv_left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
