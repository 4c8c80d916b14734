/*
 * Gives typed handles to the four views of the splash screen layout: logo, partnerHeader,
 * partnerName and safeText. Instances come from inflate, which inflates
 * R.layout.activity_splash_screen, or from bind, which wraps a view already inflated from that
 * layout. The overloads that take no component pass DataBindingUtil's default component on to the
 * deprecated overloads that take one.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.widget.TextView partnerHeader;
    @NonNull
    public final android.widget.TextView partnerName;
    @NonNull
    public final android.widget.TextView safeText;
    /**
     * Stores the views in parameter order. The three TextViews share a type, so swapping any two
     * of them still compiles but attaches the wrong text to each field.
     */
    public ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logo, android.widget.TextView partnerHeader, android.widget.TextView partnerName
        , android.widget.TextView safeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.partnerHeader = partnerHeader;
        this.partnerName = partnerName;
        this.safeText = safeText;
    }
    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and it receives the inflated views only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // view to a hierarchy itself.
        return androidx.databinding.ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, null, false, component);
    }
    public static ActivitySplashScreenBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_splash_screen.
        return (ActivitySplashScreenBinding)bind(component, view, R.layout.activity_splash_screen);
    }
}
