package islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One aya with its page, sura, number in the sura and text.
 */
@Entity(tableName = "FullQuran")
public class FullQuran {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int page;
    public int sura;
    public int aya;
    public String text;
}
