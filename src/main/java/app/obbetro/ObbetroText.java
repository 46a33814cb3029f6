package app.obbetro;

/**
 * The tafseer (commentary) text of one aya.
 */
public class ObbetroText {
    private final String text;

    public ObbetroText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
