/*
 * Shows a row of transaction-status filter options and reports which one the user taps. Each row's
 * look comes from its own item's isSelected flag. A selected item gets the check icon, a
 * regular-font style, the p_support colour and an activated root. An unselected item gets the
 * light style and the black_support colour. Taps go straight to whatever Listener is set when they
 * happen.
 */
package `in`.elveza.wallet.presentation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import `in`.elveza.R
import `in`.elveza.databinding.LayoutWalletStatusItemBinding
import `in`.elveza.pojo.StatusAvailable
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible
import `in`.elveza.wallet.domain.TransactionStatus

@SuppressLint("NotifyDataSetChanged")
class TransactionStatusAdapter : RecyclerView.Adapter<TransactionStatusAdapter.ViewHolder>() {

    private val data = mutableListOf<StatusAvailable>()
    private var listener: Listener? = null

    private var selectedStatus: String = TransactionStatus.ALL.displayName

    /**
     * An empty list keeps the items already held, but notifyDataSetChanged still runs, so every
     * row is rebound from the current items and picks up any change to their isSelected flags.
     */
    fun updateData(list: List<StatusAvailable>) {
        if (list.isNotEmpty()) {
            data.clear()
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Only one listener is kept, and a later call replaces it; until one is set, row taps do
     * nothing.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutWalletStatusItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_wallet_status_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    interface Listener {
        fun onStatusClick(status: StatusAvailable)
    }

    inner class ViewHolder(private val binding: LayoutWalletStatusItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The with block's last expression is root.apply, so bind returns the row's root view.
         */
        fun bind(status: StatusAvailable): View =
            with(binding) {
                val selected = status.isSelected
                val textAppearance: Int
                val textColor: Int
                if (selected) {
                    imgDone.visible()
                    textAppearance = R.style.TextView_RegularFont_NormalStyle_DarkPrimary_XSmall
                    textColor = R.color.p_support
                } else {
                    imgDone.gone()
                    textAppearance = R.style.TextView_LightFont_NormalStyle_DarkPrimary_xSmall
                    textColor = R.color.black_support
                }

                // The match ignores case and compares against the enum constants' names, so
                // "credit" or "CREDIT" both show the CREDIT display name; any other value shows
                // the ALL label.
                val statusText: String = when (status.status.lowercase()) {
                    TransactionStatus.CREDIT.toString().lowercase() -> {
                        TransactionStatus.CREDIT.displayName
                    }
                    TransactionStatus.DEBIT.toString().lowercase() -> {
                        TransactionStatus.DEBIT.displayName
                    }
                    else -> {
                        TransactionStatus.ALL.displayName
                    }
                }

                // The text appearance is applied first because a style can carry its own text
                // colour; setting the colour afterwards makes the explicit colour win.
                TextViewCompat.setTextAppearance(txtStatus, textAppearance)
                txtStatus.setTextColor(
                    ResourcesCompat.getColor(
                        txtStatus.resources,
                        textColor,
                        null
                    )
                )
                txtStatus.text = statusText
                root.apply {
                    // Selection is also exposed as the root's activated state, so state-based
                    // backgrounds can follow it.
                    isActivated = selected
                    setOnClickListener {
                        // The listener is read at tap time rather than at bind time, so one set
                        // after binding still receives the click.
                        listener?.onStatusClick(status)
                    }
                }
            }
    }
}
