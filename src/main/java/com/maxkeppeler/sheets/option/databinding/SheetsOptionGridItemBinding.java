/*
 * Binds the grid-cell layout sheets_option_grid_item. icon, optionContainer, title and subtitle
 * are each looked up by ID, while root is the top view itself. Lookups run in the order icon,
 * optionContainer, subtitle, title, and the first one that returns null stops binding with a
 * NullPointerException naming that ID.
 */
package com.maxkeppeler.sheets.option.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.animetv.sub.dub.R;
import com.maxkeppeler.sheets.core.views.SheetsContent;

public final class SheetsOptionGridItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout optionContainer;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SheetsContent subtitle;

    @NonNull
    public final SheetsContent title;

    private SheetsOptionGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull ConstraintLayout optionContainer, @NonNull ConstraintLayout root,
            @NonNull SheetsContent subtitle, @NonNull SheetsContent title) {
        this.rootView = rootView;
        this.icon = icon;
        this.optionContainer = optionContainer;
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static SheetsOptionGridItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) androidx.viewbinding.b.a(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = R.id.optionContainer;
            ConstraintLayout optionContainer = (ConstraintLayout) androidx.viewbinding.b.a(id, rootView);
            if (optionContainer == null) {
                break missingId;
            }

            // root needs no ID check. It and the private rootView field end up as the same object,
            // and getRoot returns it.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.subtitle;
            SheetsContent subtitle = (SheetsContent) androidx.viewbinding.b.a(id, rootView);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            SheetsContent title = (SheetsContent) androidx.viewbinding.b.a(id, rootView);
            if (title == null) {
                break missingId;
            }

            // The top view is cast twice, once for rootView and once as root; both casts act on
            // the same object.
            return new SheetsOptionGridItemBinding((ConstraintLayout) rootView, icon, optionContainer,
                    root, subtitle, title);
        }
        // For example, if subtitle cannot be found, id still holds R.id.subtitle, title is never
        // looked up, and the message names subtitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SheetsOptionGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetsOptionGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and a parent lets the parent supply layout parameters;
        // attaching is left to the check below.
        View root = inflater.inflate(R.layout.sheets_option_grid_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this throws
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
