/*
 * Maps a page layout whose root is a LinearLayout onto thirty-nine public view fields: a toolbar,
 * nine image icons, three panels, a progress bar, four rows, fifteen TextViews, two plain views, a
 * frame, an AyaView and a TafseerView. inflate creates the layout from R.layout.reader_page and
 * passes it to bind, and bind can also be called directly on an already inflated root. bind looks
 * up thirty-eight children by ID in a fixed order and stops at the first missing one. It casts the
 * root last and gives every reference to the private constructor. The root is reachable both as
 * the private rootView and as the public bottomPanel.
 */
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

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.custom_views.AyaView;
import islamic.apps923.quaran_ayat.ui.custom_views.TafseerView;

/**
 * An immutable holder: every field is final and set once in the constructor, and nothing is read
 * back from the views.
 */
public final class ReaderPageBinding {
    /**
     * Cast from the view passed to bind; the same object is also stored as bottomPanel, because
     * bind passes it as both the first and the last constructor argument.
     */
    private final LinearLayout rootView;

    /**
     * Found under popup_toolbar and checked first in bind, so if it is absent no other ID is
     * examined.
     */
    public final RelativeLayout toolbar;
    public final LinearLayout bottomPanel;
    public final FrameLayout container;
    /**
     * divider and separator are typed as plain View, so any view class in the layout satisfies
     * them; only their presence is checked.
     */
    public final View divider;
    public final View separator;

    /**
     * Nine required image views, each bound in bind from the popup_icon ID with the matching
     * suffix.
     */
    public final AppCompatImageView iconPrevious;
    public final AppCompatImageView iconNext;
    public final AppCompatImageView iconBookmark;
    public final AppCompatImageView iconShare;
    public final AppCompatImageView iconCopy;
    public final AppCompatImageView iconPlay;
    public final AppCompatImageView iconPause;
    public final AppCompatImageView iconZoomIn;
    public final AppCompatImageView iconZoomOut;

    /**
     * Three LinearLayouts bound from popup_panel_left, popup_panel_center and popup_panel_right;
     * all three must exist.
     */
    public final LinearLayout panelLeft;
    public final LinearLayout panelCenter;
    public final LinearLayout panelRight;

    /**
     * Typed as the framework ProgressBar, so the layout may declare it or any subclass under
     * popup_progress_bar.
     */
    public final ProgressBar progressBar;
    /**
     * Four RelativeLayout rows, each required and bound from the popup_row ID with the same
     * ordinal suffix.
     */
    public final RelativeLayout rowFirst;
    public final RelativeLayout rowSecond;
    public final RelativeLayout rowThird;
    public final RelativeLayout rowFourth;
    /**
     * Typed as the framework TextView, so a layout that declares AppCompatTextView under these IDs
     * still satisfies them, since that class extends TextView.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView pageText;
    public final TextView juzText;
    public final TextView surahText;
    public final TextView numberText;
    public final TextView translationText;
    /**
     * The custom AyaView found under popup_aya_view; unlike the text fields around it, only this
     * exact type or a subclass satisfies it.
     */
    public final AyaView ayaView;
    public final TextView ayaNumberText;
    public final TextView ayaArabicText;
    public final TextView ayaTranslationText;
    public final TextView footerText;
    public final TextView footerCountText;
    /**
     * Holds the TafseerView found under popup_obbetro_view; the three obbetro text fields below
     * come from IDs with the same prefix.
     */
    public final TafseerView obbetroView;
    public final TextView obbetroTitleText;
    public final TextView obbetroBodyText;
    public final TextView obbetroFooterText;

