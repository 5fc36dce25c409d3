package app.order;

import v1.c0_2;
import v1.w_2;

/**
 * Deletes one row by orderId. clearOrderPhoto uses it.
 */
public final class DeleteOrderStatement extends c0_2 {
    public DeleteOrderStatement(final w_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String query = "\n        DELETE FROM\n            tbOrder\n        where\n            orderId = ?\n    ";
        return query;
    }
}
