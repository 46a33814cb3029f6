package islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One rub' al-hizb (quarter 1..240) and the aya it starts at.
 */
@Entity(tableName = "Tahzeeb")
public class Tahzeeb {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int sura;
    public int aya;
    @ColumnInfo(name = "aya_unique")
    public int ayaUnique;
}
