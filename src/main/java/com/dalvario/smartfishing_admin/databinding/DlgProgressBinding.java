/*
 * Binds the progress dialog: a ProgressBar inside a LinearLayout root, which is also exposed as
 * fullscreenLoading. inflate builds the tree and bind finds the progress bar by id. If the
 * progress bar is missing, bind throws with its resource name.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

public final class DlgProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, cast in bind, so fullscreenLoading and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout fullscreenLoading;

  @NonNull
  public final ProgressBar progressCommon;

  private DlgProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullscreenLoading, @NonNull ProgressBar progressCommon) {
    this.rootView = rootView;
    this.fullscreenLoading = fullscreenLoading;
    this.progressCommon = progressCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView, which fails if parent is
    // null and attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the progress bar is checked.
      LinearLayout fullscreenLoading = (LinearLayout) rootView;

      // The id resource uses the name progress_common, while the field is named progressCommon.
      id = R.id.progress_common;
      ProgressBar progressCommon = ViewBindings.findChildViewById(rootView, id);
      if (progressCommon == null) {
        break missingId;
      }

      return new DlgProgressBinding((LinearLayout) rootView, fullscreenLoading, progressCommon);
    }
    // Yields a message ending in ":id/progress_common" when the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
