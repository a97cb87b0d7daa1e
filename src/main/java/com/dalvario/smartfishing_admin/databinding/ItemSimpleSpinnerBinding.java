/*
 * Wraps the item_simple_spinner layout, whose root is itself a CheckedTextView. The root and the
 * text1 field are therefore the same view, and bind needs no child lookup.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvario.smartfishing_admin.R;

public final class ItemSimpleSpinnerBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private ItemSimpleSpinnerBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSpinnerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so without this check a null would
    // pass through the cast and yield a binding whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is cast twice, once for text1 and once for the root; a root of any other
    // type throws ClassCastException here.
    CheckedTextView text1 = (CheckedTextView) rootView;
    return new ItemSimpleSpinnerBinding((CheckedTextView) rootView, text1);
  }
}
