/*
 * Shows vouchers as day book rows in a RecyclerView. The caller fills it through updateData, which
 * replaces the whole list, and sets a Listener that receives the voucher of a tapped row. The four
 * constructor flags are fixed for the adapter's lifetime and decide how each row is built: which
 * party value is read and whether its name comes from customerNameMap, whether a master id line
 * appears, and whether deleted vouchers are marked.
 */
package `in`.elveza.daybook.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norritro.androidcore.util.DateTimeUtils
import `in`.elveza.R
import `in`.elveza.databinding.LayoutDaybookItemBinding
import `in`.elveza.pojo.realm.Voucher
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible
import kotlin.math.absoluteValue

class DayBookAdapter(
    private val useNoiseLessFields: Boolean,
    private val customerNameMap: Map<String, String>,
    private val shouldShowMasterId: Boolean,
    private val shouldShowDeletedVouchers: Boolean
) : RecyclerView.Adapter<DayBookAdapter.ViewHolder>() {
    private val TAG = DayBookAdapter::class.java.simpleName
    /**
     * Only updateData changes this list, so positions always match the last notified data.
     */
    private val data: MutableList<Voucher> = mutableListOf()
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * The list is cleared first, so a null or empty list leaves the adapter empty; null entries
     * are dropped, and a full refresh is signalled because rows are not diffed.
     */
    fun updateData(list: List<Voucher>?) {
        data.clear()
        list?.filterNotNull()?.takeIf {
            it.isNotEmpty()
        }?.let {
            data.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_daybook_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(private val binding: LayoutDaybookItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(voucher: Voucher) {
            with(binding) {
                val context = binding.root.context
                val sb = StringBuilder()
                // This party value feeds both the name line and getTotal below; when
                // useNoiseLessFields is true it is a key into customerNameMap, and a key with no
                // entry adds no name.
                val customerName = voucher.getPartyId(useNoiseLessFields)?.trim()
                if (!customerName.isNullOrEmpty()) {
                    if (useNoiseLessFields) {
                        customerNameMap[customerName]?.trim()?.let {
                            sb.append(it)
                        }
                    } else {
                        sb.append(customerName)
                    }
                }
                // The custom id goes on its own line; if no name was added, the final trim removes
                // the leading newline.
                voucher.customId?.trim()?.let {
                    if (it.isNotEmpty()) {
                        sb.append("\n")
                        sb.append(it)
                    }
                }
                binding.txtCustomerName.text = sb.toString().trim()

                val type = voucher.type?.trim()
                var total = voucher.getTotal(customerName, useNoiseLessFields)
                // Type matching ignores case and surrounding spaces; for these two types a total
                // of -250.0 is shown as 250.0.
                if ("Delivery Note".equals(type, true) || "Receipt Note".equals(type, true))
                    total = total.absoluteValue
                txtTransactionValue.setTextAmount(total)

                sb.clear()
                if (shouldShowMasterId) {
                    voucher.masterId?.trim()?.let {
                        if (it.isNotEmpty()) {
                            sb.append("Master Id: ${it}\n")
                        }
                    }
                }
                if ("Purchase".equals(type, true)) {
                    voucher.referenceNumber?.trim()?.takeIf {
                        it.isNotEmpty()
                    }?.let { referenceNumber ->
                        sb.append("Ref #:$referenceNumber\n")
                    }

                    val referenceDate = voucher.getReferenceDate()
                    // Reference dates of 1000000 or less, such as 0, print no Ref Date line.
                    if (referenceDate > 1000000L) {
                        sb.append("Ref Date:${DateTimeUtils.formatDateTimeInDDMMMYYFormat(referenceDate)}\n")
                    }
                }
                sb.append("Date: ${DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate())}\n")
                voucher.customType?.trim()?.takeIf {
                    it.isNotEmpty()
                }?.let { customType ->
                    sb.append("$customType\n")
                }
                txtDateDesc.text = sb.toString().trim()

                // White is the default; when shouldShowDeletedVouchers is false this block is
                // skipped, leaving the label visibility and background as they already are.
                var drawable = R.color.white
                if (shouldShowDeletedVouchers) {
                    if (voucher.isDeleted) {
                        drawable = R.color.black_almost
                        txtDeleted.visible()
                    } else {
                        txtDeleted.gone()
                    }
                    binding.layoutParentDaybookItem.setBackgroundColor(
                        ContextCompat.getColor(context, drawable)
                    )
                }

                // The listener is read at click time, so one set after binding still gets clicks,
                // and a null listener makes the tap do nothing.
                root.setOnClickListener {
                    listener?.onClick(voucher)
                }
            }
        }
    }

    interface Listener {
        fun onClick(voucher: Voucher)
    }

}
