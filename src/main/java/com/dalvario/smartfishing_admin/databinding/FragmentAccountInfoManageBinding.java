/*
 * Holds typed references to the views of the fragment_account_info_manage layout, so callers reach
 * them as fields instead of looking ids up themselves. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds each required child by id, wraps the viewTitle child
 * in a ViewCommonTitleBinding and stores everything in final fields. An instance exists only once
 * every listed view was found; otherwise bind throws and nothing is returned.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;
import com.dalvario.smartfishing_admin.view.custom.RadiusImageView;

public final class FragmentAccountInfoManageBinding implements ViewBinding {
  /**
   * Set only by the private constructor, which only bind calls, so this is always the view that
   * bind was handed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusImageView imgAccountFile;

  @NonNull
  public final LinearLayoutCompat llAccountEmpty;

  @NonNull
  public final FrameLayout llAccountExist;

  @NonNull
  public final LinearLayoutCompat llBankName;

  @NonNull
  public final AppCompatTextView txtAccountBankName;

  @NonNull
  public final AppCompatTextView txtAccountInfoSave;

  @NonNull
  public final CustomEditView viewAccountNumber;

  @NonNull
  public final CustomEditView viewAccountOwnerName;

  /**
   * Only the nested binding is kept, not the raw title view; the title's inner views are reached
   * through this field.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentAccountInfoManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusImageView imgAccountFile, @NonNull LinearLayoutCompat llAccountEmpty,
      @NonNull FrameLayout llAccountExist, @NonNull LinearLayoutCompat llBankName,
      @NonNull AppCompatTextView txtAccountBankName, @NonNull AppCompatTextView txtAccountInfoSave,
      @NonNull CustomEditView viewAccountNumber, @NonNull CustomEditView viewAccountOwnerName,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgAccountFile = imgAccountFile;
    this.llAccountEmpty = llAccountEmpty;
    this.llAccountExist = llAccountExist;
    this.llBankName = llBankName;
    this.txtAccountBankName = txtAccountBankName;
    this.txtAccountInfoSave = txtAccountInfoSave;
    this.viewAccountNumber = viewAccountNumber;
    this.viewAccountOwnerName = viewAccountOwnerName;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.fragment_account_info_manage, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoManageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the absent view;
    // checks stop at the first miss. For example, if imgAccountFile is found but llAccountEmpty is
    // not, id still holds the llAccountEmpty id at the throw.
    missingId: {
      id = R.id.imgAccountFile;
      RadiusImageView imgAccountFile = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountFile == null) {
        break missingId;
      }

      id = R.id.llAccountEmpty;
      LinearLayoutCompat llAccountEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llAccountEmpty == null) {
        break missingId;
      }

      id = R.id.llAccountExist;
      FrameLayout llAccountExist = ViewBindings.findChildViewById(rootView, id);
      if (llAccountExist == null) {
        break missingId;
      }

      id = R.id.llBankName;
      LinearLayoutCompat llBankName = ViewBindings.findChildViewById(rootView, id);
      if (llBankName == null) {
        break missingId;
      }

      id = R.id.txtAccountBankName;
      AppCompatTextView txtAccountBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountBankName == null) {
        break missingId;
      }

      id = R.id.txtAccountInfoSave;
      AppCompatTextView txtAccountInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountInfoSave == null) {
        break missingId;
      }

      id = R.id.viewAccountNumber;
      CustomEditView viewAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountNumber == null) {
        break missingId;
      }

      id = R.id.viewAccountOwnerName;
      CustomEditView viewAccountOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountOwnerName == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after the title view itself was found; any check on its inner views is left to
      // ViewCommonTitleBinding.bind.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even when
      // every child was found.
      return new FragmentAccountInfoManageBinding((LinearLayoutCompat) rootView, imgAccountFile,
          llAccountEmpty, llAccountExist, llBankName, txtAccountBankName, txtAccountInfoSave,
          viewAccountNumber, viewAccountOwnerName, binding_viewTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
