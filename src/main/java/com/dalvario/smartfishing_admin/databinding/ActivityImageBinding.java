/*
 * Holds the four views of the image screen layout under its LinearLayoutCompat root: a back icon,
 * a confirm text, a ViewPager and a page-indicator text. inflate builds the layout detached and
 * passes its root to bind, which looks each child up by id and fails the whole binding if one is
 * missing, so every instance has all four views non-null.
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
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

/**
 * Binds activity_image: the back icon and confirm text, the listImage pager and the txtIndicator
 * page counter, all required under a LinearLayoutCompat root.
 */
public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ViewPager listImage;

  @NonNull
  public final AppCompatTextView txtConfirm;

  @NonNull
  public final AppCompatTextView txtIndicator;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private ActivityImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgBack, @NonNull ViewPager listImage,
      @NonNull AppCompatTextView txtConfirm, @NonNull AppCompatTextView txtIndicator) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.listImage = listImage;
    this.txtConfirm = txtConfirm;
    this.txtIndicator = txtIndicator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    // The root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that failed, e.g. a
      // missing listImage gives a message ending in "id/listImage".
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.listImage;
      ViewPager listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtIndicator;
      AppCompatTextView txtIndicator = ViewBindings.findChildViewById(rootView, id);
      if (txtIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat, apart
      // from the missing-view error.
      return new ActivityImageBinding((LinearLayoutCompat) rootView, imgBack, listImage, txtConfirm,
          txtIndicator);
    }
    // getResourceName gives the full "package:type/entry" name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
