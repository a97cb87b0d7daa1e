/*
 * Binds a layout whose root is itself a Chip. inflate builds the layout and passes the root to
 * bind, which casts it and stores it, so getRoot hands back a Chip without any child lookups.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.dalvario.smartfishing_admin.R;

public final class ItemCommonChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemCommonChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonChipBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so this check makes a null argument fail with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a Chip.
    return new ItemCommonChipBinding((Chip) rootView);
  }
}
