/*
 * Builds the whole bottom bar in code: a menu button, then two sections with weight 1, the plain
 * bar and the reader controls, which share the width left after it. Each button is a 40dp image
 * made by button(). Its click calls the matching PlayerActionListener method only when a listener
 * is set, so taps before setActionListener are dropped. The controls start hidden. Callers switch
 * sections with the show and hide methods, and resetState brings back the starting state except
 * for the title.
 */
package views;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.quran.prefs.QuranUtils;
import islamic.apps923.quaran_ayat.R;
import listener.PlayerActionListener;

/**
 * The bar DrawerActivity keeps in its bottom bar. A menu button is always shown. Next to it is
 * either the plain bar (back button and title) or the reader controls (bookmark, share page,
 * layout, go to, player, and today's werd progress). Taps go to the {@link PlayerActionListener}.
 */
public class PlayerView extends LinearLayout {
    /**
     * Holds the back button and the title; hidden by hideBar.
     */
    private final LinearLayout bar;
    /**
     * Holds the reader buttons and the progress text; GONE until showControls.
     */
    private final LinearLayout controls;
    private final AppCompatTextView titleText;
    private final AppCompatTextView progressText;
    /**
     * Kept so setBookmarkImg can change its icon and resetState can restore the empty one.
     */
    private final AppCompatImageView btnBookmark;
    /**
     * Exposed through getBtnSharePage; resetState makes it clickable, enabled and fully opaque
     * again.
     */
    private final AppCompatImageView btnSharePage;
    /**
     * Null until setActionListener; every click handler checks it before calling.
     */
    private PlayerActionListener actionListener;

    public PlayerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // 4dp converted to pixels, e.g. 8 px at density 2.0.
        int padding = dp(4);
        setPadding(padding, padding, padding, padding);

        addView(button(android.R.drawable.ic_menu_sort_by_size, R.string.menu, v -> {
            if (actionListener != null) actionListener.onMenu();
        }));

        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(button(android.R.drawable.ic_menu_revert, R.string.back, v -> {
            if (actionListener != null) actionListener.onBack();
        }));
        titleText = text();
        // Width 0 with weight 1: the title takes all the room left beside the back button.
        bar.addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Both sections use weight 1, so when both are visible they split the space after the menu
        // button equally; a GONE section gives its share to the other.
        addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        controls = new LinearLayout(context);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        btnBookmark = button(R.drawable.bookmark_set_none, R.string.bookmarks_title, v -> {
            if (actionListener != null) actionListener.onBookmark();
        });
        controls.addView(btnBookmark);
        btnSharePage = button(android.R.drawable.ic_menu_share, R.string.share_text, v -> {
            if (actionListener != null) actionListener.onSharePage();
        });
        controls.addView(btnSharePage);
        controls.addView(button(android.R.drawable.ic_menu_view, R.string.display_type, v -> {
            if (actionListener != null) actionListener.onLayout();
        }));
        controls.addView(button(android.R.drawable.ic_menu_directions, R.string.jump, v -> {
            if (actionListener != null) actionListener.onJump();
        }));
        controls.addView(button(android.R.drawable.ic_media_play, R.string.reciter, v -> {
            if (actionListener != null) actionListener.onPlayer();
        }));
        progressText = text();
        controls.addView(progressText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Hidden at first, so a new view shows only the menu button and the plain bar.
        controls.setVisibility(GONE);
        addView(controls, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setActionListener(PlayerActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Only makes this view visible; which section shows is set separately.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void showControls() {
        controls.setVisibility(VISIBLE);
    }

    public void hideControls() {
        controls.setVisibility(GONE);
    }

    public void showBar() {
        bar.setVisibility(VISIBLE);
    }

    public void hideBar() {
        bar.setVisibility(GONE);
    }

    public void setBookmarkImg(int resId) {
        btnBookmark.setImageResource(resId);
    }

    /**
     * Back to the plain bar: the reader controls are hidden and their bookmark icon, progress and
     * share-page state are cleared. The title is kept.
     */
    public void resetState() {
        hideControls();
        showBar();
        btnBookmark.setImageResource(R.drawable.bookmark_set_none);
        progressText.setText("");
        // Undoes any disabling or dimming done through getBtnSharePage.
        btnSharePage.setClickable(true);
        btnSharePage.setEnabled(true);
        btnSharePage.setAlpha(1.0F);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    /**
     * Shows today's werd progress, a percentage, which the readers hand over through
     * DrawerActivity.setWerdPercent.
     */
    public void showWerdPercent(float progress) {
        // The value is not scaled here: QuranUtils.formatDecimal formats it as given and a percent
        // sign is appended.
        progressText.setText(QuranUtils.formatDecimal(progress) + "%");
    }

    public AppCompatImageView getBtnSharePage() {
        return btnSharePage;
    }

    private AppCompatImageView button(int imageRes, int descriptionRes, OnClickListener onClick) {
        AppCompatImageView button = new AppCompatImageView(getContext());
        button.setImageResource(imageRes);
        button.setContentDescription(getContext().getString(descriptionRes));
        // A 6dp inset on each side of the 40dp square leaves a 28dp area for the image.
        button.setPadding(dp(6), dp(6), dp(6), dp(6));
        button.setLayoutParams(new LayoutParams(dp(40), dp(40)));
        button.setOnClickListener(onClick);
        return button;
    }

    private AppCompatTextView text() {
        AppCompatTextView view = new AppCompatTextView(getContext());
        view.setTextColor(getResources().getColor(R.color.text_on_primary));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        // Kept to one line with an end ellipsis, so long text does not make the bar taller.
        view.setMaxLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    private int dp(int value) {
        // Converts by the display density and truncates toward zero, e.g. at density 2.75, 40dp is
        // 110 px and 6dp is 16 px (16.5 truncated).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
