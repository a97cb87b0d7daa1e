/*
 * Binds the dlg_pw_confirm layout to typed fields for a confirm text view and a CustomEditView.
 * Callers can inflate, which builds the view tree and then calls bind, or they can call bind on a
 * tree they already hold. bind looks up each required id and returns a binding only when all of
 * them are present; otherwise it throws with the missing id's resource name.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;

/**
 * Its references are fixed at construction, and the private constructor means instances come only
 * from inflate or bind.
 */
public final class DlgPwConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtConfirm;

  @NonNull
  public final CustomEditView viewPasswod;

  private DlgPwConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtConfirm, @NonNull CustomEditView viewPasswod) {
    this.rootView = rootView;
    this.txtConfirm = txtConfirm;
    this.viewPasswod = viewPasswod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPwConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPwConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false and the root is attached by hand, so parent supplies layout
    // parameters without the inflater attaching the root; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dlg_pw_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPwConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.viewPasswod;
      CustomEditView viewPasswod = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswod == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException, not the missing-view error.
      return new DlgPwConfirmBinding((ConstraintLayout) rootView, txtConfirm, viewPasswod);
    }
    // Android returns the name in package:type/entry form, so a missing txtConfirm yields a
    // message ending in ":id/txtConfirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
