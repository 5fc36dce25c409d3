package app.order;

import v1.c0_2;
import v1.w_2;

/**
 * Adds bits to orderStateFlag with OR. Bits already set are never cleared by this statement.
 */
public final class StateFlagStatement extends c0_2 {
    public StateFlagStatement(final w_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String query = " \n        UPDATE\n            tbOrder\n        SET\n            orderStateFlag = orderStateFlag | ?\n        WHERE\n            orderId = ?\n    ";
        return query;
    }
}
