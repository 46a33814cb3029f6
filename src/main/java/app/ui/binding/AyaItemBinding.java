/*
 * Resolves the child views of one item layout, whose root must be a RelativeLayout, into typed
 * final fields so callers reach each view without doing their own ID lookups. The static bind
 * method looks up thirteen children by resource ID in a fixed order and stops at the first one it
 * cannot find. It casts the root partway through and hands every reference to the private
 * constructor, which only stores them. The root is kept twice, privately as rootView and publicly
 * as headerPanel, so both always name the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.custom_views.AyaView;

/**
 * Instances only hold view references and never read from or change the views; binding the same
 * root again yields a new holder pointing at the same views.
 */
public final class AyaItemBinding {
    /**
     * Same object as headerPanel, because bind passes the cast root for both of the first two
     * constructor arguments.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout headerPanel;
    public final RelativeLayout panelA;
    public final RelativeLayout panelB;
    public final RelativeLayout panelC;
    public final RelativeLayout panelE;
    public final LinearLayout listPanel;
    public final LinearLayout panelD;
    public final AyaView ayaView;
    public final AppCompatTextView noteLabel;
    public final AppCompatTextView noteText;
    public final AppCompatTextView suraText;
    public final AppCompatImageView deleteIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView noteIcon;

    /**
     * Precondition: view is the root of the item layout and is a RelativeLayout. Each lookup uses
     * ViewBindings.findChildViewById, which searches the view's descendants but not the view
     * itself, so the root cannot be fetched by ID and is cast instead. The first absent ID ends
     * the method with a NullPointerException naming that resource. For example, if both
     * fav_icon_first and fav_panel_a are missing, the message names fav_icon_first because it is
     * checked first.
     */
    public static AyaItemBinding bind(View view) {
        // Assigned only on a failure path, to the ID about to be reported, so its value matters
        // solely for the exception message.
        int id;

        // The Java field names and the layout IDs are paired only by these lookups, so deleteIcon
        // holds whatever view carries fav_icon_first; renaming either side means updating this
        // line.
        AppCompatImageView deleteIcon = ViewBindings.findChildViewById(view, R.id.fav_icon_first);
        if (deleteIcon == null){
            id = R.id.fav_icon_first;
            // getResourceName turns the integer ID into its package:type/name form, so the message
            // points at the layout entry rather than a bare number.
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView shareIcon = ViewBindings.findChildViewById(view, R.id.fav_icon_second);
        if (shareIcon == null){
            id = R.id.fav_icon_second;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView noteIcon = ViewBindings.findChildViewById(view, R.id.fav_icon_third);
        if (noteIcon == null){
            id = R.id.fav_icon_third;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout panelA = ViewBindings.findChildViewById(view, R.id.fav_panel_a);
        if (panelA == null){
            id = R.id.fav_panel_a;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // listPanel and panelD are typed LinearLayout; if the layout declares another class under
        // these IDs, the assignment fails with a ClassCastException rather than the
        // NullPointerException used for absent views.
        LinearLayout listPanel = ViewBindings.findChildViewById(view, R.id.fav_list_panel);
        if (listPanel == null){
            id = R.id.fav_list_panel;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout panelB = ViewBindings.findChildViewById(view, R.id.fav_panel_b);
        if (panelB == null){
            id = R.id.fav_panel_b;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout panelC = ViewBindings.findChildViewById(view, R.id.fav_panel_c);
        if (panelC == null){
            id = R.id.fav_panel_c;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The root view doubles as the header panel.
        RelativeLayout rootView = (RelativeLayout) view;

        // The root cast above runs before this lookup, so a root that is not a RelativeLayout
        // fails only after the first seven lookups succeed, and before panels D and E, the AyaView
        // and the three texts are checked.
        LinearLayout panelD = ViewBindings.findChildViewById(view, R.id.fav_panel_d);
        if (panelD == null){
            id = R.id.fav_panel_d;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout panelE = ViewBindings.findChildViewById(view, R.id.fav_panel_e);
        if (panelE == null){
            id = R.id.fav_panel_e;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // Must be the app's custom AyaView; a plain view under this ID passes the null check but
        // fails the typed assignment.
        AyaView ayaView = ViewBindings.findChildViewById(view, R.id.fav_aya_view);
        if (ayaView == null){
            id = R.id.fav_aya_view;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatTextView noteLabel = ViewBindings.findChildViewById(view, R.id.fav_text_first);
        if (noteLabel == null){
            id = R.id.fav_text_first;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatTextView noteText = ViewBindings.findChildViewById(view, R.id.fav_text_second);
        if (noteText == null){
            id = R.id.fav_text_second;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatTextView suraText = ViewBindings.findChildViewById(view, R.id.fav_text_third);
        if (suraText == null){
            id = R.id.fav_text_third;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // rootView appears twice so that the private root and the public headerPanel are one
        // object. The arguments are positional, and many neighbours share a type (six
        // RelativeLayouts in a row, three text views, three image views), so swapping two of them
        // still compiles but wires fields to the wrong views.
        return new AyaItemBinding(rootView, rootView, panelA, panelB, panelC, panelE,
                listPanel, panelD, ayaView, noteLabel, noteText, suraText, deleteIcon,
                shareIcon, noteIcon);
    }

    /**
     * Stores each reference unchanged with no checks of its own, since bind has already thrown for
     * any absent child.
     */
    private AyaItemBinding(RelativeLayout rootView, RelativeLayout headerPanel,
                              RelativeLayout panelA, RelativeLayout panelB, RelativeLayout panelC,
                              RelativeLayout panelE, LinearLayout listPanel, LinearLayout panelD,
                              AyaView ayaView, AppCompatTextView noteLabel,
                              AppCompatTextView noteText, AppCompatTextView suraText,
                              AppCompatImageView deleteIcon, AppCompatImageView shareIcon,
                              AppCompatImageView noteIcon) {
        this.rootView = rootView;
        this.headerPanel = headerPanel;
        this.panelA = panelA;
        this.panelB = panelB;
        this.panelC = panelC;
        this.panelE = panelE;
        this.listPanel = listPanel;
        this.panelD = panelD;
        this.ayaView = ayaView;
        this.noteLabel = noteLabel;
        this.noteText = noteText;
        this.suraText = suraText;
        this.deleteIcon = deleteIcon;
        this.shareIcon = shareIcon;
        this.noteIcon = noteIcon;
    }
}
