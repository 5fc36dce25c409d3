/*
 * Shared Room statement that deletes the tbOrder row whose orderId is bound at placeholder 1;
 * OrderDao.delete runs it.
 */
package app.order;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteOrderByIdStatement extends SharedSQLiteStatement {
    public DeleteOrderByIdStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        // An unmatched id deletes nothing and raises no error.
        final String query = "\n            DELETE FROM\n                tbOrder\n            WHERE\n                orderId = ?\n        ";
        return query;
    }
}
