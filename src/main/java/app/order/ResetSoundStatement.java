package app.order;

import v1.c0_2;
import v1.w_2;

/**
 * Resets soundType to -1 and ttsMsg to '' for one order, the single-id form of deleteOrders.
 */
public final class ResetSoundStatement extends c0_2 {
    public ResetSoundStatement(final w_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String query = "\n            UPDATE\n                tbOrder\n            SET \n                soundType = -1,\n                ttsMsg = ''\n            WHERE\n                orderId = ?\n        ";
        return query;
    }
}
