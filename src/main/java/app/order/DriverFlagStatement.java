/*
 * Shared Room statement that ORs a flag into one order's driverOrderFlag, run by
 * OrderDao.addDriverOrderFlag.
 */
package app.order;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DriverFlagStatement extends SharedSQLiteStatement {
    public DriverFlagStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        // Bits are only ever added here: a stored 1 with flag 2 becomes 3.
        final String query = " \n        UPDATE\n            tbOrder\n        SET\n            driverOrderFlag = driverOrderFlag | ?\n        WHERE\n            orderId = ?\n    ";
        return query;
    }
}
