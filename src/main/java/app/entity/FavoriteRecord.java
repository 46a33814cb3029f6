package app.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One favourite aya of the user (RunTimeDb table Favorite): the aya's id in the whole Quran and
 * the user's note.
 */
@Entity(tableName = "Favorite")
public class FavoriteRecord {
    @PrimaryKey(autoGenerate = true)
    private Long id;
    @ColumnInfo(name = "aya_unique")
    private int ayaUnique;
    private String note;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getAyaUnique() {
        return ayaUnique;
    }

    public void setAyaUnique(int ayaUnique) {
        this.ayaUnique = ayaUnique;
    }

    public int getAyaId() {
        return ayaUnique;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
