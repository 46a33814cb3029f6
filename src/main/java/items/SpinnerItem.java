package items;

/**
 * A numbered list entry, e.g. an aya number with its label.
 */
public class SpinnerItem extends WerdItem {
    public SpinnerItem() {
    }

    public SpinnerItem(int number, String title) {
        super(number, title);
    }
}
