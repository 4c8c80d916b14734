package in.ralmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Generated binding base for the header banner, which holds only the banner RecyclerView.
 */
public abstract class ViewHeaderBannerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerBanner;

    public ViewHeaderBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerBanner = recyclerBanner;
    }
}
