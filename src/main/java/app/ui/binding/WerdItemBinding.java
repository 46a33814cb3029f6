/*
 * Binds the views of R.layout.werd_item into final typed fields: three icons, three section
 * layouts, eleven titles and a WerdView. inflate builds the view tree from the layout and passes
 * its root to bind. bind looks up every child in a fixed sequence and either returns the complete
 * binding or throws a NullPointerException naming the first ID it could not find. The root is kept
 * in a private field apart from the eighteen child fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.custom_views.WerdView;

/**
 * Holds typed references to the views of R.layout.werd_item, a LinearLayout root, which
 * getRootView returns.
 */
public final class WerdItemBinding {
    /**
     * Set from the view passed to bind, which casts it to LinearLayout only after all eighteen
     * children were found.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Icons and sections share the suffixes first, second and third, but nothing in bind links an
     * icon to a section, so any pairing comes from the layout.
     */
    @NonNull
    public final AppCompatImageView iconFirst;
    @NonNull
    public final AppCompatImageView iconSecond;
    @NonNull
    public final AppCompatImageView iconThird;
    @NonNull
    public final LinearLayout sectionFirst;
    @NonNull
    public final LinearLayout sectionSecond;
    @NonNull
    public final LinearLayout sectionThird;
    /**
     * One of eleven title views, looked up in order from title_one to title_eleven.
     */
    @NonNull
    public final AppCompatTextView titleOne;
    @NonNull
    public final AppCompatTextView titleTwo;
    @NonNull
    public final AppCompatTextView titleThree;
    @NonNull
    public final AppCompatTextView titleFour;
    @NonNull
    public final AppCompatTextView titleFive;
    @NonNull
    public final AppCompatTextView titleSix;
    @NonNull
    public final AppCompatTextView titleSeven;
    @NonNull
    public final AppCompatTextView titleEight;
    @NonNull
    public final AppCompatTextView titleNine;
    @NonNull
    public final AppCompatTextView titleTen;
    @NonNull
    public final AppCompatTextView titleEleven;
    /**
     * An app custom view found like the other children. bind checks only that it exists and has
     * this type, and does not configure it.
     */
    @NonNull
    public final WerdView werdView;

