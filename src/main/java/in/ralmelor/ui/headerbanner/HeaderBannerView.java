/*
 * Hosts a banner RecyclerView inside a custom layout. Construction inflates the layout and wires
 * up a HeaderBannerAdapter and a snap helper. The view keeps its own copy of the banners in data.
 * setData replaces that copy, and a cancel tap removes the tapped position from it, resubmits a
 * fresh copy, and hides the list once nothing is left. Taps and cancels are then passed on to the
 * Listener set by the host.
 */
package in.ralmelor.ui.headerbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import in.ralmelor.databinding.ViewHeaderBannerBinding;
import in.ralmelor.models.HeaderBanner;

import java.util.ArrayList;
import java.util.List;

public class HeaderBannerView extends ConstraintLayout {

    public ViewHeaderBannerBinding binding;
    public final Context context;
    public HeaderBannerAdapter adapter;
    public final List<HeaderBanner> data = new ArrayList<>();
    public Listener listener;
    public HeaderBannerView(Context context, AttributeSet attrs){
        super(context,attrs);
        binding = null;
        this.context = context;
        setup();

    }

    public final void setup() {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToParent true adds the inflated layout as a child of this view.
        binding = ViewHeaderBannerBinding.inflate(inflater, this, true);
        setRecyclerView();
    }

    public final void setRecyclerView() {
        adapter = new HeaderBannerAdapter();
        adapter.setListener(new HeaderBannerAdapter.Listener() {
            @Override
            public void onBannerClicked(HeaderBanner banner) {
                if (listener != null) listener.onBannerClicked(banner);
            }

            @Override
            public void onCancel(int position, HeaderBanner banner) {
                // position indexes the list last submitted. It matches data because both change
                // together here and in setData.
                if (!data.isEmpty()) data.remove(position);
                if (!data.isEmpty()) {
                    binding.recyclerBanner.setVisibility(VISIBLE);
                    // A new instance is needed because ListAdapter ignores a resubmitted list it
                    // already holds.
                    adapter.swapData(new ArrayList<>(data));
                } else {
                    binding.recyclerBanner.setVisibility(GONE);
                }
                if (listener != null) listener.onBannerCancel(banner);
            }
        });
        binding.recyclerBanner.setAdapter(adapter);
        // LinearSnapHelper settles on the item nearest the center after a scroll or fling ends.
        SnapHelper horizontalHelper = new LinearSnapHelper();

        horizontalHelper.attachToRecyclerView(binding.recyclerBanner);
    }

    public void setData(List<HeaderBanner> data) {
        // The caller's list is copied, so later changes to it do not affect the banners shown; a
        // null list throws from addAll.
        this.data.clear();
        this.data.addAll(data);
        // An empty list leaves the current visibility unchanged and still submits an empty copy.
        if (!this.data.isEmpty()) binding.recyclerBanner.setVisibility(VISIBLE);
        if (adapter != null) adapter.swapData(new ArrayList<>(this.data));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onBannerClicked(HeaderBanner banner);

        void onBannerCancel(HeaderBanner banner);
    }
}
