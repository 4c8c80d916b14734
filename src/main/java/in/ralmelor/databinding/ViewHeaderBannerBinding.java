/*
 * Abstract binding for the header banner layout, exposing its RecyclerView as recyclerBanner.
 */
package in.ralmelor.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import in.ralmelor.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHeaderBannerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerBanner;

    public ViewHeaderBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerBanner = recyclerBanner;
    }

    /**
     * Inflates R.layout.view_header_banner through inflateInternal with the default binding
     * component; with attachToRoot false, root only supplies layout parameters and the new view is
     * not added to it.
     */
    @NonNull
    public static ViewHeaderBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewHeaderBannerBinding>inflateInternal(inflater, R.layout.view_header_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
