/*
 * Maps one row of the Obbetro table to an object; Room reads and writes its four columns through
 * the getters and setters below.
 */
package islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Tafaseer;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of a tafseer file (table Obbetro): the commentary text (nass) of one aya.
 */
@Entity(tableName = "Obbetro")
public class ObbetroEntity {
    @PrimaryKey
    private Long id;
    /**
     * Boxed types let a null column come back as null rather than zero.
     */
    private Integer sura;
    private Integer aya;
    private String nass;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSura() {
        return sura;
    }

    public void setSura(Integer sura) {
        this.sura = sura;
    }

    public Integer getAya() {
        return aya;
    }

    public void setAya(Integer aya) {
        this.aya = aya;
    }

    public String getNass() {
        return nass;
    }

    public void setNass(String nass) {
        this.nass = nass;
    }
}
