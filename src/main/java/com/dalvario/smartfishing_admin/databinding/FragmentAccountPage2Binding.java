/*
 * Binds nine views of the fragment_account_page2 layout to typed fields: one RecyclerView, one
 * LinearLayoutCompat and seven AppCompatTextViews. inflate creates the tree, optionally adds it to
 * a parent, and passes the root to bind. bind looks each id up in a fixed order, builds the
 * binding only when all nine are present, and otherwise throws a NullPointerException naming the
 * first absent id.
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

public final class FragmentAccountPage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listAccountCancelBreakdown;

  @NonNull
  public final LinearLayoutCompat llShipSelect;

  @NonNull
  public final AppCompatTextView txtCancelAccountEmpty;

  @NonNull
  public final AppCompatTextView txtCancelCount;

  @NonNull
  public final AppCompatTextView txtCancelDateInfo;

  @NonNull
  public final AppCompatTextView txtCancelPrice;

  @NonNull
  public final AppCompatTextView txtEndDate;

  @NonNull
  public final AppCompatTextView txtShipSelect;

  @NonNull
  public final AppCompatTextView txtStartDate;

  /**
   * All arguments arrive already null-checked by bind; the constructor is private so no instance
   * can hold a missing view.
   */
  private FragmentAccountPage2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listAccountCancelBreakdown, @NonNull LinearLayoutCompat llShipSelect,
      @NonNull AppCompatTextView txtCancelAccountEmpty, @NonNull AppCompatTextView txtCancelCount,
      @NonNull AppCompatTextView txtCancelDateInfo, @NonNull AppCompatTextView txtCancelPrice,
      @NonNull AppCompatTextView txtEndDate, @NonNull AppCompatTextView txtShipSelect,
      @NonNull AppCompatTextView txtStartDate) {
    this.rootView = rootView;
    this.listAccountCancelBreakdown = listAccountCancelBreakdown;
    this.llShipSelect = llShipSelect;
    this.txtCancelAccountEmpty = txtCancelAccountEmpty;
    this.txtCancelCount = txtCancelCount;
    this.txtCancelDateInfo = txtCancelDateInfo;
    this.txtCancelPrice = txtCancelPrice;
    this.txtEndDate = txtEndDate;
    this.txtShipSelect = txtShipSelect;
    this.txtStartDate = txtStartDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; addView below does any
    // attaching, and with attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPage2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Because id is assigned before each search, a break leaves it on the failed view. For
    // example, when listAccountCancelBreakdown and llShipSelect exist but txtCancelAccountEmpty
    // does not, the third check breaks and that id is reported.
    missingId: {
      id = R.id.listAccountCancelBreakdown;
      // The result is cast at this assignment, so a view with this id of a type other than
      // RecyclerView fails with ClassCastException, not a null.
      RecyclerView listAccountCancelBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (listAccountCancelBreakdown == null) {
        break missingId;
      }

      id = R.id.llShipSelect;
      LinearLayoutCompat llShipSelect = ViewBindings.findChildViewById(rootView, id);
      if (llShipSelect == null) {
        break missingId;
      }

      id = R.id.txtCancelAccountEmpty;
      AppCompatTextView txtCancelAccountEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelAccountEmpty == null) {
        break missingId;
      }

      id = R.id.txtCancelCount;
      AppCompatTextView txtCancelCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelCount == null) {
        break missingId;
      }

      id = R.id.txtCancelDateInfo;
      AppCompatTextView txtCancelDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelDateInfo == null) {
        break missingId;
      }

      id = R.id.txtCancelPrice;
      AppCompatTextView txtCancelPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelPrice == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      AppCompatTextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtShipSelect;
      AppCompatTextView txtShipSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtShipSelect == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      AppCompatTextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws ClassCastException
      // here.
      return new FragmentAccountPage2Binding((LinearLayoutCompat) rootView,
          listAccountCancelBreakdown, llShipSelect, txtCancelAccountEmpty, txtCancelCount,
          txtCancelDateInfo, txtCancelPrice, txtEndDate, txtShipSelect, txtStartDate);
    }
    // Runs only after a break; the resource name of id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
