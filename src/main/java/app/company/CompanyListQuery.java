/*
 * Runs a bound company query on each call and maps every row, in cursor order, to a
 * CallSettingItem. It serves as the reusable body of an observing Flow. The DAO supplies the
 * database. The statement is reused across calls and released only when this object is finalized.
 */
package app.company;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class CompanyListQuery implements Callable<List<CallSettingItem>> {
    public final RoomSQLiteQuery statement;
    public final CompanyDaoImpl dao;

    public CompanyListQuery(final CompanyDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<CallSettingItem> call() {
        final Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Indexes are looked up by name on every call, before the loop, and
            // getColumnIndexOrThrow throws if a column is missing.
            final int companyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int companyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
            final int companyOrderDelaySec = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOrderDelaySec");
            final int shareConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "shareConfigFlag");
            final int driverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
            final int isOrderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderVisible");
            final int isFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFixed");
            // A query with no rows yields an empty list.
            final List<CallSettingItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _item_1 = _cursor.getLong(companyId);
                final String _item_2;
                // The name is the only value checked for NULL; the numeric columns are read
                // directly.
                if (_cursor.isNull(companyName)) {
                    _item_2 = null;
                } else {
                    _item_2 = _cursor.getString(companyName);
                }
                final int _item_3 = _cursor.getInt(companyOrderDelaySec);
                final int _item_4 = _cursor.getInt(shareConfigFlag);
                final long _item_5 = _cursor.getLong(driverId);
                final int _item_6 = _cursor.getInt(isOrderVisible);
                final int _item_7 = _cursor.getInt(isFixed);
                // The argument order must match the CallSettingItem constructor: id, name, delay,
                // flag, driver id, visibility, then fixed.
                final CallSettingItem _item = new CallSettingItem(_item_1, _item_2, _item_3, _item_4, _item_5, _item_6, _item_7);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed after every call, but the statement stays bound for the next
            // run.
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
