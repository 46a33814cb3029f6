package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.ui.custom_views.AyaView;
import islamic.apps923.quaran_ayat.ui.custom_views.TafseerView;

/**
 * Holds direct references to the views of one inflated reader page, so callers do not have to look
 * them up again. Every public field is non-null once bind returns, because bind throws before
 * construction if any view is absent. The references stay tied to that one view tree, so a rebuilt
 * tree needs a new binding.
 */
public final class ReaderPageBinding {
    /**
     * Kept private. The same object is exposed publicly as bottomPanel.
     */
    private final LinearLayout rootView;

    public final RelativeLayout toolbar;
    /**
     * Not looked up by ID. It is the root passed to bind, so it is always the same object as
     * rootView.
     */
    public final LinearLayout bottomPanel;
    public final FrameLayout container;
    public final View divider;
    public final View separator;

    public final AppCompatImageView iconPrevious;
    public final AppCompatImageView iconNext;
    public final AppCompatImageView iconBookmark;
    public final AppCompatImageView iconShare;
    public final AppCompatImageView iconCopy;
    public final AppCompatImageView iconPlay;
    public final AppCompatImageView iconPause;
    public final AppCompatImageView iconZoomIn;
    public final AppCompatImageView iconZoomOut;

    public final LinearLayout panelLeft;
    public final LinearLayout panelCenter;
    public final LinearLayout panelRight;

    public final ProgressBar progressBar;
    public final RelativeLayout rowFirst;
    public final RelativeLayout rowSecond;
    public final RelativeLayout rowThird;
    public final RelativeLayout rowFourth;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView pageText;
    public final TextView juzText;
    public final TextView surahText;
    public final TextView numberText;
    public final TextView translationText;
    public final AyaView ayaView;
    public final TextView ayaNumberText;
    public final TextView ayaArabicText;
    public final TextView ayaTranslationText;
    public final TextView footerText;
    public final TextView footerCountText;
    public final TafseerView obbetroView;
    public final TextView obbetroTitleText;
    public final TextView obbetroBodyText;
    public final TextView obbetroFooterText;

