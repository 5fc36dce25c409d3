/*
 * Runs a bound company query on each call and maps at most one row to a CallSettingItem, returning
 * null when nothing matches. It is the body of the Flow built for a single company. The DAO
 * supplies the database. The statement, bound with a company id and a driver id, stays with this
 * object until it is finalized.
 */
package app.company;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class SingleCompanyQuery implements Callable<CallSettingItem> {
    public final RoomSQLiteQuery statement;
    public final CompanyDaoImpl dao;

    public SingleCompanyQuery(final CompanyDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final CallSettingItem call() {
        final Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Column indexes are resolved by name before reading, so the column order of the
            // select does not matter; a missing column throws.
            final int companyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int companyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
            final int companyOrderDelaySec = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOrderDelaySec");
            final int shareConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "shareConfigFlag");
            final int driverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
            final int isOrderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderVisible");
            final int isFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFixed");
            final CallSettingItem _result;
            // Only the first row is read and any further rows are ignored. An empty result falls
            // through to null.
            if (_cursor.moveToFirst()) {
                final long _tmpCompanyId;
                _tmpCompanyId = _cursor.getLong(companyId);
                final String _tmpCompanyName;
                if (_cursor.isNull(companyName)) {
                    _tmpCompanyName = null;
                } else {
                    _tmpCompanyName = _cursor.getString(companyName);
                }
                final int _tmpCompanyOrderDelaySec;
                _tmpCompanyOrderDelaySec = _cursor.getInt(companyOrderDelaySec);
                final int _tmpShareConfigFlag;
                _tmpShareConfigFlag = _cursor.getInt(shareConfigFlag);
                final long _tmpDriverId;
                _tmpDriverId = _cursor.getLong(driverId);
                final int _tmpIsOrderVisible;
                _tmpIsOrderVisible = _cursor.getInt(isOrderVisible);
                final int _tmpIsFixed;
                _tmpIsFixed = _cursor.getInt(isFixed);
                // The fields are passed in the same order as in the list query's constructor call.
                _result = new CallSettingItem(_tmpCompanyId, _tmpCompanyName, _tmpCompanyOrderDelaySec, _tmpShareConfigFlag, _tmpDriverId, _tmpIsOrderVisible, _tmpIsFixed);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor here leaves the statement bound for the next emission.
            _cursor.close();
        }
    }

    /**
     * Releasing in finalize ties the statement's lifetime to this callable, because the Flow may
     * call it many times.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
