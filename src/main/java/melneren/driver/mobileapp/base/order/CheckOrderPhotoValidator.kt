/*
 * Rejects an empty list by throwing IllegalOrderStateException; any non-empty list passes without
 * effect.
 */
package melneren.driver.mobileapp.base.order

class CheckOrderPhotoValidator {
    suspend operator fun invoke(list: List<Any>) {
        if (list.isEmpty()) {
            @Suppress("SpellCheckingInspection")
            throw OrderRepository.IllegalOrderStateException("사진을 1장 이상 첨부해야 합니다.")
        }
    }
}
