/*
 * Binds a row layout whose root is a LinearLayout holding three AppCompatTextView labels found by
 * ID, and exposes the root as rowContainer. bind checks the labels first, second and third, throws
 * a NullPointerException naming the first missing one, and only then casts the root, so a wrong
 * root type surfaces only when all three labels exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;

public final class TextRowBinding {
    /**
     * Same object as rowContainer, since bind passes the cast root for both.
     */
    private final LinearLayout rootView;

    public final LinearLayout rowContainer;
    public final AppCompatTextView labelFirst;
    public final AppCompatTextView labelSecond;
    public final AppCompatTextView labelThird;

    /**
     * The labels map to header_label_first, header_label_second and header_label_third in that
     * order; swapping two IDs would still bind, but each field would then hold the other's view.
     */
    public static TextRowBinding bind(View view) {
        int id;

        AppCompatTextView labelFirst = ViewBindings.findChildViewById(view,
                R.id.header_label_first);
        if (labelFirst == null){
            id = R.id.header_label_first;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatTextView labelSecond = ViewBindings.findChildViewById(view,
                R.id.header_label_second);
        if (labelSecond == null){
            id = R.id.header_label_second;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatTextView labelThird = ViewBindings.findChildViewById(view,
                R.id.header_label_third);
        if (labelThird == null){
            id = R.id.header_label_third;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The root view doubles as the row container.
        LinearLayout rootView = (LinearLayout) view;
        // The three labels share a type and are passed by position, so their order must match the
        // constructor's parameters.
        return new TextRowBinding(rootView, rootView, labelFirst, labelSecond, labelThird);
    }

    private TextRowBinding(LinearLayout rootView, LinearLayout rowContainer,
                              AppCompatTextView labelFirst, AppCompatTextView labelSecond,
                              AppCompatTextView labelThird) {
        this.rootView = rootView;
        this.rowContainer = rowContainer;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }
}
