/*
 * Binds the views of the fragment_embarkation_report layout to typed fields. These are three edit
 * fields, a back image, a passenger RecyclerView and fourteen text views, with no nested binding.
 * inflate loads the layout with its root left detached from the inflater, optionally attaches it
 * by hand, then hands it to bind. bind resolves every child by ID in a fixed order before calling
 * the private constructor, so an instance exists only when all nineteen children are present. A
 * missing child ends bind with a NullPointerException that names the first absent ID.
 */
package com.dalvario.smartfishing_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_admin.R;

/**
 * Each public field is final and non-null once built. The views stay tied to the inflated
 * hierarchy, so a holder should drop the binding when that hierarchy is gone.
 */
public final class FragmentEmbarkationReportBinding implements ViewBinding {
    /**
     * Root of the layout; bind's cast requires the layout's top element to be a
     * LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * First of three edit fields; the binding only exposes them, and any text reading or listeners
     * belong to the caller.
     */
    @NonNull
    public final AppCompatEditText editFishingPlace;

    @NonNull
    public final AppCompatEditText editPrice;

    @NonNull
    public final AppCompatEditText editReportShareUserPhone;

    /**
     * Back image, held as AppCompatImageView; bind's assignment from findChildViewById throws
     * ClassCastException if the view with this ID has another type.
     */
    @NonNull
    public final AppCompatImageView imgBack;

    /**
     * Passenger list; the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView listReportPassenger;

    @NonNull
    public final AppCompatTextView txtBoardingTotalCount;

    @NonNull
    public final AppCompatTextView txtDepartHarbor;

    @NonNull
    public final AppCompatTextView txtDepartHarborEdit;

    @NonNull
    public final AppCompatTextView txtEnterHarbor;

    @NonNull
    public final AppCompatTextView txtEnterHarborEdit;

    @NonNull
    public final AppCompatTextView txtFishingPlaceEdit;

    @NonNull
    public final AppCompatTextView txtFishingPriceEdit;

    @NonNull
    public final AppCompatTextView txtOperationDepartDate;

    @NonNull
    public final AppCompatTextView txtOperationEnterDate;

    @NonNull
    public final AppCompatTextView txtProductInfo;

    @NonNull
    public final AppCompatTextView txtSailingEndTimeEdit;

    @NonNull
    public final AppCompatTextView txtSailingStartTimeEdit;

    @NonNull
    public final AppCompatTextView txtSendReport;

    @NonNull
    public final AppCompatTextView txtShipName;

    /**
     * Copies each located view into its final field in order, without checking; bind has already
     * rejected any null before this runs.
     */
    private FragmentEmbarkationReportBinding(@NonNull LinearLayoutCompat rootView,
        @NonNull AppCompatEditText editFishingPlace, @NonNull AppCompatEditText editPrice,
        @NonNull AppCompatEditText editReportShareUserPhone,
        @NonNull AppCompatImageView imgBack, @NonNull RecyclerView listReportPassenger,
        @NonNull AppCompatTextView txtBoardingTotalCount,
        @NonNull AppCompatTextView txtDepartHarbor, @NonNull AppCompatTextView txtDepartHarborEdit,
        @NonNull AppCompatTextView txtEnterHarbor, @NonNull AppCompatTextView txtEnterHarborEdit,
        @NonNull AppCompatTextView txtFishingPlaceEdit,
        @NonNull AppCompatTextView txtFishingPriceEdit,
        @NonNull AppCompatTextView txtOperationDepartDate,
        @NonNull AppCompatTextView txtOperationEnterDate, @NonNull AppCompatTextView txtProductInfo,
        @NonNull AppCompatTextView txtSailingEndTimeEdit,
        @NonNull AppCompatTextView txtSailingStartTimeEdit, @NonNull AppCompatTextView txtSendReport,
        @NonNull AppCompatTextView txtShipName) {
        this.rootView = rootView;
        this.editFishingPlace = editFishingPlace;
        this.editPrice = editPrice;
        this.editReportShareUserPhone = editReportShareUserPhone;
        this.imgBack = imgBack;
        this.listReportPassenger = listReportPassenger;
        this.txtBoardingTotalCount = txtBoardingTotalCount;
        this.txtDepartHarbor = txtDepartHarbor;
        this.txtDepartHarborEdit = txtDepartHarborEdit;
        this.txtEnterHarbor = txtEnterHarbor;
        this.txtEnterHarborEdit = txtEnterHarborEdit;
        this.txtFishingPlaceEdit = txtFishingPlaceEdit;
        this.txtFishingPriceEdit = txtFishingPriceEdit;
        this.txtOperationDepartDate = txtOperationDepartDate;
        this.txtOperationEnterDate = txtOperationEnterDate;
        this.txtProductInfo = txtProductInfo;
        this.txtSailingEndTimeEdit = txtSailingEndTimeEdit;
        this.txtSailingStartTimeEdit = txtSailingStartTimeEdit;
        this.txtSendReport = txtSendReport;
        this.txtShipName = txtShipName;
    }

