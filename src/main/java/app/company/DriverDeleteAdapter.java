package app.company;

import persistence.ContactListDialog;
import persistence.SharedStatement;

public final class DriverDeleteAdapter extends SharedStatement {
    @Override
    public final String createQuery() {
        // Removes every company row for the bound driverId.
        return "DELETE FROM tbCompany WHERE driverId = ?";
    }

    public DriverDeleteAdapter(ContactListDialog adapter) {
        super(adapter);
    }
}
