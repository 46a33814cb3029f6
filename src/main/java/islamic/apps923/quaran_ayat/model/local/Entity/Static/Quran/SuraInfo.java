package islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One sura: name, Makki (1) or Madani (0), id of its first aya and its aya count.
 */
@Entity(tableName = "SuraInfo")
public class SuraInfo {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "sura_name")
    public String suraName;
    public int makki;
    @ColumnInfo(name = "starting_aya_in_quran")
    public int startingAyaInQuran;
    @ColumnInfo(name = "ayat_count")
    public int ayatCount;
}
