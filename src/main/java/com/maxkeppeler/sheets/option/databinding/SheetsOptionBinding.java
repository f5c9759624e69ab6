/*
 * Binds the sheets_option layout, which holds a recycler view for the options and an included
 * status block. bind checks the recycler view and the status view by ID. It then passes the status
 * view to SheetsOptionStatusBinding.bind so the status labels are bound too. Any missing ID ends
 * in a NullPointerException that names it.
 */
package com.maxkeppeler.sheets.option.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.animetv.sub.dub.R;
import com.maxkeppeler.sheets.core.views.SheetsRecyclerView;

public final class SheetsOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SheetsRecyclerView optionsRecyclerView;

    @NonNull
    public final SheetsOptionStatusBinding status;

    private SheetsOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull SheetsRecyclerView optionsRecyclerView, @NonNull SheetsOptionStatusBinding status) {
        this.rootView = rootView;
        this.optionsRecyclerView = optionsRecyclerView;
        this.status = status;
    }

    @NonNull
    public static SheetsOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.optionsRecyclerView;
            SheetsRecyclerView optionsRecyclerView = (SheetsRecyclerView) androidx.viewbinding.b.a(id, rootView);
            if (optionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.status;
            // The status view is kept as a plain View because the included layout is bound by its
            // own binding class on the next step.
            View status = androidx.viewbinding.b.a(id, rootView);
            if (status == null) {
                break missingId;
            }
            // This nested bind throws its own NullPointerException if minimumLabel or
            // selectionLabel is absent. That exception is not caught here, so it ends binding of
            // the whole sheet.
            SheetsOptionStatusBinding binding_status = SheetsOptionStatusBinding.bind(status);

            return new SheetsOptionBinding((ConstraintLayout) rootView, optionsRecyclerView, binding_status);
        }
        // Reached only after a break. id names optionsRecyclerView or status, whichever lookup
        // returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SheetsOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetsOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using attachToRoot false with a parent gives the top view the parent's layout parameters
        // without adding it; adding is done below only on request.
        View root = inflater.inflate(R.layout.sheets_option, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
