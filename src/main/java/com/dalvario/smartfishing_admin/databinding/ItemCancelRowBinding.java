/*
 * Binds the views of the item_cancel_row layout, an AppCompatImageView, a nested
 * LinearLayoutCompat and a text view, so callers can update them without searching the tree. The
 * inflate overloads inflate the layout and pass the root to bind, which resolves imgCancelCheck,
 * llCancelBg and txtCancelReason in that order. The private constructor runs only when all three
 * are present; otherwise a NullPointerException names the first missing id.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

public final class ItemCancelRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgCancelCheck;

  /**
   * llCancelBg has the same type as the root but is a separate child; bind looks it up by id
   * beneath the root.
   */
  @NonNull
  public final LinearLayoutCompat llCancelBg;

  @NonNull
  public final AppCompatTextView txtCancelReason;

  private ItemCancelRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgCancelCheck, @NonNull LinearLayoutCompat llCancelBg,
      @NonNull AppCompatTextView txtCancelReason) {
    this.rootView = rootView;
    this.imgCancelCheck = imgCancelCheck;
    this.llCancelBg = llCancelBg;
    this.txtCancelReason = txtCancelReason;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters from the XML are not resolved against
    // any container and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cancel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.imgCancelCheck;
      AppCompatImageView imgCancelCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelCheck == null) {
        break missingId;
      }

      id = R.id.llCancelBg;
      LinearLayoutCompat llCancelBg = ViewBindings.findChildViewById(rootView, id);
      if (llCancelBg == null) {
        break missingId;
      }

      id = R.id.txtCancelReason;
      AppCompatTextView txtCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelReason == null) {
        break missingId;
      }

      return new ItemCancelRowBinding((LinearLayoutCompat) rootView, imgCancelCheck, llCancelBg,
          txtCancelReason);
    }
    // Reached only by a break from the block above, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
