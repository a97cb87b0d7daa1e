/*
 * Gives typed access to the nine child views of the fragment_login layout, two of them the app's
 * CustomEditView. Both inflate paths end in bind, which is the only caller of the private
 * constructor. bind looks each view up under the root in field order. It builds the binding only
 * when every lookup succeeds; otherwise it stops at the first failure and throws an exception
 * naming that view's id. Once built, the binding never changes, and getRoot returns the same root
 * view each time.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field is set once by the constructor with values from bind, which rejects
   * nulls, so callers can use these fields without null checks.
   */
  @NonNull
  public final AppCompatImageView imgLoginLogo2;

  @NonNull
  public final AppCompatTextView txtCompanyRegGo;

  @NonNull
  public final AppCompatTextView txtDeviceId;

  @NonNull
  public final AppCompatTextView txtIdOrPwFind;

  @NonNull
  public final AppCompatTextView txtLoginErrorInquiryPopup;

  @NonNull
  public final AppCompatTextView txtLoginGo;

  @NonNull
  public final AppCompatTextView txtLoginWarningComment;

  @NonNull
  public final CustomEditView viewEmail;

  @NonNull
  public final CustomEditView viewPassword;

  private FragmentLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgLoginLogo2, @NonNull AppCompatTextView txtCompanyRegGo,
      @NonNull AppCompatTextView txtDeviceId, @NonNull AppCompatTextView txtIdOrPwFind,
      @NonNull AppCompatTextView txtLoginErrorInquiryPopup, @NonNull AppCompatTextView txtLoginGo,
      @NonNull AppCompatTextView txtLoginWarningComment, @NonNull CustomEditView viewEmail,
      @NonNull CustomEditView viewPassword) {
    this.rootView = rootView;
    this.imgLoginLogo2 = imgLoginLogo2;
    this.txtCompanyRegGo = txtCompanyRegGo;
    this.txtDeviceId = txtDeviceId;
    this.txtIdOrPwFind = txtIdOrPwFind;
    this.txtLoginErrorInquiryPopup = txtLoginErrorInquiryPopup;
    this.txtLoginGo = txtLoginGo;
    this.txtLoginWarningComment = txtLoginWarningComment;
    this.viewEmail = viewEmail;
    this.viewPassword = viewPassword;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form has no parent, so the root gets no parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given; the parent only
    // supplies layout params. The optional addView below does the attaching, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Lookups run in field order, and the first one that returns null breaks out of the block with
    // id still holding that view's id. For example, if imgLoginLogo2 and txtCompanyRegGo are found
    // but txtDeviceId is not, the third check breaks and the message names txtDeviceId.
    missingId: {
      id = R.id.imgLoginLogo2;
      AppCompatImageView imgLoginLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginLogo2 == null) {
        break missingId;
      }

      id = R.id.txtCompanyRegGo;
      AppCompatTextView txtCompanyRegGo = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyRegGo == null) {
        break missingId;
      }

      id = R.id.txtDeviceId;
      AppCompatTextView txtDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceId == null) {
        break missingId;
      }

      id = R.id.txtIdOrPwFind;
      AppCompatTextView txtIdOrPwFind = ViewBindings.findChildViewById(rootView, id);
      if (txtIdOrPwFind == null) {
        break missingId;
      }

      id = R.id.txtLoginErrorInquiryPopup;
      AppCompatTextView txtLoginErrorInquiryPopup = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginErrorInquiryPopup == null) {
        break missingId;
      }

      id = R.id.txtLoginGo;
      AppCompatTextView txtLoginGo = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginGo == null) {
        break missingId;
      }

      id = R.id.txtLoginWarningComment;
      AppCompatTextView txtLoginWarningComment = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginWarningComment == null) {
        break missingId;
      }

      id = R.id.viewEmail;
      CustomEditView viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.viewPassword;
      CustomEditView viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed. The root cast assumes the layout's
      // root is a LinearLayoutCompat and throws ClassCastException otherwise.
      return new FragmentLoginBinding((LinearLayoutCompat) rootView, imgLoginLogo2,
          txtCompanyRegGo, txtDeviceId, txtIdOrPwFind, txtLoginErrorInquiryPopup, txtLoginGo,
          txtLoginWarningComment, viewEmail, viewPassword);
    }
    // getResourceName turns the numeric id into its resource name, in the form
    // package:id/entryName, so the exception identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
