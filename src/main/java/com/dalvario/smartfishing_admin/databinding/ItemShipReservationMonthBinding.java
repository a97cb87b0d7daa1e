/*
 * Holds the views of the item_ship_reservation_month layout: an indicator image, a FrameLayout and
 * the month text, under a LinearLayoutCompat root. inflate builds the tree without attaching it,
 * adds it to parent only when asked, then calls bind. bind looks up the three children by id in a
 * fixed order and throws on the first one it cannot find, so a returned binding always has every
 * field set.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

public final class ItemShipReservationMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgIndicator;

  @NonNull
  public final FrameLayout llMonth;

  @NonNull
  public final AppCompatTextView txtMonth;

  private ItemShipReservationMonthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgIndicator, @NonNull FrameLayout llMonth,
      @NonNull AppCompatTextView txtMonth) {
    this.rootView = rootView;
    this.imgIndicator = imgIndicator;
    this.llMonth = llMonth;
    this.txtMonth = txtMonth;
  }

  /**
   * The LinearLayoutCompat return type narrows the View that ViewBinding declares, so callers can
   * use LinearLayoutCompat methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipReservationMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipReservationMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent's layout params for the root while leaving the adding to the check below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ship_reservation_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipReservationMonthBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Lookups run imgIndicator, llMonth, txtMonth, so when several are absent the error names the
    // first; with both imgIndicator and txtMonth missing, the message names imgIndicator.
    missingId: {
      id = R.id.imgIndicator;
      AppCompatImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.llMonth;
      // A view found under this id but of another type makes the assignment throw
      // ClassCastException instead of taking the missing-id path.
      FrameLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      AppCompatTextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      return new ItemShipReservationMonthBinding((LinearLayoutCompat) rootView, imgIndicator,
          llMonth, txtMonth);
    }
    // Runs only after a break, when id still holds the id of the view that was not found, and
    // turns it into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
