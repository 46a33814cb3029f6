package items;

/**
 * A summary row of a list: the value shown after its label.
 */
public class SummaryItem {
    private final String value;

    public SummaryItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
