/*
 * Binds the reservation sailing detail screen to typed fields: a RecyclerView and the shared
 * title. inflate creates the layout and calls bind. bind looks up both views by ID, throwing with
 * the missing view's resource name if either is absent, then constructs the object around the
 * root.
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

/**
 * A view binding class for the layout file 'fragment_reservation_sailing_detail.xml'.
 *
 * This class references View objects in a hierarchical data structure.
 */
public final class FragmentReservationSailingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * No adapter or layout manager is attached here; the caller must set both before the list shows
   * anything.
   */
  @NonNull
  public final RecyclerView listReservationSailing;

  /**
   * Wrapped binding for the included title layout.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentReservationSailingDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listReservationSailing, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listReservationSailing = listReservationSailing;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationSailingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationSailingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and, if requested, adds the root afterwards, so bind receives the
    // new root and not the parent.
    View root = inflater.inflate(R.layout.fragment_reservation_sailing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationSailingDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing list breaks out at once, so the title is never looked up and the message names
      // the list.
      id = R.id.listReservationSailing;
      RecyclerView listReservationSailing = ViewBindings.findChildViewById(rootView, id);
      if (listReservationSailing == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Any failure inside the title layout is raised by that binding's own bind.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Casting to LinearLayoutCompat requires that the layout's root element is that type.
      return new FragmentReservationSailingDetailBinding((LinearLayoutCompat) rootView,
          listReservationSailing, binding_viewTitle);
    }
    // id holds the ID whose lookup returned null; getResourceName turns it into the
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
