/*
 * Draws one separately inflated header over the top of a RecyclerView, showing the section of
 * whichever row is first. On each onDrawOver pass it reads the first child's tag to find that
 * row's section and asks the adapter to bind that section into the header binding. It then
 * measures and lays out the header to the child's width and draws it shifted by
 * calculateHeaderTop. The header view is never attached to the RecyclerView; it is only measured,
 * laid out and painted onto the canvas. updateAdapter swaps which adapter supplies the section
 * data and the visibility check.
 */
package `in`.elveza.utils.stickyheader

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

class StickyHeaderRecyclerViewItemDecoration<VDB : ViewDataBinding>(
    private var adapter: StickyHeaderSectionedRecyclerAdapter,
    @LayoutRes stickyHeaderLayout: Int,
    context: Context
) : RecyclerView.ItemDecoration() {
    /**
     * Inflated once on first use with no parent, so it never joins the RecyclerView's view
     * hierarchy.
     */
    private val headerBinding: VDB by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            stickyHeaderLayout,
            null,
            false
        )
    }

    private val headerView: View
        get() = headerBinding.root

    fun updateAdapter(adapter: StickyHeaderSectionedRecyclerAdapter) {
        this.adapter = adapter
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (adapter.shouldShowStickyHeader()) {
            headerView.visible()
            val topChildPosition = 0
            // The first attached child decides the section, and the second is checked for an
            // approaching header; either can be null when few rows are attached.
            val topChild = parent.getChildAt(topChildPosition)
            val nextChild = parent.getChildAt(topChildPosition + 1)
            topChild?.let {
                // The tag set by the holders' bind methods gives the row's section. A footer or
                // untagged row skips binding, so the header keeps whatever section it last showed.
                when (val holder = topChild.tag) {
                    is SectionHeaderViewHolder<*> -> {
                        adapter.bindStickyHeader(headerBinding, holder.sectionIndex)
                    }
                    is SectionItemViewHolder<*> -> {
                        adapter.bindStickyHeader(headerBinding, holder.sectionIndex)
                    }
                }
                layoutHeaderView(topChild)
                drawHeaderView(c, topChild, nextChild)
            }
        } else {
            headerView.gone()
        }
    }

    private fun layoutHeaderView(topChild: View?) {
        topChild?.let {
            headerView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    topChild.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            // The header spans y 0 to its measured height; its on-screen vertical position comes
            // only from the canvas translation in drawHeaderView.
            headerView.layout(topChild.left, 0, topChild.right, headerView.measuredHeight)
        }

    }

    private fun drawHeaderView(c: Canvas, topChild: View, nextChild: View?) {
        // save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        c.save()
        c.translate(0F, calculateHeaderTop(topChild, nextChild))
        headerView.draw(c)
        c.restore()
    }

    // Pushes the sticky header up while the next section's header scrolls into its place.
    private fun calculateHeaderTop(
        topChild: View?,
        nextChild: View?
    ): Float {
        var top = 0
        if (nextChild != null) {
            if (nextChild.tag is SectionHeaderViewHolder<*>) {
                // After layoutHeaderView, bottom equals the measured height because the header was
                // laid out from y 0.
                val headerBottom =
                    headerView.bottom
                // With a header of height 100 and the next section's header at top 60, top becomes
                // -40, sliding the sticky header up as the new one arrives.
                if (nextChild.top <= headerBottom + top) top =
                    nextChild.top - (headerBottom + top)
                else {
                    // Follows the top child only downward: a child top of 20 gives 20, while a
                    // child top of -30 is clamped to 0.
                    val childTop = topChild?.top ?: 0
                    top = Math.max(childTop, top)
                }
            } else {
                val childTop = topChild?.top ?: 0
                top = Math.max(childTop, top)
            }
        } else {
            val childTop = topChild?.top ?: 0
            top = Math.max(childTop, top)
        }
        return top.toFloat()
    }
}
