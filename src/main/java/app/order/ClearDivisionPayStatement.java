package app.order;

import v1.c0_2;
import v1.w_2;

/**
 * Clears isDivisionPay for one order. Rows already at 0 are not touched.
 */
public final class ClearDivisionPayStatement extends c0_2 {
    public ClearDivisionPayStatement(final w_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String query = "\n        UPDATE \n            tbOrder\n        SET\n            isDivisionPay = 0\n        WHERE\n            orderId = ?\n            AND isDivisionPay = 1\n    ";
        return query;
    }
}
