/*
 * Keeps typed references to the eleven child views of one embarkation summary item, plus the
 * LinearLayoutCompat root; one of the children is a CircularProgressBar from the
 * circularprogressbar library. inflate builds the item layout and passes its root to bind. bind
 * looks up each child id in field order, throws naming the first one it cannot find, and only
 * after all succeed calls the private constructor. The fields are public and final, so callers
 * write to the views directly and the references never change.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dalvario.smartfishing_admin.R;

public final class ItemEmbarkationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A third-party view type that bind looks up like any other child, so the layout must declare it
   * under this id. A view of another class there fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final LinearLayoutCompat llExistBoarding;

  @NonNull
  public final AppCompatTextView txtBoardingNoRideCount;

  /**
   * Bound independently of txtBoardingNoRideCount; each has its own id and must exist on its own.
   */
  @NonNull
  public final AppCompatTextView txtBoardingNoRideCount2;

  @NonNull
  public final AppCompatTextView txtBoardingRideCount;

  @NonNull
  public final AppCompatTextView txtBoardingTotalCount;

  @NonNull
  public final AppCompatTextView txtEmbarkationDetailGo;

  @NonNull
  public final AppCompatTextView txtEmbarkationReportGo;

  @NonNull
  public final AppCompatTextView txtNoExistBoarding;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtShipName;

  /**
   * Private, so an instance exists only once bind has found all eleven children.
   */
  private ItemEmbarkationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircularProgressBar circularProgressBar,
      @NonNull LinearLayoutCompat llExistBoarding,
      @NonNull AppCompatTextView txtBoardingNoRideCount,
      @NonNull AppCompatTextView txtBoardingNoRideCount2,
      @NonNull AppCompatTextView txtBoardingRideCount,
      @NonNull AppCompatTextView txtBoardingTotalCount,
      @NonNull AppCompatTextView txtEmbarkationDetailGo,
      @NonNull AppCompatTextView txtEmbarkationReportGo,
      @NonNull AppCompatTextView txtNoExistBoarding, @NonNull AppCompatTextView txtProductInfo,
      @NonNull AppCompatTextView txtShipName) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.llExistBoarding = llExistBoarding;
    this.txtBoardingNoRideCount = txtBoardingNoRideCount;
    this.txtBoardingNoRideCount2 = txtBoardingNoRideCount2;
    this.txtBoardingRideCount = txtBoardingRideCount;
    this.txtBoardingTotalCount = txtBoardingTotalCount;
    this.txtEmbarkationDetailGo = txtEmbarkationDetailGo;
    this.txtEmbarkationReportGo = txtEmbarkationReportGo;
    this.txtNoExistBoarding = txtNoExistBoarding;
    this.txtProductInfo = txtProductInfo;
    this.txtShipName = txtShipName;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmbarkationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbarkationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item root itself. The parent only shapes the
    // root's layout params and addView below does the attaching, so attachToParent true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_embarkation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbarkationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    // Each null result breaks to the error code after this block with id still set to the missing
    // view; only the path that finds all eleven reaches the return.
    missingId: {
      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.llExistBoarding;
      LinearLayoutCompat llExistBoarding = ViewBindings.findChildViewById(rootView, id);
      if (llExistBoarding == null) {
        break missingId;
      }

      id = R.id.txtBoardingNoRideCount;
      AppCompatTextView txtBoardingNoRideCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingNoRideCount == null) {
        break missingId;
      }

      id = R.id.txtBoardingNoRideCount2;
      AppCompatTextView txtBoardingNoRideCount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingNoRideCount2 == null) {
        break missingId;
      }

      id = R.id.txtBoardingRideCount;
      AppCompatTextView txtBoardingRideCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingRideCount == null) {
        break missingId;
      }

      id = R.id.txtBoardingTotalCount;
      AppCompatTextView txtBoardingTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingTotalCount == null) {
        break missingId;
      }

      id = R.id.txtEmbarkationDetailGo;
      AppCompatTextView txtEmbarkationDetailGo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmbarkationDetailGo == null) {
        break missingId;
      }

      id = R.id.txtEmbarkationReportGo;
      AppCompatTextView txtEmbarkationReportGo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmbarkationReportGo == null) {
        break missingId;
      }

      id = R.id.txtNoExistBoarding;
      AppCompatTextView txtNoExistBoarding = ViewBindings.findChildViewById(rootView, id);
      if (txtNoExistBoarding == null) {
        break missingId;
      }

      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type that contains every id throws
      // ClassCastException instead of the missing-view message.
      return new ItemEmbarkationBinding((LinearLayoutCompat) rootView, circularProgressBar,
          llExistBoarding, txtBoardingNoRideCount, txtBoardingNoRideCount2, txtBoardingRideCount,
          txtBoardingTotalCount, txtEmbarkationDetailGo, txtEmbarkationReportGo, txtNoExistBoarding,
          txtProductInfo, txtShipName);
    }
    // Only the first failure in field order is named, for example circularProgressBar if it and
    // txtShipName are both missing. getResourceName renders the id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
