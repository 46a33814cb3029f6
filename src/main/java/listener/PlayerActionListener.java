package listener;

/**
 * Receives the taps on the buttons of {@link views.PlayerView}, one method per button.
 */
public interface PlayerActionListener {
    /** The share-page button. */
    void onPlayPause();

    /** The menu button. */
    void onMenu();

    /** The layout button. */
    void onNext();

    /** The bookmark button. */
    void onPrevious();

    /** The go-to button. */
    void onRepeat();

    /** The back button. */
    void onBack();

    /** The player button. */
    void onStop();
}
