package islamic.apps923.quaran_ayat.model.local.Entity.Static.Positions;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One line piece of an aya on its page image (design size 1120x1792).
 */
@Entity(tableName = "AyaRectangle")
public class AyaRectangle {
    @PrimaryKey
    public int id;
    public int sura;
    public int page;
    public int aya;
    public int left;
    public int right;
    public int top;
    public int bottom;
    public int line;
}
