/*
 * Shared Room statement that deletes the row with the bound orderId; OrderDao.deleteById runs it,
 * and deleteOrder calls that after its time check.
 */
package app.order;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteOrderStatement extends SharedSQLiteStatement {
    public DeleteOrderStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        final String query = "\n        DELETE FROM\n            tbOrder\n        where\n            orderId = ?\n    ";
        return query;
    }
}
