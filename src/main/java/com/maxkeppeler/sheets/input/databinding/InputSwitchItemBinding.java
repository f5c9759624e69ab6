/*
 * Holds typed references to the views of the sheets_input_switch_item layout. The inflate methods
 * create the layout and pass its top view to bind. bind looks up each required child by ID and
 * either builds the holder or throws an exception naming the first ID it could not find. The
 * public root field and the private rootView returned by getRoot come from casting the same passed
 * view, so they are the same object.
 */
package com.maxkeppeler.sheets.input.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.animetv.sub.dub.R;
import com.maxkeppeler.sheets.core.views.SheetsContent;
import com.maxkeppeler.sheets.core.views.SheetsSwitch;

public final class InputSwitchItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final SheetsContent content;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SheetsContent label;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SheetsSwitch switchButton;

    private InputSwitchItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull SheetsContent content, @NonNull ImageView icon, @NonNull SheetsContent label,
            @NonNull ConstraintLayout root, @NonNull SheetsSwitch switchButton) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.content = content;
        this.icon = icon;
        this.label = label;
        this.root = root;
        this.switchButton = switchButton;
    }

    @NonNull
    public static InputSwitchItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one shared error path. Before each lookup,
        // id is set to the ID being tried, so after a break it still holds the ID that was
        // missing.
        missingId: {
            id = R.id.barrier;
            // The lookups run in the order barrier, content, icon, label, switchButton. When
            // several views are absent, the error names the earliest one in that order.
            Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.content;
            SheetsContent content = (SheetsContent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            SheetsContent label = (SheetsContent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // root is the passed view itself rather than a child found by ID, so it needs no null
            // check. If the layout's top view is not a ConstraintLayout, the cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.switchButton;
            SheetsSwitch switchButton = (SheetsSwitch) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            return new InputSwitchItemBinding((ConstraintLayout) rootView, barrier, content, icon, label, root, switchButton);
        }
        // This line is reached only through a break. For example, if label is absent, id still
        // equals R.id.label, switchButton is never looked up, and the message ends with the full
        // resource name of label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InputSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent, so the top view's layout_ attributes from XML
        // have no container to resolve against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout parameters without
        // adding the view. Attaching happens on the next line, and only when the caller asks for
        // it.
        View root = inflater.inflate(R.layout.sheets_input_switch_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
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
