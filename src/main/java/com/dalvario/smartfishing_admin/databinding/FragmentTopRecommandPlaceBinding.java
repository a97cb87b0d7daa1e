/*
 * Keeps typed references to the views of the fragment_top_recommand_place layout: a RecyclerView
 * and the shared title section. Both inflate overloads inflate that layout and pass its root to
 * bind, which looks up the list and then the title by id. The title view is wrapped in
 * ViewCommonTitleBinding, so its own children are reached through viewTitle. If either child is
 * absent, bind throws a NullPointerException with that id's resource name and builds no object.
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

public final class FragmentTopRecommandPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listTopRecommandPlace;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentTopRecommandPlaceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listTopRecommandPlace, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listTopRecommandPlace = listTopRecommandPlace;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopRecommandPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopRecommandPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_top_recommand_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopRecommandPlaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Lookup order decides which id is reported: if both listTopRecommandPlace and viewTitle are
    // absent, id still holds R.id.listTopRecommandPlace when the block is left, so the message
    // names the list.
    missingId: {
      id = R.id.listTopRecommandPlace;
      RecyclerView listTopRecommandPlace = ViewBindings.findChildViewById(rootView, id);
      if (listTopRecommandPlace == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentTopRecommandPlaceBinding((LinearLayoutCompat) rootView,
          listTopRecommandPlace, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
