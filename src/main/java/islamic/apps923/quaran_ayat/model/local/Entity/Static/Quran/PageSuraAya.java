package islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The first aya (sura, aya) of each page.
 */
@Entity(tableName = "PageSuraAya")
public class PageSuraAya {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int page;
    public int sura;
    public int aya;
}
