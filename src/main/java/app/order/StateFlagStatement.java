/*
 * Shared Room statement that ORs a flag into one order's orderStateFlag, run by
 * OrderDao.addOrderStateFlag.
 */
package app.order;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class StateFlagStatement extends SharedSQLiteStatement {
    public StateFlagStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        // Placeholder 1 is the flag and 2 the orderId; a stored 4 with flag 1 becomes 5.
        final String query = " \n        UPDATE\n            tbOrder\n        SET\n            orderStateFlag = orderStateFlag | ?\n        WHERE\n            orderId = ?\n    ";
        return query;
    }
}
