/*
 * Stores and fetches PaymentResult rows in tbPaymentResult through a Room database.
 * savePaymentResult inserts or replaces one result, updateOrderStatus deletes the rows matching a
 * request id and payment method type, and loadPaymentResults maps every row of one order id back
 * into PaymentResult objects. The insert adapter and delete statement are built once in the
 * constructor and shared by all calls; each use acquires a statement and releases it in a finally
 * block so it can be reused. Both writes run inside a database transaction, and each method
 * asserts that no suspending transaction is active before touching the database.
 */
package payment;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * 결제 결과 데이터 접근 구현체
 */
public final class PaymentResultStore implements PaymentRepository {

    /**
     * Database shared by every call; the insert adapter and delete statement below are created
     * against this same instance.
     */
    public final RoomDatabase db;
    public final PaymentResultInsertAdapter insertAdapter;
    public final PaymentResultDeleteStatement deleteStatement;
    /**
     * Both helpers are created once here, so a single store reuses the same compiled insert and
     * delete statements for all later saves and deletes.
     */
    public PaymentResultStore(RoomDatabase db) { // 데이터베이스 객체를 받음
        this.db = db;
        insertAdapter = new PaymentResultInsertAdapter(db); // 저장용
        deleteStatement = new PaymentResultDeleteStatement(db);//  삭제
    }
    /**
     * Writes result as one row; since the SQL is INSERT OR REPLACE, a result that collides with an
     * existing row on a unique column overwrites that row instead of failing. Any exception from
     * binding or executing propagates to the caller after the transaction is rolled back.
     */
    @Override
    public void savePaymentResult(PaymentResult result) {
        // Throws an IllegalStateException when called while a suspending transaction is active,
        // before any transaction or statement is opened.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();//트랜잭션 시작 (DB 작업 묶음)
        try {
            final SupportSQLiteStatement stmt = insertAdapter.acquire();
            // The inner try returns the statement to the adapter even when bind or executeInsert
            // throws; the outer finally then ends the transaction.
            try {
                insertAdapter.bind(stmt, result); // 쿼리에 있는 ?를 결과 값으로 채움
                stmt.executeInsert(); //실행
            } finally {
                insertAdapter.release(stmt);//Statement 반환
            }
            // Reached only when the insert returned normally; if anything above threw,
            // endTransaction runs without this flag and rolls the insert back.
            db.setTransactionSuccessful();//오류 없으면 커밋 준비 완
        } finally {
            db.endTransaction(); //트랜잭션 종료
        }
    }

    /**
     * Deletes, rather than updates, every tbPaymentResult row whose reqNid and payMethodType both
     * match; no matching row is not an error. The parameters arrive as (payMethodType, reqNid) but
     * are bound in the SQL's order, reqNid first.
     */
    @Override
    public void updateOrderStatus(int payMethodType ,long reqNid) {
        db.assertNotSuspendingTransaction();
        // Here the statement is acquired and bound before the transaction begins, and it is
        // released only after endTransaction, in the same finally block.
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        // Placeholder 1 is reqNid and 2 is payMethodType, matching WHERE reqNid = ? AND
        // payMethodType = ?; for example reqNid 1001 with payMethodType 2 removes only rows
        // holding both values.
        stmt.bindLong(1, reqNid);
        stmt.bindLong(2, payMethodType);
        db.beginTransaction();
        try {
            // The affected-row count from executeUpdateDelete is discarded, so callers learn
            // nothing about how many rows, if any, were removed.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteStatement.release(stmt);
        }
    }

