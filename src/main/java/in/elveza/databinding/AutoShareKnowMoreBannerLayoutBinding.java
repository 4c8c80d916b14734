/*
 * Declares the views and the vm variable that the auto-share know-more banner layout exposes. It
 * also offers static inflate and bind entry points that create or attach a binding for that
 * layout. The abstract setVm is left to a concrete subclass, which handles the actual view
 * updates.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.fragment.autoshare.presenter.AutoShareKnowMoreWidgetViewModel;

public abstract class AutoShareKnowMoreBannerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvKnowMoreCta;

    @NonNull
    public final TextView tvMainText;

    @NonNull
    public final TextView tvSubText;

    /**
     * Holds the current vm. Subclasses write it in setVm, and getVm reads it back, with null when
     * none has been set.
     */
    @Nullable
    public AutoShareKnowMoreWidgetViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass watches. The three TextViews
     * are stored as given.
     */
    public AutoShareKnowMoreBannerLayoutBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, TextView tvKnowMoreCta, TextView tvMainText, TextView tvSubText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvKnowMoreCta = tvKnowMoreCta;
        this.tvMainText = tvMainText;
        this.tvSubText = tvSubText;
    }

    public abstract void setVm(@Nullable AutoShareKnowMoreWidgetViewModel vm);

    @Nullable
    public AutoShareKnowMoreWidgetViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static AutoShareKnowMoreBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads without a component use DataBindingUtil's default component and pass it
        // on to the deprecated overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AutoShareKnowMoreBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the banner layout into root, attaching it only when attachToRoot is true, and
        // returns its binding.
        return ViewDataBinding.<AutoShareKnowMoreBannerLayoutBinding>inflateInternal(inflater, R.layout.auto_share_know_more_banner_layout, root, attachToRoot, component);
    }

    @NonNull
    public static AutoShareKnowMoreBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AutoShareKnowMoreBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<AutoShareKnowMoreBannerLayoutBinding>inflateInternal(inflater, R.layout.auto_share_know_more_banner_layout, null, false, component);
    }

    public static AutoShareKnowMoreBannerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AutoShareKnowMoreBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that already holds this layout. The cast assumes the view was inflated
        // from auto_share_know_more_banner_layout.
        return (AutoShareKnowMoreBannerLayoutBinding)bind(component, view, R.layout.auto_share_know_more_banner_layout);
    }
}
