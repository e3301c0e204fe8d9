/*
 * Binds the views of the dialog_paint layout to typed fields so callers need no repeated id
 * lookups. Either inflate overload inflates the layout and hands the root to bind, which looks up
 * each required id in a fixed order and builds the binding only once all are found. If any lookup
 * comes back null, bind stops at that view and throws with the field name held at that moment. The
 * instance is immutable after construction, and getRoot returns the same root that bind received.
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
import androidx.viewbinding.ViewBinding;

import com.bellatia.paint.R;
import com.bellatia.paint.view.PaintView;

/**
 * Every field is final and set once by the private constructor, so the only way to obtain one is
 * through inflate or bind.
 */
public final class DialogPaintBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view class under brush_preview and callers get
   * no narrower type.
   */
  @NonNull
  public final View brushPreview;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBrush;

  @NonNull
  public final ImageView ivBrushSizeMinus;

  @NonNull
  public final ImageView ivBrushSizePlus;

  @NonNull
  public final ImageView ivClearAll;

  /**
   * The eight ivColorN fields map one-to-one onto ids iv_color_1 to iv_color_8 in the same numeric
   * order.
   */
  @NonNull
  public final ImageView ivColor1;

  @NonNull
  public final ImageView ivColor2;

  @NonNull
  public final ImageView ivColor3;

  @NonNull
  public final ImageView ivColor4;

  @NonNull
  public final ImageView ivColor5;

  @NonNull
  public final ImageView ivColor6;

  @NonNull
  public final ImageView ivColor7;

  @NonNull
  public final ImageView ivColor8;

  @NonNull
  public final ImageView ivColorPicker;

  @NonNull
  public final ImageView ivEraser;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout layoutBrushSize;

  @NonNull
  public final LinearLayout layoutColor;

  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final RelativeLayout layoutMax;

  @NonNull
  public final LinearLayout layoutParent;

  /**
   * Typed as the app's own PaintView, so the view under paint_view must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PaintView paintView;

  @NonNull
  public final TextView tvBrushSize;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private DialogPaintBinding(@NonNull LinearLayout rootView, @NonNull View brushPreview,
      @NonNull LinearLayout footer, @NonNull RelativeLayout header, @NonNull ImageView iv,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackground, @NonNull ImageView ivBrush,
      @NonNull ImageView ivBrushSizeMinus, @NonNull ImageView ivBrushSizePlus,
      @NonNull ImageView ivClearAll, @NonNull ImageView ivColor1, @NonNull ImageView ivColor2,
      @NonNull ImageView ivColor3, @NonNull ImageView ivColor4, @NonNull ImageView ivColor5,
      @NonNull ImageView ivColor6, @NonNull ImageView ivColor7, @NonNull ImageView ivColor8,
      @NonNull ImageView ivColorPicker, @NonNull ImageView ivEraser, @NonNull ImageView ivRedo,
      @NonNull ImageView ivSave, @NonNull ImageView ivUndo, @NonNull LinearLayout layoutBrushSize,
      @NonNull LinearLayout layoutColor, @NonNull RelativeLayout layoutData,
      @NonNull RelativeLayout layoutMax, @NonNull LinearLayout layoutParent,
      @NonNull PaintView paintView, @NonNull TextView tvBrushSize) {
    // Plain field stores in parameter order; argument positions in the call in bind must match
    // this list exactly, since most parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.brushPreview = brushPreview;
    this.footer = footer;
    this.header = header;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBrush = ivBrush;
    this.ivBrushSizeMinus = ivBrushSizeMinus;
    this.ivBrushSizePlus = ivBrushSizePlus;
    this.ivClearAll = ivClearAll;
    this.ivColor1 = ivColor1;
    this.ivColor2 = ivColor2;
    this.ivColor3 = ivColor3;
    this.ivColor4 = ivColor4;
    this.ivColor5 = ivColor5;
    this.ivColor6 = ivColor6;
    this.ivColor7 = ivColor7;
    this.ivColor8 = ivColor8;
    this.ivColorPicker = ivColorPicker;
    this.ivEraser = ivEraser;
    this.ivRedo = ivRedo;
    this.ivSave = ivSave;
    this.ivUndo = ivUndo;
    this.layoutBrushSize = layoutBrushSize;
    this.layoutColor = layoutColor;
    this.layoutData = layoutData;
    this.layoutMax = layoutMax;
    this.layoutParent = layoutParent;
    this.paintView = paintView;
    this.tvBrushSize = tvBrushSize;
  }

  /**
   * Returns the stored root rather than searching again, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout is inflated with no parent; the root's layout_* attributes
   * are then not resolved against any container.
   */
  @NonNull
  public static DialogPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws.
   */
  @NonNull
  public static DialogPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching is wanted, so the returned view is
    // the layout's own root and not the parent; bind needs that root.
    View root = inflater.inflate(R.layout.dialog_paint, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach, but
    // keeps the root reference for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a view that is already inflated; the root must be a LinearLayout and must
   * contain all twenty-nine required ids, or it throws.
   */
  @NonNull
  public static DialogPaintBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the first missing view can be reported.
    String name;
    // The labelled block lets any failed lookup jump straight past the return to the throw below,
    // without nesting one if per view.
    missingId: {
      // Set before each lookup so that, on a jump out, it names the view that was just missing.
      name = "brushPreview";
      // Lookups stop at the first null, so later ids are not checked; a layout missing two views
      // reports only the earlier one in this order.
      View brushPreview = rootView.findViewById(R.id.brush_preview);
      if (brushPreview == null) {
        break missingId;
      }

      name = "footer";
      LinearLayout footer = rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missingId;
      }

      name = "header";
      RelativeLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      name = "iv";
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      name = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      name = "ivBackground";
      ImageView ivBackground = rootView.findViewById(R.id.iv_background);
      if (ivBackground == null) {
        break missingId;
      }

      name = "ivBrush";
      ImageView ivBrush = rootView.findViewById(R.id.iv_brush);
      if (ivBrush == null) {
        break missingId;
      }

      name = "ivBrushSizeMinus";
      ImageView ivBrushSizeMinus = rootView.findViewById(R.id.iv_brush_size_minus);
      if (ivBrushSizeMinus == null) {
        break missingId;
      }

      name = "ivBrushSizePlus";
      ImageView ivBrushSizePlus = rootView.findViewById(R.id.iv_brush_size_plus);
      if (ivBrushSizePlus == null) {
        break missingId;
      }

      name = "ivClearAll";
      ImageView ivClearAll = rootView.findViewById(R.id.iv_clear_all);
      if (ivClearAll == null) {
        break missingId;
      }

      name = "ivColor1";
      ImageView ivColor1 = rootView.findViewById(R.id.iv_color_1);
      if (ivColor1 == null) {
        break missingId;
      }

      name = "ivColor2";
      ImageView ivColor2 = rootView.findViewById(R.id.iv_color_2);
      if (ivColor2 == null) {
        break missingId;
      }

      name = "ivColor3";
      ImageView ivColor3 = rootView.findViewById(R.id.iv_color_3);
      if (ivColor3 == null) {
        break missingId;
      }

      name = "ivColor4";
      ImageView ivColor4 = rootView.findViewById(R.id.iv_color_4);
      if (ivColor4 == null) {
        break missingId;
      }

      name = "ivColor5";
      ImageView ivColor5 = rootView.findViewById(R.id.iv_color_5);
      if (ivColor5 == null) {
        break missingId;
      }

      name = "ivColor6";
      ImageView ivColor6 = rootView.findViewById(R.id.iv_color_6);
      if (ivColor6 == null) {
        break missingId;
      }

      name = "ivColor7";
      ImageView ivColor7 = rootView.findViewById(R.id.iv_color_7);
      if (ivColor7 == null) {
        break missingId;
      }

      name = "ivColor8";
      ImageView ivColor8 = rootView.findViewById(R.id.iv_color_8);
      if (ivColor8 == null) {
        break missingId;
      }

      name = "ivColorPicker";
      ImageView ivColorPicker = rootView.findViewById(R.id.iv_color_picker);
      if (ivColorPicker == null) {
        break missingId;
      }

      name = "ivEraser";
      ImageView ivEraser = rootView.findViewById(R.id.iv_eraser);
      if (ivEraser == null) {
        break missingId;
      }

      name = "ivRedo";
      ImageView ivRedo = rootView.findViewById(R.id.iv_redo);
      if (ivRedo == null) {
        break missingId;
      }

      name = "ivSave";
      ImageView ivSave = rootView.findViewById(R.id.iv_save);
      if (ivSave == null) {
        break missingId;
      }

      name = "ivUndo";
      ImageView ivUndo = rootView.findViewById(R.id.iv_undo);
      if (ivUndo == null) {
        break missingId;
      }

      name = "layoutBrushSize";
      LinearLayout layoutBrushSize = rootView.findViewById(R.id.layout_brush_size);
      if (layoutBrushSize == null) {
        break missingId;
      }

      name = "layoutColor";
      LinearLayout layoutColor = rootView.findViewById(R.id.layout_color);
      if (layoutColor == null) {
        break missingId;
      }

      name = "layoutData";
      RelativeLayout layoutData = rootView.findViewById(R.id.layout_data);
      if (layoutData == null) {
        break missingId;
      }

      name = "layoutMax";
      RelativeLayout layoutMax = rootView.findViewById(R.id.layout_max);
      if (layoutMax == null) {
        break missingId;
      }

      name = "layoutParent";
      LinearLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      name = "paintView";
      // The typed findViewById casts to the declared type, so a wrong view class under this id
      // fails here with a ClassCastException rather than the missing-view message.
      PaintView paintView = rootView.findViewById(R.id.paint_view);
      if (paintView == null) {
        break missingId;
      }

      name = "tvBrushSize";
      TextView tvBrushSize = rootView.findViewById(R.id.tv_brush_size);
      if (tvBrushSize == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView is unchecked before this
      // point and throws a ClassCastException if the root is not a LinearLayout.
      return new DialogPaintBinding((LinearLayout) rootView, brushPreview, footer, header, iv,
          ivBack, ivBackground, ivBrush, ivBrushSizeMinus, ivBrushSizePlus, ivClearAll, ivColor1,
          ivColor2, ivColor3, ivColor4, ivColor5, ivColor6, ivColor7, ivColor8, ivColorPicker,
          ivEraser, ivRedo, ivSave, ivUndo, layoutBrushSize, layoutColor, layoutData, layoutMax,
          layoutParent, paintView, tvBrushSize);
    }
    // Reached only by a break. For example, if header is absent, brushPreview and footer resolve,
    // name becomes "header", and the message reads "Missing required view with ID: header".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