    /**
     * Returns every row whose orderId equals the argument, in whatever order SQLite yields them
     * since there is no ORDER BY; an order with no rows gives an empty list, never null.
     */
    @Override
    public java.util.ArrayList<PaymentResult> loadPaymentResults(long orderId) { //쿼리로 결제 결과 다 불러와서 이 order ID 값에 해당하는거
        final String selectQuery  = "SELECT * FROM tbPaymentResult WHERE orderId = ?";
        // The 1 is the number of bind arguments; acquire may return a query object taken from
        // Room's shared pool, which is why release is called in the finally below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(selectQuery, 1);
        query.bindLong(1, orderId);
        db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null supplies no
        // cancellation signal; the open cursor must be closed, which the finally below does.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Each column position is looked up once by name before the loop; if any of the 34
            // names is missing from the result, getColumnIndexOrThrow throws here rather than rows
            // later being filled with wrong data.
            final int reqNidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reqNid");
            final int approvedNidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "approvedNid");
            final int vanCompanyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vanCompanyId");
            final int vanCompanyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vanCompanyName");
            final int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
            final int isDivisionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDivision");
            final int tranNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tranNum");
            final int tranTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tranType");
            final int cardNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardNum");
            final int cardNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardName");
            final int cashReceiptNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cashReceiptNum");
            final int cashReceiptTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cashReceiptType");
            final int totalAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalAmount");
            final int taxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int taxFreeCostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxFreeCost");
            final int tipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tip");
            final int installmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "installment");
            final int resultCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resultCode");
            final int resultMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resultMsg");
            final int approvalNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "approvalNum");
            final int approvalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "approvalDate");
            final int orgApprovalNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orgApprovalNum");
            final int acquirerCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "acquirerCode");
            final int acquirerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "acquirerName");
            final int tranSerialNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tranSerialNum");
            final int orderNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderNum");
            final int shopTidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shopTid");
            final int shopBizNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_biz_num");
            final int shopNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_name");
            final int shopOwnerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_owner");
            final int shopAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_address");
            final int shopTelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_tel");
            final int payMethodTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payMethodType");
            final int payRequestTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payRequestType");

            final java.util.ArrayList<PaymentResult> result = new java.util.ArrayList<>(cursor.getCount()); // 미리 정해서 충분한 메모리크기할당 퍼포먼스
            while(cursor.moveToNext()) {
                final long _tmpReqNid;
                // reqNid is read with getLong without an isNull check, as are the other primitive
                // columns; a NULL stored in such a column would come back as 0.
                _tmpReqNid = cursor.getLong(reqNidIndex);
                // approvedNid is boxed so it can stay null; reading it with getLong alone would
                // turn a stored NULL into 0.
                final Long _tmpApprovedNid;
                if (cursor.isNull(approvedNidIndex)) { // nullable 이면 값 있냐없냐 검사
                    _tmpApprovedNid = null;
                } else {
                    _tmpApprovedNid = cursor.getLong(approvedNidIndex);
                }
                final int _tmpVanCompanyId;
                _tmpVanCompanyId = cursor.getInt(vanCompanyIdIndex);
                final String _tmpVanCompanyName;
                if (cursor.isNull(vanCompanyNameIndex)) {
                    _tmpVanCompanyName = null;
                } else {
                    _tmpVanCompanyName = cursor.getString(vanCompanyNameIndex);
                }
                final long _tmpOrderId;
                _tmpOrderId = cursor.getLong(orderIdIndex);
                final boolean _tmpIsDivision;
                final int _tmp;
                // isDivision comes back from the 0/1 integer the insert adapter writes; any
                // non-zero value, such as 2, also decodes as true.
                _tmp = cursor.getInt(isDivisionIndex);
                _tmpIsDivision = _tmp != 0;
                final String _tmpTranNum;
                if (cursor.isNull(tranNumIndex)) {
                    _tmpTranNum = null;
                } else {
                    _tmpTranNum = cursor.getString(tranNumIndex);
                }
                final String _tmpTranType;
                if (cursor.isNull(tranTypeIndex)) {
                    _tmpTranType = null;
                } else {
                    _tmpTranType = cursor.getString(tranTypeIndex);
                }
                final String _tmpCardNum;
                if (cursor.isNull(cardNumIndex)) {
                    _tmpCardNum = null;
                } else {
                    _tmpCardNum = cursor.getString(cardNumIndex);
                }
                final String _tmpCardName;
                if (cursor.isNull(cardNameIndex)) {
                    _tmpCardName = null;
                } else {
                    _tmpCardName = cursor.getString(cardNameIndex);
                }
                final String _tmpCashReceiptNum;
                if (cursor.isNull(cashReceiptNumIndex)) {
                    _tmpCashReceiptNum = null;
                } else {
                    _tmpCashReceiptNum = cursor.getString(cashReceiptNumIndex);
                }
                final int _tmpCashReceiptType;
                _tmpCashReceiptType = cursor.getInt(cashReceiptTypeIndex);
                final int _tmpTotalAmount;
                _tmpTotalAmount = cursor.getInt(totalAmountIndex);
                final int _tmpTax;
                _tmpTax = cursor.getInt(taxIndex);
                final int _tmpTaxFreeCost;
                _tmpTaxFreeCost = cursor.getInt(taxFreeCostIndex);
                final int _tmpTip;
                _tmpTip = cursor.getInt(tipIndex);
                final String _tmpInstallment;
                if (cursor.isNull(installmentIndex)) {
                    _tmpInstallment = null;
                } else {
                    _tmpInstallment = cursor.getString(installmentIndex);
                }
                final String _tmpResultCode;
                if (cursor.isNull(resultCodeIndex)) {
                    _tmpResultCode = null;
                } else {
                    _tmpResultCode = cursor.getString(resultCodeIndex);
                }
                final String _tmpResultMsg;
                if (cursor.isNull(resultMsgIndex)) {
                    _tmpResultMsg = null;
                } else {
                    _tmpResultMsg = cursor.getString(resultMsgIndex);
                }
                final String _tmpApprovalNum;
                if (cursor.isNull(approvalNumIndex)) {
                    _tmpApprovalNum = null;
                } else {
                    _tmpApprovalNum = cursor.getString(approvalNumIndex);
                }
                final String _tmpApprovalDate;
                if (cursor.isNull(approvalDateIndex)) {
                    _tmpApprovalDate = null;
                } else {
                    _tmpApprovalDate = cursor.getString(approvalDateIndex);
                }
                final String _tmpOrgApprovalNum;
                if (cursor.isNull(orgApprovalNumIndex)) {
                    _tmpOrgApprovalNum = null;
                } else {
                    _tmpOrgApprovalNum = cursor.getString(orgApprovalNumIndex);
                }
                final String _tmpAcquirerCode;
                if (cursor.isNull(acquirerCodeIndex)) {
                    _tmpAcquirerCode = null;
                } else {
                    _tmpAcquirerCode = cursor.getString(acquirerCodeIndex);
                }
                final String _tmpAcquirerName;
                if (cursor.isNull(acquirerNameIndex)) {
                    _tmpAcquirerName = null;
                } else {
                    _tmpAcquirerName = cursor.getString(acquirerNameIndex);
                }
                final String _tmpTranSerialNum;
                if (cursor.isNull(tranSerialNumIndex)) {
                    _tmpTranSerialNum = null;
                } else {
                    _tmpTranSerialNum = cursor.getString(tranSerialNumIndex);
                }
                final String _tmpOrderNum;
                if (cursor.isNull(orderNumIndex)) {
                    _tmpOrderNum = null;
                } else {
                    _tmpOrderNum = cursor.getString(orderNumIndex);
                }
                final String _tmpShopTid;
                if (cursor.isNull(shopTidIndex)) {
                    _tmpShopTid = null;
                } else {
                    _tmpShopTid = cursor.getString(shopTidIndex);
                }
                final String _tmpShopBizNum;
                if (cursor.isNull(shopBizNumIndex)) {
                    _tmpShopBizNum = null;
                } else {
                    _tmpShopBizNum = cursor.getString(shopBizNumIndex);
                }
                final String _tmpShopName;
                if (cursor.isNull(shopNameIndex)) {
                    _tmpShopName = null;
                } else {
                    _tmpShopName = cursor.getString(shopNameIndex);
                }
                final String _tmpShopOwner;
                if (cursor.isNull(shopOwnerIndex)) {
                    _tmpShopOwner = null;
                } else {
                    _tmpShopOwner = cursor.getString(shopOwnerIndex);
                }
                final String _tmpShopAddress;
                if (cursor.isNull(shopAddressIndex)) {
                    _tmpShopAddress = null;
                } else {
                    _tmpShopAddress = cursor.getString(shopAddressIndex);
                }
                final String _tmpShopTel;
                if (cursor.isNull(shopTelIndex)) {
                    _tmpShopTel = null;
                } else {
                    _tmpShopTel = cursor.getString(shopTelIndex);
                }
                final int _tmpPayMethodType;
                _tmpPayMethodType = cursor.getInt(payMethodTypeIndex);
                final int _tmpPayRequestType;
                _tmpPayRequestType = cursor.getInt(payRequestTypeIndex);
                // Arguments follow the insert adapter's column order, 34 in all; adding or
                // reordering a column means changing the insert SQL, the bind positions, the index
                // lookups above and this call together.
                PaymentResult _item = new PaymentResult(_tmpReqNid,_tmpApprovedNid,_tmpVanCompanyId,_tmpVanCompanyName,_tmpOrderId,_tmpIsDivision,_tmpTranNum,_tmpTranType,_tmpCardNum,_tmpCardName,_tmpCashReceiptNum,_tmpCashReceiptType,_tmpTotalAmount,_tmpTax,_tmpTaxFreeCost,_tmpTip,_tmpInstallment,_tmpResultCode,_tmpResultMsg,_tmpApprovalNum,_tmpApprovalDate,_tmpOrgApprovalNum,_tmpAcquirerCode,_tmpAcquirerName,_tmpTranSerialNum,_tmpOrderNum,_tmpShopTid,_tmpShopBizNum,_tmpShopName,_tmpShopOwner,_tmpShopAddress,_tmpShopTel,_tmpPayMethodType,_tmpPayRequestType);
                result.add(_item);
            }
            return result;
        } finally {
            // Runs even when a column lookup or row read throws: the cursor is closed to free its
            // resources, and release hands the query object back for reuse.
            cursor.close();
            query.release();
        }
    }
}
