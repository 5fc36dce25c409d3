/*
 * Writes company entities with INSERT OR REPLACE, binding each entity's seven fields to the
 * placeholders in column order.
 */
package app.company;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class CompanyInsertionAdapter extends EntityInsertionAdapter {
    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `tbCompany` (`companyId`,`companyName`,`companyOrderDelaySec`,`shareConfigFlag`,`driverId`,`isOrderVisible`,`isFixed`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * Placeholders 1 to 7 must follow the column list in createQuery; reordering either side
     * stores values in the wrong columns without any error.
     */
    @Override
    protected final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        CallSettingItem value = (CallSettingItem) entity;
        statement.bindLong(1, value.getCompanyId());
        // A null name is bound as SQL NULL.
        if (value.getCompanyName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getCompanyName());
        }
        statement.bindLong(3, value.getCompanyOrderDelaySec());
        statement.bindLong(4, value.getShareConfigFlag());
        statement.bindLong(5, value.getDriverId());
        statement.bindLong(6, value.isOrderVisible());
        statement.bindLong(7, value.isFixed());
    }

    public CompanyInsertionAdapter(RoomDatabase adapter) {
        super(adapter);
    }
}
