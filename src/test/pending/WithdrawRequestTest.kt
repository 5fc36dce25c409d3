package withdraw

// Pending (not compiled): the request dialog's binding (app/binding2/WithdrawRequestDialogBinding2) hands
// its views to fields named one slot off (tvDialogWithdrawRequestAmount gets v_border2, a plain View), so
// app/withdraw/listener/WithdrawClickListener fails casting it; the job runs once the fields take the views
// their names say. Belongs in withdraw.WithdrawScreenTest (same imports).
class WithdrawRequestPending {
    @Test fun allLessTheMinimumIsRequestedAndTheBalanceFalls() {
        val screen = open()
        val b = screen.binding
        await { b.tvAccountNumber.text.takeIf { it.isNotEmpty() } }
        assertEquals("52,000원", b.tvAccountNumber.text.toString())
        assertEquals("10,000원", b.tvBankName.text.toString())

        b.cbWithdrawRequestAll.isChecked = true
        assertEquals("42,000원", b.etWithdrawRequestAmount.text.toString())
        b.etWithdrawRequestMemo.setText("월말")
        b.tvLabelAccountInfo.performClick()
        val confirm = await { dialog<WithdrawRequestDialogBinding>() }
        assertEquals("123401234567", confirm.tvDialogRequestWithdrawAccountNum.text.toString())
        confirm.btnDialogWithdrawRequest.performClick()

        await { screen.isFinishing.takeIf { it } }
        assertEquals("출금 신청이 접수되었습니다.", ShadowToast.getTextOfLatestToast())
        assertEquals(10000L, me.get("point_amount").asLong)
    }

}
