package islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Base;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One tafseer (commentary) that can be downloaded, in list order.
 */
@Entity(tableName = "ObbetroType")
public class ObbetroType {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public int sort;
}
