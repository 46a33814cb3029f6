package islamic.apps923.quaran_ayat.model.local.Entity.Static.Search;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The search form of one aya's text (no tashkeel, one alef form).
 */
@Entity(tableName = "Search")
public class Search {
    @PrimaryKey
    @ColumnInfo(name = "aya_unique")
    public int ayaUnique;
    @ColumnInfo(name = "search_text")
    public String searchText;
}
