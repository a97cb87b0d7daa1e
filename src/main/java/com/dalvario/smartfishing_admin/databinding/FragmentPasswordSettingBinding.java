/*
 * Binds the fragment_password_setting layout to one text view and a nested ViewCommonTitleBinding.
 * The inflate overloads build the tree and pass its root to bind. bind finds both children in
 * order, wraps the title root in its own binding, and builds the immutable binding or throws
 * naming the first missing id.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

public final class FragmentPasswordSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtPasswordSettingComplete;

  /**
   * This holds a binding, not a view, so views in the title section are reached through it.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentPasswordSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtPasswordSettingComplete,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.txtPasswordSettingComplete = txtPasswordSettingComplete;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordSettingBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // There are only two lookups. If txtPasswordSettingComplete is missing, the block breaks
    // before viewTitle is searched and the message names txtPasswordSettingComplete.
    missingId: {
      id = R.id.txtPasswordSettingComplete;
      AppCompatTextView txtPasswordSettingComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordSettingComplete == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so ViewCommonTitleBinding.bind never receives null.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The root is cast to LinearLayoutCompat without a check, and the nested binding is stored
      // rather than the raw title view.
      return new FragmentPasswordSettingBinding((LinearLayoutCompat) rootView,
          txtPasswordSettingComplete, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
