/*
 * Shows an untitled dialog that cannot be cancelled, using the translucent loading theme and
 * layout, and is open so subclasses can extend it.
 */
package `in`.elveza.fragment.autoshare.presenter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import `in`.elveza.R

open class TranslucentLoadingDialog(context: Context) : Dialog(
    context,
    R.style.TranslucentLoadingDialogTheme
) {
    private val mContext: Context = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This request has to come before setContentView, because the window rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(
            R.layout.translucent_loading_dialog_layout, null
        )

        setCancelable(false)
        setContentView(view)
    }
}
