/*
 * Custom ConstraintLayout that inflates its footer banner layout into itself as soon as it is
 * constructed. It puts a FooterBannerAdapter on the layout's RecyclerView and forwards banner
 * clicks and scroll events to a single Listener. Callers set the listener, then pass banners to
 * setBanners, which hands the list and a FragmentManager to the adapter.
 */
package in.ralmelor.ui.footerBanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import in.ralmelor.R;
import in.ralmelor.databinding.ViewFooterBannerBinding;
import in.ralmelor.models.FooterBanner;

import java.util.ArrayList;
import java.util.List;

public class FooterBannerView extends ConstraintLayout {
    public final Context context;
    public ViewFooterBannerBinding binding = null;
    public FooterBannerAdapter adapter;
    public Listener listener;
    public String youTubeKey = "";

    public FooterBannerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflation runs inside the constructor, so binding and adapter already exist before any
        // setter can be called.
        showFooterBanners();
    }

    public void showFooterBanners() {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated layout becomes a child of this view instead of
        // being returned for the caller to attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_footer_banner, this, true);
        setView();
    }

    public final void setView() {
        adapter = new FooterBannerAdapter();
        adapter.setListener(new FooterBannerAdapter.Listener() {
            @Override
            public void onBannerClicked(FooterBanner banner) {
                if (listener != null) {
                    listener.onBannerClicked(banner);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Each onScrolled callback reports onBannerShown when a listener is set, so a listener can
        // receive it many times during one scroll.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (listener != null) {
                    listener.onBannerShown();
                }
            }
        });
    }

    public void setBanners(List<FooterBanner> footerBannerList, FragmentManager fragmentManager) {
        // This is a shallow copy, so later additions or removals on the caller's list do not reach
        // the adapter, and a null list throws here.
        List<FooterBanner> bannerList = new ArrayList<>(footerBannerList);
        if (adapter != null) {
            adapter.setFragmentManager(fragmentManager);
            adapter.submitList(bannerList);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setYouTubeKey(String youTubeKey) {
        this.youTubeKey = youTubeKey;
    }

    public interface Listener {
        void onBannerShown();
        void onBannerClicked(FooterBanner banner);
    }
}
