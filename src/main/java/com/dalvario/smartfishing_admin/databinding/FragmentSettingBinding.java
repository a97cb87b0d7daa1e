/*
 * Binds the settings screen's views to typed fields, covering images, a logout container, text
 * views for version, nickname, profile edit and withdrawal, and the shared title. inflate builds
 * the layout and passes its root to bind. bind looks up each child by ID in field order, and the
 * first null breaks out to an exception that names that ID. When all are found, the title view is
 * wrapped in its own binding and everything is handed to the private constructor.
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

/**
 * A view binding class for the layout file 'fragment_setting.xml'.
 *
 * This class references View objects in a hierarchical data structure.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot; bind casts the incoming view to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgAlarm;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final LinearLayoutCompat llLogout;

  @NonNull
  public final AppCompatTextView txtCurrentVersion;

  @NonNull
  public final AppCompatTextView txtCurrentVersionState;

  @NonNull
  public final AppCompatTextView txtNickname;

  @NonNull
  public final AppCompatTextView txtProfileEdit;

  @NonNull
  public final AppCompatTextView txtWithdrawal;

  /**
   * Included title, held as its own binding so its inner views are reached as viewTitle's fields.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private so instances come only from bind, which checks every view for null first.
   */
  private FragmentSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgAlarm, @NonNull AppCompatImageView imgProfile,
      @NonNull LinearLayoutCompat llLogout, @NonNull AppCompatTextView txtCurrentVersion,
      @NonNull AppCompatTextView txtCurrentVersionState, @NonNull AppCompatTextView txtNickname,
      @NonNull AppCompatTextView txtProfileEdit, @NonNull AppCompatTextView txtWithdrawal,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgAlarm = imgAlarm;
    this.imgProfile = imgProfile;
    this.llLogout = llLogout;
    this.txtCurrentVersion = txtCurrentVersion;
    this.txtCurrentVersionState = txtCurrentVersionState;
    this.txtNickname = txtNickname;
    this.txtProfileEdit = txtProfileEdit;
    this.txtWithdrawal = txtWithdrawal;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root passed to bind; for the one-argument inflate it has no parent yet.
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; parent only supplies layout params, and attaching happens
    // on the next line when asked.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup failure leaves this block by break, skipping the return below.
    missingId: {
      // id is reassigned before each lookup, so at a break it always holds the ID just searched
      // for.
      id = R.id.imgAlarm;
      AppCompatImageView imgAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imgAlarm == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayoutCompat llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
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

      id = R.id.txtWithdrawal;
      AppCompatTextView txtWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdrawal == null) {
        break missingId;
      }

      // The included title is checked as a plain View before it is wrapped.
      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Wrapping the title runs its own lookups, which can throw independently of this method's
      // checks.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The root must be a LinearLayoutCompat, or this cast throws even though every lookup
      // succeeded.
      return new FragmentSettingBinding((LinearLayoutCompat) rootView, imgAlarm, imgProfile,
          llLogout, txtCurrentVersion, txtCurrentVersionState, txtNickname, txtProfileEdit,
          txtWithdrawal, binding_viewTitle);
    }
    // Only reached via break; the exception names the first missing view, for example txtNickname
    // if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
