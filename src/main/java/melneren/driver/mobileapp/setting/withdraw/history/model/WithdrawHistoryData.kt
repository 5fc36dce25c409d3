/*
 * Holds one withdrawal history record that Gson fills from JSON using the serialized names. It
 * adds a helper that merges the request and result memos into one display string.
 */
package melneren.driver.mobileapp.setting.withdraw.history.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WithdrawHistoryData(
    @SerializedName("date")
    val date: String,
    /**
     * 은행 명 = Bank_Name
     */
    @SerializedName("bank_name")
    val bankName: String,
    /**
     * 계좌 번호 = Account_Number
     */
    @field:SerializedName("bank_account")
    val bankAccount: String,
    /**
     * 요청 상태 코드
     */
    @field:SerializedName("request_state")
    val requestState: Int,
    /**
     * 요청 출금액
     */
    @field:SerializedName("withdraw_request_amount")
    val withdrawRequestAmount: Long,
    /**
     * 출금 사용자 메모
     */
    @field:SerializedName("withdraw_request_memo")
    val withdrawRequestMemo: String,
    /**
     * 출금 결과 메모
     */
    @field:SerializedName("withdraw_result_memo")
    val withdrawResultMemo: String
) {
    /**
     * If the request memo is empty, only the result memo is returned; otherwise both are joined by
     * a newline, so "A" and "B" become "A\nB".
     */
    fun getWithdrawMemo(): String {
        return if (withdrawRequestMemo.isNullOrEmpty()) {
            withdrawResultMemo
        } else {
            withdrawRequestMemo+ "\n"+ withdrawResultMemo
        }
    }
}
