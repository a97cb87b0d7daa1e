/*
 * Wraps the five text views of the item_cal_reservation layout and its LinearLayoutCompat root in
 * one object with final fields. Callers get it either through an inflate overload, which inflates
 * the layout and forwards the root to bind, or by calling bind on a root inflated elsewhere. bind
 * resolves txtCal, txtProductCount, txtProductInfo, txtProductMore and txtReservationState in that
 * order, then calls the private constructor. A missing child stops bind with a
 * NullPointerException that names that child's resource.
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

public final class ItemCalReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtCal;

  @NonNull
  public final AppCompatTextView txtProductCount;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtProductMore;

  @NonNull
  public final AppCompatTextView txtReservationState;

  /**
   * All five text parameters have the same type, so their order must match the field list and the
   * call in bind; a swap would still compile and would send text to the wrong view.
   */
  private ItemCalReservationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtCal, @NonNull AppCompatTextView txtProductCount,
      @NonNull AppCompatTextView txtProductInfo, @NonNull AppCompatTextView txtProductMore,
      @NonNull AppCompatTextView txtReservationState) {
    this.rootView = rootView;
    this.txtCal = txtCal;
    this.txtProductCount = txtProductCount;
    this.txtProductInfo = txtProductInfo;
    this.txtProductMore = txtProductMore;
    this.txtReservationState = txtReservationState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies layout
    // parameters for the root; the flag then decides attachment through addView, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_cal_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalReservationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // If txtProductInfo is the first missing view, id already holds R.id.txtProductInfo at the
    // break, and txtProductMore and txtReservationState are never looked up.
    missingId: {
      id = R.id.txtCal;
      AppCompatTextView txtCal = ViewBindings.findChildViewById(rootView, id);
      if (txtCal == null) {
        break missingId;
      }

      id = R.id.txtProductCount;
      AppCompatTextView txtProductCount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductCount == null) {
        break missingId;
      }

      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      id = R.id.txtProductMore;
      AppCompatTextView txtProductMore = ViewBindings.findChildViewById(rootView, id);
      if (txtProductMore == null) {
        break missingId;
      }

      id = R.id.txtReservationState;
      AppCompatTextView txtReservationState = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationState == null) {
        break missingId;
      }

      return new ItemCalReservationBinding((LinearLayoutCompat) rootView, txtCal, txtProductCount,
          txtProductInfo, txtProductMore, txtReservationState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
