/*
 * A timeline list whose RecyclerView adapter and layout manager are fixed at construction from
 * XML. separatorCount goes into the adapter constructor, and orientation chooses a horizontal or
 * vertical LinearLayoutManager. Both are read in parseAttributes before setupRecyclerView runs, so
 * changing them later has no effect. setData only forwards the list to the adapter.
 */
package `in`.elveza.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.elveza.R
import `in`.elveza.adapter.ElveZaTimeLineViewAdapter
import `in`.elveza.databinding.ViewElveZaTimeLineBinding
import `in`.elveza.pojo.TimeLineStatus

class ElveZaTimeLineView : RelativeLayout {

    enum class Orientation(val id: Int) {
        Vertical(0),
        Horizontal(1);

        companion object {
            /**
             * Any orientation value other than 0 or 1 throws IllegalArgumentException, so a bad
             * value in XML makes inflation fail.
             */
            fun fromId(value: Int): Orientation = values().find { it.id == value } ?: throw IllegalArgumentException()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs)
    }

    private lateinit var binding: ViewElveZaTimeLineBinding
    private var orientation: Orientation? = null
    /**
     * Stays null when the attribute is absent; setupRecyclerView then passes 1 to the adapter.
     */
    private var separatorCount: Int? = null

    private fun setup(context: Context, attrs: AttributeSet?) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_biz_analyst_time_line, this, true)
        parseAttributes(context, attrs)
        setupRecyclerView()
    }

    private fun parseAttributes(context: Context, attrs: AttributeSet?) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ElveZaTimeLineView, 0, 0)
        for (i in 0 until typeArray.indexCount) {
            val attribute = typeArray.getIndex(i)
            when (attribute) {
                R.styleable.ElveZaTimeLineView_separatorCount -> separatorCount = typeArray.getInt(attribute, 1)
                R.styleable.ElveZaTimeLineView_orientation -> orientation = Orientation.fromId(typeArray.getInt(attribute, 0))
            }
        }
        typeArray.recycle()
    }

    /**
     * This initialiser runs before the constructor body, so the adapter assigned in setup is kept.
     */
    private var adapter: ElveZaTimeLineViewAdapter? = null

    fun setData(timeLines: List<TimeLineStatus>) {
        // setup runs in the only constructor, so the adapter is already set when this can be
        // called.
        adapter?.updateData(timeLines)
    }

    private fun setupRecyclerView() {
        adapter = ElveZaTimeLineViewAdapter(separatorCount ?: 1)
        val layoutManager = when (orientation) {
            Orientation.Horizontal -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A missing orientation attribute falls back to a vertical list.
            null, Orientation.Vertical -> LinearLayoutManager(context)
        }
        binding.rvTimeline.layoutManager = layoutManager
        // The RecyclerView does not dispatch nested scrolls to a scrolling parent.
        binding.rvTimeline.isNestedScrollingEnabled = false
        binding.rvTimeline.adapter = adapter
    }
}
