/*
 * Binds the list-row layout sheets_option_list_item. Unlike the grid binding, optionContainer is
 * not looked up by ID: it is the top view itself. Only icon, subtitle and title are checked, in
 * that order, and the first null result ends in a NullPointerException naming that ID.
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

public final class SheetsOptionListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout optionContainer;

    @NonNull
    public final SheetsContent subtitle;

    @NonNull
    public final SheetsContent title;

    private SheetsOptionListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull ConstraintLayout optionContainer, @NonNull SheetsContent subtitle,
            @NonNull SheetsContent title) {
        this.rootView = rootView;
        this.icon = icon;
        this.optionContainer = optionContainer;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static SheetsOptionListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) androidx.viewbinding.b.a(id, rootView);
            if (icon == null) {
                break missingId;
            }

            // Because optionContainer is the passed view, it and getRoot return the same object,
            // so changes made through one are visible through the other.
            ConstraintLayout optionContainer = (ConstraintLayout) rootView;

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

            // rootView and optionContainer are built from two casts of the same view, so the
            // holder stores that view twice.
            return new SheetsOptionListItemBinding((ConstraintLayout) rootView, icon, optionContainer,
                    subtitle, title);
        }
        // Reached only through a break. For example, with subtitle absent, id is R.id.subtitle,
        // title is skipped, and the message names subtitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SheetsOptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetsOptionListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false with a parent applies the parent's layout parameters but leaves
        // adding the view to the check below.
        View root = inflater.inflate(R.layout.sheets_option_list_item, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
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
