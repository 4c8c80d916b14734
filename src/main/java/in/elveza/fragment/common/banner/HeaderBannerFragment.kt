/*
 * Shows a header banner for the page and cache flag that getInstance stores in the arguments.
 * onAttach injects the factory and hands those arguments to the view model. onViewCreated observes
 * the banner LiveData and switches between shimmer, banner and a hidden root by status. A
 * successful response with data goes to BannerUtil for rendering. Screen names for events come
 * from the parent fragment if there is one, else from the host activity.
 */
package `in`.elveza.fragment.common.banner

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import `in`.elveza.R
import `in`.elveza.databinding.HeaderBannerLayoutBinding
import `in`.elveza.enums.Status
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.pojo.BannerResponse
import `in`.elveza.pojo.BannerResponseImpl
import `in`.elveza.refactor.core.presentation.BaseFragment
import `in`.elveza.utils.BannerUtil
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.getReferralScreen
import javax.inject.Inject

class HeaderBannerFragment : BaseFragment<HeaderBannerLayoutBinding>() {

    @Inject
    lateinit var vmFactory: CustomViewModelFactory

    /**
     * ViewModelProvider returns the same instance for this fragment on each call, so init in
     * onAttach and getBanner in onViewCreated act on one view model.
     */
    override fun getFragmentVM(): BannerFragmentVM = run { ViewModelProvider(this, vmFactory)[BannerFragmentVM::class.java] }

    override fun getCustomTag(): String = HeaderBannerFragment::class.simpleName!!
    override fun getLayoutId(): Int = R.layout.header_banner_layout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before getFragmentVM, because reading the lateinit vmFactory earlier throws.
        Injector.getComponent().inject(this)
        // requireArguments throws if the fragment was built without arguments, and the casts rely
        // on both keys having been set as in getInstance.
        getFragmentVM().init(
            requireArguments().get(ARG_BANNER_PAGE) as BannerPages,
            requireArguments().get(ARG_INVALIDATE_CACHE) as Boolean
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent with the banner request so its events carry both screen names.
        val eventMap: MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
            put("CurrentScreen", currentScreen)
            put("ReferralScreen", referralScreen)
        }

        // Tied to the view lifecycle, so updates stop once the view is destroyed and resume on a
        // new one.
        getFragmentVM().getBanner(eventMap).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    binding.headerBannerShimmer.visibility = View.VISIBLE
                    binding.bannerHeader.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    binding.headerBannerShimmer.visibility = View.GONE
                    binding.bannerHeader.visibility = View.VISIBLE
                    it.data?.let {
                        showBanner(it)
                    } ?: run {
                        binding.root.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    // On error the user sees the message once and the whole fragment is hidden.
                    Utils.showToast(requireContext(), it.message)
                    binding.root.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    private fun showBanner(response: BannerResponse) {
        // Binds the response to the bannerHeader view and passes a fresh map with the same two
        // screen keys.
        BannerResponseImpl(
            response, binding.bannerHeader, null, currentScreen, false, true
        ).let { BannerUtil.bannerResponseImpl(context, childFragmentManager, it, activity as ActivityBase, currentScreen, mutableMapOf<String, Any>().apply {
            put("CurrentScreen", currentScreen)
            put("ReferralScreen", referralScreen)
        }) }
    }

    companion object {
        private const val ARG_BANNER_PAGE = "ARG_BANNER_PAGE"
        private const val ARG_INVALIDATE_CACHE = "ARG_INVALIDATE_CACHE"
        /**
         * Builds the arguments bundle that onAttach reads.
         */
        fun getInstance(bannerPage: BannerPages, invalidateCache: Boolean): HeaderBannerFragment = HeaderBannerFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_BANNER_PAGE, bannerPage)
                putBoolean(ARG_INVALIDATE_CACHE, invalidateCache)
            }
        }
    }

    // Prefers the parent fragment's screen, falling back to the host activity's
    override fun getCurrentScreen(): String =
        parentFragment?.let { (it as FragmentBase).currentScreen } ?: (activity as ActivityBase).currentScreen

    /**
     * Throws if the parent fragment is not a FragmentBase, or if there is no parent and the
     * activity's referral screen is null.
     */
    val referralScreen: String
        get() = parentFragment?.let { (it as FragmentBase).getReferralScreen() } ?: (activity as ActivityBase).getReferralScreen()!!
}
