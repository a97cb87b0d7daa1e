/*
 * Binds the views of the profile edit screen so callers can reach them as typed fields. Either
 * inflate overload builds the layout and passes its root to bind. bind looks up each required
 * child by ID, in field order, and stops at the first one it cannot find. The included title
 * layout is wrapped in its own ViewCommonTitleBinding. The finished object only holds the
 * references given to the private constructor and exposes the root through getRoot.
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

/**
 * A view binding class for the layout file 'fragment_profile_edit.xml'.
 *
 * This class references View objects in a hierarchical data structure.
 */
public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; bind casts the view it
   * receives to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final AppCompatImageView imgProfileEdit;

  @NonNull
  public final LinearLayoutCompat llCityName;

  @NonNull
  public final AppCompatTextView txtCityName;

  @NonNull
  public final AppCompatTextView txtEmailWarningCommenr;

  @NonNull
  public final AppCompatTextView txtNicknameWarningCommenr;

  @NonNull
  public final AppCompatTextView txtProfileUpdate;

  @NonNull
  public final CustomEditView viewCompanyName;

  @NonNull
  public final CustomEditView viewEmail;

  @NonNull
  public final CustomEditView viewMobile;

  @NonNull
  public final CustomEditView viewNickname;

  @NonNull
  public final CustomEditView viewRegion;

  @NonNull
  public final CustomEditView viewRepresentativeName;

  /**
   * Binding object for the included title layout rather than a plain view, so its inner views are
   * reached as viewTitle's own fields.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentProfileEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgProfile, @NonNull AppCompatImageView imgProfileEdit,
      @NonNull LinearLayoutCompat llCityName, @NonNull AppCompatTextView txtCityName,
      @NonNull AppCompatTextView txtEmailWarningCommenr,
      @NonNull AppCompatTextView txtNicknameWarningCommenr,
      @NonNull AppCompatTextView txtProfileUpdate, @NonNull CustomEditView viewCompanyName,
      @NonNull CustomEditView viewEmail, @NonNull CustomEditView viewMobile,
      @NonNull CustomEditView viewNickname, @NonNull CustomEditView viewRegion,
      @NonNull CustomEditView viewRepresentativeName, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.imgProfileEdit = imgProfileEdit;
    this.llCityName = llCityName;
    this.txtCityName = txtCityName;
    this.txtEmailWarningCommenr = txtEmailWarningCommenr;
    this.txtNicknameWarningCommenr = txtNicknameWarningCommenr;
    this.txtProfileUpdate = txtProfileUpdate;
    this.viewCompanyName = viewCompanyName;
    this.viewEmail = viewEmail;
    this.viewMobile = viewMobile;
    this.viewNickname = viewNickname;
    this.viewRegion = viewRegion;
    this.viewRepresentativeName = viewRepresentativeName;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root that was passed to bind, so a fragment can hand it back as its content
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_* attributes get no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent is used only to build layout params for the
    // root; attaching happens on the next line, so the root passed to bind is the new view itself
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below. For example, if viewEmail is absent, id still equals R.id.viewEmail at the break, and
    // the lookups after it never run.
    missingId: {
      id = R.id.imgProfile;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view there has this ID.
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgProfileEdit;
      AppCompatImageView imgProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileEdit == null) {
        break missingId;
      }

      id = R.id.llCityName;
      LinearLayoutCompat llCityName = ViewBindings.findChildViewById(rootView, id);
      if (llCityName == null) {
        break missingId;
      }

      id = R.id.txtCityName;
      AppCompatTextView txtCityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityName == null) {
        break missingId;
      }

      id = R.id.txtEmailWarningCommenr;
      AppCompatTextView txtEmailWarningCommenr = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailWarningCommenr == null) {
        break missingId;
      }

      id = R.id.txtNicknameWarningCommenr;
      AppCompatTextView txtNicknameWarningCommenr = ViewBindings.findChildViewById(rootView, id);
      if (txtNicknameWarningCommenr == null) {
        break missingId;
      }

      id = R.id.txtProfileUpdate;
      AppCompatTextView txtProfileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileUpdate == null) {
        break missingId;
      }

      id = R.id.viewCompanyName;
      CustomEditView viewCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyName == null) {
        break missingId;
      }

      id = R.id.viewEmail;
      CustomEditView viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.viewMobile;
      CustomEditView viewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.viewNickname;
      CustomEditView viewNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewNickname == null) {
        break missingId;
      }

      id = R.id.viewRegion;
      CustomEditView viewRegion = ViewBindings.findChildViewById(rootView, id);
      if (viewRegion == null) {
        break missingId;
      }

      id = R.id.viewRepresentativeName;
      CustomEditView viewRepresentativeName = ViewBindings.findChildViewById(rootView, id);
      if (viewRepresentativeName == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Typed as View, because the included layout is only checked for presence here before it is
      // bound below.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Binding the included view runs that class's own lookups, so a view missing inside the
      // title layout fails there and not in this method.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // rootView must be a LinearLayoutCompat, or this cast throws a ClassCastException even when
      // every child was found.
      return new FragmentProfileEditBinding((LinearLayoutCompat) rootView, imgProfile,
          imgProfileEdit, llCityName, txtCityName, txtEmailWarningCommenr,
          txtNicknameWarningCommenr, txtProfileUpdate, viewCompanyName, viewEmail, viewMobile,
          viewNickname, viewRegion, viewRepresentativeName, binding_viewTitle);
    }
    // This is reached only through a break. The resource name has the form "package:id/entry", for
    // example "com.dalvario.smartfishing_admin:id/viewEmail".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with the resource name appended to the fixed prefix, so the
    // message names exactly one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
