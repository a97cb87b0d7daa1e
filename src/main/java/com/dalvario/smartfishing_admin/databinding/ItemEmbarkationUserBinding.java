/*
 * Binds the views of the item_embarkation_user layout to typed fields, so callers reach its ten
 * child views without repeated lookups. Callers either inflate the layout, which then delegates to
 * bind, or call bind on a view inflated elsewhere. Both routes end in one immutable holder whose
 * fields are set once in the private constructor. bind looks each child up in a fixed order and
 * throws as soon as one is absent, so a holder never exists with a missing view. The root must be
 * a LinearLayoutCompat, because bind casts it.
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

public final class ItemEmbarkationUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtAddress;

  @NonNull
  public final AppCompatTextView txtBirthday;

  @NonNull
  public final AppCompatTextView txtBoardingDelete;

  @NonNull
  public final AppCompatTextView txtBoardingPay;

  @NonNull
  public final AppCompatTextView txtBoardingState;

  @NonNull
  public final AppCompatTextView txtEmergencyMobile;

  @NonNull
  public final AppCompatTextView txtMobile;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * Typed as a LinearLayoutCompat container rather than a text view, so it holds layout children
   * and has no setText.
   */
  @NonNull
  public final LinearLayoutCompat txtReportFingerPrintGo;

  /**
   * Declared as a plain View, so bind accepts any view class at this id.
   */
  @NonNull
  public final View viewReportFingerPrintGo;

  private ItemEmbarkationUserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtAddress, @NonNull AppCompatTextView txtBirthday,
      @NonNull AppCompatTextView txtBoardingDelete, @NonNull AppCompatTextView txtBoardingPay,
      @NonNull AppCompatTextView txtBoardingState, @NonNull AppCompatTextView txtEmergencyMobile,
      @NonNull AppCompatTextView txtMobile, @NonNull AppCompatTextView txtName,
      @NonNull LinearLayoutCompat txtReportFingerPrintGo, @NonNull View viewReportFingerPrintGo) {
    this.rootView = rootView;
    this.txtAddress = txtAddress;
    this.txtBirthday = txtBirthday;
    this.txtBoardingDelete = txtBoardingDelete;
    this.txtBoardingPay = txtBoardingPay;
    this.txtBoardingState = txtBoardingState;
    this.txtEmergencyMobile = txtEmergencyMobile;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtReportFingerPrintGo = txtReportFingerPrintGo;
    this.viewReportFingerPrintGo = viewReportFingerPrintGo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmbarkationUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbarkationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies LayoutParams. Attaching is done by hand below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_embarkation_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbarkationUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Trace: if txtAddress and txtBirthday are found but txtBoardingDelete is not, id is left as
    // R.id.txtBoardingDelete, the remaining seven lookups are skipped, and that name ends up in
    // the exception.
    missingId: {
      id = R.id.txtAddress;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      AppCompatTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBirthday;
      AppCompatTextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txtBoardingDelete;
      AppCompatTextView txtBoardingDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingDelete == null) {
        break missingId;
      }

      id = R.id.txtBoardingPay;
      AppCompatTextView txtBoardingPay = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingPay == null) {
        break missingId;
      }

      id = R.id.txtBoardingState;
      AppCompatTextView txtBoardingState = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingState == null) {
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

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtReportFingerPrintGo;
      LinearLayoutCompat txtReportFingerPrintGo = ViewBindings.findChildViewById(rootView, id);
      if (txtReportFingerPrintGo == null) {
        break missingId;
      }

      id = R.id.viewReportFingerPrintGo;
      View viewReportFingerPrintGo = ViewBindings.findChildViewById(rootView, id);
      if (viewReportFingerPrintGo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if bind
      // was handed a root of another type.
      return new ItemEmbarkationUserBinding((LinearLayoutCompat) rootView, txtAddress, txtBirthday,
          txtBoardingDelete, txtBoardingPay, txtBoardingState, txtEmergencyMobile, txtMobile,
          txtName, txtReportFingerPrintGo, viewReportFingerPrintGo);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
