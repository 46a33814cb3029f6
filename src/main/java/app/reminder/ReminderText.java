package app.reminder;

/**
 * The tafseer (commentary) text of one aya.
 */
public class ReminderText {
    private final String text;

    public ReminderText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
