package listener;

/**
 * Receives the taps on the buttons of {@link views.PlayerView}, one method per button.
 */
public interface PlayerActionListener {
    /** The share-page button. */
    void onSharePage();

    /** The menu button. */
    void onMenu();

    /** The layout button. */
    void onLayout();

    /** The bookmark button. */
    void onBookmark();

    /** The go-to button. */
    void onJump();

    /** The back button. */
    void onBack();

    /** The player button. */
    void onPlayer();
}
