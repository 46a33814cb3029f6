package items;

/**
 * A sura title row placed before a sura's first aya in the reader lists.
 */
public class SuraHeaderItem {
    private final int suraNo;
    private final String title;

    public SuraHeaderItem(int suraNo, String title) {
        this.suraNo = suraNo;
        this.title = title;
    }

    public int getSuraNo() {
        return suraNo;
    }

    public String getTitle() {
        return title;
    }
}
