package items;

/**
 * The count shown in a list's header row.
 */
public class StatsItem {
    private final int count;

    public StatsItem(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
