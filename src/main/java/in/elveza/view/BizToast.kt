package `in`.elveza.view

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import `in`.elveza.R
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

/**
 * Class is for creating our custom toast
 */
class BizToast(
    // Context used to create and show the toast
    private val context: Context,
    // Message to display on toast
    private var message: CharSequence,
    // Duration of toast can be either LENGTH_SHORT or LENGTH_LONG
    private var duration: Int
) {
    /**
     * Root view of custom toast layout
     */
    private var rootView: View? = null

    // This resource can either be a drawable resource or an animated (Lottie) resource
    private var leftDrawableRes: Int? = null
    private var rightDrawableRes: Int? = null

    // Builder for configuring and creating a BizToast
    class Builder(
        private val context: Context
    ) {
        // Layout view
        private var constraintLayout: ConstraintLayout? = null

        // Message TextView
        private var messageTextView: TextView? = null

        // Left icon ImageView
        private var leftDrawableImageView: ImageView? = null

        // Right icon ImageView
        private var rightDrawableImageView: ImageView? = null

        // Lottie file View
        private var lottieDrawableImageView: LottieAnimationView? = null

        // Right lottie file view
        private var lottieDrawableRightImageView: LottieAnimationView? = null

        // View for strip color
        private var colorStripView: View? = null

        // Declared after the view fields so that inflating does not get overwritten by their initializers
        private val rootView: View = initView(context)

        // Auto variables set on later stage
        private var leftDrawableRes: Int? = null
        private var rightDrawableRes: Int? = null
        private var message: CharSequence? = null
        /**
         * 0 equals Toast.LENGTH_SHORT, so a toast with no setDuration call is short.
         */
        private var duration: Int = 0

        /**
         * This will set message text on toast and also make it visible
         */
        fun setMessage(message: CharSequence): Builder {
            // Kept apart from the TextView because the plain-text path on newer releases reads
            // only this value.
            this.message = message
            messageTextView?.let {
                it.text = this.message
                it.visible()
            }
            return this
        }

        /**
         * This will set drawable on toast for left drawable
         * Either it can be Lottie or normal icon
         */
        fun setLeftDrawable(@DrawableRes res: Int, isLottie: Boolean): Builder {
            this.leftDrawableRes = res
            if (isLottie) {
                // Hides the plain icon so that only one of the two left views is visible at a
                // time.
                leftDrawableImageView?.let { it.gone() }
                lottieDrawableImageView?.let { lottie ->
                    lottie.visible()
                    // When isLottie is true, res is handed to Lottie, so it must be an animation
                    // resource such as R.raw.success rather than an image drawable.
                    lottie.setAnimation(res)
                    lottie.playAnimation()
                }
            } else {
                leftDrawableImageView?.let {
                    it.visible()
                }
                lottieDrawableImageView?.let {
                    it.gone()
                }
                leftDrawableImageView?.setImageResource(res)
            }
            return this
        }

        /**
         * This will set drawable on toast for right drawable
         * Either it can be Lottie or normal icon
         */
        fun setRightDrawable(@DrawableRes res: Int, isLottie: Boolean): Builder {
            this.rightDrawableRes = res
            if (isLottie) {
                // Hides the plain icon so that only one of the two right views is visible at a
                // time.
                rightDrawableImageView?.let { it.gone() }
                lottieDrawableRightImageView?.let { lottie ->
                    lottie.visible()
                    lottie.setAnimation(res)
                    lottie.playAnimation()
                }
            } else {
                rightDrawableImageView?.let {
                    it.visible()
                }
                lottieDrawableRightImageView?.let {
                    it.gone()
                }
                rightDrawableImageView?.setImageResource(res)
            }
            return this
        }

        /**
         * This will set the duration of our toast
         */
        fun setDuration(duration: Int): Builder {
            this.duration = duration
            return this
        }

        /**
         * This will set tint to left drawable image
         */
        fun setLeftDrawableTint(@ColorRes color: Int): Builder {
            // Makes the plain left icon visible even if no image was set, and has no effect on the
            // left Lottie view.
            leftDrawableImageView?.setColorFilter(ContextCompat.getColor(context, color))
            leftDrawableImageView?.visible()
            return this
        }

        /**
         * This will set tint to right drawable image
         */
        fun setRightDrawableTint(@ColorRes color: Int): Builder {
            // Makes the plain right icon visible even if no image was set, and has no effect on
            // the right Lottie view.
            rightDrawableImageView?.setColorFilter(ContextCompat.getColor(context, color))
            rightDrawableImageView?.visible()
            return this
        }

        /**
         * This will set vertical color strip to our toast
         */
        fun setStripTint(@ColorRes color: Int): Builder {
            colorStripView?.setBackgroundColor(ContextCompat.getColor(context, color))
            colorStripView?.visible()
            return this
        }

        /**
         * This is for setting background color of our toast
         */
        fun setBackgroundColor(@ColorRes color: Int): Builder {
            constraintLayout?.setBackgroundColor(ContextCompat.getColor(context, color))
            return this
        }

        /**
         * Change text color of message TextView
         */
        fun setTextColor(color: Int): Builder {
            // color is a color resource id resolved through ContextCompat.getColor, so a raw ARGB
            // value does not work here.
            messageTextView?.setTextColor(ContextCompat.getColor(context, color))
            return this
        }

        /**
         * It is for making Toast object and returning it to client
         */
        fun make(): BizToast {
            // Throws NullPointerException if setMessage was never called, since message starts as
            // null.
            val toast = BizToast(context, message!!, duration)
            // The toast gets the Builder's own view, so setters called on the Builder after make()
            // still change this toast's layout.
            toast.rootView = rootView
            toast.leftDrawableRes = leftDrawableRes
            toast.rightDrawableRes = rightDrawableRes
            return toast
        }

        /**
         * Setting default state of views to gone and cancelling any running animation
         */
        private fun setInitViewProperties() {
            // Every optional part starts gone, so only what a setter turns on is shown; the
            // background color is not reset here.
            colorStripView?.let { it.gone() }
            leftDrawableImageView?.let { it.gone() }
            lottieDrawableImageView?.let {
                it.gone()
                it.cancelAnimation()
            }
            rightDrawableImageView?.let { it.gone() }
            lottieDrawableRightImageView?.let {
                it.gone()
                it.cancelAnimation()
            }
            messageTextView?.let { it.gone() }
        }

        /**
         * This will inflate our [R.layout.biz_toast] and retrieve its child views
         */
        private fun initView(context: Context): View {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The throwaway ConstraintLayout parent lets the root's layout params be read from the
            // XML, while false keeps the view unattached.
            val view = inflater.inflate(
                R.layout.biz_toast,
                ConstraintLayout(context),
                false
            )
            // Retrieve layout view
            constraintLayout = view.findViewById(R.id.constraint_layout)
            // Retrieve message TextView
            messageTextView = view.findViewById(R.id.txt_message)
            // Retrieve left icon ImageView
            leftDrawableImageView = view.findViewById(R.id.img_left_drawable)
            // Retrieve right icon ImageView
            rightDrawableImageView = view.findViewById(R.id.img_right_drawable)
            // Retrieve Lottie file View
            lottieDrawableImageView = view.findViewById(R.id.lottie_left_drawable)
            // Retrieve right Lottie file View
            lottieDrawableRightImageView = view.findViewById(R.id.lottie_right_drawable)
            // Retrieve color strip view
            colorStripView = view.findViewById(R.id.view_strip_color)
            // By default all views are hidden until set from user side
            setInitViewProperties()
            return view
        }
    }

    companion object {
        // Duration of toast
        const val LENGTH_SHORT = Toast.LENGTH_SHORT
        const val LENGTH_LONG = Toast.LENGTH_LONG

        /**
         * This definition is for setting up our custom toast
         */
        fun displayToast(
            context: Context,
            message: CharSequence,
            @DrawableRes leftDrawableRes: Int,
            @DrawableRes rightDrawableRes: Int,
            isLottie: Boolean,
            duration: Int
        ): Toast {
            // The default style is a white background with black_main text.
            val toast = prepareToast(
                context, message,
                leftDrawableRes,
                rightDrawableRes,
                isLottie,
                R.color.white,
                R.color.black_main,
                duration
            )
            // The returned Toast is not shown yet; the caller must call show() on it.
            return displayToast(toast)
        }

        /**
         * This is for showing toast on view
         */
        fun displayToast(toaster: BizToast): Toast {
            // The layout built by Builder is attached only on Q and below; newer releases get a
            // plain text toast, so icons, colors and strip show only on older releases.
            val toast: Toast = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                Toast(toaster.context).apply {
                    duration = toaster.duration
                    view = toaster.rootView
                }
            } else {
                // Only message and duration reach this path; background, text color, drawables and
                // strip are dropped.
                Toast.makeText(toaster.context, toaster.message, toaster.duration)
            }
            return toast
        }

        /**
         * It is for displaying success toast with tick animation Lottie file
         */
        fun displaySuccessToast(context: Context, message: CharSequence, duration: Int): Toast {
            // isLottie covers both sides, but the right side is -1 and skipped, so only the left
            // shows the animation.
            val toast = prepareToast(
                context,
                message,
                R.raw.success,
                -1,
                true,
                R.color.white,
                R.color.success_main,
                duration = duration
            )
            return displayToast(toast)
        }

        /**
         * It is for displaying warning toast with warning icon on left drawable
         */
        fun displayWarningToast(context: Context, message: CharSequence, duration: Int): Toast {
            val toast = prepareToast(
                context,
                message,
                R.drawable.ic_baseline_warning_24,
                -1,
                false,
                R.color.white,
                R.color.warning_main,
                duration = duration
            )
            return displayToast(toast)
        }

        /**
         * It is for displaying error toast with error icon on left drawable
         */
        fun displayErrorToast(context: Context, message: CharSequence, duration: Int): Toast {
            val toast = prepareToast(
                context,
                message,
                R.drawable.ic_baseline_error_24,
                -1,
                false,
                R.color.white,
                R.color.error_main,
                duration = duration
            )
            return displayToast(toast)
        }

        /**
         * This will prepare toast with given [msg] with given [backgroundColor] and [tintColor]
         */
        private fun prepareToast(
            context: Context,
            msg: CharSequence,
            leftDrawable: Int?,
            rightDrawable: Int?,
            isLottie: Boolean,
            @ColorRes backgroundColor: Int,
            @ColorRes tintColor: Int,
            duration: Int
        ): BizToast {
            val builder = Builder(context)
                .setMessage(msg)
                .setBackgroundColor(backgroundColor)
                .setTextColor(tintColor)
                .apply {
                    // Only positive ids are applied, so the -1 passed by the success, warning and
                    // error helpers, or a 0 id, leaves that side hidden.
                    leftDrawable?.let { drawable ->
                        if (drawable > 0) setLeftDrawable(drawable, isLottie)
                    }
                    rightDrawable?.let { drawable ->
                        if (drawable > 0) setRightDrawable(drawable, isLottie)
                    }
                }
            return builder.setDuration(duration).make()
        }
    }
}
