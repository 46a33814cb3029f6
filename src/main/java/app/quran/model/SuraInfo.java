package app.quran.model;

import items.WerdItem;

import android.content.Context;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.BaseSearchItem;

/**
 * One sura (a SuraInfo row): number, Arabic name, Makki (1) or Madani (0), the id of its first
 * aya in the whole Quran and its aya count. A search result row of type "SuraType" and a jump
 * list entry titled by its name.
 */
public class SuraInfo extends WerdItem implements BaseSearchItem {
    private int makki;
    private int firstAyaId;
    private int ayaCount;

    public SuraInfo(int number, String name, int makki, int firstAyaId, int ayaCount) {
        super(number, name);
        this.makki = makki;
        this.firstAyaId = firstAyaId;
        this.ayaCount = ayaCount;
    }

    public int getSuraNo() {
        return number;
    }

    public int getSuraId() {
        return number;
    }

    public int getSuraNumber() {
        return number;
    }

    @Override
    public String getArabicName() {
        return title;
    }

    @Override
    public String getLocalizedName(Context context) {
        return context.getResources().getStringArray(R.array.sys_suraNames_eng)[number - 1];
    }

    public int getFirstAyaId() {
        return firstAyaId;
    }

    public int getAyaCount() {
        return ayaCount;
    }

    public int getAyahCount() {
        return ayaCount;
    }

    public int getSurahTypeId() {
        return makki;
    }

    @Override
    public String getSearchItemHeaderValue() {
        return title;
    }

    @Override
    public String getSearchItemType() {
        return SuraType;
    }
}
