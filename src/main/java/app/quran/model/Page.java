package app.quran.model;

import items.WerdItem;

import android.content.Context;

import app.quran.prefs.QuranUtils;

/**
 * One page of the mushaf (1..604) with the reader's state for it: the alternate layout flag and
 * the aya marked on it by a jump or by the player. A jump list entry titled by its number.
 */
public class Page extends WerdItem {
    private int pageNo;
    private boolean useAltLayout;
    private Aya2 selectedAya;

    public Page(int pageNo) {
        super(pageNo, QuranUtils.toArabicDigits(String.valueOf(pageNo)));
        this.pageNo = pageNo;
    }

    public int getPageNo() {
        return pageNo;
    }

    public boolean isUseAltLayout() {
        return useAltLayout;
    }

    public void setUseAltLayout(boolean useAltLayout) {
        this.useAltLayout = useAltLayout;
    }

    public Aya2 getSelectedAya() {
        return selectedAya;
    }

    public void setSelectedAya(Aya2 selectedAya) {
        this.selectedAya = selectedAya;
    }

    @Override
    public String getArabicName() {
        return QuranUtils.toArabicDigits(String.valueOf(pageNo));
    }

    @Override
    public String getLocalizedName(Context context) {
        return String.valueOf(pageNo);
    }
}
