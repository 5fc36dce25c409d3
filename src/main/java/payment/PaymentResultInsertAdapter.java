/*
 * Converts a PaymentResult into one row of tbPaymentResult for Room's insertion adapter.
 * createQuery supplies an INSERT OR REPLACE with 34 placeholders, and bind fills them in that
 * column order. The store acquires the statement, calls bind, executes it and releases it. An
 * existing row that conflicts with the new one on a unique constraint is replaced rather than
 * causing an error.
 */
package payment;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

// 👉 "결제 결과 저장 전용 삽입 클래스"
public final class PaymentResultInsertAdapter extends EntityInsertionAdapter {
    /**
     * The base class uses this database to compile createQuery's SQL, to hand the compiled
     * statement out through acquire and to take it back through release.
     */
    public PaymentResultInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    protected final String createQuery() {
        // Placeholder positions come from this column list: reqNid is 1, isDivision 6, totalAmount
        // 13 and payRequestType 34, so any change here must be mirrored in bind and in the store's
        // reads.
        return "INSERT OR REPLACE INTO `tbPaymentResult` (`reqNid`,`approvedNid`,`vanCompanyId`,`vanCompanyName`,`orderId`,`isDivision`,`tranNum`,`tranType`,`cardNum`,`cardName`,`cashReceiptNum`,`cashReceiptType`,`totalAmount`,`tax`,`taxFreeCost`,`tip`,`installment`,`resultCode`,`resultMsg`,`approvalNum`,`approvalDate`,`orgApprovalNum`,`acquirerCode`,`acquirerName`,`tranSerialNum`,`orderNum`,`shopTid`,`shop_biz_num`,`shop_name`,`shop_owner`,`shop_address`,`shop_tel`,`payMethodType`,`payRequestType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Casts value to PaymentResult, so passing any other type throws ClassCastException. Reference
     * fields that may be null are bound with bindNull, storing SQL NULL; other values go through
     * bindString or bindLong.
     */
    @Override
    public final void bind(SupportSQLiteStatement stmt, final Object value) {
        final PaymentResult entity = (PaymentResult) value;
        // reqNid, vanCompanyId and orderId are bound with no null check.
        stmt.bindLong(1, entity.getReqNid());
        // approvedNid is a boxed Long; checking for null first avoids the NullPointerException
        // that unboxing it for bindLong would throw.
        if (entity.getApprovedNid() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, entity.getApprovedNid());
        }
        stmt.bindLong(3, entity.getVanCompanyId());
        if (entity.getVanCompanyName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getVanCompanyName());
        }
        stmt.bindLong(5, entity.getOrderId());
        final int _tmp;
        // SQLite has no boolean type, so isDivision is stored as 1 for true and 0 for false; the
        // store reads any non-zero value back as true.
        _tmp = entity.isDivision() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Each string field below follows the same pattern: null becomes SQL NULL, and anything
        // else, including an empty string, is stored as text.
        if (entity.getTranNum() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entity.getTranNum());
        }
        if (entity.getTranType() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, entity.getTranType());
        }
        if (entity.getCardNum() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, entity.getCardNum());
        }
        if (entity.getCardName() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, entity.getCardName());
        }
        if (entity.getCashReceiptNum() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, entity.getCashReceiptNum());
        }
        stmt.bindLong(12, entity.getCashReceiptType());
        stmt.bindLong(13, entity.getTotalAmount());
        stmt.bindLong(14, entity.getTax());
        stmt.bindLong(15, entity.getTaxFreeCost());
        stmt.bindLong(16, entity.getTip());
        if (entity.getInstallment() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, entity.getInstallment());
        }
        if (entity.getResultCode() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, entity.getResultCode());
        }
        if (entity.getResultMsg() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, entity.getResultMsg());
        }
        if (entity.getApprovalNum() == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, entity.getApprovalNum());
        }
        if (entity.getApprovalDate() == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, entity.getApprovalDate());
        }
        if (entity.getOrgApprovalNum() == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, entity.getOrgApprovalNum());
        }
        if (entity.getAcquirerCode() == null) {
            stmt.bindNull(23);
        } else {
            stmt.bindString(23, entity.getAcquirerCode());
        }
        if (entity.getAcquirerName() == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindString(24, entity.getAcquirerName());
        }
        if (entity.getTranSerialNum() == null) {
            stmt.bindNull(25);
        } else {
            stmt.bindString(25, entity.getTranSerialNum());
        }
        if (entity.getOrderNum() == null) {
            stmt.bindNull(26);
        } else {
            stmt.bindString(26, entity.getOrderNum());
        }
        if (entity.getShopTid() == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindString(27, entity.getShopTid());
        }
        if (entity.getShop_biz_num() == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, entity.getShop_biz_num());
        }
        if (entity.getShop_name() == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindString(29, entity.getShop_name());
        }
        if (entity.getShop_owner() == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindString(30, entity.getShop_owner());
        }
        if (entity.getShop_address() == null) {
            stmt.bindNull(31);
        } else {
            stmt.bindString(31, entity.getShop_address());
        }
        if (entity.getShop_tel() == null) {
            stmt.bindNull(32);
        } else {
            stmt.bindString(32, entity.getShop_tel());
        }
        // payMethodType at 33 and payRequestType at 34 close the list; the number of bound
        // positions must stay equal to the 34 placeholders in createQuery.
        stmt.bindLong(33, entity.getPayMethodType());
        stmt.bindLong(34, entity.getPayRequestType());
    }
}
