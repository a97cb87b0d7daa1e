/*
 * Gives typed access to the fragment_account_manage layout: a CustomViewPager, two tab text views
 * and the shared title wrapped as a ViewCommonTitleBinding. The inflate overloads build the tree
 * and delegate to bind, which either returns a fully populated binding or throws naming the first
 * absent view.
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

public final class FragmentAccountManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomViewPager pagerAccount;

  @NonNull
  public final AppCompatTextView txtAccountTab1;

  @NonNull
  public final AppCompatTextView txtAccountTab2;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentAccountManageBinding(@NonNull FrameLayout rootView,
      @NonNull CustomViewPager pagerAccount, @NonNull AppCompatTextView txtAccountTab1,
      @NonNull AppCompatTextView txtAccountTab2, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.pagerAccount = pagerAccount;
    this.txtAccountTab1 = txtAccountTab1;
    this.txtAccountTab2 = txtAccountTab2;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps attachment in this method; with attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountManageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order pagerAccount, txtAccountTab1, txtAccountTab2, viewTitle and stop at
    // the first null, so only one missing id is reported even if several are absent.
    missingId: {
      id = R.id.pagerAccount;
      CustomViewPager pagerAccount = ViewBindings.findChildViewById(rootView, id);
      if (pagerAccount == null) {
        break missingId;
      }

      id = R.id.txtAccountTab1;
      AppCompatTextView txtAccountTab1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountTab1 == null) {
        break missingId;
      }

      id = R.id.txtAccountTab2;
      AppCompatTextView txtAccountTab2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountTab2 == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentAccountManageBinding((FrameLayout) rootView, pagerAccount, txtAccountTab1,
          txtAccountTab2, binding_viewTitle);
    }
    // id still holds the value set before the failed lookup, e.g. the txtAccountTab2 id when the
    // pager and the first tab were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
