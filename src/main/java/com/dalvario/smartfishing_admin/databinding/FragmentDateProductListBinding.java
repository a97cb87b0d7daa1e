/*
 * Wraps the inflated product-list layout and exposes its list, its two text views and its included
 * title bar as typed fields, so callers skip repeated view lookups. Both inflate overloads inflate
 * the layout without attaching it and hand the view to bind, which can also be called directly on
 * an existing root. bind looks up every required child by id in a fixed order and builds the
 * object only when all are found. A missing child makes bind throw with the resource name of that
 * id, so a layout change shows up on first inflation rather than as a later null.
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

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null for the object's whole life.
 */
public final class FragmentDateProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listMyProduct;

  @NonNull
  public final AppCompatTextView txtAddProduct;

  @NonNull
  public final AppCompatTextView txtProductEmpty;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentDateProductListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listMyProduct, @NonNull AppCompatTextView txtAddProduct,
      @NonNull AppCompatTextView txtProductEmpty, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listMyProduct = listMyProduct;
    this.txtAddProduct = txtAddProduct;
    this.txtProductEmpty = txtProductEmpty;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build fitting layout params; attaching is
    // done by the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_date_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listMyProduct;
      RecyclerView listMyProduct = ViewBindings.findChildViewById(rootView, id);
      if (listMyProduct == null) {
        break missingId;
      }

      id = R.id.txtAddProduct;
      AppCompatTextView txtAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtAddProduct == null) {
        break missingId;
      }

      id = R.id.txtProductEmpty;
      AppCompatTextView txtProductEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtProductEmpty == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Only the included view itself is looked up here; its inner children are resolved by the
      // nested binding.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      return new FragmentDateProductListBinding((LinearLayoutCompat) rootView, listMyProduct,
          txtAddProduct, txtProductEmpty, binding_viewTitle);
    }
    // Turns the id of the failed lookup into its full resource name, so a missing txtProductEmpty
    // gives a message ending in id/txtProductEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
