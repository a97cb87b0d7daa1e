/*
 * Wraps the fragment_main_banner layout, whose binding exposes only its root because no child view
 * is looked up. inflate builds the tree and passes the root to bind.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvario.smartfishing_admin.R;

public final class FragmentMainBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private FragmentMainBannerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBannerBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check on rootView is the only validation.
    // It throws an exception whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's root is a LinearLayoutCompat.
    return new FragmentMainBannerBinding((LinearLayoutCompat) rootView);
  }
}
