/*
 * Binds the passenger layout to a CustomViewPager, two tab text views and a nested title binding.
 * The inflate methods create the view tree and pass it to bind, which looks up each ID in order.
 * The title block is found as a plain View and wrapped by ViewCommonTitleBinding.bind, so its own
 * children are reached through viewTitle. A missing ID raises a NullPointerException naming it,
 * and getRoot returns the outer FrameLayout.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.view.custom.CustomViewPager;

public final class FragmentEmbarkationPassengerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomViewPager pagerPassenger;

  @NonNull
  public final AppCompatTextView txtPassengerSailorAddTab;

  @NonNull
  public final AppCompatTextView txtPassengerUserAddTab;

  /**
   * Wraps the included title layout; its children are accessed through this nested binding, not
   * through fields of this class.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentEmbarkationPassengerBinding(@NonNull FrameLayout rootView,
      @NonNull CustomViewPager pagerPassenger,
      @NonNull AppCompatTextView txtPassengerSailorAddTab,
      @NonNull AppCompatTextView txtPassengerUserAddTab, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.pagerPassenger = pagerPassenger;
    this.txtPassengerSailorAddTab = txtPassengerSailorAddTab;
    this.txtPassengerUserAddTab = txtPassengerUserAddTab;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmbarkationPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmbarkationPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_embarkation_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's FrameLayout root, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentEmbarkationPassengerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pagerPassenger;
      CustomViewPager pagerPassenger = ViewBindings.findChildViewById(rootView, id);
      if (pagerPassenger == null) {
        break missingId;
      }

      id = R.id.txtPassengerSailorAddTab;
      AppCompatTextView txtPassengerSailorAddTab = ViewBindings.findChildViewById(rootView, id);
      if (txtPassengerSailorAddTab == null) {
        break missingId;
      }

      id = R.id.txtPassengerUserAddTab;
      AppCompatTextView txtPassengerUserAddTab = ViewBindings.findChildViewById(rootView, id);
      if (txtPassengerUserAddTab == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Only the absence of viewTitle itself takes the missing-ID path below; checks on the
      // title's children happen inside the nested bind.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Reached only when all four lookups succeeded and the title was bound.
      return new FragmentEmbarkationPassengerBinding((FrameLayout) rootView, pagerPassenger,
          txtPassengerSailorAddTab, txtPassengerUserAddTab, binding_viewTitle);
    }
    // id still holds the ID whose lookup failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
