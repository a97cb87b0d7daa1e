/*
 * Holds typed references to the views of the fragment_image layout so callers can reach them
 * without their own lookups. Either inflate method builds the view tree and passes its root to
 * bind. bind looks up the one required PhotoView by id, then either builds the immutable binding
 * or throws an exception that names the missing id.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

import uk.co.senab.photoview.PhotoView;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView imgExtend;

  private FragmentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView imgExtend) {
    this.rootView = rootView;
    this.imgExtend = imgExtend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater give the root the parent's layout params. Attachment
    // is done by hand just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.imgExtend;
      PhotoView imgExtend = ViewBindings.findChildViewById(rootView, id);
      if (imgExtend == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentImageBinding((ConstraintLayout) rootView, imgExtend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
