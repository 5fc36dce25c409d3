/*
 * Shared Room statement that deletes every row of tbOrder, run inside OrderDao.deleteAll.
 */
package app.order;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        // No WHERE clause and no placeholders, so nothing is bound.
        final String query = "\n        DELETE FROM tbOrder\n    ";
        return query;
    }
}
