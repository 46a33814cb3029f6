/*
 * Room DAO interface declaring the inserts, updates, deletes and queries for the Werd and Favorite
 * tables; Room builds the implementation from these annotations.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.entity.FavoriteRecord;
import app.entity.WerdRecord;

import java.util.List;

@Dao
public interface ReadingDao {
    @Insert
    void insertFavorite(FavoriteRecord favoriteRecord);

    @Insert
    void insertWerd(WerdRecord werdRecord);
    @Query("SELECT * FROM Werd where date = :date order by id ")
    List<WerdRecord> getWerdsByDate(long date);
    /**
     * Returns the id itself when a row with that id exists, and 0 when none does.
     */
    @Query("SELECT id FROM Werd WHERE id = :id LIMIT 1")
    long findWerdId(long id);
    @Delete
    void deleteWerd(WerdRecord werdRecord);
    @Update
    void updateWerd(WerdRecord werdRecord);
    @Delete
    void deleteFavorite(FavoriteRecord favoriteRecord);
    @Query("SELECT id FROM Favorite WHERE id = :id LIMIT 1")
    long findFavoriteId(long id);
    @Query("SELECT * FROM Favorite order by id")
    List<FavoriteRecord> getAllFavorites();
    /**
     * No ORDER BY or LIMIT: if several favorites share an aya_unique value, only the first row the
     * cursor yields is returned, and null when none match.
     */
    @Query("SELECT * FROM Favorite WHERE aya_unique = :ayaUniqueId ")
    FavoriteRecord getFavoriteByAya(int ayaUniqueId);
    @Query("DELETE FROM Favorite")
    void deleteAllFavorites();
    @Update
    void updateFavorite(FavoriteRecord favoriteRecord);
    @Query("DELETE FROM Werd")
    void deleteAllWerds();
}
