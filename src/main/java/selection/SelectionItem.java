package selection;

/**
 * One choice of a SelectionDialog: the number it stands for and the text shown for it.
 */
public class SelectionItem {
    private final int value;
    private final String text;

    public SelectionItem(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return text;
    }
}
