/*
 * Wraps the item_fishing_image layout, whose LinearLayoutCompat root holds a single required
 * RadiusImageView. Either inflate overload ends in bind, which looks that image up and either
 * returns a holder or throws naming its id, so the field is never null.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.view.custom.RadiusImageView;

public final class ItemFishingImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusImageView imgFishingBoard;

  private ItemFishingImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusImageView imgFishingBoard) {
    this.rootView = rootView;
    this.imgFishingBoard = imgFishingBoard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishingImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the parent, when given, only lends
    // LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.item_fishing_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishingImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.imgFishingBoard;
      RadiusImageView imgFishingBoard = ViewBindings.findChildViewById(rootView, id);
      if (imgFishingBoard == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat, otherwise ClassCastException
      // is thrown.
      return new ItemFishingImageBinding((LinearLayoutCompat) rootView, imgFishingBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
