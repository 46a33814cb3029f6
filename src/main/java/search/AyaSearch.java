package search;

import android.app.Application;

import islamic.apps923.quaran_ayat.model.local.Database.Static.SearchDb;
import islamic.apps923.quaran_ayat.model.local.Entity.Static.Search.Search;

import java.util.ArrayList;
import java.util.List;

/**
 * Aya text search on SearchDb. The query is brought to the form the search texts are stored in
 * (scripts/make_data.py normalise): tashkeel and Quranic marks dropped, alef forms made one plain
 * alef, runs of spaces made one.
 */
public abstract class AyaSearch {

    static String normalise(String text) {
        text = text.replaceAll("[\u0610-\u061a\u0640\u064b-\u065f\u0670\u06d6-\u06ed]", "");
        text = text.replaceAll("[\u0622\u0623\u0625\u0671]", "\u0627");
        return text.trim().replaceAll("\\s+", " ");
    }

    /**
     * The ayas whose text contains the query, in Quran order; none for a blank query.
     */
    public static List<AyaSearchItem> search(Application app, String query) {
        List<AyaSearchItem> items = new ArrayList<>();
        String text = normalise(query);
        if (text.isEmpty()) {
            return items;
        }
        for (Search row : SearchDb.getInstance(app).getSearchDao().search(text)) {
            items.add(new AyaSearchItem(row.ayaUnique));
        }
        return items;
    }
}
