/*
 * Gives typed access to the fragment_my layout: fourteen image, text and LinearLayoutCompat views
 * plus a nested ViewCommonTitleBinding for the title section. Both inflate overloads funnel into
 * bind. bind looks up fifteen ids under the root in a fixed order and wraps the title root in its
 * own binding. It passes everything to the private constructor, so a binding exists only when
 * every view was found. Any missing id aborts the whole bind with an exception naming it, and no
 * partial binding is ever returned.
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

public final class FragmentMyBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is typed LinearLayoutCompat because bind casts the given
   * root to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field below is assigned once in the constructor from lookups that bind has already
   * null-checked, so all of them are non-null for the binding's lifetime.
   */
  @NonNull
  public final AppCompatImageView imgIdentificationYN;

  @NonNull
  public final AppCompatImageView imgMobileAuthYN;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final LinearLayoutCompat llIdentificationYN;

  @NonNull
  public final LinearLayoutCompat llMobileAuthYN;

  @NonNull
  public final LinearLayoutCompat llPasswordSetting;

  @NonNull
  public final LinearLayoutCompat llServiceRule;

  @NonNull
  public final AppCompatTextView txtAgreeComment;

  @NonNull
  public final AppCompatTextView txtCurrentVersion;

  @NonNull
  public final AppCompatTextView txtCurrentVersionState;

  @NonNull
  public final AppCompatTextView txtCustomerCenterComment;

  @NonNull
  public final AppCompatTextView txtLogout;

  @NonNull
  public final AppCompatTextView txtNickname;

  @NonNull
  public final AppCompatTextView txtProfileEdit;

  /**
   * This field holds a nested binding rather than a view, so the title section's own views are
   * reached through viewTitle instead of through fields here.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentMyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgIdentificationYN, @NonNull AppCompatImageView imgMobileAuthYN,
      @NonNull AppCompatImageView imgProfile, @NonNull LinearLayoutCompat llIdentificationYN,
      @NonNull LinearLayoutCompat llMobileAuthYN, @NonNull LinearLayoutCompat llPasswordSetting,
      @NonNull LinearLayoutCompat llServiceRule, @NonNull AppCompatTextView txtAgreeComment,
      @NonNull AppCompatTextView txtCurrentVersion, @NonNull AppCompatTextView txtCurrentVersionState,
      @NonNull AppCompatTextView txtCustomerCenterComment, @NonNull AppCompatTextView txtLogout,
      @NonNull AppCompatTextView txtNickname, @NonNull AppCompatTextView txtProfileEdit,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgIdentificationYN = imgIdentificationYN;
    this.imgMobileAuthYN = imgMobileAuthYN;
    this.imgProfile = imgProfile;
    this.llIdentificationYN = llIdentificationYN;
    this.llMobileAuthYN = llMobileAuthYN;
    this.llPasswordSetting = llPasswordSetting;
    this.llServiceRule = llServiceRule;
    this.txtAgreeComment = txtAgreeComment;
    this.txtCurrentVersion = txtCurrentVersion;
    this.txtCurrentVersionState = txtCurrentVersionState;
    this.txtCustomerCenterComment = txtCustomerCenterComment;
    this.txtLogout = txtLogout;
    this.txtNickname = txtNickname;
    this.txtProfileEdit = txtProfileEdit;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the inflated root has no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout params. Attaching is
    // done by the addView call, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // The order of the checks decides which id is reported. If both txtLogout and txtNickname were
    // absent, only txtLogout would be named, because its check comes first and breaks out before
    // txtNickname is searched. The fourteen plain views come first and viewTitle last.
    missingId: {
      id = R.id.imgIdentificationYN;
      AppCompatImageView imgIdentificationYN = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentificationYN == null) {
        break missingId;
      }

      id = R.id.imgMobileAuthYN;
      AppCompatImageView imgMobileAuthYN = ViewBindings.findChildViewById(rootView, id);
      if (imgMobileAuthYN == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.llIdentificationYN;
      LinearLayoutCompat llIdentificationYN = ViewBindings.findChildViewById(rootView, id);
      if (llIdentificationYN == null) {
        break missingId;
      }

      id = R.id.llMobileAuthYN;
      LinearLayoutCompat llMobileAuthYN = ViewBindings.findChildViewById(rootView, id);
      if (llMobileAuthYN == null) {
        break missingId;
      }

      id = R.id.llPasswordSetting;
      LinearLayoutCompat llPasswordSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordSetting == null) {
        break missingId;
      }

      id = R.id.llServiceRule;
      LinearLayoutCompat llServiceRule = ViewBindings.findChildViewById(rootView, id);
      if (llServiceRule == null) {
        break missingId;
      }

      id = R.id.txtAgreeComment;
      AppCompatTextView txtAgreeComment = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreeComment == null) {
        break missingId;
      }

      id = R.id.txtCurrentVersion;
      AppCompatTextView txtCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentVersion == null) {
        break missingId;
      }

      id = R.id.txtCurrentVersionState;
      AppCompatTextView txtCurrentVersionState = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentVersionState == null) {
        break missingId;
      }

      id = R.id.txtCustomerCenterComment;
      AppCompatTextView txtCustomerCenterComment = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerCenterComment == null) {
        break missingId;
      }

      id = R.id.txtLogout;
      AppCompatTextView txtLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txtNickname;
      AppCompatTextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txtProfileEdit;
      AppCompatTextView txtProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileEdit == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // The title root is found as a plain View and wrapped only after its null check, so
      // ViewCommonTitleBinding.bind is never given null.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // This is reached only after all fifteen lookups succeed. The cast throws ClassCastException
      // if the layout's root is not a LinearLayoutCompat.
      return new FragmentMyBinding((LinearLayoutCompat) rootView, imgIdentificationYN,
          imgMobileAuthYN, imgProfile, llIdentificationYN, llMobileAuthYN, llPasswordSetting,
          llServiceRule, txtAgreeComment, txtCurrentVersion, txtCurrentVersionState,
          txtCustomerCenterComment, txtLogout, txtNickname, txtProfileEdit, binding_viewTitle);
    }
    // The numeric id from the failed step is resolved to a readable name such as
    // package:id/txtProfileEdit, which makes the exception message point at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
