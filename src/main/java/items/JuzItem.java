package items;

/**
 * A juz entry of the jump list: its index and its name.
 */
public class JuzItem extends WerdItem {
    public JuzItem(int index, String name) {
        super(index, name);
    }

    public String getDisplayName() {
        return getName();
    }
}
