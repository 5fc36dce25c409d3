/*
 * Shared Room statement that sets isDivisionPay to 0 for one orderId, run by
 * OrderDao.unsetDivisionPay.
 */
package app.order;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ClearDivisionPayStatement extends SharedSQLiteStatement {
    public ClearDivisionPayStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        // The isDivisionPay = 1 test skips rows already at 0, so their change count is 0.
        final String query = "\n        UPDATE \n            tbOrder\n        SET\n            isDivisionPay = 0\n        WHERE\n            orderId = ?\n            AND isDivisionPay = 1\n    ";
        return query;
    }
}
