/*
 * Binds the period selection dialog. Under a ConstraintLayout root, also exposed as llBg, it holds
 * a content container, three period tab text views, start and end date text views, a select button
 * text and an included title bar. inflate builds the tree and bind resolves seven child views by
 * id in a fixed order, then wraps the title. If any child is missing, bind throws, naming the
 * first missing id in that order.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

public final class DlgPeriodSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The content container, found by id under the root and typed as LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat dlgContent;

  /**
   * The root itself, cast in bind, so llBg and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final AppCompatTextView txtEndDate;

  @NonNull
  public final AppCompatTextView txtPeriodTab1;

  @NonNull
  public final AppCompatTextView txtPeriodTab2;

  @NonNull
  public final AppCompatTextView txtPeriodTab3;

  @NonNull
  public final AppCompatTextView txtSelect;

  @NonNull
  public final AppCompatTextView txtStartDate;

  /**
   * Built by ViewCommonTitleBinding.bind from the view with id viewTitle. The outer binding
   * exposes only this nested binding, not the raw title view.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private DlgPeriodSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat dlgContent, @NonNull ConstraintLayout llBg,
      @NonNull AppCompatTextView txtEndDate, @NonNull AppCompatTextView txtPeriodTab1,
      @NonNull AppCompatTextView txtPeriodTab2, @NonNull AppCompatTextView txtPeriodTab3,
      @NonNull AppCompatTextView txtSelect, @NonNull AppCompatTextView txtStartDate,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.dlgContent = dlgContent;
    this.llBg = llBg;
    this.txtEndDate = txtEndDate;
    this.txtPeriodTab1 = txtPeriodTab1;
    this.txtPeriodTab2 = txtPeriodTab2;
    this.txtPeriodTab3 = txtPeriodTab3;
    this.txtSelect = txtSelect;
    this.txtStartDate = txtStartDate;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPeriodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPeriodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params. Attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_period_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPeriodSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is dlgContent, txtEndDate, txtPeriodTab1, txtPeriodTab2, txtPeriodTab3,
    // txtSelect, txtStartDate, viewTitle. For example, if txtPeriodTab2 and txtStartDate are both
    // absent, the error names txtPeriodTab2, because the block exits at the first null.
    missingId: {
      id = R.id.dlgContent;
      LinearLayoutCompat dlgContent = ViewBindings.findChildViewById(rootView, id);
      if (dlgContent == null) {
        break missingId;
      }

      // This cast runs after dlgContent is found. A root of another type throws ClassCastException
      // at this point.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.txtEndDate;
      AppCompatTextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtPeriodTab1;
      AppCompatTextView txtPeriodTab1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodTab1 == null) {
        break missingId;
      }

      id = R.id.txtPeriodTab2;
      AppCompatTextView txtPeriodTab2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodTab2 == null) {
        break missingId;
      }

      id = R.id.txtPeriodTab3;
      AppCompatTextView txtPeriodTab3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodTab3 == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      AppCompatTextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      AppCompatTextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      // The title is fetched as a plain View because it is only passed on to the nested binding's
      // bind, never stored directly.
      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      return new DlgPeriodSelectBinding((ConstraintLayout) rootView, dlgContent, llBg, txtEndDate,
          txtPeriodTab1, txtPeriodTab2, txtPeriodTab3, txtSelect, txtStartDate, binding_viewTitle);
    }
    // Resolves the failing id to a name such as one ending in ":id/txtStartDate" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
