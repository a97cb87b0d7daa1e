/*
 * Keeps typed references to the ten child views of one embarkation row, plus the
 * LinearLayoutCompat root; the children include txtBoardingPayLink, placed between txtBoardingPay
 * and txtDelete. Both inflate overloads build the row and hand the root to bind. bind looks up
 * every child id, throws naming the first missing one, and only then constructs the binding, so
 * each public final field is non-null from then on.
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

public final class ItemEmbarkationAllNewBinding implements ViewBinding {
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

  /**
   * Required like every other child: a row layout without this id cannot be bound at all.
   */
  @NonNull
  public final AppCompatTextView txtBoardingPayLink;

  @NonNull
  public final AppCompatTextView txtDelete;

  @NonNull
  public final AppCompatTextView txtEmergencyMobile;

  @NonNull
  public final AppCompatTextView txtMobile;

  /**
   * Private, so callers get instances only through bind or inflate.
   */
  private ItemEmbarkationAllNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llStatus, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvUserInfo, @NonNull AppCompatTextView txtAddress,
      @NonNull AppCompatTextView txtBirthday, @NonNull AppCompatTextView txtBoardingPay,
      @NonNull AppCompatTextView txtBoardingPayLink, @NonNull AppCompatTextView txtDelete,
      @NonNull AppCompatTextView txtEmergencyMobile, @NonNull AppCompatTextView txtMobile) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.tvStatus = tvStatus;
    this.tvUserInfo = tvUserInfo;
    this.txtAddress = txtAddress;
    this.txtBirthday = txtBirthday;
    this.txtBoardingPay = txtBoardingPay;
    this.txtBoardingPayLink = txtBoardingPayLink;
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
  public static ItemEmbarkationAllNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-based layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbarkationAllNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row root rather than the parent. The
    // parent still shapes the layout params, and the addView below attaches the root; that call
    // throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_embarkation_all_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbarkationAllNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    // A failed lookup breaks to the error code after the block, leaving id set to the view that
    // was missing; falling through to the return means all ten were found.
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

      id = R.id.txtBoardingPayLink;
      AppCompatTextView txtBoardingPayLink = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingPayLink == null) {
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

      // The root is cast only after all lookups, so a root of another type holding every id throws
      // ClassCastException rather than the missing-view error.
      return new ItemEmbarkationAllNewBinding((LinearLayoutCompat) rootView, llStatus, tvStatus,
          tvUserInfo, txtAddress, txtBirthday, txtBoardingPay, txtBoardingPayLink, txtDelete,
          txtEmergencyMobile, txtMobile);
    }
    // Only the first missing id in field order is reported: with txtBoardingPayLink absent the
    // message names it even if later views are also missing. getResourceName gives the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
