/*
 * A Room data-access interface that declares no queries.
 */
package positions;

import androidx.room.Dao;

@Dao
public interface PositionsDao {
}
