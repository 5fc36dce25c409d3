/*
 * Runs a bound single-column id query each time it is called and returns the ids as a list. It
 * serves as the body of an observing Flow and releases its statement when the object is collected.
 */
package app.company;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class CompanyIdListQuery implements Callable<List<Long>> {
    public final RoomSQLiteQuery statement;
    public final CompanyDaoImpl dao;

    public CompanyIdListQuery(final CompanyDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<Long> call() {
        final Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            final List<Long> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item_1;
                // Column 0 is the only selected column. A NULL id stays in the list as a null
                // entry instead of being skipped.
                if (_cursor.isNull(0)) {
                    _item_1 = null;
                } else {
                    _item_1 = _cursor.getLong(0);
                }
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * The statement is released only here, because every call reuses it.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
