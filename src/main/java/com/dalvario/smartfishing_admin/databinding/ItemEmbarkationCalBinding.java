/*
 * Keeps typed references to the three child views llCal, txtCal and txtMul of one embarkation row,
 * plus its LinearLayoutCompat root. inflate builds the row and passes it to bind, which resolves
 * each id in that order and throws naming the first one missing before any binding is created.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

public final class ItemEmbarkationCalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llCal;

  @NonNull
  public final AppCompatTextView txtCal;

  @NonNull
  public final AppCompatTextView txtMul;

  private ItemEmbarkationCalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llCal, @NonNull AppCompatTextView txtCal,
      @NonNull AppCompatTextView txtMul) {
    this.rootView = rootView;
    this.llCal = llCal;
    this.txtCal = txtCal;
    this.txtMul = txtMul;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmbarkationCalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbarkationCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root is returned; addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_embarkation_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbarkationCalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    // A null lookup breaks out with id naming the missing view; reaching the return means all
    // three exist.
    missingId: {
      id = R.id.llCal;
      LinearLayoutCompat llCal = ViewBindings.findChildViewById(rootView, id);
      if (llCal == null) {
        break missingId;
      }

      id = R.id.txtCal;
      AppCompatTextView txtCal = ViewBindings.findChildViewById(rootView, id);
      if (txtCal == null) {
        break missingId;
      }

      id = R.id.txtMul;
      AppCompatTextView txtMul = ViewBindings.findChildViewById(rootView, id);
      if (txtMul == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type with all ids present throws
      // ClassCastException.
      return new ItemEmbarkationCalBinding((LinearLayoutCompat) rootView, llCal, txtCal, txtMul);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
