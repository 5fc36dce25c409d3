/*
 * Holds a reusable statement that deletes every company row belonging to one driver id.
 */
package app.company;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DriverDeleteAdapter extends SharedSQLiteStatement {
    @Override
    protected final String createQuery() {
        return "DELETE FROM tbCompany WHERE driverId = ?";
    }

    public DriverDeleteAdapter(RoomDatabase adapter) {
        super(adapter);
    }
}
