package search;

import islamic.apps923.quaran_ayat.model.bean.BaseSearchItem;

/**
 * An aya found by a text search (row type "AyaType"), by its id in the whole Quran.
 */
public class AyaSearchItem implements BaseSearchItem {
    private final int ayaId;

    public AyaSearchItem(int ayaId) {
        this.ayaId = ayaId;
    }

    public int getAyaId() {
        return ayaId;
    }

    @Override
    public String getSearchItemHeaderValue() {
        return String.valueOf(ayaId);
    }

    @Override
    public String getSearchItemType() {
        return AyaType;
    }
}
