/*
 * Room data-access interface that reads ObbetroType rows, either all of them ordered by sort or
 * one by its int id.
 */
package basedao;

import androidx.room.Dao;
import androidx.room.Query;

import islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Base.ObbetroType;

import java.util.List;

@Dao
public interface TafseerTypeDao {
    @Query("SELECT * FROM ObbetroType ORDER BY sort")
    List<ObbetroType> getTypes();

    @Query("SELECT * FROM ObbetroType WHERE id = :id")
    ObbetroType getType(int id);
}
