/*
 * Holds WerdItem lists for pages, juz, suras and ayat, with parallel display-name lists for the
 * first three. Each of those three setters stores the given list and rebuilds its name list in the
 * current app language. Entry 0 is named from WerdItem, and later entries from the subclass each
 * list is expected to hold. The aya list has no name list, and setAyatList ignores its context.
 */
package islamic.apps923.quaran_ayat.model.bean;

import app.quran.prefs.AppSettings;

import items.WerdItem;
import items.JuzItem;

import android.content.Context;

import app.quran.model.Page;

import java.util.ArrayList;

import app.network.LocaleContexts;
import app.quran.model.SuraInfo;

public class Jump
{
    ArrayList<WerdItem> pageList = new ArrayList<WerdItem>();
    ArrayList<WerdItem> agzaaList = new ArrayList<WerdItem>();
    ArrayList<WerdItem> suraInfoList = new ArrayList<WerdItem>();
    ArrayList<WerdItem> ayatList = new ArrayList<WerdItem>();

    /**
     * Created once and cleared on each rebuild, so references callers got from the getters stay
     * current.
     */
    ArrayList<String> pageListStr = new ArrayList<String>();
    ArrayList<String> agzaaListStr = new ArrayList<String>();
    ArrayList<String> suraInfoListStr = new ArrayList<String>();

    public Jump()
    {
    }

    /**
     * Getters return the stored lists themselves, so changes made by callers show up here.
     */
    public ArrayList<WerdItem> getAgzaaList()
    {
        return agzaaList;
    }

    public ArrayList<String> getAgzaaListStr()
    {
        return agzaaListStr;
    }

    public ArrayList<WerdItem> getAyatList()
    {
        return ayatList;
    }
    public ArrayList<WerdItem> getPageList()
    {
        return pageList;
    }
    public ArrayList<String> getPageListStr()
    {
        return pageListStr;
    }

    public ArrayList<WerdItem> getSuraInfoList()
    {
        return suraInfoList;
    }
    public ArrayList<String> getSuraInfoListStr()
    {
        return suraInfoListStr;
    }
    public void setAgzaaList(ArrayList<WerdItem> agzaaList, Context context)
    {
        this.agzaaList = agzaaList;
        setAgzaaListStr(context);
    }
    /**
     * Entry 0 is named through WerdItem, and entries from index 1 must be JuzItem or the cast
     * throws. An empty list throws on get(0).
     */
    public void setAgzaaListStr(Context context)
    {
        // Clearing first stops repeated calls from appending a second set of names.
        agzaaListStr.clear();

        // When the language is neither Arabic nor English, entry 0 is skipped but later names are
        // still added, so each name sits one index below its item.
        if(AppSettings.getAppLanguage().equals( LocaleContexts.arabicLanguage))
            agzaaListStr.add(agzaaList.get(0).getArabicName());
        else if(AppSettings.getAppLanguage().equals( LocaleContexts.englishLanguage))
            agzaaListStr.add(agzaaList.get(0).getLocalizedName(context));

        for (int i = 1; i < agzaaList.size(); i++)
        {
            agzaaListStr.add(((JuzItem) agzaaList.get(i)).getDisplayName());
        }
    }

    public void setAyatList(ArrayList<WerdItem> ayatList, Context context)
    {
        this.ayatList = ayatList;
    }

    public void setPageList(ArrayList<WerdItem> pageList, Context context)
    {
        this.pageList = pageList;
        setPageListStr(context);

    }
    /**
     * Entries from index 1 must be Page or the cast throws ClassCastException. An empty list
     * throws on get(0) when the language is Arabic or English.
     */
    public void setPageListStr(Context context)
    {
        pageListStr.clear();

        if(AppSettings.getAppLanguage().equals( LocaleContexts.arabicLanguage))
            pageListStr.add(pageList.get(0).getArabicName());
        else if(AppSettings.getAppLanguage().equals( LocaleContexts.englishLanguage))
            pageListStr.add(pageList.get(0).getLocalizedName(context));

        for (int i = 1; i < pageList.size(); i++)
        {
            // The language is checked for every item; with any other language nothing is added,
            // leaving the name list empty.
            if(AppSettings.getAppLanguage().equals( LocaleContexts.arabicLanguage))
                pageListStr.add(((Page) pageList.get(i)).getArabicName());
            else if(AppSettings.getAppLanguage().equals( LocaleContexts.englishLanguage))
                pageListStr.add(((Page) pageList.get(i)).getLocalizedName(context));
        }
    }
    public void setSuraInfoList(ArrayList<WerdItem> suraInfoList, Context context)
    {
        this.suraInfoList = suraInfoList;
        setSuraInfoListStr(context);
    }
    /**
     * Entries from index 1 must be SuraInfo or the cast throws, and the same language rules as for
     * page names apply.
     */
    public void setSuraInfoListStr(Context context)
    {
        suraInfoListStr.clear();

        if(AppSettings.getAppLanguage().equals( LocaleContexts.arabicLanguage))
            suraInfoListStr.add(suraInfoList.get(0).getArabicName());
        else if(AppSettings.getAppLanguage().equals( LocaleContexts.englishLanguage))
            suraInfoListStr.add(suraInfoList.get(0).getLocalizedName(context));

        for (int i = 1; i < suraInfoList.size(); i++)
        {
            if(AppSettings.getAppLanguage().equals( LocaleContexts.arabicLanguage))
                suraInfoListStr.add(((SuraInfo) suraInfoList.get(i)).getArabicName());
            else if(AppSettings.getAppLanguage().equals( LocaleContexts.englishLanguage))
                suraInfoListStr.add(((SuraInfo) suraInfoList.get(i)).getLocalizedName(context));
        }
    }

}
