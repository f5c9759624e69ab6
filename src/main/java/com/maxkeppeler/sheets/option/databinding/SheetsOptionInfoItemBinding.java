/*
 * Binds the sheets_option_info_item layout, a content view and an icon under a ConstraintLayout
 * top view. inflate creates the layout and bind checks both children by ID. bind returns the
 * holder or throws a NullPointerException naming the first absent ID.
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

public final class SheetsOptionInfoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SheetsContent content;

    @NonNull
    public final ImageView icon;

    private SheetsOptionInfoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull SheetsContent content, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
    }

    @NonNull
    public static SheetsOptionInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // content is checked before icon, so when both are missing the error names content. id
        // always holds the ID just tried.
        missingId: {
            id = R.id.content;
            SheetsContent content = (SheetsContent) androidx.viewbinding.b.a(id, rootView);
            if (content == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) androidx.viewbinding.b.a(id, rootView);
            if (icon == null) {
                break missingId;
            }

            // The top view is cast, not looked up; if it is not a ConstraintLayout, this throws
            // ClassCastException.
            return new SheetsOptionInfoItemBinding((ConstraintLayout) rootView, content, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SheetsOptionInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetsOptionInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false applies its layout parameters without attaching;
        // the view is added only if attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.sheets_option_info_item, parent, false);
        if (attachToParent) {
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
