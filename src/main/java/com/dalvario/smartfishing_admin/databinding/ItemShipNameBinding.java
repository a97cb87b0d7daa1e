/*
 * Wraps the item_ship_name layout, a LinearLayoutCompat row holding one text view, so callers read
 * the ship-name view through a field instead of looking it up each time. Both inflate overloads
 * build the view tree and pass it to bind, and bind can also wrap a tree the caller already has.
 * Any path ends in the same lookup and fails at once if the text view is absent.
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

public final class ItemShipNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtShipName;

  private ItemShipNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtShipName) {
    this.rootView = rootView;
    this.txtShipName = txtShipName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params for the root without adding it to parent;
    // attaching happens below only on request, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_ship_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipNameBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ItemShipNameBinding((LinearLayoutCompat) rootView, txtShipName);
    }
    // On failure the numeric id becomes its full resource name, in the form
    // com.dalvario.smartfishing_admin:id/txtShipName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
