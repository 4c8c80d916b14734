/*
 * Shows a list of reminder methods grouped under header rows: an item whose type is 0 is drawn as
 * a header and any other item as a reminder row. Callers fill the list with updateData, which
 * replaces everything and redraws it, and set a Listener with setListener. A reminder row takes
 * its icon and title from the reminder mode and shows a frequency description only for active
 * items. Its action button passes the item's status, mode and frequency to the listener. Both
 * holder classes are inner classes, so they read the adapter's own list by position.
 */
package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.LedgerSettings
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.databinding.LayoutViewAddEditFrequencyHeaderBinding
import `in`.elveza.databinding.LayoutViewAddEditFrequencyItemBinding
import `in`.elveza.pojo.ViewAddEditFrequencyItem
import `in`.elveza.utils.extensions.getFormattedMonthDays
import `in`.elveza.utils.extensions.getFormattedWeekDays
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

class ViewAddEditFrequencyAdapter : RecyclerView.Adapter<ViewAddEditFrequencyAdapter.BaseViewHolder>() {

	/**
	 * These view type ids are returned by getItemViewType and matched in onCreateViewHolder.
	 */
	private var TYPE_HEADER = 0
	private val TYPE_ITEM = 1

	private val TAG = ViewAddEditFrequencyAdapter::class.java.simpleName

	interface Listener {
		fun onAction(isActive: Boolean, mode: ModeOfReminder?, frequency: ARFrequency?)
	}

	private var listener: Listener? = null

