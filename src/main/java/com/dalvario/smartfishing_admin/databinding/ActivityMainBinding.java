/*
 * Holds the fragment container and the included bottom bar of the main layout under a
 * LinearLayoutCompat root. bind finds both by id, wraps the bottom bar's view in its own
 * ViewBottomBinding, and throws with the missing id's name if either one is absent.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

/**
 * Binds activity_main: the fragment container above the included bottom tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewBottomBinding viewBottom;

  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout container,
      @NonNull ViewBottomBinding viewBottom) {
    this.rootView = rootView;
    this.container = container;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // BaseActivity.onBackPressed looks in R.id.container for the fragment to notify; this is
      // that view in the main layout.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // The included bar is found as a plain View; its own children are checked by
      // ViewBottomBinding.bind on the next line.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }
      ViewBottomBinding binding_viewBottom = ViewBottomBinding.bind(viewBottom);

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityMainBinding((LinearLayoutCompat) rootView, container, binding_viewBottom);
    }
    // id still holds the lookup that failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
