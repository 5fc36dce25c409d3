/*
 * Supplies a reusable Room delete statement for tbPaymentResult rows; callers bind reqNid to
 * placeholder 1 and payMethodType to placeholder 2.
 */
package payment;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

//👉 "결제 결과 삭제용 SQL Statement"
public final class PaymentResultDeleteStatement extends SharedSQLiteStatement {
    public PaymentResultDeleteStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM tbPaymentResult WHERE reqNid = ? AND payMethodType = ?";
    }
}
