/*
 * Binds the dlg_service_rule layout, which has a nested title binding and a WebView under a
 * LinearLayoutCompat root. inflate builds the tree from the layout resource and passes it to bind.
 * bind resolves viewTitle first and then web, and throws naming the first id it cannot find.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

public final class DlgServiceRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Wraps the included title view; its child views are reached through this binding.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  @NonNull
  public final WebView web;

  private DlgServiceRuleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewCommonTitleBinding viewTitle, @NonNull WebView web) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgServiceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgServiceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually only when attachToParent is true, and parent must then be
    // non-null; with false, parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dlg_service_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgServiceRuleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The title is wrapped before web is checked, and a layout lacking both views reports
      // viewTitle.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayoutCompat; any other type throws
      // ClassCastException once both children are found.
      return new DlgServiceRuleBinding((LinearLayoutCompat) rootView, binding_viewTitle, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
