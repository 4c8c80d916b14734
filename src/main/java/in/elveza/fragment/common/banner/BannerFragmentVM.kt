/*
 * Exposes the banner for one page to the UI as a LiveData stream. init stores the page and the
 * cache flag, then getBanner asks BannersRepository for the banner and turns the outcome into a
 * loading resource followed by a success or error resource.
 */
package `in`.elveza.fragment.common.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.R
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.pojo.BannerResponse
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.flow.flow

class BannerFragmentVM(private val bannersRepository: BannersRepository) : BaseFragmentVM() {

    private lateinit var bannerPage: BannerPages
    private var invalidateBannerCache: Boolean = false

    /**
     * Must run before getBanner, because bannerPage is lateinit and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    fun init(bannerPage: BannerPages, invalidateBannerCache: Boolean) {
        this.bannerPage = bannerPage
        this.invalidateBannerCache = invalidateBannerCache
    }

    fun getBanner(eventMeta: Map<String, Any>?): LiveData<Resource<BannerResponse>> {
        // The flow runs when the LiveData gains an active observer, so the loading state is always
        // emitted before the repository call starts.
        return flow {
            emit(Resource.loading())
            bannersRepository.getBannerForPage(bannerPage, invalidateBannerCache, eventMeta).foldForNoResult({ failure ->
                val string = ElveZaApplication.getInstance().getString(R.string.default_error_msg)
                // A server error shows its own message when it has one; any other failure, or a
                // server error with a null message, falls back to the default error string.
                if (failure is Failure.ServerError) {
                    emit(Resource.error(failure.errorMessage ?: string))
                } else {
                    emit(Resource.error(string))
                }
            }, { response ->
                emit(Resource.success(response))
            })
        }.asLiveData(viewModelScope.coroutineContext)
    }

}
