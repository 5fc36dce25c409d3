package app.order;

import v1.c0_2;
import v1.w_2;

/**
 * Only sets isAbandonedOrder to 1; returning it to 0 takes a full-row write.
 */
public final class MarkAbandonedStatement extends c0_2 {
    public MarkAbandonedStatement(final w_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String query = "\n            UPDATE\n                tbOrder\n            SET\n                isAbandonedOrder = 1\n            WHERE\n                orderId = ?\n        ";
        return query;
    }
}
