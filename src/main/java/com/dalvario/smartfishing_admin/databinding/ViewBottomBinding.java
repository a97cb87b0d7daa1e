/*
 * Exposes the view_bottom layout as a LinearLayoutCompat root and three LinearLayoutCompat
 * children with ids llHomeTab1, llHomeTab11 and llHomeTab5. inflate creates the tree without
 * attaching it, attaches it only when asked, then hands it to bind. bind resolves the three
 * children in a fixed order and either returns a binding with all of them set or throws on the
 * first missing one.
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

public final class ViewBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llHomeTab1;

  @NonNull
  public final LinearLayoutCompat llHomeTab11;

  @NonNull
  public final LinearLayoutCompat llHomeTab5;

  private ViewBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llHomeTab1, @NonNull LinearLayoutCompat llHomeTab11,
      @NonNull LinearLayoutCompat llHomeTab5) {
    this.rootView = rootView;
    this.llHomeTab1 = llHomeTab1;
    this.llHomeTab11 = llHomeTab11;
    this.llHomeTab5 = llHomeTab5;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false gives the root parent's layout params without adding it; the check below does the
    // adding, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // The order is llHomeTab1, llHomeTab11, llHomeTab5, so with llHomeTab11 and llHomeTab5 both
    // missing the message names llHomeTab11.
    missingId: {
      id = R.id.llHomeTab1;
      LinearLayoutCompat llHomeTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab1 == null) {
        break missingId;
      }

      id = R.id.llHomeTab11;
      // A view found under this id but of another type throws ClassCastException at this
      // assignment instead of breaking out.
      LinearLayoutCompat llHomeTab11 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab11 == null) {
        break missingId;
      }

      id = R.id.llHomeTab5;
      LinearLayoutCompat llHomeTab5 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab5 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; another root type throws
      // ClassCastException.
      return new ViewBottomBinding((LinearLayoutCompat) rootView, llHomeTab1, llHomeTab11,
          llHomeTab5);
    }
    // Reached only through a break, with id holding the missing view's id, which becomes a name
    // such as com.dalvario.smartfishing_admin:id/llHomeTab5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
