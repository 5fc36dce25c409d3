package payment;

import v1.c0_2;
import v1.w_2;

//👉 "결제 결과 삭제용 SQL Statement"
public final class PaymentResultDeleteStatement extends c0_2 {
    public PaymentResultDeleteStatement(w_2 db) {
        super(db);
    }

    /**
     * Both conditions must match. Rows matching only one are left in place.
     */
    @Override
    public final String b() {
        return "DELETE FROM tbPaymentResult WHERE reqNid = ? AND payMethodType = ?";
    }
}
