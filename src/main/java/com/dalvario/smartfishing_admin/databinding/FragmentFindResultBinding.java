/*
 * Binds the fragment_find_result layout: two text views and an included title, whose view is
 * wrapped in ViewCommonTitleBinding. inflate loads the layout, attaches it to parent only when
 * asked, and passes the root to bind. bind finds each child by ID and throws a
 * NullPointerException naming the first one missing.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

public final class FragmentFindResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView txtLoginGo;

    @NonNull
    public final AppCompatTextView txtPasswordReSetting;

    /**
     * Holds the title's own binding object, built in bind, rather than the included View.
     */
    @NonNull
    public final ViewCommonTitleBinding viewTitle;

    private FragmentFindResultBinding(@NonNull LinearLayoutCompat rootView,
        @NonNull AppCompatTextView txtLoginGo, @NonNull AppCompatTextView txtPasswordReSetting,
        @NonNull ViewCommonTitleBinding viewTitle) {
        this.rootView = rootView;
        this.txtLoginGo = txtLoginGo;
        this.txtPasswordReSetting = txtPasswordReSetting;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFindResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because parent.addView is called.
     */
    @NonNull
    public static FragmentFindResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself, which bind casts; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_find_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFindResultBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            // id is set before each lookup so that it names the absent view if a break leaves the
            // block.
            id = R.id.txtLoginGo;
            AppCompatTextView txtLoginGo = ViewBindings.findChildViewById(rootView, id);
            if (txtLoginGo == null) {
                break missingId;
            }

            id = R.id.txtPasswordReSetting;
            AppCompatTextView txtPasswordReSetting = ViewBindings.findChildViewById(rootView, id);
            if (txtPasswordReSetting == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }
            // The included title is found as a plain View and then wrapped by its own binding's
            // bind.
            ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

            // Reached only after all three lookups succeed; the cast fails if the root is not a
            // LinearLayoutCompat.
            return new FragmentFindResultBinding((LinearLayoutCompat) rootView, txtLoginGo,
                txtPasswordReSetting, binding_viewTitle);
        }
        // Reached only through a break, with id naming the first missing child, for example
        // R.id.txtPasswordReSetting when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
