/*
 * Shows payment options as a list of switches, each with an optional HTML description, and reports
 * switch changes that pass a set of checks through a Listener. The adapter keeps two pieces of
 * state: the option list and the paymentLinkChecked flag. updateData fills both and redraws every
 * row. On each bind, the flag decides whether the row and its switch accept input. A user toggle
 * is checked in order for a network connection, then the admin role for the current company, then
 * that at least one mode stays enabled. A failed check flips the switch back and shows a toast; a
 * passed one goes to the listener.
 */
package `in`.elveza.addbank.presentation.paymentsettings

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norritro.androidcore.util.NetworkUtils
import `in`.elveza.R
import `in`.elveza.addbank.data.PaymentOptionParamsResponse
import `in`.elveza.databinding.LayoutPaymentModeSettingsViewBinding
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Role
import `in`.elveza.pojo.UserRole
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.visible

class PaymentModeSettingsAdapter : RecyclerView.Adapter<PaymentModeSettingsAdapter.BaseViewHolder>() {
    private val data = mutableListOf<PaymentOptionParamsResponse>()
    private var listener: Listener? = null
    /**
     * Only true enables rows in onBindViewHolder. It starts as true, so rows are enabled before
     * the first updateData.
     */
    private var paymentLinkChecked: Boolean? = true
    /**
     * Appends unless isFirstTime is true. For example, with 3 items held, isFirstTime false and 2
     * new items, the list grows to 5. A null or empty newData leaves the list unchanged, but the
     * flag is still stored and the list still redrawn.
     */
    fun updateData(
        newData: List<PaymentOptionParamsResponse>?,
        paymentLinkChecked: Boolean,
        isFirstTime: Boolean
    ) {
        // Clearing list when first time adding data.
        if (isFirstTime) {
            data.clear()
        }
        if (!newData.isNullOrEmpty()) {
            data.addAll(newData)
        }

        this.paymentLinkChecked = paymentLinkChecked
        // A full redraw is needed because the flag changes the enabled state of every row, not
        // only the rows just added.
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: LayoutPaymentModeSettingsViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_payment_mode_settings_view,
            parent,
            false
        )

        return PaymentModeViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val isEnabled = paymentLinkChecked == true
        holder.itemView.isEnabled = isEnabled
        holder.itemView.isClickable = isEnabled
        holder.bind(position, isEnabled)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class PaymentModeViewHolder(
        private val binding: LayoutPaymentModeSettingsViewBinding
    ) : BaseViewHolder(binding.root) {
        /**
         * The adapter never writes response.enabled itself. The switch state and the last-mode
         * check therefore reflect only the flags from the latest updateData.
         */
        override fun bind(position: Int, isEnabled: Boolean?) {
            val response = data[position]
            binding.switchText.text = response.displayName
            binding.modeSwitch.isChecked = response.enabled

            val displayHtml = response.displayHtml
            if (!displayHtml.isNullOrEmpty()) {
                binding.cardDesc.visible()
                // Before API level N, the deprecated single-argument Html.fromHtml is used instead
                // of the compact mode.
                binding.cardDesc.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml(displayHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(displayHtml)
                }
                // Without LinkMovementMethod, links in the HTML would be drawn but would not
                // respond to taps.
                binding.cardDesc.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.cardDesc.gone()
            }
            setEnabled(binding.modeSwitchLayout, isEnabled == true)
            binding.modeSwitch.isClickable = isEnabled == true
            // The listener is replaced on every bind so that recycled holders capture the current
            // response. The isChecked assignment above runs while the previous listener is still
            // attached; the isPressed guard stops that programmatic change from reaching the
            // listener.
            binding.modeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!buttonView.isPressed) {
                    // React only to changes made by the user
                    return@setOnCheckedChangeListener
                }

                val context: Context = binding.root.context
                // Checking internet connection
                val networkConnected = NetworkUtils.isNetworkConnected(context)
                if (!networkConnected) {
                    // Flipping back undoes the user's toggle so the switch keeps showing the
                    // stored state.
                    buttonView.isChecked = !isChecked
                    Utils.showToast(context, context.getString(R.string.please_connect_to_internet))
                    return@setOnCheckedChangeListener
                }

                // The admin role is checked against the currently selected company's id, so the
                // result can differ between companies.
                val company = CompanyObject.getCurrCompany(context)
                // Checking if user is having admin role or not
                val permissionAvailable = UserRole.isPermissionAvailable(
                    context, Role.ROLE_ADMIN, company.companyId
                )

                if (!permissionAvailable) {
                    buttonView.isChecked = !isChecked
                    Utils.showToast(
                        context,
                        context.getString(R.string.sorry_no_permission_for_this_feature)
                    )
                    return@setOnCheckedChangeListener
                }

                // Checking is all other payment modes are disabled then we cannot disable the final one
                val allOtherModesAreDisabled = checkIfAllOtherModesAreDisabled(response)

                // Only turning a mode off is blocked. For example, with A on and B and C off,
                // switching A off finds no other enabled mode, so A is switched back on.
                if (!isChecked && allOtherModesAreDisabled) {
                    context.showShortToast(context.getString(R.string.enable_atleast_one))
                    buttonView.isChecked = !isChecked
                    return@setOnCheckedChangeListener
                }

                // With no listener set, an allowed change stays on screen but is reported nowhere.
                listener?.onSettingChanged(response, isChecked)
            }
        }
    }

    /**
     * Dims a disabled layout to 60% opacity while keeping it visible.
     */
    fun setEnabled(layout: LinearLayout, enabled: Boolean) {
        layout.alpha = if (enabled) 1f else 0.6f
        layout.isEnabled = enabled
        layout.isClickable = enabled
    }

    /**
     * Ids are compared ignoring case. If the list holds only this one option, the filtered list is
     * empty, none() returns true, and switching it off is refused.
     */
    private fun checkIfAllOtherModesAreDisabled(response: PaymentOptionParamsResponse): Boolean {
        return data.filter {
            !it.id.equals(response.id, true)
        }.none {
            it.enabled
        }
    }

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int, isEnabled: Boolean?)
    }

    interface Listener {
        fun onSettingChanged(response: PaymentOptionParamsResponse, isChecked: Boolean)
    }
}
