/*
 * Holds the views of the data-sync FAQ page layout as public fields, among them an included
 * toolbar binding, a web view and a call-support action. Static methods create the binding:
 * inflate builds it from R.layout.data_sync_faq_page_layout, and bind attaches it to a view
 * already inflated from that layout.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class DataSyncFaqPageLayoutBinding extends ViewDataBinding {

    @NonNull
    public final in.elveza.databinding.ToolbarWithTitleBinding appbarLayout;

    @NonNull
    public final LinearLayout callCustomerSupportCta;

    @NonNull
    public final LinearLayout ctaContainer;

    @NonNull
    public final TextView tvSecondaryCta;

    @NonNull
    public final WebView webView;

    /**
     * _localFieldCount tells the base class how many observable slots the concrete binding tracks.
     * The views arrive already resolved by the subclass constructor.
     */
    public DataSyncFaqPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        in.elveza.databinding.ToolbarWithTitleBinding appbarLayout,
        LinearLayout callCustomerSupportCta, LinearLayout ctaContainer, TextView tvSecondaryCta,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.callCustomerSupportCta = callCustomerSupportCta;
        this.ctaContainer = ctaContainer;
        this.tvSecondaryCta = tvSecondaryCta;
        this.webView = webView;
    }

    /**
     * Uses the default binding component. root and attachToRoot are passed through as for
     * LayoutInflater.inflate, so with attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static DataSyncFaqPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DataSyncFaqPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DataSyncFaqPageLayoutBinding>inflateInternal(inflater, R.layout.data_sync_faq_page_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DataSyncFaqPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DataSyncFaqPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent given, the layout is inflated unattached.
        return ViewDataBinding.<DataSyncFaqPageLayoutBinding>inflateInternal(inflater, R.layout.data_sync_faq_page_layout, null, false, component);
    }

    public static DataSyncFaqPageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DataSyncFaqPageLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the binding lookup which binding to build for an existing view, so
        // the view must come from that layout.
        return (DataSyncFaqPageLayoutBinding)bind(component, view, R.layout.data_sync_faq_page_layout);
    }
}
