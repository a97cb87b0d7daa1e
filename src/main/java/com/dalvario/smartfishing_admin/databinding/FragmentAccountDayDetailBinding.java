/*
 * Binds the fragment_account_day_detail layout: a RecyclerView for a day's breakdown and a nested
 * title binding under a LinearLayoutCompat root. inflate builds the tree and hands it to bind.
 * bind checks the list first and the title second, and throws naming the first id that is missing.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

public final class FragmentAccountDayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only the reference is held here; the adapter and the data are supplied by the code that uses
   * this binding.
   */
  @NonNull
  public final RecyclerView listDayAccountBreakdown;

  /**
   * Nested binding for the included title, giving access to its child views.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentAccountDayDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listDayAccountBreakdown, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listDayAccountBreakdown = listDayAccountBreakdown;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the root is added below only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_account_day_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDayDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.listDayAccountBreakdown;
      RecyclerView listDayAccountBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (listDayAccountBreakdown == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Wrapping follows the null check, so this method never passes null to
      // ViewCommonTitleBinding.bind.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Requires the layout's root to be a LinearLayoutCompat; any other type throws
      // ClassCastException here.
      return new FragmentAccountDayDetailBinding((LinearLayoutCompat) rootView,
          listDayAccountBreakdown, binding_viewTitle);
    }
    // For a layout lacking listDayAccountBreakdown, the message ends in
    // ":id/listDayAccountBreakdown", and viewTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
