/*
 * Binds the "more" dialog: a RecyclerView menu list under a ConstraintLayout root, which is also
 * exposed as llBg. inflate builds the views and bind finds the list by id. If the list is missing,
 * bind throws with its resource name.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

public final class DlgMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view cast in bind, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final RecyclerView listMoreMenu;

  private DlgMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout llBg,
      @NonNull RecyclerView listMoreMenu) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.listMoreMenu = listMoreMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. Attaching is the separate addView step, which fails on a
    // null parent.
    View root = inflater.inflate(R.layout.dlg_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // listMoreMenu is the only id lookup, so any failure message names it.
    missingId: {
      id = R.id.listMoreMenu;
      RecyclerView listMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (listMoreMenu == null) {
        break missingId;
      }

      // This cast happens after the list is found. A non-ConstraintLayout root therefore fails
      // with ClassCastException, not the missing-view exception.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      return new DlgMoreBinding((ConstraintLayout) rootView, llBg, listMoreMenu);
    }
    // Converts the failed id into a name ending in ":id/listMoreMenu" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
