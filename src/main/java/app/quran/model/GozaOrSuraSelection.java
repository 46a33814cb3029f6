package app.quran.model;

/**
 * A jump target: the page to show and the aya to mark on it.
 */
public class GozaOrSuraSelection {
    private int pageNo;
    private int ayaId;

    public GozaOrSuraSelection(int pageNo, int ayaId) {
        this.pageNo = pageNo;
        this.ayaId = ayaId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public Integer getAyaId() {
        return ayaId;
    }
}
