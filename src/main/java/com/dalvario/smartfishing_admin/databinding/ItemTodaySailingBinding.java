/*
 * Gives typed access to the two text views of the item_today_sailing row, one for product info and
 * one for the ship name, under a LinearLayoutCompat root. Callers either inflate, which builds the
 * tree and then calls bind, or call bind on a tree they already hold. Both paths end in the same
 * lookups and the same NullPointerException when a child is missing.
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

public final class ItemTodaySailingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtShipName;

  private ItemTodaySailingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtProductInfo, @NonNull AppCompatTextView txtShipName) {
    this.rootView = rootView;
    this.txtProductInfo = txtProductInfo;
    this.txtShipName = txtShipName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodaySailingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodaySailingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply the root's layout params without adding the root; the check below
    // adds it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_today_sailing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodaySailingBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // txtProductInfo is looked up before txtShipName, so if both are absent the message names
      // txtProductInfo.
      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      // A view under this id that is not an AppCompatTextView makes the assignment throw
      // ClassCastException rather than reach the missing-id path.
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat, or it throws
      // ClassCastException.
      return new ItemTodaySailingBinding((LinearLayoutCompat) rootView, txtProductInfo,
          txtShipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
