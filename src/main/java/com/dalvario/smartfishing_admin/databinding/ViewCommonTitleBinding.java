/*
 * Binds the view_common_title layout, a FrameLayout root holding eighteen children: eleven
 * AppCompatImageView icons, the FrameLayout llFilter and six AppCompatTextView labels. inflate
 * builds the tree, attaches it to parent only on request, and passes it to bind. bind looks up
 * every child by id, one after another, and throws NullPointerException naming the first one it
 * cannot find. Every lookup must succeed for a binding to exist, so a layout that drops any of
 * these ids fails when the view is bound, not later when a field is used.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

public final class ViewCommonTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgAlert;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBackWhite;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHome;

  @NonNull
  public final AppCompatImageView imgLeftLogo;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView imgNoticeOn;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatImageView imgSet;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final FrameLayout llFilter;

  @NonNull
  public final AppCompatTextView txtDevGo;

  @NonNull
  public final AppCompatTextView txtFilterCount;

  @NonNull
  public final AppCompatTextView txtLeftTitle;

  @NonNull
  public final AppCompatTextView txtLeftTitleBlack;

  @NonNull
  public final AppCompatTextView txtRightTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null; the parameter order must match the argument order in bind's return
   * statement.
   */
  private ViewCommonTitleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgAlert, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgBackWhite, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgHome, @NonNull AppCompatImageView imgLeftLogo,
      @NonNull AppCompatImageView imgMore, @NonNull AppCompatImageView imgNoticeOn,
      @NonNull AppCompatImageView imgSearch, @NonNull AppCompatImageView imgSet,
      @NonNull AppCompatImageView imgShare, @NonNull FrameLayout llFilter,
      @NonNull AppCompatTextView txtDevGo, @NonNull AppCompatTextView txtFilterCount,
      @NonNull AppCompatTextView txtLeftTitle, @NonNull AppCompatTextView txtLeftTitleBlack,
      @NonNull AppCompatTextView txtRightTitle, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgAlert = imgAlert;
    this.imgBack = imgBack;
    this.imgBackWhite = imgBackWhite;
    this.imgClose = imgClose;
    this.imgHome = imgHome;
    this.imgLeftLogo = imgLeftLogo;
    this.imgMore = imgMore;
    this.imgNoticeOn = imgNoticeOn;
    this.imgSearch = imgSearch;
    this.imgSet = imgSet;
    this.imgShare = imgShare;
    this.llFilter = llFilter;
    this.txtDevGo = txtDevGo;
    this.txtFilterCount = txtFilterCount;
    this.txtLeftTitle = txtLeftTitle;
    this.txtLeftTitleBlack = txtLeftTitleBlack;
    this.txtRightTitle = txtRightTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Returning FrameLayout rather than View lets callers use FrameLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply the root's layout params without adding the root; addView below
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTitleBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // The eighteen lookups follow the alphabetical order of the ids, from imgAlert to txtTitle,
    // and stop at the first miss; if imgHome and txtTitle are both absent, the error names imgHome
    // and txtTitle is never looked up.
    missingId: {
      // Each step stores the id before its lookup, so after a break, id holds exactly the id that
      // was not found.
      id = R.id.imgAlert;
      AppCompatImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBackWhite;
      AppCompatImageView imgBackWhite = ViewBindings.findChildViewById(rootView, id);
      if (imgBackWhite == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgHome;
      AppCompatImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgLeftLogo;
      AppCompatImageView imgLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftLogo == null) {
        break missingId;
      }

      id = R.id.imgMore;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgNoticeOn;
      AppCompatImageView imgNoticeOn = ViewBindings.findChildViewById(rootView, id);
      if (imgNoticeOn == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgSet;
      AppCompatImageView imgSet = ViewBindings.findChildViewById(rootView, id);
      if (imgSet == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.llFilter;
      // llFilter is the only child here typed as a FrameLayout; a view under this id of another
      // type throws ClassCastException at this assignment instead of taking the missing-id path.
      FrameLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.txtDevGo;
      AppCompatTextView txtDevGo = ViewBindings.findChildViewById(rootView, id);
      if (txtDevGo == null) {
        break missingId;
      }

      id = R.id.txtFilterCount;
      // If the view under this id is not an AppCompatTextView, the assignment throws
      // ClassCastException rather than breaking out.
      AppCompatTextView txtFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterCount == null) {
        break missingId;
      }

      id = R.id.txtLeftTitle;
      AppCompatTextView txtLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftTitle == null) {
        break missingId;
      }

      id = R.id.txtLeftTitleBlack;
      AppCompatTextView txtLeftTitleBlack = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftTitleBlack == null) {
        break missingId;
      }

      id = R.id.txtRightTitle;
      AppCompatTextView txtRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRightTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, otherwise it throws
      // ClassCastException; the argument order must match the constructor's parameter order.
      return new ViewCommonTitleBinding((FrameLayout) rootView, imgAlert, imgBack, imgBackWhite,
          imgClose, imgHome, imgLeftLogo, imgMore, imgNoticeOn, imgSearch, imgSet, imgShare,
          llFilter, txtDevGo, txtFilterCount, txtLeftTitle, txtLeftTitleBlack, txtRightTitle,
          txtTitle);
    }
    // Runs only after a break and turns the numeric id into a name such as
    // com.dalvario.smartfishing_admin:id/imgHome for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
