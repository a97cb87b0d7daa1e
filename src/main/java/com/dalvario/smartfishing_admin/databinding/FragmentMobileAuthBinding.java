/*
 * Binds the fragment_mobile_auth layout to typed fields, six plain views plus viewTitle, which is
 * a nested ViewCommonTitleBinding. The inflate methods build the tree and pass the root to bind.
 * bind finds the six views and the title's root in a fixed order and wraps the title root in its
 * own binding. It then returns a complete binding, or throws naming the first id it could not
 * find.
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

public final class FragmentMobileAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llMobileReRequest;

  @NonNull
  public final AppCompatTextView txtMobileAuthCheck;

  @NonNull
  public final AppCompatTextView txtMobileAuthFail;

  @NonNull
  public final AppCompatTextView txtMobileAuthGo;

  @NonNull
  public final CustomEditView viewAuth;

  @NonNull
  public final CustomEditView viewMobile;

  /**
   * Unlike the other fields, this holds a binding rather than a view, so views inside the nested
   * layout are reached through it.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentMobileAuthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMobileReRequest, @NonNull AppCompatTextView txtMobileAuthCheck,
      @NonNull AppCompatTextView txtMobileAuthFail, @NonNull AppCompatTextView txtMobileAuthGo,
      @NonNull CustomEditView viewAuth, @NonNull CustomEditView viewMobile,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.llMobileReRequest = llMobileReRequest;
    this.txtMobileAuthCheck = txtMobileAuthCheck;
    this.txtMobileAuthFail = txtMobileAuthFail;
    this.txtMobileAuthGo = txtMobileAuthGo;
    this.viewAuth = viewAuth;
    this.viewMobile = viewMobile;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root. Attaching happens separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mobile_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileAuthBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Checks run top to bottom, and the block exits at the first miss. For example, if
    // llMobileReRequest and txtMobileAuthCheck are found but txtMobileAuthFail is null, id equals
    // R.id.txtMobileAuthFail when the block breaks, and the later views are never searched.
    missingId: {
      id = R.id.llMobileReRequest;
      LinearLayoutCompat llMobileReRequest = ViewBindings.findChildViewById(rootView, id);
      if (llMobileReRequest == null) {
        break missingId;
      }

      id = R.id.txtMobileAuthCheck;
      AppCompatTextView txtMobileAuthCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileAuthCheck == null) {
        break missingId;
      }

      id = R.id.txtMobileAuthFail;
      AppCompatTextView txtMobileAuthFail = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileAuthFail == null) {
        break missingId;
      }

      id = R.id.txtMobileAuthGo;
      AppCompatTextView txtMobileAuthGo = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileAuthGo == null) {
        break missingId;
      }

      id = R.id.viewAuth;
      CustomEditView viewAuth = ViewBindings.findChildViewById(rootView, id);
      if (viewAuth == null) {
        break missingId;
      }

      id = R.id.viewMobile;
      CustomEditView viewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // The title is fetched as a plain View because it is only handed to
      // ViewCommonTitleBinding.bind. That wrapping happens after the null check, so bind never
      // receives null.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The constructor receives the wrapping binding, not the raw title view found above, and the
      // root is cast to LinearLayoutCompat without a check.
      return new FragmentMobileAuthBinding((LinearLayoutCompat) rootView, llMobileReRequest,
          txtMobileAuthCheck, txtMobileAuthFail, txtMobileAuthGo, viewAuth, viewMobile,
          binding_viewTitle);
    }
    // The id left by the failing step is turned into its resource name so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
