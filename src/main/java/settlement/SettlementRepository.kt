package settlement

import banner.BannerApi
import banner.PartnerData
import driver.login.LoginInfo
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

/**
 * The partners screen's calls, handed out as request blocks: the partner banners
 * (wda_Partner_BannerList) and a recorded tap on one (wda_Partner_BannerClick).
 */
class SettlementRepository(
    private val api: BannerApi,
    val loginInfo: LoginInfo,
) {
    fun loadPartners(): suspend () -> APIParseResult<List<PartnerData>> =
        { api.fetchLegacyList(0, "wda_Partner_BannerList") }

    fun updateClickCount(bannerId: Int): suspend () -> APIParseResult<MelnerenAPICommonResponse> =
        { api.postLegacyObject(0, "wda_Partner_BannerClick", bannerId) }
}
