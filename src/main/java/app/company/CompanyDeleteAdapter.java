/*
 * Holds a reusable statement that deletes a company row matched by both its company id and its
 * driver id.
 */
package app.company;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CompanyDeleteAdapter extends SharedSQLiteStatement {
    @Override
    protected final String createQuery() {
        return "DELETE FROM tbCompany WHERE companyId = ? AND driverId = ?";
    }

    public CompanyDeleteAdapter(RoomDatabase adapter) {
        super(adapter);
    }
}
