package islamic.apps923.quaran_ayat.model.local.Entity.Static.Positions;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Where an aya's end number sits on its page image (design size 1120x1792).
 */
@Entity(tableName = "AyaNumber")
public class AyaNumber {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int sura;
    public int page;
    public int aya;
    public int x;
    public int y;
}
