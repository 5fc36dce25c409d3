package app.lanvonex

import app.search.BranchScope
import order.HomeOrderItem

/**
 * Filters orders by the branchScope setting, which is read again on each call.
 */
internal class FilteredOrdersFunction(private val repository: LanvoNexRepository) {
    operator fun invoke(
        orders: List<HomeOrderItem>,
        curBranchIds: List<Long>
    ): List<HomeOrderItem> {
        val branchScope: BranchScope = BranchScope.fromCode(
            repository.dataStoreManager.branchScope
                .value
        )
        val filteredOrders = when(branchScope) {
            BranchScope.ALL -> { // 가입 업체 전체 선택 상태
                // 주문 필터링 X
                orders
            }
            BranchScope.COMPANY -> { // 기본 업체 선택 상태
                // 기본 업체에 대한 주문 필터링
                orders.filter {
                    // Keeps an order if its companyId or its obtainCompanyId matches the logged-in
                    // company.
                    it.companyId == repository.loginInfo.shiftId
                            || it.obtainCompanyId == repository.loginInfo.shiftId
                }
            }
            BranchScope.CUSTOM -> { // 기타 업체 선택 상태
                // 기타 업체에 대한 주문 필터링
                orders.filter {
                    // Matches either id against curBranchIds. An empty list removes every order.
                    curBranchIds.contains(
                        it.companyId
                    ) || curBranchIds.contains(it.obtainCompanyId)
                }
            }
        }
        return filteredOrders
    }
}
