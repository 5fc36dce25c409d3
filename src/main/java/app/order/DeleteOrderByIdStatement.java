package app.order;

import v1.c0_2;
import v1.w_2;

/**
 * Deletes one row by orderId, with the same SQL as DeleteOrderStatement. deleteOrder uses it.
 */
public final class DeleteOrderByIdStatement extends c0_2 {
    public DeleteOrderByIdStatement(final w_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String query = "\n            DELETE FROM\n                tbOrder\n            WHERE\n                orderId = ?\n        ";
        return query;
    }
}
