/*
 * Binds the dlg_withdrawal layout: a RecyclerView of reasons, a CustomEditView for a reason, a
 * withdrawal text view, a nested title binding, and the ConstraintLayout root exposed again as
 * llBg. inflate creates the tree and passes it to bind. bind checks ids in the order
 * listWithdrawalReason, txtWithdrawal, viewTitle, viewWithdrawalReason and throws with the name of
 * the first one missing. The binding holds only references, so filling the list and reading the
 * text are left to callers.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;

public final class DlgWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listWithdrawalReason;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final AppCompatTextView txtWithdrawal;

  /**
   * Nested binding for the included title, built from the view found under viewTitle.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  @NonNull
  public final CustomEditView viewWithdrawalReason;

  private DlgWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listWithdrawalReason, @NonNull ConstraintLayout llBg,
      @NonNull AppCompatTextView txtWithdrawal, @NonNull ViewCommonTitleBinding viewTitle,
      @NonNull CustomEditView viewWithdrawalReason) {
    this.rootView = rootView;
    this.listWithdrawalReason = listWithdrawalReason;
    this.llBg = llBg;
    this.txtWithdrawal = txtWithdrawal;
    this.viewTitle = viewTitle;
    this.viewWithdrawalReason = viewWithdrawalReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only on request; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dlg_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgWithdrawalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.listWithdrawalReason;
      RecyclerView listWithdrawalReason = ViewBindings.findChildViewById(rootView, id);
      if (listWithdrawalReason == null) {
        break missingId;
      }

      // This cast comes after the list check, so a missing listWithdrawalReason is reported before
      // a wrong root type would throw ClassCastException.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.txtWithdrawal;
      AppCompatTextView txtWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdrawal == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The title is wrapped before viewWithdrawalReason is looked up, so if that field is later
      // missing, the title binding is discarded with the thrown error.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      id = R.id.viewWithdrawalReason;
      CustomEditView viewWithdrawalReason = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdrawalReason == null) {
        break missingId;
      }

      return new DlgWithdrawalBinding((ConstraintLayout) rootView, listWithdrawalReason, llBg,
          txtWithdrawal, binding_viewTitle, viewWithdrawalReason);
    }
    // Builds the message from the id left by the failed lookup, for example one ending in
    // ":id/viewWithdrawalReason".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
