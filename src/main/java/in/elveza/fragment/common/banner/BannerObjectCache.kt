/*
 * Holds fetched banner responses keyed by BannerPages, scoped to the company that is current in
 * the app. Every read and write first compares the current company id with the id the cache was
 * built for, and replaces the cache on a mismatch, so one company's banners are not served after
 * switching to another.
 */
package `in`.elveza.fragment.common.banner

import `in`.elveza.fragment.common.CompanyObjectCache
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.pojo.BannerResponse
import `in`.elveza.pojo.CompanyObject

class BannerObjectCache {

    private var currentCompanyBannerCache: CompanyObjectCache<BannerPages, BannerResponse>

    init {
        val currCompanyId = CompanyObject.getCurrCompanyId(ElveZaApplication.getInstance())
        currentCompanyBannerCache = CompanyObjectCache(currCompanyId)
    }

    private fun refreshCacheIfNeeded() {
        val currCompanyId = CompanyObject.getCurrCompanyId(ElveZaApplication.getInstance())
        // For example, a cache built for company A is swapped for a new cache for company B once B
        // becomes current, and A's entries are no longer reachable.
        if (currCompanyId != currentCompanyBannerCache.companyId) currentCompanyBannerCache = CompanyObjectCache(currCompanyId)
    }

    fun getBannerForPage(bannerPage: BannerPages): BannerResponse? {
        refreshCacheIfNeeded()
        // The repository treats a null result as a cache miss and fetches from the server.
        return currentCompanyBannerCache.getValueForKey(bannerPage)
    }

    fun cacheBannerForPage(bannerPage: BannerPages, response: BannerResponse) {
        refreshCacheIfNeeded()
        currentCompanyBannerCache.putValueForKey(bannerPage, response)
    }

}
