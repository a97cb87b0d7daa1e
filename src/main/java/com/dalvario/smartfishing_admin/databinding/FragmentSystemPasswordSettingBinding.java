/*
 * Holds direct references to the views of the fragment_system_password_setting layout so callers
 * can reach them without repeated lookups. An instance is created through either inflate overload,
 * which inflates the layout and hands the root to bind; bind can also be called on its own with a
 * root that was already inflated. bind finds each required child by id and wraps the nested title
 * view in its own binding, and only then calls the private constructor, so no field is ever null.
 * If a child is missing, bind throws a NullPointerException that names that child's resource.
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
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;

public final class FragmentSystemPasswordSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtPasswordSettingComplete;

  @NonNull
  public final CustomEditView viewPassword;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentSystemPasswordSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtPasswordSettingComplete,
      @NonNull CustomEditView viewPassword, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.txtPasswordSettingComplete = txtPasswordSettingComplete;
    this.viewPassword = viewPassword;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root as a LinearLayoutCompat instead of a plain View; bind casts the root to
    // this type before it constructs the object.
    return rootView;
  }

  @NonNull
  public static FragmentSystemPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container, so callers who need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout parameters while
    // the caller's flag alone decides attachment; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_system_password_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemPasswordSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.txtPasswordSettingComplete;
      AppCompatTextView txtPasswordSettingComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordSettingComplete == null) {
        break missingId;
      }

      id = R.id.viewPassword;
      CustomEditView viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      return new FragmentSystemPasswordSettingBinding((LinearLayoutCompat) rootView,
          txtPasswordSettingComplete, viewPassword, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
