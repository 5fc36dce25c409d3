/*
 * Shared Room statement that sets isAbandonedOrder to 1 for the order whose id is bound, run by
 * OrderDao.setAbandoned.
 */
package app.order;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class MarkAbandonedStatement extends SharedSQLiteStatement {
    public MarkAbandonedStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        // Running it again on the same order leaves the row unchanged.
        final String query = "\n            UPDATE\n                tbOrder\n            SET\n                isAbandonedOrder = 1\n            WHERE\n                orderId = ?\n        ";
        return query;
    }
}
