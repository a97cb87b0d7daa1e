/*
 * Binds the two text views of the item_harbor layout under its LinearLayoutCompat root. Both
 * inflate overloads defer to bind, which finds txtHarborAddress, then txtHarborName. It either
 * returns a fully populated holder or throws naming the first missing id, so neither field is null
 * after construction.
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

public final class ItemHarborBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtHarborAddress;

  @NonNull
  public final AppCompatTextView txtHarborName;

  private ItemHarborBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtHarborAddress, @NonNull AppCompatTextView txtHarborName) {
    this.rootView = rootView;
    this.txtHarborAddress = txtHarborAddress;
    this.txtHarborName = txtHarborName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHarborBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result stays detached and its root gets no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHarborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; the parent only
    // supplies LayoutParams, and the manual addView below needs it non-null.
    View root = inflater.inflate(R.layout.item_harbor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHarborBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.txtHarborAddress;
      AppCompatTextView txtHarborAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtHarborAddress == null) {
        break missingId;
      }

      id = R.id.txtHarborName;
      AppCompatTextView txtHarborName = ViewBindings.findChildViewById(rootView, id);
      if (txtHarborName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails with ClassCastException for any
      // other root type.
      return new ItemHarborBinding((LinearLayoutCompat) rootView, txtHarborAddress, txtHarborName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
