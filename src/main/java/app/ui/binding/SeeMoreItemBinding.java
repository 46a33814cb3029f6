/*
 * Resolves the views of a row layout whose root is a FrameLayout into public fields, including a
 * custom AyaView and a SeeMoreTextView. bind finds eleven children by ID in a fixed order and
 * throws a NullPointerException naming the first absent ID. It casts the root after the second
 * lookup, then passes every reference to the private constructor. The root is stored twice, as the
 * private rootView and the public frame, so both refer to one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.custom_views.AyaView;
import islamic.apps923.quaran_ayat.ui.custom_views.SeeMoreTextView;

/**
 * Holds only view references; every field is final and set once, and the views themselves are
 * never read or changed here.
 */
public final class SeeMoreItemBinding {
    /**
     * Same object as frame, because bind passes the cast root for both of the first two
     * constructor arguments.
     */
    private final FrameLayout rootView;

    public final FrameLayout frame;
    public final LinearLayout topRow;
    public final RelativeLayout leftPanel;
    public final LinearLayout rightPanel;
    public final RelativeLayout footerPanel;
    public final AyaView ayaView;
    public final AppCompatTextView titleText;
    /**
     * A SeeMoreTextView from the app's custom views; a plain text view under that ID would pass
     * the null check but fail the typed assignment.
     */
    public final SeeMoreTextView seeMoreText;
    /**
     * Looked up first of all in bind, under aya_row_image_icon, though it is declared near the end
     * here.
     */
    public final AppCompatImageView imageIcon;
    public final AppCompatTextView textFirst;
    public final AppCompatTextView textSecond;
    public final AppCompatTextView textThird;

    /**
     * Precondition: view is the row root and is a FrameLayout. Lookups use
     * ViewBindings.findChildViewById, which searches descendants but never the view itself, and
     * the first null result throws with the resource name of that ID. For example, with both
     * aya_row_top_row and aya_row_title_text missing, the message names aya_row_top_row because it
     * is checked earlier.
     */
    public static SeeMoreItemBinding bind(View view) {
        // Assigned only on a failure path, so it matters only for the exception message.
        int id;

        AppCompatImageView imageIcon = ViewBindings.findChildViewById(view,
                R.id.aya_row_image_icon);
        if (imageIcon == null){
            id = R.id.aya_row_image_icon;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // Checked second; if it is present and the root is not a FrameLayout, the cast that
        // follows throws a ClassCastException before any panel is looked up.
        LinearLayout topRow = ViewBindings.findChildViewById(view, R.id.aya_row_top_row);
        if (topRow == null){
            id = R.id.aya_row_top_row;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The root view doubles as the frame.
        FrameLayout rootView = (FrameLayout) view;

        // Reached only after the root cast succeeded, so every lookup from here on runs against a
        // confirmed FrameLayout root.
        RelativeLayout leftPanel = ViewBindings.findChildViewById(view, R.id.aya_row_left_panel);
        if (leftPanel == null){
            id = R.id.aya_row_left_panel;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        LinearLayout rightPanel = ViewBindings.findChildViewById(view, R.id.aya_row_right_panel);
        if (rightPanel == null){
            id = R.id.aya_row_right_panel;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout footerPanel = ViewBindings.findChildViewById(view,
                R.id.aya_row_footer_panel);
        if (footerPanel == null){
            id = R.id.aya_row_footer_panel;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // Must be the custom AyaView type; a view of another class under this ID fails the
        // assignment rather than the null check.
        AyaView ayaView = ViewBindings.findChildViewById(view, R.id.aya_row_aya_view);
        if (ayaView == null){
            id = R.id.aya_row_aya_view;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatTextView titleText = ViewBindings.findChildViewById(view, R.id.aya_row_title_text);
        if (titleText == null){
            id = R.id.aya_row_title_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // Must be a SeeMoreTextView; it is checked after the title and before the three plain text
        // views.
        SeeMoreTextView seeMoreText = ViewBindings.findChildViewById(view,
                R.id.aya_row_see_more_text);
        if (seeMoreText == null){
            id = R.id.aya_row_see_more_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The three texts are checked first, second, third and each must be an AppCompatTextView
        // or subclass.
        AppCompatTextView textFirst = ViewBindings.findChildViewById(view, R.id.aya_row_text_first);
        if (textFirst == null){
            id = R.id.aya_row_text_first;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatTextView textSecond = ViewBindings.findChildViewById(view,
                R.id.aya_row_text_second);
        if (textSecond == null){
            id = R.id.aya_row_text_second;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatTextView textThird = ViewBindings.findChildViewById(view, R.id.aya_row_text_third);
        if (textThird == null){
            id = R.id.aya_row_text_third;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The root is passed twice, for rootView and frame. The arguments are positional, with
        // three AppCompatTextViews in a row at the end, so a swap compiles but binds the wrong
        // views; imageIcon is passed after seeMoreText here even though it was looked up first.
        return new SeeMoreItemBinding(rootView, rootView, topRow, leftPanel, rightPanel, footerPanel,
                ayaView, titleText, seeMoreText, imageIcon, textFirst, textSecond, textThird);
    }

    /**
     * Plain assignments with no checks, since bind has already thrown for any absent child.
     */
    private SeeMoreItemBinding(FrameLayout rootView, FrameLayout frame, LinearLayout topRow,
                                  RelativeLayout leftPanel, LinearLayout rightPanel,
                                  RelativeLayout footerPanel, AyaView ayaView,
                                  AppCompatTextView titleText, SeeMoreTextView seeMoreText,
                                  AppCompatImageView imageIcon, AppCompatTextView textFirst,
                                  AppCompatTextView textSecond, AppCompatTextView textThird) {
        this.rootView = rootView;
        this.frame = frame;
        this.topRow = topRow;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.footerPanel = footerPanel;
        this.ayaView = ayaView;
        this.titleText = titleText;
        this.seeMoreText = seeMoreText;
        this.imageIcon = imageIcon;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
