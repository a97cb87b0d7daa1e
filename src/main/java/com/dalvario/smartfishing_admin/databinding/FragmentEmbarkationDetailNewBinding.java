/*
 * Binds the embarkation detail screen laid out on a FrameLayout root: a passenger list, action
 * texts, summary texts, two tabs, a back icon, and a QR code panel with small and large images
 * plus export and close texts. inflate inflates the layout detached and hands the view to bind,
 * which can also be called directly on an existing root. bind looks up each child by id in
 * declaration order, stops at the first absent one and throws with its resource name. It builds
 * the object only when every child was found. No nested binding is used here; every child is held
 * as a plain view field.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

/**
 * Every field is assigned once in the private constructor, which only bind reaches after all
 * lookups have succeeded, so none of them can be null.
 */
public final class FragmentEmbarkationDetailNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnQrExport;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * imgQrCode is typed as the framework ImageView, while imgQrCodeLarge is an AppCompatImageView.
   * The layout must use compatible classes for each, or the cast in bind fails.
   */
  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final AppCompatImageView imgQrCodeLarge;

  @NonNull
  public final RecyclerView listEmbarkationUser;

  @NonNull
  public final AppCompatTextView llCaptainAdd;

  @NonNull
  public final AppCompatTextView llContactSearch;

  @NonNull
  public final AppCompatTextView llFingerAdd;

  @NonNull
  public final AppCompatTextView llPassengerAdd;

  @NonNull
  public final ConstraintLayout llPassengerFunc;

  @NonNull
  public final AppCompatTextView llPrint;

  /**
   * llQrClose and llQrCode are separate elements: the first is a text view and the second a
   * ConstraintLayout container, so hiding the container also hides its children.
   */
  @NonNull
  public final AppCompatTextView llQrClose;

  @NonNull
  public final ConstraintLayout llQrCode;

  @NonNull
  public final AppCompatTextView llSailorAdd;

  @NonNull
  public final LinearLayoutCompat llSailorDetailGo;

  @NonNull
  public final AppCompatTextView txtBoardingTotalCount;

  @NonNull
  public final AppCompatTextView txtEmbarkationReportGo;

  @NonNull
  public final AppCompatTextView txtEmptyUser;

  @NonNull
  public final AppCompatTextView txtOperationDate;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtShipCaptainName;

  @NonNull
  public final AppCompatTextView txtShipSailorNames;

  @NonNull
  public final AppCompatTextView txtTab1;

  @NonNull
  public final AppCompatTextView txtTab2;

  /**
   * Argument order mirrors the field list and the call in bind. Many parameters share
   * AppCompatTextView, so a swapped pair would still compile but bind the wrong views.
   */
  private FragmentEmbarkationDetailNewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnQrExport, @NonNull AppCompatImageView imgBack,
      @NonNull ImageView imgQrCode, @NonNull AppCompatImageView imgQrCodeLarge,
      @NonNull RecyclerView listEmbarkationUser, @NonNull AppCompatTextView llCaptainAdd,
      @NonNull AppCompatTextView llContactSearch, @NonNull AppCompatTextView llFingerAdd,
      @NonNull AppCompatTextView llPassengerAdd, @NonNull ConstraintLayout llPassengerFunc,
      @NonNull AppCompatTextView llPrint, @NonNull AppCompatTextView llQrClose,
      @NonNull ConstraintLayout llQrCode, @NonNull AppCompatTextView llSailorAdd,
      @NonNull LinearLayoutCompat llSailorDetailGo,
      @NonNull AppCompatTextView txtBoardingTotalCount,
      @NonNull AppCompatTextView txtEmbarkationReportGo, @NonNull AppCompatTextView txtEmptyUser,
      @NonNull AppCompatTextView txtOperationDate, @NonNull AppCompatTextView txtProductInfo,
      @NonNull AppCompatTextView txtShipCaptainName,
      @NonNull AppCompatTextView txtShipSailorNames, @NonNull AppCompatTextView txtTab1,
      @NonNull AppCompatTextView txtTab2) {
    this.rootView = rootView;
    this.btnQrExport = btnQrExport;
    this.imgBack = imgBack;
    this.imgQrCode = imgQrCode;
    this.imgQrCodeLarge = imgQrCodeLarge;
    this.listEmbarkationUser = listEmbarkationUser;
    this.llCaptainAdd = llCaptainAdd;
    this.llContactSearch = llContactSearch;
    this.llFingerAdd = llFingerAdd;
    this.llPassengerAdd = llPassengerAdd;
    this.llPassengerFunc = llPassengerFunc;
    this.llPrint = llPrint;
    this.llQrClose = llQrClose;
    this.llQrCode = llQrCode;
    this.llSailorAdd = llSailorAdd;
    this.llSailorDetailGo = llSailorDetailGo;
    this.txtBoardingTotalCount = txtBoardingTotalCount;
    this.txtEmbarkationReportGo = txtEmbarkationReportGo;
    this.txtEmptyUser = txtEmptyUser;
    this.txtOperationDate = txtOperationDate;
    this.txtProductInfo = txtProductInfo;
    this.txtShipCaptainName = txtShipCaptainName;
    this.txtShipSailorNames = txtShipSailorNames;
    this.txtTab1 = txtTab1;
    this.txtTab2 = txtTab2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmbarkationDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmbarkationDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params. Attaching happens
    // below via addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_embarkation_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmbarkationDetailNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnQrExport;
      // Lookups run in field order, so when several views are absent the exception names whichever
      // comes first; btnQrExport is checked ahead of all the others.
      AppCompatTextView btnQrExport = ViewBindings.findChildViewById(rootView, id);
      if (btnQrExport == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      // The local type decides the cast on the generic result: an element present under this id
      // but of an incompatible class throws ClassCastException rather than the missing-view
      // message.
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.imgQrCodeLarge;
      AppCompatImageView imgQrCodeLarge = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCodeLarge == null) {
        break missingId;
      }

      id = R.id.listEmbarkationUser;
      RecyclerView listEmbarkationUser = ViewBindings.findChildViewById(rootView, id);
      if (listEmbarkationUser == null) {
        break missingId;
      }

      id = R.id.llCaptainAdd;
      AppCompatTextView llCaptainAdd = ViewBindings.findChildViewById(rootView, id);
      if (llCaptainAdd == null) {
        break missingId;
      }

      id = R.id.llContactSearch;
      AppCompatTextView llContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (llContactSearch == null) {
        break missingId;
      }

      id = R.id.llFingerAdd;
      AppCompatTextView llFingerAdd = ViewBindings.findChildViewById(rootView, id);
      if (llFingerAdd == null) {
        break missingId;
      }

      id = R.id.llPassengerAdd;
      AppCompatTextView llPassengerAdd = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerAdd == null) {
        break missingId;
      }

      id = R.id.llPassengerFunc;
      ConstraintLayout llPassengerFunc = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerFunc == null) {
        break missingId;
      }

      id = R.id.llPrint;
      AppCompatTextView llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.llQrClose;
      AppCompatTextView llQrClose = ViewBindings.findChildViewById(rootView, id);
      if (llQrClose == null) {
        break missingId;
      }

      id = R.id.llQrCode;
      // Finding a view with this id is not enough; it must be a ConstraintLayout or a subclass, or
      // the cast fails.
      ConstraintLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.llSailorAdd;
      AppCompatTextView llSailorAdd = ViewBindings.findChildViewById(rootView, id);
      if (llSailorAdd == null) {
        break missingId;
      }

      id = R.id.llSailorDetailGo;
      // llSailorDetailGo must be a LinearLayoutCompat in the layout; a plain LinearLayout there
      // would fail the cast, since it is not a subclass of LinearLayoutCompat.
      LinearLayoutCompat llSailorDetailGo = ViewBindings.findChildViewById(rootView, id);
      if (llSailorDetailGo == null) {
        break missingId;
      }

      id = R.id.txtBoardingTotalCount;
      AppCompatTextView txtBoardingTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingTotalCount == null) {
        break missingId;
      }

      id = R.id.txtEmbarkationReportGo;
      AppCompatTextView txtEmbarkationReportGo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmbarkationReportGo == null) {
        break missingId;
      }

      id = R.id.txtEmptyUser;
      AppCompatTextView txtEmptyUser = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyUser == null) {
        break missingId;
      }

      id = R.id.txtOperationDate;
      AppCompatTextView txtOperationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationDate == null) {
        break missingId;
      }

      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      id = R.id.txtShipCaptainName;
      AppCompatTextView txtShipCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipCaptainName == null) {
        break missingId;
      }

      id = R.id.txtShipSailorNames;
      AppCompatTextView txtShipSailorNames = ViewBindings.findChildViewById(rootView, id);
      if (txtShipSailorNames == null) {
        break missingId;
      }

      id = R.id.txtTab1;
      AppCompatTextView txtTab1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTab1 == null) {
        break missingId;
      }

      id = R.id.txtTab2;
      // txtTab2 is the last check; passing it means every child was found and the object can be
      // built.
      AppCompatTextView txtTab2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTab2 == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; binding a view whose root is another class throws
      // ClassCastException after the child lookups have already succeeded.
      return new FragmentEmbarkationDetailNewBinding((FrameLayout) rootView, btnQrExport, imgBack,
          imgQrCode, imgQrCodeLarge, listEmbarkationUser, llCaptainAdd, llContactSearch,
          llFingerAdd, llPassengerAdd, llPassengerFunc, llPrint, llQrClose, llQrCode, llSailorAdd,
          llSailorDetailGo, txtBoardingTotalCount, txtEmbarkationReportGo, txtEmptyUser,
          txtOperationDate, txtProductInfo, txtShipCaptainName, txtShipSailorNames, txtTab1,
          txtTab2);
    }
    // id holds the id of the failing lookup, and getResourceName turns it into a full name, so a
    // missing llFingerAdd reports a name ending in id/llFingerAdd. An id the resources do not know
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
