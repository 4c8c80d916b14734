/*
 * A horizontal single-choice list of statuses built on a RecyclerView. XML supplies the status
 * type and the selected item's image and tint, which are handed to the adapter once in
 * setupRecyclerView, so parseAttributes must run first. setData keeps a local copy of the list.
 * When the adapter reports a tap, the view rebuilds that copy with only the matching values
 * selected, pushes it back to the adapter and forwards the value to the outer listener. While
 * loading is set, taps are ignored.
 */
package `in`.elveza.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.elveza.R
import `in`.elveza.adapter.ElveZaStatusListViewAdapter
import `in`.elveza.databinding.ViewElveZaStatusListViewBinding
import `in`.elveza.enums.StatusType
import `in`.elveza.pojo.Status

class ElveZaStatusListView : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs)
    }

    /**
     * These three fields are read from XML and passed to the adapter only once, during setup.
     */
    private var selectedStatusImage: Drawable? = null
    private var selectedImageTint: Int? = null
    private var type: StatusType? = null
    /**
     * The last list given to setData; tap handling builds the new selection from this list rather
     * than from the adapter.
     */
    private val data = mutableListOf<Status>()
    private lateinit var binding: ViewElveZaStatusListViewBinding
    private var listener: Listener? = null
    private var isLoading = false

    private fun setup(context: Context, attrs: AttributeSet?) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_biz_analyst_status_list_view, this, true)
        parseAttributes(context, attrs)
        setupRecyclerView()
    }

    private fun parseAttributes(context: Context, attrs: AttributeSet?) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ElveZaStatusListView, 0, 0)
        for (i in 0 until typeArray.indexCount) {
            val attribute = typeArray.getIndex(i)
            when (attribute) {
                R.styleable.ElveZaStatusListView_type -> type = StatusType.fromId(typeArray.getInt(attribute, 0))
                R.styleable.ElveZaStatusListView_image -> selectedStatusImage = typeArray.getDrawable(attribute)
                R.styleable.ElveZaStatusListView_imageTint -> {
                    selectedImageTint = typeArray.getColor(attribute, resources.getColor(R.color.primary))
                }
            }
        }
        typeArray.recycle()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * While true, a tap changes neither the selection nor the outer listener.
     */
    fun setIsLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    /**
     * The null initialiser runs before the constructor body, so the adapter created in setup is
     * not overwritten.
     */
    private var adapter: ElveZaStatusListViewAdapter? = null

    private fun setupRecyclerView() {
        adapter = ElveZaStatusListViewAdapter().apply {
            setType(type)
            setSelectedImageDrawableAndTint(selectedStatusImage, selectedImageTint)
            setListener(object : ElveZaStatusListViewAdapter.Listener {
                override fun onStatus(value: String) {
                    if (this@ElveZaStatusListView.isLoading) return
                    // Example: values a, b, c and a tap on b give copies flagged false, true,
                    // false; every entry whose value equals b is selected, and data itself keeps
                    // its original flags.
                    val statuses = mutableListOf<Status>()
                    data.forEach {
                        statuses.add(it.copy(isSelected = it.value == value))
                    }
                    this@ElveZaStatusListView.adapter?.updateData(statuses)
                    this@ElveZaStatusListView.listener?.onStatus(value)
                }
            })
        }
        binding.rvStatus.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvStatus.adapter = adapter
    }

    fun setData(data: List<Status>) {
        this.data.clear()
        this.data.addAll(data)
        // Passes the view's own list, not the caller's, to the adapter.
        adapter?.updateData(this.data)
    }

    interface Listener {
        fun onStatus(value: String)
    }

}