    /**
     * Binds an already inflated tree whose root must be a LinearLayout. The lookups run in the
     * order written, and the first required child found absent ends the call with a
     * NullPointerException naming that view's resource entry. A partly filled binding is never
     * built. When several views are absent, this order decides which one is reported.
     */
    public static ReaderPageBinding bind(View view) {
        // Set only on a failing path, just before the throw, so the message can name the resource
        // that was not found.
        int id;

        // Only descendants are searched; the root itself is never matched. If the root is not a
        // ViewGroup, nothing is found and this first check throws. The generic result is cast to
        // the variable's type at this assignment, so a view of another class under this ID throws
        // ClassCastException here instead of reaching the null check.
        RelativeLayout toolbar = ViewBindings.findChildViewById(view, 2131296752);
        if (toolbar == null){
            id = 2131296752;
            // getResourceName turns the ID into its package:type/entry form for the message. If
            // the ID is unknown to these resources, it throws Resources.NotFoundException instead
            // of this NullPointerException.
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        View divider = ViewBindings.findChildViewById(view, 2131296753);
        if (divider == null){
            id = 2131296753;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        FrameLayout container = ViewBindings.findChildViewById(view, 2131296754);
        if (container == null){
            id = 2131296754;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        View separator = ViewBindings.findChildViewById(view, 2131296755);
        if (separator == null){
            id = 2131296755;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconPrevious = ViewBindings.findChildViewById(view, 2131296756);
        if (iconPrevious == null){
            id = 2131296756;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconNext = ViewBindings.findChildViewById(view, 2131296757);
        if (iconNext == null){
            id = 2131296757;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconBookmark = ViewBindings.findChildViewById(view, 2131296758);
        if (iconBookmark == null){
            id = 2131296758;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconShare = ViewBindings.findChildViewById(view, 2131296759);
        if (iconShare == null){
            id = 2131296759;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconCopy = ViewBindings.findChildViewById(view, 2131296763);
        if (iconCopy == null){
            id = 2131296763;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconPlay = ViewBindings.findChildViewById(view, 2131296760);
        if (iconPlay == null){
            id = 2131296760;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconPause = ViewBindings.findChildViewById(view, 2131296761);
        if (iconPause == null){
            id = 2131296761;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconZoomIn = ViewBindings.findChildViewById(view, 2131296762);
        if (iconZoomIn == null){
            id = 2131296762;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconZoomOut = ViewBindings.findChildViewById(view, 2131296764);
        if (iconZoomOut == null){
            id = 2131296764;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        LinearLayout panelLeft = ViewBindings.findChildViewById(view, 2131296765);
        if (panelLeft == null){
            id = 2131296765;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        LinearLayout panelCenter = ViewBindings.findChildViewById(view, 2131296766);
        if (panelCenter == null){
            id = 2131296766;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        LinearLayout panelRight = ViewBindings.findChildViewById(view, 2131296767);
        if (panelRight == null){
            id = 2131296767;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        ProgressBar progressBar = ViewBindings.findChildViewById(view, 2131296768);
        if (progressBar == null){
            id = 2131296768;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout rowFirst = ViewBindings.findChildViewById(view, 2131296769);
        if (rowFirst == null){
            id = 2131296769;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout rowSecond = ViewBindings.findChildViewById(view, 2131296770);
        if (rowSecond == null){
            id = 2131296770;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout rowThird = ViewBindings.findChildViewById(view, 2131296771);
        if (rowThird == null){
            id = 2131296771;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout rowFourth = ViewBindings.findChildViewById(view, 2131296772);
        if (rowFourth == null){
            id = 2131296772;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView titleText = ViewBindings.findChildViewById(view, 2131296777);
        if (titleText == null){
            id = 2131296777;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView subtitleText = ViewBindings.findChildViewById(view, 2131296773);
        if (subtitleText == null){
            id = 2131296773;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView pageText = ViewBindings.findChildViewById(view, 2131296778);
        if (pageText == null){
            id = 2131296778;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView juzText = ViewBindings.findChildViewById(view, 2131296779);
        if (juzText == null){
            id = 2131296779;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView surahText = ViewBindings.findChildViewById(view, 2131296780);
        if (surahText == null){
            id = 2131296780;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView numberText = ViewBindings.findChildViewById(view, 2131296781);
        if (numberText == null){
            id = 2131296781;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView translationText = ViewBindings.findChildViewById(view, 2131296782);
        if (translationText == null){
            id = 2131296782;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // AyaView is resolved by ID alone, like the framework views. A different class under this
        // ID fails at the assignment, not at the null check.
        AyaView ayaView = ViewBindings.findChildViewById(view, 2131296774);
        if (ayaView == null){
            id = 2131296774;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView ayaNumberText = ViewBindings.findChildViewById(view, 2131296783);
        if (ayaNumberText == null){
            id = 2131296783;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView ayaArabicText = ViewBindings.findChildViewById(view, 2131296784);
        if (ayaArabicText == null){
            id = 2131296784;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView ayaTranslationText = ViewBindings.findChildViewById(view, 2131296785);
        if (ayaTranslationText == null){
            id = 2131296785;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView footerText = ViewBindings.findChildViewById(view, 2131296786);
        if (footerText == null){
            id = 2131296786;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView footerCountText = ViewBindings.findChildViewById(view, 2131296787);
        if (footerCountText == null){
            id = 2131296787;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TafseerView obbetroView = ViewBindings.findChildViewById(view, 2131296775);
        if (obbetroView == null){
            id = 2131296775;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView obbetroTitleText = ViewBindings.findChildViewById(view, 2131296776);
        if (obbetroTitleText == null){
            id = 2131296776;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView obbetroBodyText = ViewBindings.findChildViewById(view, 2131296788);
        if (obbetroBodyText == null){
            id = 2131296788;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView obbetroFooterText = ViewBindings.findChildViewById(view, 2131296789);
        if (obbetroFooterText == null){
            id = 2131296789;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The root view doubles as the bottom panel.
        LinearLayout rootView = (LinearLayout) view;
        // The cast above runs only after every child lookup has succeeded. A root of the wrong
        // type therefore passes all the checks and then fails with ClassCastException. rootView is
        // passed twice, first as the root and last as bottomPanel.
        return new ReaderPageBinding(rootView, toolbar, divider, container, separator,
                iconPrevious, iconNext, iconBookmark, iconShare, iconCopy, iconPlay, iconPause,
                iconZoomIn, iconZoomOut, panelLeft, panelCenter, panelRight, progressBar, rowFirst,
                rowSecond, rowThird, rowFourth, titleText, subtitleText, pageText, juzText,
                surahText, numberText, translationText, ayaView, ayaNumberText, ayaArabicText,
                ayaTranslationText, footerText, footerCountText, obbetroView, obbetroTitleText,
                obbetroBodyText, obbetroFooterText, rootView);
    }

    /**
     * Inflates the reader page layout and binds it. parent is handed to the inflater even when not
     * attaching, so the root gets layout params generated from it. parent may be null only when
     * attachToParent is false; otherwise addView throws NullPointerException.
     */
    public static ReaderPageBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131493017, parent, false);
        // The view is added before bind runs. If a required view is missing, the inflated tree is
        // already inside parent when the exception is thrown.
        if (attachToParent) parent.addView(view);
        // Returns the binding for the inflated root, never for parent.
        return bind(view);
    }

    /**
     * Private, so instances come only from bind or inflate, where every argument has passed its
     * null check. Parameter order must match the call in bind exactly. Many neighbours share a
     * type, so a swap still compiles and wires the wrong view.
     */
    private ReaderPageBinding(LinearLayout rootView,
                              RelativeLayout toolbar, View divider, FrameLayout container,
                              View separator, AppCompatImageView iconPrevious,
                              AppCompatImageView iconNext, AppCompatImageView iconBookmark,
                              AppCompatImageView iconShare, AppCompatImageView iconCopy,
                              AppCompatImageView iconPlay, AppCompatImageView iconPause,
                              AppCompatImageView iconZoomIn, AppCompatImageView iconZoomOut,
                              LinearLayout panelLeft, LinearLayout panelCenter,
                              LinearLayout panelRight, ProgressBar progressBar,
                              RelativeLayout rowFirst, RelativeLayout rowSecond,
                              RelativeLayout rowThird, RelativeLayout rowFourth,
                              TextView titleText, TextView subtitleText, TextView pageText,
                              TextView juzText, TextView surahText, TextView numberText,
                              TextView translationText, AyaView ayaView, TextView ayaNumberText,
                              TextView ayaArabicText, TextView ayaTranslationText,
                              TextView footerText, TextView footerCountText,
                              TafseerView obbetroView, TextView obbetroTitleText,
                              TextView obbetroBodyText, TextView obbetroFooterText,
                              LinearLayout bottomPanel) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.divider = divider;
        this.container = container;
        this.separator = separator;
        this.iconPrevious = iconPrevious;
        this.iconNext = iconNext;
        this.iconBookmark = iconBookmark;
        this.iconShare = iconShare;
        this.iconCopy = iconCopy;
        this.iconPlay = iconPlay;
        this.iconPause = iconPause;
        this.iconZoomIn = iconZoomIn;
        this.iconZoomOut = iconZoomOut;
        this.panelLeft = panelLeft;
        this.panelCenter = panelCenter;
        this.panelRight = panelRight;
        this.progressBar = progressBar;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pageText = pageText;
        this.juzText = juzText;
        this.surahText = surahText;
        this.numberText = numberText;
        this.translationText = translationText;
        this.ayaView = ayaView;
        this.ayaNumberText = ayaNumberText;
        this.ayaArabicText = ayaArabicText;
        this.ayaTranslationText = ayaTranslationText;
        this.footerText = footerText;
        this.footerCountText = footerCountText;
        this.obbetroView = obbetroView;
        this.obbetroTitleText = obbetroTitleText;
        this.obbetroBodyText = obbetroBodyText;
        this.obbetroFooterText = obbetroFooterText;
        // Receives the same object as rootView; the two fields alias one LinearLayout.
        this.bottomPanel = bottomPanel;
    }
}
