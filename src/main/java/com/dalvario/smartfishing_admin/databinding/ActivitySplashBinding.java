/*
 * Holds the splash layout's logo image, logo text and background, where the background view is the
 * LinearLayoutCompat root itself. bind checks the two children by id and throws with the name of
 * the first one missing, so every instance has all three views.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

/**
 * Binds activity_splash: a logo image and text inside the llSplashBg root.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgSplashLogo2;

  @NonNull
  public final LinearLayoutCompat llSplashBg;

  @NonNull
  public final AppCompatTextView txtSplashLogo;

  private ActivitySplashBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgSplashLogo2, @NonNull LinearLayoutCompat llSplashBg,
      @NonNull AppCompatTextView txtSplashLogo) {
    this.rootView = rootView;
    this.imgSplashLogo2 = imgSplashLogo2;
    this.llSplashBg = llSplashBg;
    this.txtSplashLogo = txtSplashLogo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so the error names the view that was not found.
      id = R.id.img_splash_logo2;
      AppCompatImageView imgSplashLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSplashLogo2 == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than looked up.
      LinearLayoutCompat llSplashBg = (LinearLayoutCompat) rootView;

      // Checked after the root cast; a missing text still reports its own id.
      id = R.id.txt_splash_logo;
      AppCompatTextView txtSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (txtSplashLogo == null) {
        break missingId;
      }

      // llSplashBg and getRoot() are the same object, so a change made through either affects the
      // same view.
      return new ActivitySplashBinding((LinearLayoutCompat) rootView, imgSplashLogo2, llSplashBg,
          txtSplashLogo);
    }
    // Reached only after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
