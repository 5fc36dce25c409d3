package payment;

import v1.k_2;
import v1.w_2;
import z1.f_2;

// 👉 "결제 결과 저장 전용 삽입 클래스"
public final class PaymentResultInsertAdapter extends k_2 {
    public PaymentResultInsertAdapter(w_2 db) {
        super(db);
    }

    /**
     * The column list and VALUES must both hold 34 entries. This order sets the parameter numbers
     * used in d(): reqNid is 1 and payRequestType is 34. INSERT OR REPLACE removes any row
     * conflicting on a unique key and writes this one in its place.
     */
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `tbPaymentResult` (`reqNid`,`approvedNid`,`vanCompanyId`,`vanCompanyName`,`orderId`,`isDivision`,`tranNum`,`tranType`,`cardNum`,`cardName`,`cashReceiptNum`,`cashReceiptType`,`totalAmount`,`tax`,`taxFreeCost`,`tip`,`installment`,`resultCode`,`resultMsg`,`approvalNum`,`approvalDate`,`orgApprovalNum`,`acquirerCode`,`acquirerName`,`tranSerialNum`,`orderNum`,`shopTid`,`shop_biz_num`,`shop_name`,`shop_owner`,`shop_address`,`shop_tel`,`payMethodType`,`payRequestType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Binds one PaymentResult into stmt. If value is not a PaymentResult, the cast throws
     * ClassCastException. Each nullable field has its own branch, so a null goes to U() and never
     * reaches m() or y().
     */
    @Override
    public final void d(f_2 stmt, final Object value) {
        final PaymentResult entity = (PaymentResult) value;
        stmt.y(1, entity.reqNid);
        if (entity.approvedNid == null) {
            stmt.U(2);
        } else {
            stmt.y(2, entity.approvedNid);
        }
        stmt.y(3, entity.vanCompanyId);
        if (entity.vanCompanyName == null) {
            stmt.U(4);
        } else {
            stmt.m(4, entity.vanCompanyName);
        }
        stmt.y(5, entity.orderId);
        final int _tmp;
        // Booleans are stored as 1 or 0. The reader in PaymentResultStore treats any non-zero
        // value as true.
        _tmp = entity.isDivision ? 1 : 0;
        stmt.y(6, _tmp);
        if (entity.tranNum == null) {
            stmt.U(7);
        } else {
            stmt.m(7, entity.tranNum);
        }
        if (entity.tranType == null) {
            stmt.U(8);
        } else {
            stmt.m(8, entity.tranType);
        }
        if (entity.cardNum == null) {
            stmt.U(9);
        } else {
            stmt.m(9, entity.cardNum);
        }
        if (entity.cardName == null) {
            stmt.U(10);
        } else {
            stmt.m(10, entity.cardName);
        }
        if (entity.cashReceiptNum == null) {
            stmt.U(11);
        } else {
            stmt.m(11, entity.cashReceiptNum);
        }
        stmt.y(12, entity.cashReceiptType);
        stmt.y(13, entity.totalAmount);
        stmt.y(14, entity.tax);
        stmt.y(15, entity.taxFreeCost);
        stmt.y(16, entity.tip);
        if (entity.installment == null) {
            stmt.U(17);
        } else {
            stmt.m(17, entity.installment);
        }
        if (entity.resultCode == null) {
            stmt.U(18);
        } else {
            stmt.m(18, entity.resultCode);
        }
        if (entity.resultMsg == null) {
            stmt.U(19);
        } else {
            stmt.m(19, entity.resultMsg);
        }
        if (entity.approvalNum == null) {
            stmt.U(20);
        } else {
            stmt.m(20, entity.approvalNum);
        }
        if (entity.approvalDate == null) {
            stmt.U(21);
        } else {
            stmt.m(21, entity.approvalDate);
        }
        if (entity.orgApprovalNum == null) {
            stmt.U(22);
        } else {
            stmt.m(22, entity.orgApprovalNum);
        }
        if (entity.acquirerCode == null) {
            stmt.U(23);
        } else {
            stmt.m(23, entity.acquirerCode);
        }
        if (entity.acquirerName == null) {
            stmt.U(24);
        } else {
            stmt.m(24, entity.acquirerName);
        }
        if (entity.tranSerialNum == null) {
            stmt.U(25);
        } else {
            stmt.m(25, entity.tranSerialNum);
        }
        if (entity.orderNum == null) {
            stmt.U(26);
        } else {
            stmt.m(26, entity.orderNum);
        }
        if (entity.shopTid == null) {
            stmt.U(27);
        } else {
            stmt.m(27, entity.shopTid);
        }
        if (entity.shopBizNum == null) {
            stmt.U(28);
        } else {
            stmt.m(28, entity.shopBizNum);
        }
        if (entity.shopName == null) {
            stmt.U(29);
        } else {
            stmt.m(29, entity.shopName);
        }
        if (entity.shopOwner == null) {
            stmt.U(30);
        } else {
            stmt.m(30, entity.shopOwner);
        }
        if (entity.shopAddress == null) {
            stmt.U(31);
        } else {
            stmt.m(31, entity.shopAddress);
        }
        if (entity.shopTel == null) {
            stmt.U(32);
        } else {
            stmt.m(32, entity.shopTel);
        }
        // Indexes 33 and 34 must stay aligned with the last two columns listed in b().
        stmt.y(33, entity.payMethodType);
        stmt.y(34, entity.payRequestType);
    }
}
