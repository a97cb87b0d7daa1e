/*
 * Binds the product detail dialog: a close image, product info and memo text views, and a
 * ConstraintLayout root also exposed as llBg. inflate creates the views and bind looks up the
 * three children by id. bind returns the binding or throws, naming the first missing id.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

public final class DlgProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * The root cast in bind, so llBg and getRoot() refer to one object.
   */
  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtProductMemo;

  private DlgProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull ConstraintLayout llBg,
      @NonNull AppCompatTextView txtProductInfo, @NonNull AppCompatTextView txtProductMemo) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llBg = llBg;
    this.txtProductInfo = txtProductInfo;
    this.txtProductMemo = txtProductMemo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order imgClose, txtProductInfo, txtProductMemo. If imgClose and
    // txtProductMemo are both missing, the message names imgClose.
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // This cast runs after imgClose is found, so a non-ConstraintLayout root throws
      // ClassCastException once imgClose is present.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      id = R.id.txtProductMemo;
      AppCompatTextView txtProductMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductMemo == null) {
        break missingId;
      }

      return new DlgProductDetailBinding((ConstraintLayout) rootView, imgClose, llBg, txtProductInfo,
          txtProductMemo);
    }
    // Turns the failed id into a name such as one ending in ":id/txtProductMemo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
