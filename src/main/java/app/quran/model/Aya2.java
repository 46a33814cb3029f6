/*
 * Holds one aya's position and text, which are fixed at construction, along with mutable reader
 * state: its mark type, list position and selection flag. Several getters return the same field
 * under different names.
 */
package app.quran.model;

import islamic.apps923.quaran_ayat.model.bean.MarkType;

/**
 * One aya of the Quran (a FullQuran row): its id in the whole Quran (1..6236), page, sura, number
 * in the sura and text, plus the reader's marking state.
 */
public class Aya2 {
    private int id;
    private int page;
    private int sura;
    private int aya;
    private String text;
    /**
     * Starts unmarked, so a Mark that wraps a fresh aya reports itself cleared.
     */
    private MarkType markType = MarkType.no_mark;
    /**
     * Stays 0 until setListPosition is called.
     */
    private int listPosition;
    private boolean selected;

    public Aya2(int id, int page, int sura, int aya, String text) {
        this.id = id;
        this.page = page;
        this.sura = sura;
        this.aya = aya;
        this.text = text;
    }

    /**
     * Returns a boxed Integer, so callers that compare ids call intValue.
     */
    public Integer getAyaId() {
        return id;
    }

    public int getId() {
        return id;
    }

    public Integer getNumber() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getAyaNumber() {
        return aya;
    }

    public int getNumberInSura() {
        return aya;
    }

    public int getAyaInSura() {
        return aya;
    }

    public int getSuraNo() {
        return sura;
    }

    public int getSura() {
        return sura;
    }

    public int getSuraId() {
        return sura;
    }

    public int getSuraNumber() {
        return sura;
    }

    public int getPageNo() {
        return page;
    }

    public int getPage() {
        return page;
    }

    public int getPageNumber() {
        return page;
    }

    public MarkType getMarkType() {
        return markType;
    }

    public void setMarkType(MarkType markType) {
        this.markType = markType;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
