package payment

enum class InstallmentPeriod(val months: Int, val label: String) {
    INSTALLMENT_1(0, "일시불"),
    INSTALLMENT_2(2, "2개월"),
    INSTALLMENT_3(3, "3개월"),
    INSTALLMENT_4(4, "4개월"),
    INSTALLMENT_5(5, "5개월"),
    INSTALLMENT_6(6, "6개월");

    // The number of months as the card request takes it.
    val period: Int get() = months

    companion object {
        fun fromMonths(months: Int): InstallmentPeriod {
            return entries.find { it.months == months } ?: INSTALLMENT_1
        }
    }
}
