/*
 * Binds the status strip of the options sheet: minimumLabel and selectionLabel are looked up by
 * ID, and status is the top view itself. SheetsOptionBinding calls bind with its included status
 * view, so a missing label here makes binding of the whole options layout fail with a
 * NullPointerException naming that label.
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
import com.maxkeppeler.sheets.core.views.SheetsContent;

public final class SheetsOptionStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SheetsContent minimumLabel;

    @NonNull
    public final SheetsContent selectionLabel;

    @NonNull
    public final ConstraintLayout status;

    private SheetsOptionStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull SheetsContent minimumLabel, @NonNull SheetsContent selectionLabel,
            @NonNull ConstraintLayout status) {
        this.rootView = rootView;
        this.minimumLabel = minimumLabel;
        this.selectionLabel = selectionLabel;
        this.status = status;
    }

    @NonNull
    public static SheetsOptionStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // minimumLabel is checked first, so when both labels are absent the error names
            // minimumLabel.
            id = R.id.minimumLabel;
            SheetsContent minimumLabel = (SheetsContent) androidx.viewbinding.b.a(id, rootView);
            if (minimumLabel == null) {
                break missingId;
            }

            id = R.id.selectionLabel;
            SheetsContent selectionLabel = (SheetsContent) androidx.viewbinding.b.a(id, rootView);
            if (selectionLabel == null) {
                break missingId;
            }

            // status is the passed view rather than a child, so it needs no null check; it is the
            // same object that getRoot returns.
            ConstraintLayout status = (ConstraintLayout) rootView;

            return new SheetsOptionStatusBinding((ConstraintLayout) rootView, minimumLabel,
                    selectionLabel, status);
        }
        // Reached only after a break, with id still holding the label ID whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SheetsOptionStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetsOptionStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false with a parent gives the top view the parent's layout parameters
        // without adding it to the parent.
        View root = inflater.inflate(R.layout.sheets_option_status, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, and then parent must be non-null or this
            // throws NullPointerException.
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
