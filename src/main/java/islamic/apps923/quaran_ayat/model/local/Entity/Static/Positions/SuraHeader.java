package islamic.apps923.quaran_ayat.model.local.Entity.Static.Positions;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Where a sura's title frame sits on its page image.
 */
@Entity(tableName = "SuraHeader")
public class SuraHeader {
    @PrimaryKey
    public int sura;
    public int page;
    public int x;
    public int y;
    public int width;
    public int height;
}