    /**
     * Called only by bind after all lookups succeed, so each stored reference is non-null.
     */
    private WerdItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView iconFirst,
            @NonNull AppCompatImageView iconSecond, @NonNull AppCompatImageView iconThird,
            @NonNull LinearLayout sectionFirst, @NonNull LinearLayout sectionSecond,
            @NonNull LinearLayout sectionThird, @NonNull AppCompatTextView titleOne,
            @NonNull AppCompatTextView titleTwo, @NonNull AppCompatTextView titleThree,
            @NonNull AppCompatTextView titleFour, @NonNull AppCompatTextView titleFive,
            @NonNull AppCompatTextView titleSix, @NonNull AppCompatTextView titleSeven,
            @NonNull AppCompatTextView titleEight, @NonNull AppCompatTextView titleNine,
            @NonNull AppCompatTextView titleTen, @NonNull AppCompatTextView titleEleven,
            @NonNull WerdView werdView) {
        this.rootView = rootView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.sectionFirst = sectionFirst;
        this.sectionSecond = sectionSecond;
        this.sectionThird = sectionThird;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.titleFive = titleFive;
        this.titleSix = titleSix;
        this.titleSeven = titleSeven;
        this.titleEight = titleEight;
        this.titleNine = titleNine;
        this.titleTen = titleTen;
        this.titleEleven = titleEleven;
        this.werdView = werdView;
    }

    /**
     * Returns the same root that inflate created or that the caller passed to bind, which is the
     * tree every field was searched in.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates without attaching so that a given parent only supplies layout params.
     * attachToParent set to true needs a non-null parent for the addView call below.
     */
    @NonNull
    public static WerdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.werd_item, parent, false);
        if (attachToParent) {
            // The root is attached before bind, so it stays in parent even if bind throws for a
            // missing child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id and then searches the views under rootView. The first miss breaks out of
     * missingId, and the statements after the block turn that id into a resource name for the
     * exception.
     */
    @NonNull
    public static WerdItemBinding bind(@NonNull View rootView) {
        // Always holds the ID being looked up. For example, if all icons and sections exist but
        // title_three does not, the break leaves id equal to R.id.title_three.
        int id;
        missingId: {
            id = R.id.icon_first;
            // The generic return type is inferred from the variable, so a view of another class
            // under this ID fails with ClassCastException rather than the missing-ID message.
            AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.icon_second;
            AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.icon_third;
            AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.section_first;
            LinearLayout sectionFirst = ViewBindings.findChildViewById(rootView, id);
            if (sectionFirst == null) {
                break missingId;
            }

            id = R.id.section_second;
            LinearLayout sectionSecond = ViewBindings.findChildViewById(rootView, id);
            if (sectionSecond == null) {
                break missingId;
            }

            id = R.id.section_third;
            LinearLayout sectionThird = ViewBindings.findChildViewById(rootView, id);
            if (sectionThird == null) {
                break missingId;
            }

            id = R.id.title_one;
            AppCompatTextView titleOne = ViewBindings.findChildViewById(rootView, id);
            if (titleOne == null) {
                break missingId;
            }

            id = R.id.title_two;
            AppCompatTextView titleTwo = ViewBindings.findChildViewById(rootView, id);
            if (titleTwo == null) {
                break missingId;
            }

            id = R.id.title_three;
            AppCompatTextView titleThree = ViewBindings.findChildViewById(rootView, id);
            if (titleThree == null) {
                break missingId;
            }

            id = R.id.title_four;
            AppCompatTextView titleFour = ViewBindings.findChildViewById(rootView, id);
            if (titleFour == null) {
                break missingId;
            }

            id = R.id.title_five;
            AppCompatTextView titleFive = ViewBindings.findChildViewById(rootView, id);
            if (titleFive == null) {
                break missingId;
            }

            id = R.id.title_six;
            AppCompatTextView titleSix = ViewBindings.findChildViewById(rootView, id);
            if (titleSix == null) {
                break missingId;
            }

            id = R.id.title_seven;
            AppCompatTextView titleSeven = ViewBindings.findChildViewById(rootView, id);
            if (titleSeven == null) {
                break missingId;
            }

            id = R.id.title_eight;
            AppCompatTextView titleEight = ViewBindings.findChildViewById(rootView, id);
            if (titleEight == null) {
                break missingId;
            }

            id = R.id.title_nine;
            AppCompatTextView titleNine = ViewBindings.findChildViewById(rootView, id);
            if (titleNine == null) {
                break missingId;
            }

            id = R.id.title_ten;
            AppCompatTextView titleTen = ViewBindings.findChildViewById(rootView, id);
            if (titleTen == null) {
                break missingId;
            }

            id = R.id.title_eleven;
            AppCompatTextView titleEleven = ViewBindings.findChildViewById(rootView, id);
            if (titleEleven == null) {
                break missingId;
            }

            id = R.id.werd_view;
            // Resolved last, so a missing werd_view is reported only when every other child is
            // present.
            WerdView werdView = ViewBindings.findChildViewById(rootView, id);
            if (werdView == null) {
                break missingId;
            }

            // The root is cast after all lookups, so a missing child is reported before a root
            // that is not a LinearLayout raises ClassCastException.
            return new WerdItemBinding((LinearLayout) rootView, iconFirst, iconSecond, iconThird,
                    sectionFirst, sectionSecond, sectionThird, titleOne, titleTwo, titleThree,
                    titleFour,
                    titleFive, titleSix, titleSeven, titleEight, titleNine, titleTen, titleEleven,
                    werdView);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form of the
        // ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces a null result, so callers never receive a binding with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
