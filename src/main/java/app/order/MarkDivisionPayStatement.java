package app.order;

import v1.c0_2;
import v1.w_2;

/**
 * Sets isDivisionPay to 1 for one order, and only where it is currently 0.
 */
public final class MarkDivisionPayStatement extends c0_2 {
    public MarkDivisionPayStatement(final w_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String query = "\n        UPDATE \n            tbOrder\n        SET\n            isDivisionPay = 1\n        WHERE\n            orderId = ?\n            AND isDivisionPay = 0\n    ";
        return query;
    }
}
