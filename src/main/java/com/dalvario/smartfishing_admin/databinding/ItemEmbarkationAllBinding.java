/*
 * Keeps typed references to the nine child views of one embarkation list row, plus its
 * LinearLayoutCompat root. Both inflate overloads build the row and pass the root to bind. bind
 * resolves every child id, throws naming the first one it cannot find, and only then calls the
 * private constructor, so every public field is final and non-null for the binding's whole life.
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

public final class ItemEmbarkationAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvUserInfo;

  @NonNull
  public final AppCompatTextView txtAddress;

  @NonNull
  public final AppCompatTextView txtBirthday;

  @NonNull
  public final AppCompatTextView txtBoardingPay;

  @NonNull
  public final AppCompatTextView txtDelete;

  @NonNull
  public final AppCompatTextView txtEmergencyMobile;

  @NonNull
  public final AppCompatTextView txtMobile;

  /**
   * Private so that instances come only from bind, after all lookups have succeeded.
   */
  private ItemEmbarkationAllBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llStatus, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvUserInfo, @NonNull AppCompatTextView txtAddress,
      @NonNull AppCompatTextView txtBirthday, @NonNull AppCompatTextView txtBoardingPay,
      @NonNull AppCompatTextView txtDelete, @NonNull AppCompatTextView txtEmergencyMobile,
      @NonNull AppCompatTextView txtMobile) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.tvStatus = tvStatus;
    this.tvUserInfo = tvUserInfo;
    this.txtAddress = txtAddress;
    this.txtBirthday = txtBirthday;
    this.txtBoardingPay = txtBoardingPay;
    this.txtDelete = txtDelete;
    this.txtEmergencyMobile = txtEmergencyMobile;
    this.txtMobile = txtMobile;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmbarkationAllBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbarkationAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. The addView below does the attaching instead, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_embarkation_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbarkationAllBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out to the error code after this block; reaching the return at its
    // end means all nine views were found.
    missingId: {
      id = R.id.llStatus;
      LinearLayoutCompat llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      AppCompatTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      AppCompatTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBirthday;
      AppCompatTextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txtBoardingPay;
      AppCompatTextView txtBoardingPay = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingPay == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtEmergencyMobile;
      AppCompatTextView txtEmergencyMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtEmergencyMobile == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      AppCompatTextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type that holds all nine ids fails with
      // ClassCastException instead of the missing-view error.
      return new ItemEmbarkationAllBinding((LinearLayoutCompat) rootView, llStatus, tvStatus,
          tvUserInfo, txtAddress, txtBirthday, txtBoardingPay, txtDelete, txtEmergencyMobile,
          txtMobile);
    }
    // Lookups run in field order and stop at the first null, so if llStatus and txtMobile were
    // both absent only llStatus would be named. getResourceName turns the numeric id into its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