	private val data = mutableListOf<ViewAddEditFrequencyItem>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		return if (viewType == TYPE_HEADER) {
			val binding = DataBindingUtil.inflate<LayoutViewAddEditFrequencyHeaderBinding>(
				LayoutInflater.from(parent.context),
				R.layout.layout_view_add_edit_frequency_header,
				parent,
				false
			)
			HeaderViewHolder(binding)
		} else if (viewType == TYPE_ITEM) {
			val binding = DataBindingUtil.inflate<LayoutViewAddEditFrequencyItemBinding>(
				LayoutInflater.from(parent.context),
				R.layout.layout_view_add_edit_frequency_item,
				parent,
				false
			)
			FrequencyViewHolder(binding)
		} else {
			// getItemViewType returns only the two ids above, so this branch runs only if some
			// other view type is passed in.
			throw RuntimeException("there is no type that matches the type $viewType, make sure your using types correctly")
		}
	}

	override fun getItemViewType(position: Int): Int {
		return if (data[position].type == 0) TYPE_HEADER else TYPE_ITEM
	}

	override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
		holder.bind(position)
	}

	override fun getItemCount(): Int {
		return data.size
	}

	fun setListener(listener: Listener) {
		this.listener = listener
	}

	/**
	 * The items are copied into the adapter's own list, so later changes to the caller's list have
	 * no effect until updateData is called again; every row is then rebound.
	 */
	fun updateData(data: MutableList<ViewAddEditFrequencyItem>) {
		this.data.clear()
		this.data.addAll(data)
		notifyDataSetChanged()
	}

	abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		abstract fun bind(position: Int)
	}

	inner class FrequencyViewHolder(private val binding: LayoutViewAddEditFrequencyItemBinding) : BaseViewHolder(binding.root) {

		override fun bind(position: Int) {

			val item = data[position]
			val mode = item.mode
			// Any status other than ACTIVE, including null, counts as inactive: the row gets no
			// description and an add icon instead of an edit icon.
			val isActive = item.status == LedgerSettings.Status.ACTIVE
			val frequency = item.frequency

			// A null or unlisted mode leaves iconRes null, so the icon is hidden and a generic
			// title is shown.
			@DrawableRes val iconRes: Int?
			val title: String
			when (mode) {
				ModeOfReminder.SMS -> {
					iconRes = R.drawable.ic_sms_new
					title = "SMS"
				}
				ModeOfReminder.EMAIL -> {
					iconRes = R.drawable.ic_email_new
					title = "Email"
				}
				ModeOfReminder.WHATS_APP -> {
					iconRes = R.drawable.ic_whatsapp_new
					title = "WhatsApp"
				}
				else -> {
					iconRes = null
					title = "Reminder Mode"
				}
			}

			val imgIcon = binding.imgIcon
			if (iconRes != null) {
				imgIcon.visible()
				imgIcon.setImageResource(iconRes)
			} else {
				imgIcon.gone()
			}

			binding.txtTitle.text = title

			var description: String? = null
			if (isActive) {
				description = getFrequencyDescription(item.frequency)
			}

			val txtDescription = binding.txtDescription
			if (!description.isNullOrEmpty()) {
				txtDescription.visible()
				txtDescription.text = description
			} else {
				txtDescription.gone()
			}

			val imgBtnAction = binding.imgBtnAction
			imgBtnAction.setImageResource(if (isActive) R.drawable.ic_edit_24dp else R.drawable.ic_add_black_24dp)

			// The listener is read when the button is clicked, not at bind time, so a listener set
			// after binding still receives the tap.
			imgBtnAction.setOnClickListener {
				listener?.onAction(isActive, mode, frequency)
			}

			// The separator is shown only below the last item of a group
			val viewBackgroundSeparator = binding.viewBackgroundSeparator
			// For rows [header, A, B, header, C], B shows the separator because the next row is a
			// header, and C shows it because it is the last row; A hides it.
			if (position >= data.size - 1 || getItemViewType(position + 1) == TYPE_HEADER)
				viewBackgroundSeparator.visible()
			else
				viewBackgroundSeparator.gone()

		}

		@Suppress("IMPLICIT_CAST_TO_ANY")
		private fun getFrequencyDescription(frequency: ARFrequency?): String? {
			// A null frequency returns null, which hides the description view.
			frequency ?: return null

			val builder = when (frequency.period) {

				ARFrequency.Period.DAILY -> {
					StringBuilder("Every day")
				}
				ARFrequency.Period.ON_BILL_DUE -> {
					val description = StringBuilder("On bill due date")
					// For example, a value of 3 gives "On bill due date & after every 3 days".
					val noOfDaysCycleAfterDueDate = frequency.noOfDaysCycleAfterDueDate

					if (noOfDaysCycleAfterDueDate != null)
						description.append(" & after every $noOfDaysCycleAfterDueDate days")

					description
				}
				ARFrequency.Period.WEEKLY -> {
					val description = StringBuilder()
					// A null frequencyOfWeek is treated as 1; any other value, such as 2, gives
					// "Alternate week".
					val freq = frequency.frequencyOfWeek ?: 1
					description.append(if (freq == 1) "Weekly" else "Alternate week")

					// A missing or blank day list is dropped, so the text never ends with a bare "
					// on ".
					val weekDayDescription = frequency.days?.getFormattedWeekDays()?.trim().takeIf { !it.isNullOrEmpty() }

					if (weekDayDescription != null)
						description.append(" on ").append(weekDayDescription)

					description
				}
				ARFrequency.Period.MONTHLY -> {
					val description = StringBuilder("Monthly")
					val monthDayDescription = frequency.days?.getFormattedMonthDays()?.trim().takeIf { !it.isNullOrEmpty() }

					if (monthDayDescription != null)
						description.append(" on $monthDayDescription")

					description
				}
			}

			// Trimming removes any leading or trailing whitespace from the built text.
			return builder.toString().trim()
		}
	}

	inner class HeaderViewHolder(private val binding: LayoutViewAddEditFrequencyHeaderBinding) : BaseViewHolder(binding.root) {

		override fun bind(position: Int) {
			val item = data[position]
			// The header text depends only on the header item's own status.
			val header = if (item.status == LedgerSettings.Status.ACTIVE) "Active Reminders" else "Add New Reminder method"
			binding.txtHeader.text = header
		}
	}

}
