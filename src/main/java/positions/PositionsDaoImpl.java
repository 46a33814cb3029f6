/*
 * Room's implementation of PositionsDao; it keeps only the database it was built with, because the
 * interface has no queries to run.
 */
package positions;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PositionsDaoImpl implements PositionsDao {
  private final RoomDatabase __db;

  public PositionsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // No type converters are used by these queries.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