    /**
     * Precondition: view is the root of the reader page layout and is a LinearLayout. Each lookup
     * goes through ViewBindings.findChildViewById, which searches descendants only, and the first
     * null result throws a NullPointerException naming that ID. Nothing after it is checked, so a
     * layout missing several views is reported one view per run, in the order below.
     */
    public static ReaderPageBinding bind(View view) {
        // Written only just before a throw, so its value matters solely for the exception message.
        int id;

        RelativeLayout toolbar = ViewBindings.findChildViewById(view, R.id.popup_toolbar);
        if (toolbar == null){
            id = R.id.popup_toolbar;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // divider is looked up before container although container is declared first among the
        // fields; only the lookup order decides which missing view is reported first.
        View divider = ViewBindings.findChildViewById(view, R.id.popup_divider);
        if (divider == null){
            id = R.id.popup_divider;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        FrameLayout container = ViewBindings.findChildViewById(view, R.id.popup_container);
        if (container == null){
            id = R.id.popup_container;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        View separator = ViewBindings.findChildViewById(view, R.id.popup_separator);
        if (separator == null){
            id = R.id.popup_separator;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The icon lookups run previous, next, bookmark, share, copy, play, pause, zoom in, zoom
        // out; reordering them only changes which missing icon is reported first.
        AppCompatImageView iconPrevious = ViewBindings.findChildViewById(view,
                R.id.popup_icon_previous);
        if (iconPrevious == null){
            id = R.id.popup_icon_previous;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconNext = ViewBindings.findChildViewById(view, R.id.popup_icon_next);
        if (iconNext == null){
            id = R.id.popup_icon_next;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconBookmark = ViewBindings.findChildViewById(view,
                R.id.popup_icon_bookmark);
        if (iconBookmark == null){
            id = R.id.popup_icon_bookmark;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconShare = ViewBindings.findChildViewById(view, R.id.popup_icon_share);
        if (iconShare == null){
            id = R.id.popup_icon_share;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconCopy = ViewBindings.findChildViewById(view, R.id.popup_icon_copy);
        if (iconCopy == null){
            id = R.id.popup_icon_copy;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // Play and pause are bound as two distinct views under two IDs, so the layout must declare
        // both.
        AppCompatImageView iconPlay = ViewBindings.findChildViewById(view, R.id.popup_icon_play);
        if (iconPlay == null){
            id = R.id.popup_icon_play;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconPause = ViewBindings.findChildViewById(view, R.id.popup_icon_pause);
        if (iconPause == null){
            id = R.id.popup_icon_pause;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconZoomIn = ViewBindings.findChildViewById(view,
                R.id.popup_icon_zoom_in);
        if (iconZoomIn == null){
            id = R.id.popup_icon_zoom_in;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconZoomOut = ViewBindings.findChildViewById(view,
                R.id.popup_icon_zoom_out);
        if (iconZoomOut == null){
            id = R.id.popup_icon_zoom_out;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The three panels are typed LinearLayout; another class under these IDs fails the
        // assignment with a ClassCastException rather than the missing-view message.
        LinearLayout panelLeft = ViewBindings.findChildViewById(view, R.id.popup_panel_left);
        if (panelLeft == null){
            id = R.id.popup_panel_left;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        LinearLayout panelCenter = ViewBindings.findChildViewById(view, R.id.popup_panel_center);
        if (panelCenter == null){
            id = R.id.popup_panel_center;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        LinearLayout panelRight = ViewBindings.findChildViewById(view, R.id.popup_panel_right);
        if (panelRight == null){
            id = R.id.popup_panel_right;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // A view under this ID that is not a ProgressBar fails here with a ClassCastException, not
        // with the NullPointerException used for absent views.
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.popup_progress_bar);
        if (progressBar == null){
            id = R.id.popup_progress_bar;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The four rows are checked first to fourth; a missing rowSecond, for example, means
        // rowThird and rowFourth are never looked up.
        RelativeLayout rowFirst = ViewBindings.findChildViewById(view, R.id.popup_row_first);
        if (rowFirst == null){
            id = R.id.popup_row_first;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout rowSecond = ViewBindings.findChildViewById(view, R.id.popup_row_second);
        if (rowSecond == null){
            id = R.id.popup_row_second;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout rowThird = ViewBindings.findChildViewById(view, R.id.popup_row_third);
        if (rowThird == null){
            id = R.id.popup_row_third;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout rowFourth = ViewBindings.findChildViewById(view, R.id.popup_row_fourth);
        if (rowFourth == null){
            id = R.id.popup_row_fourth;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // Seven required labels follow, from title through translation, each resolved under the
        // popup ID with the matching name.
        TextView titleText = ViewBindings.findChildViewById(view, R.id.popup_title_text);
        if (titleText == null){
            id = R.id.popup_title_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView subtitleText = ViewBindings.findChildViewById(view, R.id.popup_subtitle_text);
        if (subtitleText == null){
            id = R.id.popup_subtitle_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView pageText = ViewBindings.findChildViewById(view, R.id.popup_page_text);
        if (pageText == null){
            id = R.id.popup_page_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView juzText = ViewBindings.findChildViewById(view, R.id.popup_juz_text);
        if (juzText == null){
            id = R.id.popup_juz_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView surahText = ViewBindings.findChildViewById(view, R.id.popup_surah_text);
        if (surahText == null){
            id = R.id.popup_surah_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView numberText = ViewBindings.findChildViewById(view, R.id.popup_number_text);
        if (numberText == null){
            id = R.id.popup_number_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView translationText = ViewBindings.findChildViewById(view,
                R.id.popup_translation_text);
        if (translationText == null){
            id = R.id.popup_translation_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // Must be the custom AyaView; it sits between the translation label and the three aya text
        // views in the lookup order.
        AyaView ayaView = ViewBindings.findChildViewById(view, R.id.popup_aya_view);
        if (ayaView == null){
            id = R.id.popup_aya_view;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The three aya texts are checked as number, Arabic, translation, and each must be a
        // TextView or subclass.
        TextView ayaNumberText = ViewBindings.findChildViewById(view, R.id.popup_aya_number_text);
        if (ayaNumberText == null){
            id = R.id.popup_aya_number_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView ayaArabicText = ViewBindings.findChildViewById(view, R.id.popup_aya_arabic_text);
        if (ayaArabicText == null){
            id = R.id.popup_aya_arabic_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView ayaTranslationText = ViewBindings.findChildViewById(view,
                R.id.popup_aya_translation_text);
        if (ayaTranslationText == null){
            id = R.id.popup_aya_translation_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The footer pair is checked text first, then count.
        TextView footerText = ViewBindings.findChildViewById(view, R.id.popup_footer_text);
        if (footerText == null){
            id = R.id.popup_footer_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView footerCountText = ViewBindings.findChildViewById(view,
                R.id.popup_footer_count_text);
        if (footerCountText == null){
            id = R.id.popup_footer_count_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // Must be a TafseerView; only after it is found are the three obbetro text views checked.
        TafseerView obbetroView = ViewBindings.findChildViewById(view, R.id.popup_obbetro_view);
        if (obbetroView == null){
            id = R.id.popup_obbetro_view;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView obbetroTitleText = ViewBindings.findChildViewById(view,
                R.id.popup_obbetro_title_text);
        if (obbetroTitleText == null){
            id = R.id.popup_obbetro_title_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView obbetroBodyText = ViewBindings.findChildViewById(view,
                R.id.popup_obbetro_body_text);
        if (obbetroBodyText == null){
            id = R.id.popup_obbetro_body_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        TextView obbetroFooterText = ViewBindings.findChildViewById(view,
                R.id.popup_obbetro_footer_text);
        if (obbetroFooterText == null){
            id = R.id.popup_obbetro_footer_text;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The root view doubles as the bottom panel.
        LinearLayout rootView = (LinearLayout) view;
        // Since the root cast runs after all thirty-eight lookups, a wrong root type is reported
        // only when every child was found. The forty arguments are positional: rootView is passed
        // first for the private field and again last for bottomPanel. Many neighbours share a
        // type, such as the nine image icons and long runs of TextViews, so swapping two of them
        // compiles but binds fields to the wrong views; keep this list in step with the
        // constructor's parameter order.
        return new ReaderPageBinding(rootView, toolbar, divider, container, separator,
                iconPrevious, iconNext, iconBookmark, iconShare, iconCopy, iconPlay, iconPause,
                iconZoomIn, iconZoomOut, panelLeft, panelCenter, panelRight, progressBar, rowFirst,
                rowSecond, rowThird, rowFourth, titleText, subtitleText, pageText, juzText,
                surahText, numberText, translationText, ayaView, ayaNumberText, ayaArabicText,
                ayaTranslationText, footerText, footerCountText, obbetroView, obbetroTitleText,
                obbetroBodyText, obbetroFooterText, rootView);
    }

    /**
     * Inflates R.layout.reader_page with parent supplied but attachment forced off, so the root
     * receives LayoutParams generated by parent while not yet being its child; addView then
     * attaches it only when asked. When parent is null, the root gets no LayoutParams from
     * inflation, and passing true for attachToParent with a null parent throws a
     * NullPointerException at addView.
     */
    public static ReaderPageBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.reader_page, parent, false);
        // addView without an index appends the view after any children parent already has.
        if (attachToParent) parent.addView(view);
        // Attachment, when requested, happens before binding, so the returned holder refers to
        // views that are already in parent.
        return bind(view);
    }

    /**
     * Parameter order differs from field declaration order: rootView comes first and bottomPanel
     * last, and divider precedes container here though the fields declare container first.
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
        // Plain assignments with no null checks, because bind has already thrown for any absent
        // child.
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
        // Receives the last argument, which bind sets to the root, so bottomPanel is always the
        // same object as rootView.
        this.bottomPanel = bottomPanel;
    }
}
