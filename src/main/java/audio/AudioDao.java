/*
 * Room data-access interface that reads Reader rows as TranslationSource, either all of them
 * ordered by sort or one by id.
 */
package audio;

import androidx.room.Dao;
import androidx.room.Query;

import sources.TranslationSource;

import java.util.List;

@Dao
public interface AudioDao {
    @Query("SELECT * FROM Reader ORDER BY sort")
    List<TranslationSource> getReaders();

    @Query("SELECT * FROM Reader WHERE id = :id")
    TranslationSource getReader(long id);
}
