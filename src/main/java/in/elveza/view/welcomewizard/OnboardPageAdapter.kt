/*
 * Shows the pages of an onboarding wizard in a RecyclerView. swapData passes a page list to
 * ListAdapter, which diffs it with PageDC. onCreateViewHolder inflates the data-bound page layout,
 * and ViewHolder.bind fills it in. The title and description colour resource ids given to the
 * constructor apply to every page.
 */
package `in`.elveza.view.welcomewizard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutPageItemBinding
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

class OnboardPageAdapter(
    private val titleColor: Int = R.color.primary,
    private val descriptionColor: Int = R.color.black_support
) : ListAdapter<Onboardings.Page, OnboardPageAdapter.ViewHolder>(PageDC()) {
    private val TAG = OnboardPageAdapter::class.java.simpleName
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<LayoutPageItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_page_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * Copies the list first because ListAdapter ignores a submission of the same list instance it
     * already holds, so passing back an edited list would otherwise not refresh the pages.
     */
    fun swapData(data: List<Onboardings.Page>) = submitList(data.toMutableList())

    inner class ViewHolder(private val binding: LayoutPageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(page: Onboardings.Page) {
            binding.run {
                imgIcon.setImageResource(page.image)
                txtTitle.text = page.title
                // titleColor is a colour resource id, not an ARGB value, so it is resolved on each
                // bind through the view's resources with no theme.
                txtTitle.setTextColor(ResourcesCompat.getColor(txtTitle.resources, titleColor, null))
                // A null, empty or whitespace-only description, such as "  " trimmed to "", hides
                // the description view. The else branch makes it visible again because a recycled
                // holder may have been hidden by an earlier page.
                if (page.description?.trim().isNullOrEmpty()) {
                    txtDescription.gone()
                } else {
                    txtDescription.visible()
                    txtDescription.text = page.description
                    txtDescription.setTextColor(
                        ResourcesCompat.getColor(
                            txtDescription.resources,
                            descriptionColor,
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * Both checks use data class equality, so a page whose title or text changes is diffed as one
     * item removed and another inserted, not as an update in place.
     */
    class PageDC : DiffUtil.ItemCallback<Onboardings.Page>() {
        override fun areItemsTheSame(
            oldItem: Onboardings.Page,
            newItem: Onboardings.Page
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Onboardings.Page,
            newItem: Onboardings.Page
        ): Boolean {
            return oldItem == newItem
        }

    }
}
