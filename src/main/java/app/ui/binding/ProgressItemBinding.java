/*
 * Turns the root of R.layout.progress_item into one object holding typed references to its frames,
 * icons, rows, panels, text views and progress indicator, plus a nested binding for the included
 * footer. Callers either call inflate, which creates the view tree and hands its root to bind, or
 * pass an already inflated root straight to bind. bind resolves every child once, so later code
 * reads final fields instead of searching the tree again. If a required view is absent, no binding
 * is returned and a NullPointerException names the first missing ID in lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import islamic.apps923.quaran_ayat.R;

/**
 * Holds typed references to the views of R.layout.progress_item, a LinearLayout root.
 */
public final class ProgressItemBinding {
    /**
     * The layout root. bind passes the same object as container, so the two fields always refer to
     * one view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a child view: bind fills it with the root itself, so changes made through container
     * apply to the whole item.
     */
    @NonNull
    public final LinearLayout container;
    /**
     * The three frames are looked up in the order one, three, two. That order only decides which
     * ID is reported when several frames are missing.
     */
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameThree;
    @NonNull
    public final FrameLayout frameTwo;
    /**
     * The eleven icons are resolved in alphabetical order of their IDs (eight, eleven, five, four,
     * nine, one, seven, six, ten, three, two), not in numeric order. This only matters for which
     * missing ID is reported first.
     */
    @NonNull
    public final AppCompatImageView iconEight;
    @NonNull
    public final AppCompatImageView iconEleven;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconNine;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconSeven;
    @NonNull
    public final AppCompatImageView iconSix;
    @NonNull
    public final AppCompatImageView iconTen;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconTwo;
    /**
     * rowOne to rowFour are bound to row_one through row_four.
     */
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowFour;
    /**
     * bind only finds this material progress indicator and sets no value on it, so its state comes
     * from the layout until a caller changes it.
     */
    @NonNull
    public final LinearProgressIndicator progressBar;
    /**
     * A nested binding rather than a view. bind builds it from the root of the included layout
     * found under progress_footer.
     */
    @NonNull
    public final IncludedFooterBinding progressFooter;
    /**
     * One of seven text views, found under text_view and text_view2 through text_view7 in that
     * order.
     */
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final AppCompatTextView textView2;
    @NonNull
    public final AppCompatTextView textView3;
    @NonNull
    public final AppCompatTextView textView4;
    @NonNull
    public final AppCompatTextView textView5;
    @NonNull
    public final AppCompatTextView textView6;
    @NonNull
    public final AppCompatTextView textView7;
    /**
     * panelOne to panelFour are bound to panel_one through panel_four.
     */
    @NonNull
    public final RelativeLayout panelOne;
    @NonNull
    public final RelativeLayout panelTwo;
    @NonNull
    public final RelativeLayout panelThree;
    @NonNull
    public final RelativeLayout panelFour;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a view, so every
     * argument is non-null when it is stored.
     */
    private ProgressItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull FrameLayout frameOne, @NonNull FrameLayout frameThree,
            @NonNull FrameLayout frameTwo, @NonNull AppCompatImageView iconEight,
            @NonNull AppCompatImageView iconEleven, @NonNull AppCompatImageView iconFive,
            @NonNull AppCompatImageView iconFour, @NonNull AppCompatImageView iconNine,
            @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconSeven,
            @NonNull AppCompatImageView iconSix, @NonNull AppCompatImageView iconTen,
            @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconTwo,
            @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
            @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull IncludedFooterBinding progressFooter,
            @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView2,
            @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
            @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
            @NonNull AppCompatTextView textView7, @NonNull RelativeLayout panelOne,
            @NonNull RelativeLayout panelTwo, @NonNull RelativeLayout panelThree,
            @NonNull RelativeLayout panelFour) {
        this.rootView = rootView;
        this.container = container;
        this.frameOne = frameOne;
        this.frameThree = frameThree;
        this.frameTwo = frameTwo;
        this.iconEight = iconEight;
        this.iconEleven = iconEleven;
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.iconNine = iconNine;
        this.iconOne = iconOne;
        this.iconSeven = iconSeven;
        this.iconSix = iconSix;
        this.iconTen = iconTen;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.progressBar = progressBar;
        this.progressFooter = progressFooter;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
    }

    /**
     * Inflates with attachToParent set to false, so a given parent is used only to build the
     * root's layout params; the root is then added by hand if requested. Passing true therefore
     * needs a non-null parent, or parent.addView throws NullPointerException.
     */
    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_item, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws for a missing child, the
            // root stays attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child in a fixed sequence inside the missingId block. The first
     * lookup that returns null breaks out of the block, which skips the constructor, and the code
     * after the block turns the current id into a resource name for the exception.
     */
    @NonNull
    public static ProgressItemBinding bind(@NonNull View rootView) {
        // Reassigned just before every lookup, so after a break it holds exactly the ID that was
        // not found. For example, if frame_one and frame_three exist but frame_two does not, the
        // break happens with id equal to R.id.frame_two.
        int id;
        missingId: {
            id = R.id.frame_one;
            // findChildViewById returns a generic type inferred from the variable. A view of a
            // different class under this ID would therefore fail with ClassCastException at the
            // assignment, not with the missing-ID message.
            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            id = R.id.frame_three;
            FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
            if (frameThree == null) {
                break missingId;
            }

            id = R.id.frame_two;
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = R.id.icon_eight;
            AppCompatImageView iconEight = ViewBindings.findChildViewById(rootView, id);
            if (iconEight == null) {
                break missingId;
            }

            id = R.id.icon_eleven;
            AppCompatImageView iconEleven = ViewBindings.findChildViewById(rootView, id);
            if (iconEleven == null) {
                break missingId;
            }

            id = R.id.icon_five;
            AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
            if (iconFive == null) {
                break missingId;
            }

            id = R.id.icon_four;
            AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = R.id.icon_nine;
            AppCompatImageView iconNine = ViewBindings.findChildViewById(rootView, id);
            if (iconNine == null) {
                break missingId;
            }

            id = R.id.icon_one;
            AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.icon_seven;
            AppCompatImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
            if (iconSeven == null) {
                break missingId;
            }

            id = R.id.icon_six;
            AppCompatImageView iconSix = ViewBindings.findChildViewById(rootView, id);
            if (iconSix == null) {
                break missingId;
            }

            id = R.id.icon_ten;
            AppCompatImageView iconTen = ViewBindings.findChildViewById(rootView, id);
            if (iconTen == null) {
                break missingId;
            }

            id = R.id.icon_three;
            AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.icon_two;
            AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            // Rows one to three are looked up here, but row_four only after panel_three, so the
            // reported ID follows this sequence and not the field order.
            id = R.id.row_one;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.row_two;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.row_three;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.panel_one;
            RelativeLayout panelOne = ViewBindings.findChildViewById(rootView, id);
            if (panelOne == null) {
                break missingId;
            }

            id = R.id.panel_two;
            RelativeLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
            if (panelTwo == null) {
                break missingId;
            }

            id = R.id.panel_three;
            RelativeLayout panelThree = ViewBindings.findChildViewById(rootView, id);
            if (panelThree == null) {
                break missingId;
            }

            id = R.id.row_four;
            LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = R.id.panel_four;
            RelativeLayout panelFour = ViewBindings.findChildViewById(rootView, id);
            if (panelFour == null) {
                break missingId;
            }

            id = R.id.progress_footer;
            // The include's root is fetched as a plain View because its concrete type belongs to
            // the included layout. IncludedFooterBinding.bind then handles that layout's own
            // children.
            View progressFooter = ViewBindings.findChildViewById(rootView, id);
            if (progressFooter == null) {
                break missingId;
            }
            // If the nested bind throws, that exception leaves this method unchanged and never
            // reaches the missingId handler below.
            IncludedFooterBinding binding_progressFooter = IncludedFooterBinding.bind(progressFooter);

            id = R.id.text_view;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.text_view2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.text_view3;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.text_view4;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.text_view5;
            AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.text_view6;
            AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.text_view7;
            AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // the root layout itself also serves as the container
            LinearLayout container = (LinearLayout) rootView;

            // The root cast runs only after all children were found, so a missing child is
            // reported before a root that is not a LinearLayout could fail. The root is passed
            // twice, once as rootView and once as container.
            return new ProgressItemBinding(container, container, frameOne,
                    frameThree,
                    frameTwo, iconEight, iconEleven, iconFive, iconFour, iconNine, iconOne,
                    iconSeven,
                    iconSix, iconTen, iconThree, iconTwo, rowOne, rowTwo,
                    rowThree,
                    rowFour, progressBar, binding_progressFooter, textView, textView2,
                    textView3, textView4, textView5, textView6, textView7, panelOne, panelTwo,
                    panelThree, panelFour);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name of
        // the ID, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means neither bind nor inflate ever hands out a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
