/*
 * Shared Room statement that sets isDivisionPay to 1 for the orderId bound at placeholder 1.
 */
package app.order;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class MarkDivisionPayStatement extends SharedSQLiteStatement {
    public MarkDivisionPayStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        // The isDivisionPay = 0 test limits the change to rows not yet marked, so a second run
        // updates no rows.
        final String query = "\n        UPDATE \n            tbOrder\n        SET\n            isDivisionPay = 1\n        WHERE\n            orderId = ?\n            AND isDivisionPay = 0\n    ";
        return query;
    }
}
