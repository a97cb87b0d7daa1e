/*
 * Keeps typed references to the nine child views of one embarkation sailor item, plus the
 * LinearLayoutCompat root; the children are a delete image and text views for name, contact and
 * registration details. Both inflate overloads build the item and pass its root to bind. bind
 * looks up each child id in field order, throws naming the first missing one, and only then calls
 * the private constructor, so every public field is final and non-null.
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

public final class ItemEmbarkationSailorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Unlike the other children this is an AppCompatImageView; a view of another class under this id
   * would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final LinearLayoutCompat llShipOfficerNumber;

  @NonNull
  public final AppCompatTextView txtAddress;

  @NonNull
  public final AppCompatTextView txtEmergencyMobile;

  @NonNull
  public final AppCompatTextView txtMobile;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtResidentRegistrationNumber;

  @NonNull
  public final AppCompatTextView txtSailorTypeTitle;

  @NonNull
  public final AppCompatTextView txtShipOfficerNumber;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemEmbarkationSailorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgDelete, @NonNull LinearLayoutCompat llShipOfficerNumber,
      @NonNull AppCompatTextView txtAddress, @NonNull AppCompatTextView txtEmergencyMobile,
      @NonNull AppCompatTextView txtMobile, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtResidentRegistrationNumber,
      @NonNull AppCompatTextView txtSailorTypeTitle,
      @NonNull AppCompatTextView txtShipOfficerNumber) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.llShipOfficerNumber = llShipOfficerNumber;
    this.txtAddress = txtAddress;
    this.txtEmergencyMobile = txtEmergencyMobile;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtResidentRegistrationNumber = txtResidentRegistrationNumber;
    this.txtSailorTypeTitle = txtSailorTypeTitle;
    this.txtShipOfficerNumber = txtShipOfficerNumber;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmbarkationSailorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbarkationSailorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned. The parent only shapes its layout params
    // and the addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_embarkation_sailor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbarkationSailorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    // Each null lookup breaks to the error code after the block with id still holding the missing
    // view; the return at the end runs only if all nine were found.
    missingId: {
      id = R.id.imgDelete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.llShipOfficerNumber;
      LinearLayoutCompat llShipOfficerNumber = ViewBindings.findChildViewById(rootView, id);
      if (llShipOfficerNumber == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      AppCompatTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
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

      id = R.id.txtResidentRegistrationNumber;
      AppCompatTextView txtResidentRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtResidentRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.txtSailorTypeTitle;
      AppCompatTextView txtSailorTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSailorTypeTitle == null) {
        break missingId;
      }

      id = R.id.txtShipOfficerNumber;
      AppCompatTextView txtShipOfficerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtShipOfficerNumber == null) {
        break missingId;
      }

      // The root is cast only now, so a root of another type that holds every id fails with
      // ClassCastException rather than the missing-view message.
      return new ItemEmbarkationSailorBinding((LinearLayoutCompat) rootView, imgDelete,
          llShipOfficerNumber, txtAddress, txtEmergencyMobile, txtMobile, txtName,
          txtResidentRegistrationNumber, txtSailorTypeTitle, txtShipOfficerNumber);
    }
    // Only the first failure in field order is reported: with imgDelete and txtName both absent,
    // the message names imgDelete. getResourceName gives the id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
