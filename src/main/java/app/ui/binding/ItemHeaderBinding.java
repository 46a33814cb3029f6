/*
 * Wraps an already inflated header row and exposes its icon and title as typed fields. bind is the
 * only way to build one, because the constructor is private and the class has no inflate method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;

public final class ItemHeaderBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout headerRow;
    @NonNull
    public final AppCompatTextView titleView;

    private ItemHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull LinearLayout headerRow, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.headerRow = headerRow;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // Each lookup first assigns its ID here, so when a lookup fails and control breaks out of
        // the block, this variable holds the ID that the exception message below names.
        int id;
        missingId: {
            id = R.id.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // the root layout itself is the header row
            LinearLayout headerRow = (LinearLayout) rootView;

            id = R.id.title_view;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The same root object fills both rootView and headerRow. The cast before this line
            // throws ClassCastException if the root is not a LinearLayout, but only after
            // icon_view has been found.
            return new ItemHeaderBinding(headerRow, iconView, headerRow, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
