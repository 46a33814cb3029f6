package search;

import androidx.room.Dao;
import androidx.room.Query;

import islamic.apps923.quaran_ayat.model.local.Entity.Static.Search.Search;

import java.util.List;

@Dao
public interface SearchDao {
    /**
     * Ayas whose search text contains the given (normalised) text, in Quran order.
     */
    @Query("SELECT * FROM Search WHERE search_text LIKE '%' || :text || '%' ORDER BY aya_unique")
    List<Search> search(String text);
}
