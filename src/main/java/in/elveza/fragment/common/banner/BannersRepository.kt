/*
 * Fetches the header and footer banners for a page, serving them from a shared cache unless the
 * caller asks to bypass it. A server fetch bridges the callback-based service call into a suspend
 * function. A successful response is written to the cache before the caller resumes, so later
 * requests for the same page and company can skip the network.
 */
package `in`.elveza.fragment.common.banner

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.BannerResponse
import `in`.elveza.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BannersRepository(private val elveZaServiceV2: ElveZaServicev2) {

    companion object {
        /**
         * Lives in the companion object, so every repository instance shares it and cached banners
         * outlive a single ViewModel.
         */
        internal val BANNER_CACHE = BannerObjectCache()
    }

    suspend fun getBannerForPage(pages: BannerPages, invalidateCache: Boolean, map: Map<String, Any>?): Either<Failure, BannerResponse> {
        // When invalidateCache is true, the method always goes to the server and overwrites the
        // cached entry on success; when false, it fetches only on a miss.
        return if (invalidateCache) {
            getBannerFromServerAndCacheIt(pages, map)
        } else {
            val bannerForPage = BANNER_CACHE.getBannerForPage(pages)
            if (bannerForPage != null) {
                Either.Right(bannerForPage)
            } else {
                getBannerFromServerAndCacheIt(pages, map)
            }
        }
    }

    private suspend fun getBannerFromServerAndCacheIt(pages: BannerPages, map: Map<String, Any>?): Either<Failure, BannerResponse> {
        return withContext(Dispatchers.IO) {
            suspendCoroutine {
                val versionCode = Utils.getVersionCode(ElveZaApplication.getInstance()).toString()
                // Asks for both the header and footer slots of the page id, tagged with the app
                // version code, and passes the event meta map to the service.
                elveZaServiceV2.getBannerList(pages.pageId, "header,footer", versionCode,
                        object : ElveZaServicev2.GetBannerCallback {
                            override fun onGetBannerSuccess(response: BannerResponse) {
                                BANNER_CACHE.cacheBannerForPage(pages, response)
                                it.resume(Either.Right(response))
                            }

                            override fun onGetBannerFailure(message: String, errorCode: Int) {
                                // The message and error code travel in the Left value, and the
                                // ViewModel shows the message to the user when it is not null.
                                it.resume(Either.Left(Failure.ServerError(message, errorCode)))
                            }
                        }, map)
            }
        }
    }
}
