package payment

import com.google.gson.Gson
import melneren.driver.mobileapp.base.order.Order
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Refresh: a card-app log the server kept becomes a result to resend. */
class PaymentMissingLogTest {
    private val gson = Gson()
    private val order = gson.fromJson("""{"order_id":9001,"order_num":"A-9001","is_division":1}""", Order::class.java)
    private val kisVan = gson.fromJson("""{"van_company_id":7,"van_tid":"T1"}""", VanInfo::class.java)

    private fun log(method: Int, request: Int) = gson.fromJson(
        """{"order_id":9001,"req_nid":55,"pay_type_cd":$request,"pay_method_type_cd":$method,
           "res_tran_num":"TR1","res_tran_type":"pay","res_card_num":"1234","res_card_name":"CARD",
           "res_total_amount":30000,"res_tax":2727,"res_taxfree_cost":0,"res_tip":0,"res_installment":"00",
           "res_result_cd":"0000","res_approval_num":"AP1","res_approval_date":"20261217","res_acquirer_code":"01",
           "res_acquirer_name":"ACQ","res_order_num":"A-9001","res_shop_tid":"T1","reg_person_id":"d",
           "reg_person_name":"D","van_company_id":3,"approved_nid":null}""",
        PaymentMissingLog::class.java,
    )

    @Test
    fun cardApprovalBecomesAResultOfTheGivenVan() {
        val result = log(method = 1, request = 1).toPaymentRequest(order, kisVan)!!
        assertEquals(55L, result.reqNid)
        assertEquals(7, result.vanCompanyId)
        assertEquals("van_kis", result.vanCompanyName)
        assertEquals(9001L, result.orderId)
        assertEquals(true, result.isDivision)
        assertEquals(30000, result.totalAmount)
        assertEquals("AP1", result.approvalNum)
        assertEquals("AP1", result.orgApprovalNum)
        assertEquals(-1, result.cashReceiptType)
        assertEquals(PaymentMethodType.METHOD_TYPE_CARD.code, result.payMethodType)
        assertEquals(TransactionType.TYPE_APPROVE.code, result.payRequestType)
    }

    @Test
    fun onlyCashOrCardApprovalsAndCancelsAreKept() {
        assertNull(log(method = 2, request = 1).toPaymentRequest(order, kisVan))
        assertNull(log(method = 1, request = 3).toPaymentRequest(order, kisVan))
        assertEquals(TransactionType.TYPE_CANCEL.code, log(method = 0, request = 2).toPaymentRequest(order, kisVan)!!.payRequestType)
    }
}
