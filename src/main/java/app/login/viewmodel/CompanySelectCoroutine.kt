package app.login.viewmodel

import melneren.driver.mobileapp.member.login.model.LoginCompany

/**
 * 사용자가 선택한 소속사로 다음 로그인 단계를 진행함.
 */
internal suspend fun LoginViewModel.companySelectCoroutine(company: LoginCompany) {
    // Uses the same phase-2 entry as the single-company path in loginStep1.
    loginPhase2(company)
}
