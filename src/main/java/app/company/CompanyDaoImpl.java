/*
 * Implements data access for the company table on top of a Room database. Inserts and driver-wide
 * deletes run inside explicit transactions. One lookup returns a driver's companies at once, and
 * three observe methods return Flows that rerun a query whenever tbCompany changes. The
 * constructor builds the insert and delete helpers from one shared database, and the query
 * callables reach that database through this object's public field. Each blocking method checks
 * that it is off the main thread before touching the database.
 */
package app.company;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class CompanyDaoImpl implements BoilerplateDao {
    /**
     * The query callables use this field through the DAO reference they hold, so it must stay set
     * for as long as any observing Flow is alive.
     */
    public final RoomDatabase
            database;
    public final CompanyInsertionAdapter
            insertAdapter;
    public final DriverDeleteAdapter
            deleteDriverAdapter;

    public CompanyDaoImpl(RoomDatabase adapter) {
        this.database = adapter;
        this.insertAdapter = new CompanyInsertionAdapter(adapter);
        new CompanyDeleteAdapter(adapter);
        this.deleteDriverAdapter = new DriverDeleteAdapter(adapter);
    }

    @Override
    public long insertCompany(final CallSettingItem company) {
        // Room throws here when this is called on the main thread, so callers must run it on a
        // background thread.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The statement is INSERT OR REPLACE, so a conflicting existing row is replaced. The
            // returned value is the row id of the inserted row.
            long transactionResult = insertAdapter.insertAndReturnId(company);
            // Success is marked only when the insert returns normally; if it throws,
            // endTransaction rolls the work back.
            database.setTransactionSuccessful();
            return transactionResult;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertCompanies(final ArrayList<CallSettingItem> companies) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // All items are written in one transaction, so either every item is stored or, on
            // failure, none is.
            insertAdapter.insert(companies);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteCompaniesByDriver(final long driverId) {
        database.assertNotMainThread();
        // The shared statement is bound before the transaction begins and released in finally, so
        // the next call can reuse it even after a failed delete.
        androidx.sqlite.db.SupportSQLiteStatement queryState = deleteDriverAdapter.acquire();
        queryState.bindLong(1, driverId);
        database.beginTransaction();
        try {
            queryState.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteDriverAdapter.release(queryState);
        }
    }

    @Override
    public ArrayList<CallSettingItem> getCompaniesByDriver(long driverId) {
        // The statement comes from Room's pool and goes back in finally; its one placeholder is
        // the driver id.
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM tbCompany WHERE driverId = ? ORDER BY companyName ASC", 1);
        _stmt.bindLong(1, driverId);
        database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Column indexes are resolved once, before the loop, and a missing column makes the
            // lookup throw instead of reading the wrong data.
            int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
            int _cursorIndexOfCompanyOrderDelaySec = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOrderDelaySec");
            int _cursorIndexOfShareConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "shareConfigFlag");
            int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
            int _cursorIndexOfIsOrderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderVisible");
            int _cursorIndexOfIsFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFixed");
            // The list is sized from the row count; no matching rows give an empty list, not null.
            ArrayList<CallSettingItem> _result = new ArrayList<CallSettingItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
                final String _tmpCompanyName;
                // Only the name gets a NULL check; the other columns are read directly as numbers.
                if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                    _tmpCompanyName = null;
                } else {
                    _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                }
                final int _tmpCompanyOrderDelaySec = _cursor.getInt(_cursorIndexOfCompanyOrderDelaySec);
                final int _tmpShareConfigFlag = _cursor.getInt(_cursorIndexOfShareConfigFlag);
                final long _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
                final int _tmpIsOrderVisible = _cursor.getInt(_cursorIndexOfIsOrderVisible);
                final int _tmpIsFixed = _cursor.getInt(_cursorIndexOfIsFixed);
                final CallSettingItem _item = new CallSettingItem(_tmpCompanyId, _tmpCompanyName, _tmpCompanyOrderDelaySec, _tmpShareConfigFlag, _tmpDriverId, _tmpIsOrderVisible, _tmpIsFixed);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public Flow<List<CallSettingItem>> observeUnsharedCompanies(long driverId) {
        // Keeps rows whose flag has the 8 bit clear. A flag of 12 gives 12 & 8 = 8 and is
        // excluded; a flag of 5 gives 0 and is kept.
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM tbCompany WHERE driverId = ? AND 0 >= (shareConfigFlag & 8) ORDER BY companyName ASC", 1);
        _stmt.bindLong(1, driverId);
        // The callable owns the statement and releases it itself, so it is not released here. The
        // Flow reruns the query each time tbCompany is invalidated.
        return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"tbCompany"}, new CompanyListQuery(this, _stmt));
    }

    @Override
    public Flow<CallSettingItem> observeCompany(long companyId, long driverId) {
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM tbCompany WHERE companyId = ? AND driverID = ?", 2);
        _stmt.bindLong(1, companyId);
        _stmt.bindLong(2, driverId);
        // This Flow emits null whenever no row matches both ids.
        return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"tbCompany"}, new SingleCompanyQuery(this, _stmt));
    }

    @Override
    public Flow<List<Long>> observeVisibleCompanyIds(long driverId) {
        // Only rows whose isOrderVisible is exactly 1 count; other nonzero values are left out.
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT companyId FROM tbCompany WHERE driverId = ? AND isOrderVisible = 1", 1);
        _stmt.bindLong(1, driverId);
        return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"tbCompany"}, new CompanyIdListQuery(this, _stmt));
    }
}
