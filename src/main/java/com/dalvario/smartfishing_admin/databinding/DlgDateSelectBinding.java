/*
 * Binds the dlg_date_select layout to typed fields: the month label, the two arrow icons, the
 * RecyclerView listCal and the txtDateSelect button. inflate creates the tree detached, adds it to
 * a parent if asked, and calls bind. bind resolves all five children by id or throws a
 * NullPointerException naming the first missing one. No adapter, layout manager or click handling
 * is set here.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

/**
 * Binds dlg_date_select: the month title with its previous and next icons, the list_cal day grid
 * and the apply button.
 */
public final class DlgDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatImageView imgRight;

  /**
   * Bound from the id list_cal; the field name is the camel-case form of that id.
   */
  @NonNull
  public final RecyclerView listCal;

  @NonNull
  public final AppCompatTextView txtDateSelect;

  @NonNull
  public final AppCompatTextView txtSelectMonth;

  private DlgDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLeft, @NonNull AppCompatImageView imgRight,
      @NonNull RecyclerView listCal, @NonNull AppCompatTextView txtDateSelect,
      @NonNull AppCompatTextView txtSelectMonth) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.listCal = listCal;
    this.txtDateSelect = txtDateSelect;
    this.txtSelectMonth = txtSelectMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form of inflate: the root is neither attached nor given layout params.
   */
  @NonNull
  public static DlgDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDateSelectBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Five lookups run in field order: imgLeft, imgRight, list_cal, txtDateSelect, txtSelectMonth.
    // If imgRight is missing, the message names imgRight even when later ids are missing too.
    missingId: {
      id = R.id.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      AppCompatImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // If this view is missing, the message shows a resource name ending in list_cal, not
      // listCal.
      id = R.id.list_cal;
      RecyclerView listCal = ViewBindings.findChildViewById(rootView, id);
      if (listCal == null) {
        break missingId;
      }

      id = R.id.txtDateSelect;
      AppCompatTextView txtDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSelect == null) {
        break missingId;
      }

      id = R.id.txtSelectMonth;
      AppCompatTextView txtSelectMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectMonth == null) {
        break missingId;
      }

      // The binding is built only when every lookup returns non-null; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new DlgDateSelectBinding((ConstraintLayout) rootView, imgLeft, imgRight, listCal,
          txtDateSelect, txtSelectMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
