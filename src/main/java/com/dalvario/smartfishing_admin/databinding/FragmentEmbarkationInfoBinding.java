/*
 * Binds the embarkation-info layout to typed fields, so callers reach its three edit fields, one
 * image view and fourteen text views without repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing view tree to bind, and both paths end
 * in bind. bind looks up each required child by ID in a fixed order. If every lookup succeeds, the
 * private constructor stores the views in final fields and getRoot returns the outer
 * LinearLayoutCompat. The first ID that is not found stops binding with a NullPointerException
 * naming that ID.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

/**
 * Holds one final reference per required child view, set once in the constructor, so a binding
 * never points at a view from a different layout instance.
 */
public final class FragmentEmbarkationInfoBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts the passed view to this type, so the layout's root must
   * be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText editFishingPlace;

  @NonNull
  public final AppCompatEditText editPrice;

  @NonNull
  public final AppCompatEditText editReportShareUserPhone;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView txtBoardingTotalCount;

  @NonNull
  public final AppCompatTextView txtDepartHarbor;

  @NonNull
  public final AppCompatTextView txtDepartHarborEdit;

  @NonNull
  public final AppCompatTextView txtEnterHarbor;

  @NonNull
  public final AppCompatTextView txtEnterHarborEdit;

  @NonNull
  public final AppCompatTextView txtFishingPlaceEdit;

  @NonNull
  public final AppCompatTextView txtFishingPriceEdit;

  @NonNull
  public final AppCompatTextView txtOperationDepartDate;

  @NonNull
  public final AppCompatTextView txtOperationEnterDate;

  @NonNull
  public final AppCompatTextView txtPolicePhoneEdit;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtSailingEndTimeEdit;

  @NonNull
  public final AppCompatTextView txtSailingStartTimeEdit;

  @NonNull
  public final AppCompatTextView txtShipName;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * passing the views in.
   */
  private FragmentEmbarkationInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText editFishingPlace, @NonNull AppCompatEditText editPrice,
      @NonNull AppCompatEditText editReportShareUserPhone, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatTextView txtBoardingTotalCount, @NonNull AppCompatTextView txtDepartHarbor,
      @NonNull AppCompatTextView txtDepartHarborEdit, @NonNull AppCompatTextView txtEnterHarbor,
      @NonNull AppCompatTextView txtEnterHarborEdit,
      @NonNull AppCompatTextView txtFishingPlaceEdit,
      @NonNull AppCompatTextView txtFishingPriceEdit,
      @NonNull AppCompatTextView txtOperationDepartDate,
      @NonNull AppCompatTextView txtOperationEnterDate,
      @NonNull AppCompatTextView txtPolicePhoneEdit, @NonNull AppCompatTextView txtProductInfo,
      @NonNull AppCompatTextView txtSailingEndTimeEdit,
      @NonNull AppCompatTextView txtSailingStartTimeEdit, @NonNull AppCompatTextView txtShipName) {
    this.rootView = rootView;
    this.editFishingPlace = editFishingPlace;
    this.editPrice = editPrice;
    this.editReportShareUserPhone = editReportShareUserPhone;
    this.imgBack = imgBack;
    this.txtBoardingTotalCount = txtBoardingTotalCount;
    this.txtDepartHarbor = txtDepartHarbor;
    this.txtDepartHarborEdit = txtDepartHarborEdit;
    this.txtEnterHarbor = txtEnterHarbor;
    this.txtEnterHarborEdit = txtEnterHarborEdit;
    this.txtFishingPlaceEdit = txtFishingPlaceEdit;
    this.txtFishingPriceEdit = txtFishingPriceEdit;
    this.txtOperationDepartDate = txtOperationDepartDate;
    this.txtOperationEnterDate = txtOperationEnterDate;
    this.txtPolicePhoneEdit = txtPolicePhoneEdit;
    this.txtProductInfo = txtProductInfo;
    this.txtSailingEndTimeEdit = txtSailingEndTimeEdit;
    this.txtSailingStartTimeEdit = txtSailingStartTimeEdit;
    this.txtShipName = txtShipName;
  }

  /**
   * Returns the same root view that was passed to bind; callers such as fragments use it as their
   * content view.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes have no container to build
   * layout params from until it is added somewhere.
   */
  @NonNull
  public static FragmentEmbarkationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmbarkationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards when asked; passing parent
    // still lets the inflater create matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_embarkation_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout missing any required ID fails here in the
    // same way as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout; rootView must be the LinearLayoutCompat root, or
   * the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentEmbarkationInfoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after the block instead of
    // returning a partly filled binding.
    missingId: {
      id = R.id.editFishingPlace;
      // The found view is assigned to the declared widget type, so a view with this ID but a
      // different class fails with ClassCastException rather than the missing-ID error.
      AppCompatEditText editFishingPlace = ViewBindings.findChildViewById(rootView, id);
      if (editFishingPlace == null) {
        break missingId;
      }

      id = R.id.editPrice;
      AppCompatEditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.editReportShareUserPhone;
      AppCompatEditText editReportShareUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (editReportShareUserPhone == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txtBoardingTotalCount;
      AppCompatTextView txtBoardingTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingTotalCount == null) {
        break missingId;
      }

      id = R.id.txtDepartHarbor;
      AppCompatTextView txtDepartHarbor = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartHarbor == null) {
        break missingId;
      }

      id = R.id.txtDepartHarborEdit;
      AppCompatTextView txtDepartHarborEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartHarborEdit == null) {
        break missingId;
      }

      id = R.id.txtEnterHarbor;
      AppCompatTextView txtEnterHarbor = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterHarbor == null) {
        break missingId;
      }

      id = R.id.txtEnterHarborEdit;
      AppCompatTextView txtEnterHarborEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterHarborEdit == null) {
        break missingId;
      }

      id = R.id.txtFishingPlaceEdit;
      AppCompatTextView txtFishingPlaceEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingPlaceEdit == null) {
        break missingId;
      }

      id = R.id.txtFishingPriceEdit;
      AppCompatTextView txtFishingPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingPriceEdit == null) {
        break missingId;
      }

      id = R.id.txtOperationDepartDate;
      AppCompatTextView txtOperationDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationDepartDate == null) {
        break missingId;
      }

      id = R.id.txtOperationEnterDate;
      AppCompatTextView txtOperationEnterDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationEnterDate == null) {
        break missingId;
      }

      id = R.id.txtPolicePhoneEdit;
      AppCompatTextView txtPolicePhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicePhoneEdit == null) {
        break missingId;
      }

      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      id = R.id.txtSailingEndTimeEdit;
      AppCompatTextView txtSailingEndTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtSailingEndTimeEdit == null) {
        break missingId;
      }

      id = R.id.txtSailingStartTimeEdit;
      AppCompatTextView txtSailingStartTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtSailingStartTimeEdit == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups succeeded.
      return new FragmentEmbarkationInfoBinding((LinearLayoutCompat) rootView, editFishingPlace,
          editPrice, editReportShareUserPhone, imgBack, txtBoardingTotalCount, txtDepartHarbor,
          txtDepartHarborEdit, txtEnterHarbor, txtEnterHarborEdit, txtFishingPlaceEdit,
          txtFishingPriceEdit, txtOperationDepartDate, txtOperationEnterDate, txtPolicePhoneEdit,
          txtProductInfo, txtSailingEndTimeEdit, txtSailingStartTimeEdit, txtShipName);
    }
    // Turns the numeric ID into a readable name for the message, e.g.
    // "com.dalvario.smartfishing_admin:id/editPrice".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the missing view are never tried, so only the first missing ID in this order
    // is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
