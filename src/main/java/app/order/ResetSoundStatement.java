/*
 * Room statement that resets one order's sound fields, setting soundType to -1 and ttsMsg to an
 * empty string; it is the single-id form of OrderDao.resetSoundFlag.
 */
package app.order;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ResetSoundStatement extends SharedSQLiteStatement {
    public ResetSoundStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        final String query = "\n            UPDATE\n                tbOrder\n            SET \n                soundType = -1,\n                ttsMsg = ''\n            WHERE\n                orderId = ?\n        ";
        return query;
    }
}
