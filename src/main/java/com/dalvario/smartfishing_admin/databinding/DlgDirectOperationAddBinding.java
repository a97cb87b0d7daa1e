/*
 * Inflates or wraps the dlg_direct_operation_add layout and holds typed references to its views:
 * one edit text, one image view, six LinearLayoutCompat rows, six text views and the root
 * ConstraintLayout. The constructor is private, so an instance only comes from inflate or bind.
 * inflate turns the layout resource into a view tree and hands the root to bind. bind looks up
 * every child id beneath that root and throws before construction if any is absent. Anyone
 * changing the layout must keep every listed id present and the root a ConstraintLayout, or bind
 * fails at runtime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

public final class DlgDirectOperationAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editPrice;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Not looked up by id. bind casts the root view itself, so llBg and getRoot() refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final LinearLayoutCompat llClose;

  @NonNull
  public final LinearLayoutCompat llNextDayCheck;

  @NonNull
  public final LinearLayoutCompat llSailingEndHour;

  @NonNull
  public final LinearLayoutCompat llSailingEndMin;

  @NonNull
  public final LinearLayoutCompat llSailingStartHour;

  @NonNull
  public final LinearLayoutCompat llSailingStartMin;

  @NonNull
  public final AppCompatTextView txtProductAdd;

  @NonNull
  public final AppCompatTextView txtProductPriceTitle;

  @NonNull
  public final AppCompatTextView txtSailingEndHour;

  @NonNull
  public final AppCompatTextView txtSailingEndMin;

  @NonNull
  public final AppCompatTextView txtSailingStartHour;

  @NonNull
  public final AppCompatTextView txtSailingStartMin;

  /**
   * Private, so every instance passes through bind's null checks. The constructor only stores its
   * arguments and validates nothing itself.
   */
  private DlgDirectOperationAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editPrice, @NonNull AppCompatImageView imgClose,
      @NonNull ConstraintLayout llBg, @NonNull LinearLayoutCompat llClose,
      @NonNull LinearLayoutCompat llNextDayCheck, @NonNull LinearLayoutCompat llSailingEndHour,
      @NonNull LinearLayoutCompat llSailingEndMin, @NonNull LinearLayoutCompat llSailingStartHour,
      @NonNull LinearLayoutCompat llSailingStartMin, @NonNull AppCompatTextView txtProductAdd,
      @NonNull AppCompatTextView txtProductPriceTitle, @NonNull AppCompatTextView txtSailingEndHour,
      @NonNull AppCompatTextView txtSailingEndMin, @NonNull AppCompatTextView txtSailingStartHour,
      @NonNull AppCompatTextView txtSailingStartMin) {
    this.rootView = rootView;
    this.editPrice = editPrice;
    this.imgClose = imgClose;
    this.llBg = llBg;
    this.llClose = llClose;
    this.llNextDayCheck = llNextDayCheck;
    this.llSailingEndHour = llSailingEndHour;
    this.llSailingEndMin = llSailingEndMin;
    this.llSailingStartHour = llSailingStartHour;
    this.llSailingStartMin = llSailingStartMin;
    this.txtProductAdd = txtProductAdd;
    this.txtProductPriceTitle = txtProductPriceTitle;
    this.txtSailingEndHour = txtSailingEndHour;
    this.txtSailingEndMin = txtSailingEndMin;
    this.txtSailingStartHour = txtSailingStartHour;
    this.txtSailingStartMin = txtSailingStartMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDirectOperationAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the inflater has no container to
    // build the root's layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDirectOperationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, even when attachToParent is true. A
    // non-null parent only supplies layout params here, and attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.dlg_direct_operation_add, parent, false);
    // Precondition: passing attachToParent as true with a null parent throws NullPointerException
    // at addView, before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, so an incomplete layout is reported on
    // both paths.
    return bind(root);
  }

  @NonNull
  public static DlgDirectOperationAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in field order, and only the first failure is reported. For example, with both
      // editPrice and llClose absent, the error names editPrice, because bind breaks out before
      // reaching llClose.
      id = R.id.editPrice;
      AppCompatEditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because ViewBindings.findChildViewById looks
      // only at views below the root. A root of another type throws ClassCastException here, not
      // the missing-view error.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.llClose;
      LinearLayoutCompat llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llNextDayCheck;
      LinearLayoutCompat llNextDayCheck = ViewBindings.findChildViewById(rootView, id);
      if (llNextDayCheck == null) {
        break missingId;
      }

      id = R.id.llSailingEndHour;
      LinearLayoutCompat llSailingEndHour = ViewBindings.findChildViewById(rootView, id);
      if (llSailingEndHour == null) {
        break missingId;
      }

      id = R.id.llSailingEndMin;
      LinearLayoutCompat llSailingEndMin = ViewBindings.findChildViewById(rootView, id);
      if (llSailingEndMin == null) {
        break missingId;
      }

      id = R.id.llSailingStartHour;
      LinearLayoutCompat llSailingStartHour = ViewBindings.findChildViewById(rootView, id);
      if (llSailingStartHour == null) {
        break missingId;
      }

      id = R.id.llSailingStartMin;
      LinearLayoutCompat llSailingStartMin = ViewBindings.findChildViewById(rootView, id);
      if (llSailingStartMin == null) {
        break missingId;
      }

      id = R.id.txtProductAdd;
      AppCompatTextView txtProductAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtProductAdd == null) {
        break missingId;
      }

      id = R.id.txtProductPriceTitle;
      AppCompatTextView txtProductPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPriceTitle == null) {
        break missingId;
      }

      id = R.id.txtSailingEndHour;
      AppCompatTextView txtSailingEndHour = ViewBindings.findChildViewById(rootView, id);
      if (txtSailingEndHour == null) {
        break missingId;
      }

      id = R.id.txtSailingEndMin;
      AppCompatTextView txtSailingEndMin = ViewBindings.findChildViewById(rootView, id);
      if (txtSailingEndMin == null) {
        break missingId;
      }

      id = R.id.txtSailingStartHour;
      AppCompatTextView txtSailingStartHour = ViewBindings.findChildViewById(rootView, id);
      if (txtSailingStartHour == null) {
        break missingId;
      }

      id = R.id.txtSailingStartMin;
      AppCompatTextView txtSailingStartMin = ViewBindings.findChildViewById(rootView, id);
      if (txtSailingStartMin == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The second cast of rootView yields
      // the same object already stored as llBg.
      return new DlgDirectOperationAddBinding((ConstraintLayout) rootView, editPrice, imgClose,
          llBg, llClose, llNextDayCheck, llSailingEndHour, llSailingEndMin, llSailingStartHour,
          llSailingStartMin, txtProductAdd, txtProductPriceTitle, txtSailingEndHour, txtSailingEndMin,
          txtSailingStartHour, txtSailingStartMin);
    }
    // Reached only through a break, so id still holds the value assigned just before the failed
    // lookup. getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. A layout that lacks a view fails here at bind time,
    // not later on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
