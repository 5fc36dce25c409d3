package app.order;

import v1.c0_2;
import v1.w_2;

/**
 * Has no WHERE clause, so it removes every row in tbOrder.
 */
public final class DeleteAllStatement extends c0_2 {
    public DeleteAllStatement(final w_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String query = "\n        DELETE FROM tbOrder\n    ";
        return query;
    }
}
