/*
 * Binds the fragment_alarm layout's RecyclerView and its shared title, wrapped as a
 * ViewCommonTitleBinding, through the same inflate-then-bind path, failing with a
 * NullPointerException that names the first absent view.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

public final class FragmentAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listAlarm;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentAlarmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listAlarm, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listAlarm = listAlarm;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // listAlarm is checked before viewTitle, so if both are absent only the listAlarm id is
    // reported.
    missingId: {
      id = R.id.listAlarm;
      RecyclerView listAlarm = ViewBindings.findChildViewById(rootView, id);
      if (listAlarm == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Only the wrapper is stored; checks on the title's inner views are left to
      // ViewCommonTitleBinding.bind.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new FragmentAlarmBinding((LinearLayoutCompat) rootView, listAlarm, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
