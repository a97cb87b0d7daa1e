/*
 * Binds the mobile search dialog: a confirm text view and a custom edit view for the mobile entry,
 * under a ConstraintLayout root. inflate creates the tree and bind checks that both children
 * exist. bind returns the binding or throws, naming the first missing id.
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

public final class DlgMobileSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtConfirm;

  @NonNull
  public final CustomEditView viewMobile;

  private DlgMobileSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtConfirm, @NonNull CustomEditView viewMobile) {
    this.rootView = rootView;
    this.txtConfirm = txtConfirm;
    this.viewMobile = viewMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMobileSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMobileSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate takes layout params from parent without attaching. Attachment, when requested, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_mobile_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMobileSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is txtConfirm, then viewMobile. id is updated before each lookup so that a
    // break reports the right one.
    missingId: {
      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.viewMobile;
      CustomEditView viewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout at this point; a root of another type throws
      // ClassCastException here.
      return new DlgMobileSearchBinding((ConstraintLayout) rootView, txtConfirm, viewMobile);
    }
    // For example, a missing viewMobile yields a message ending in ":id/viewMobile".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
