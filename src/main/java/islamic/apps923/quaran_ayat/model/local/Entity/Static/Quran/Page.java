package islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One page number of the mushaf (1..604).
 */
@Entity(tableName = "Page")
public class Page {
    @PrimaryKey(autoGenerate = true)
    public int id;
}
