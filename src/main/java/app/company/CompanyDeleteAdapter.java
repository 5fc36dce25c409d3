package app.company;

import persistence.ContactListDialog;
import persistence.SharedStatement;

public final class CompanyDeleteAdapter extends SharedStatement {
    @Override
    public final String createQuery() {
        // Removes one company, matched on both companyId and driverId.
        return "DELETE FROM tbCompany WHERE companyId = ? AND driverId = ?";
    }

    public CompanyDeleteAdapter(ContactListDialog adapter) {
        super(adapter);
    }
}
