/*
 * Binds the mobile auth check dialog: a confirm text view and a custom edit view for the auth
 * number, under a ConstraintLayout root. inflate creates the views and bind resolves both children
 * by id. If a child is missing, bind throws with that child's resource name.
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

public final class DlgMobileAuthCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtConfirm;

  @NonNull
  public final CustomEditView viewAuthNumber;

  private DlgMobileAuthCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtConfirm, @NonNull CustomEditView viewAuthNumber) {
    this.rootView = rootView;
    this.txtConfirm = txtConfirm;
    this.viewAuthNumber = viewAuthNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMobileAuthCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMobileAuthCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent. addView attaches the view afterwards when
    // requested, and that call fails if parent is null.
    View root = inflater.inflate(R.layout.dlg_mobile_auth_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMobileAuthCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // txtConfirm is checked before viewAuthNumber. If both are missing, the error names
    // txtConfirm.
    missingId: {
      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.viewAuthNumber;
      CustomEditView viewAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthNumber == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A non-ConstraintLayout root surfaces
      // here as ClassCastException.
      return new DlgMobileAuthCheckBinding((ConstraintLayout) rootView, txtConfirm,
          viewAuthNumber);
    }
    // id still holds the id that failed, which getResourceName turns into a name such as one
    // ending in ":id/viewAuthNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
