/*
 * Binds the report screen's views, which are an option list, a content entry view, a confirm text
 * and the shared title, to typed fields. inflate builds the layout and hands its root to bind.
 * bind looks up each child by ID in turn and throws, naming the ID, as soon as one is missing.
 * Only when all are present does it build the object, whose getRoot returns the layout root.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;

/**
 * A view binding class for the layout file 'fragment_report.xml'.
 *
 * This class references View objects in a hierarchical data structure.
 */
public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * RecyclerView that will show the report options; no adapter or layout manager is set here, so
   * the caller must attach both.
   */
  @NonNull
  public final RecyclerView listReportOption;

  @NonNull
  public final AppCompatTextView txtConfirm;

  /**
   * CustomEditView found by ID like the plain widgets; its type comes from the app's own view
   * package.
   */
  @NonNull
  public final CustomEditView viewReportContent;

  /**
   * Included title layout, wrapped in its own binding during bind.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listReportOption, @NonNull AppCompatTextView txtConfirm,
      @NonNull CustomEditView viewReportContent, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listReportOption = listReportOption;
    this.txtConfirm = txtConfirm;
    this.viewReportContent = viewReportContent;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return; id still names the view that was missing.
    missingId: {
      id = R.id.listReportOption;
      RecyclerView listReportOption = ViewBindings.findChildViewById(rootView, id);
      if (listReportOption == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.viewReportContent;
      CustomEditView viewReportContent = ViewBindings.findChildViewById(rootView, id);
      if (viewReportContent == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Binding the included title may itself throw if views inside that layout are missing.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Casts the root to LinearLayoutCompat, so the layout's root element must be that type.
      return new FragmentReportBinding((LinearLayoutCompat) rootView, listReportOption, txtConfirm,
          viewReportContent, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix followed by the full resource name of the first
    // missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