    /**
     * Returns the exact root bind received, so repeated calls give the same object.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attaching; the root has no parent-supplied
     * layout params until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentEmbarkationReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since parent.addView is called; with false,
     * parent may be null.
     */
    @NonNull
    public static FragmentEmbarkationReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout's own root rather than parent, which is
        // what bind expects; parent only lends its layout params here.
        View root = inflater.inflate(R.layout.fragment_embarkation_report, parent, false);
        // Attaching happens after inflating so that the binding still wraps the layout root; the
        // root goes in as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a bind failure can leave the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentEmbarkationReportBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            // Lookups run in the same order as the constructor's parameters, and each one sets id
            // first. For example, if editPrice is absent, editFishingPlace has been found, id
            // equals R.id.editPrice, and nothing after it is searched.
            id = R.id.editFishingPlace;
            AppCompatEditText editFishingPlace = ViewBindings.findChildViewById(rootView, id);
            if (editFishingPlace == null) {
                break missingId;
            }

            id = R.id.editPrice;
            AppCompatEditText editPrice = ViewBindings.findChildViewById(rootView, id);
            if (editPrice == null) {
                break missingId;
            }

            id = R.id.editReportShareUserPhone;
            AppCompatEditText editReportShareUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (editReportShareUserPhone == null) {
                break missingId;
            }

            // Each check compares the result with null because findChildViewById returns null when
            // no view under rootView has that ID.
            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.listReportPassenger;
            RecyclerView listReportPassenger = ViewBindings.findChildViewById(rootView, id);
            if (listReportPassenger == null) {
                break missingId;
            }

            id = R.id.txtBoardingTotalCount;
            AppCompatTextView txtBoardingTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (txtBoardingTotalCount == null) {
                break missingId;
            }

            id = R.id.txtDepartHarbor;
            AppCompatTextView txtDepartHarbor = ViewBindings.findChildViewById(rootView, id);
            if (txtDepartHarbor == null) {
                break missingId;
            }

            id = R.id.txtDepartHarborEdit;
            AppCompatTextView txtDepartHarborEdit = ViewBindings.findChildViewById(rootView, id);
            if (txtDepartHarborEdit == null) {
                break missingId;
            }

            id = R.id.txtEnterHarbor;
            AppCompatTextView txtEnterHarbor = ViewBindings.findChildViewById(rootView, id);
            if (txtEnterHarbor == null) {
                break missingId;
            }

            id = R.id.txtEnterHarborEdit;
            AppCompatTextView txtEnterHarborEdit = ViewBindings.findChildViewById(rootView, id);
            if (txtEnterHarborEdit == null) {
                break missingId;
            }

            // The place and price labels are resolved separately from editFishingPlace and
            // editPrice; each pair is two distinct required views with their own IDs.
            id = R.id.txtFishingPlaceEdit;
            AppCompatTextView txtFishingPlaceEdit = ViewBindings.findChildViewById(rootView, id);
            if (txtFishingPlaceEdit == null) {
                break missingId;
            }

            id = R.id.txtFishingPriceEdit;
            AppCompatTextView txtFishingPriceEdit = ViewBindings.findChildViewById(rootView, id);
            if (txtFishingPriceEdit == null) {
                break missingId;
            }

            id = R.id.txtOperationDepartDate;
            AppCompatTextView txtOperationDepartDate = ViewBindings.findChildViewById(rootView, id);
            if (txtOperationDepartDate == null) {
                break missingId;
            }

            id = R.id.txtOperationEnterDate;
            AppCompatTextView txtOperationEnterDate = ViewBindings.findChildViewById(rootView, id);
            if (txtOperationEnterDate == null) {
                break missingId;
            }

            id = R.id.txtProductInfo;
            AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtProductInfo == null) {
                break missingId;
            }

            id = R.id.txtSailingEndTimeEdit;
            AppCompatTextView txtSailingEndTimeEdit = ViewBindings.findChildViewById(rootView, id);
            if (txtSailingEndTimeEdit == null) {
                break missingId;
            }

            id = R.id.txtSailingStartTimeEdit;
            AppCompatTextView txtSailingStartTimeEdit = ViewBindings.findChildViewById(rootView, id);
            if (txtSailingStartTimeEdit == null) {
                break missingId;
            }

            id = R.id.txtSendReport;
            AppCompatTextView txtSendReport = ViewBindings.findChildViewById(rootView, id);
            if (txtSendReport == null) {
                break missingId;
            }

            id = R.id.txtShipName;
            AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
            if (txtShipName == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned views; the root cast throws
            // ClassCastException if the layout's top element is not a LinearLayoutCompat.
            return new FragmentEmbarkationReportBinding((LinearLayoutCompat) rootView,
                editFishingPlace, editPrice, editReportShareUserPhone, imgBack,
                listReportPassenger, txtBoardingTotalCount, txtDepartHarbor, txtDepartHarborEdit,
                txtEnterHarbor, txtEnterHarborEdit, txtFishingPlaceEdit, txtFishingPriceEdit,
                txtOperationDepartDate, txtOperationEnterDate, txtProductInfo,
                txtSailingEndTimeEdit, txtSailingStartTimeEdit, txtSendReport, txtShipName);
        }
        // Runs only after a break, since success returns above; id still holds the first ID that
        // was not found, and getResourceName gives its full package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
