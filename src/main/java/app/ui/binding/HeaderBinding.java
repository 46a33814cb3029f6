/*
 * Binds a layout whose root is a LinearLayout holding one AppCompatTextView found by ID, exposing
 * the root as container and the text as labelText. bind casts the root first, so a wrong root type
 * fails before the lookup; a missing label throws a NullPointerException that carries the resource
 * name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;

public final class HeaderBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;
    public final AppCompatTextView labelText;

    public static HeaderBinding bind(View view) {
        int id;

        // The root view doubles as the container.
        LinearLayout rootView = (LinearLayout) view;

        // Searches only the descendants of the root, so the label can never be the root view
        // itself.
        AppCompatTextView labelText = ViewBindings.findChildViewById(view, R.id.stats_label_text);
        if (labelText == null){
            id = R.id.stats_label_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        return new HeaderBinding(rootView, rootView, labelText);
    }

    private HeaderBinding(LinearLayout rootView, LinearLayout container, AppCompatTextView labelText) {
        this.rootView = rootView;
        this.container = container;
        this.labelText = labelText;
    }
}
