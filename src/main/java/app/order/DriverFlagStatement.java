package app.order;

import v1.c0_2;
import v1.w_2;

/**
 * Adds bits to driverOrderFlag with OR. Bits already set are never cleared by this statement.
 */
public final class DriverFlagStatement extends c0_2 {
    public DriverFlagStatement(final w_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String query = " \n        UPDATE\n            tbOrder\n        SET\n            driverOrderFlag = driverOrderFlag | ?\n        WHERE\n            orderId = ?\n    ";
        return query;
    }
}
