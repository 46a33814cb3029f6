package islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One aya position (sura, aya) by its id in the whole Quran.
 */
@Entity(tableName = "Aya")
public class Aya {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int sura;
    public int aya;
}
