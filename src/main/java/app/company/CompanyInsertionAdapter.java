package app.company;

import persistence.ContactListDialog;
import persistence.EntityInsertionAdapter;

public final class CompanyInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // The column order here fixes bind indices 1 to 7 below. OR REPLACE makes a row that
        // clashes on a unique key overwrite the old one instead of failing.
        return "INSERT OR REPLACE INTO `tbCompany` (`companyId`,`companyName`,`companyOrderDelaySec`,`shareConfigFlag`,`driverId`,`isOrderVisible`,`isFixed`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(sqlite.SqlStatement statement, Object entity) {
        CallSettingItem value = (CallSettingItem) entity;
        statement.bindLong(1, value.companyId());
        // A null companyName is stored as SQL NULL.
        if (value.companyName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.companyName());
        }
        statement.bindLong(3, value.companyOrderDelaySec());
        statement.bindLong(4, value.shareConfigFlag());
        statement.bindLong(5, value.driverId);
        statement.bindLong(6, value.isOrderVisible);
        statement.bindLong(7, value.isFixed);
    }

    public CompanyInsertionAdapter(ContactListDialog adapter) {
        super(adapter);
    }
}
