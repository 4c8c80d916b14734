/*
 * Displays a list of header banners in a RecyclerView, choosing one of four layouts for each
 * banner. getItemViewType maps each banner's type to a TYPE_ code, onCreateViewHolder inflates the
 * matching binding into a holder subclass, and onBindViewHolder passes the item and the current
 * listener to that holder's bind. swapData hands lists to ListAdapter, which diffs them with
 * BannerDiffCallBack and rebinds only the rows that changed. Close taps and banner taps are
 * reported through the Listener interface, using the listener each holder received at its last
 * bind.
 */
package in.ralmelor.ui.headerbanner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import in.ralmelor.databinding.LayoutHeaderHorizontalPointBannerBinding;
import in.ralmelor.databinding.LayoutHeaderImageBannerBinding;
import in.ralmelor.databinding.LayoutHeaderParagraphBannerBinding;
import in.ralmelor.databinding.LayoutHeaderVerticalPointBannerBinding;
import in.ralmelor.models.HeaderBanner;
import in.ralmelor.util.ViewExtension;

import java.util.List;
import java.util.Objects;

public class HeaderBannerAdapter extends ListAdapter<HeaderBanner, HeaderBannerAdapter.HeaderBannerViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. The two
     * must stay in step, since a code with no case makes onCreateViewHolder throw.
     */
    public final int TYPE_REGULAR_DESCRIPTION = 0;
    public final int TYPE_HORIZONTAL_DESCRIPTION = 1;
    public final int TYPE_VERTICAL_DESCRIPTION = 2;
    public final int TYPE_IMAGE = 3;
    /**
     * Read on every bind, so a listener set after rows are bound reaches them only once they are
     * rebound. It may be null, and taps are then ignored.
     */
    public Listener listener = null;

    public HeaderBannerAdapter() {
        // The diff callback lets ListAdapter work out list changes off the main thread and post
        // only the rows that changed.
        super(new BannerDiffCallBack());
    }

    @NonNull
    @Override
    public HeaderBannerAdapter.HeaderBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch inflates its layout without attaching it to parent, because RecyclerView
        // adds the item view itself.
        switch (viewType) {
            case TYPE_REGULAR_DESCRIPTION:
                return new RegularItemViewHolder(LayoutHeaderParagraphBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_HORIZONTAL_DESCRIPTION:
                return new HorizontalItemViewHolder(LayoutHeaderHorizontalPointBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_VERTICAL_DESCRIPTION:
                return new VerticalItemViewHolder(LayoutHeaderVerticalPointBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_IMAGE:
                return new ImageBannerViewHolder(LayoutHeaderImageBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                throw new RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly");
        }

    }

    @Override
    public void onBindViewHolder(@NonNull HeaderBannerViewHolder holder, int position) {
        // getItem reads the list ListAdapter currently shows. The listener is passed by value, so
        // the holder's click lambdas keep the one current at this bind.
        holder.bind(getItem(position), listener);
    }

    @Override
    public int getItemViewType(int position) {
        // The banner type must be non-null, because switching on a null enum throws
        // NullPointerException. Any type other than HORIZONTAL, VERTICAL or IMAGE gets the
        // paragraph layout.
        HeaderBanner headerBanner = getItem(position);
        switch (headerBanner.type){
            case HORIZONTAL:
                return TYPE_HORIZONTAL_DESCRIPTION;
            case VERTICAL:
                return TYPE_VERTICAL_DESCRIPTION;
            case IMAGE:
                return TYPE_IMAGE;
            default:
                return TYPE_REGULAR_DESCRIPTION;
        }
    }

    /**
     * ListAdapter keeps this list and diffs it against the previous one. Resubmitting the same
     * instance after changing it is ignored, so callers pass a new list.
     */
    public void swapData(List<HeaderBanner> banners) {
        submitList(banners);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Base holder whose bind does nothing. Each subclass overrides bind for one layout, and
     * onCreateViewHolder only creates subclasses.
     */
    public static class HeaderBannerViewHolder extends RecyclerView.ViewHolder {

        public HeaderBannerViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(HeaderBanner banner, Listener listener) {

        }

    }

    public static class RegularItemViewHolder extends HeaderBannerViewHolder {
        public final LayoutHeaderParagraphBannerBinding binding;

        public RegularItemViewHolder(LayoutHeaderParagraphBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Every branch sets both the shown and the hidden state of each view and its click
         * listener. Holders are reused for other banners and would otherwise keep the previous
         * banner's icon, close button or tap action. A null banner hides the whole layout and
         * leaves the inner views as they were.
         */
        @Override
        public void bind(HeaderBanner banner, Listener listener) {
            if (banner == null) {
                ViewExtension.gone(binding.layoutRegularBanner);
                return;
            }
            ViewExtension.visible(binding.layoutRegularBanner);
            binding.txtTitle.setText(banner.title);
            // Only the first description entry is shown here; a null or empty list gives blank
            // text.
            binding.txtDescription.setText(banner.description != null && !banner.description.isEmpty() ? banner.description.get(0) : "");

            if (banner.icon != null) {
                ViewExtension.visible(binding.imgIcon);
                // icon is used as a drawable resource id.
                binding.imgIcon.setImageResource(banner.icon);
            } else {
                ViewExtension.gone(binding.imgIcon);
            }

            if (banner.isCancelable) {
                ViewExtension.visible(binding.imgBtnClose);
                // The position is read when the button is tapped, not at bind time, so it follows
                // moves made by later list updates.
                binding.imgBtnClose.setOnClickListener(v -> {
                    if (listener != null)
                        listener.onCancel(getAdapterPosition(), banner);
                });
            } else {
                binding.imgBtnClose.setOnClickListener(null);
                ViewExtension.gone(binding.imgBtnClose);
            }

            // isActionable controls both the forward arrow and whether a tap on the whole banner
            // is reported.
            if (banner.isActionable) {
                ViewExtension.visible(binding.forwardIcon);
                binding.getRoot().setOnClickListener(v -> {
                    if (listener != null)
                        listener.onBannerClicked(banner);
                });
            } else {
                binding.getRoot().setOnClickListener(null);
                ViewExtension.gone(binding.forwardIcon);
            }
        }

    }

    public static class HorizontalItemViewHolder extends HeaderBannerViewHolder {

        public final LayoutHeaderHorizontalPointBannerBinding binding;

        public HorizontalItemViewHolder(LayoutHeaderHorizontalPointBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(HeaderBanner banner, Listener listener) {
            if (banner == null) {
                ViewExtension.gone(binding.layoutHorizontalBanner);
                return;
            }
            ViewExtension.visible(binding.layoutHorizontalBanner);
            binding.txtTitle.setText(banner.title);
            List<String> bannerDescription = banner.description;

            if (bannerDescription != null && !bannerDescription.isEmpty()) {
                String point1 = bannerDescription.get(0);
                String point2 = bannerDescription.size() > 1 ? bannerDescription.get(1) : "";

                // Two entries ["Free delivery", "COD"] give "Free delivery" and "COD" separated by
                // four tabs. With one entry the trailing tabs are trimmed off, and an empty first
                // entry with "COD" second becomes just "COD". Entries past the second are not
                // shown.
                String horizontalDescription = point1 + "\t\t\t\t" + point2;
                binding.txtDescription.setText(horizontalDescription.trim());

            } else {
                binding.txtDescription.setText("");
            }

            if (banner.icon != null) {
                ViewExtension.visible(binding.imgIcon);
                binding.imgIcon.setImageResource(banner.icon);
            } else {
                ViewExtension.gone(binding.imgIcon);
            }


            // Close and tap handling work as in RegularItemViewHolder.
            if (banner.isCancelable) {
                ViewExtension.visible(binding.imgBtnClose);
                binding.imgBtnClose.setOnClickListener(v -> {
                    if (listener != null)
                        listener.onCancel(getAdapterPosition(), banner);
                });
            } else {
                binding.imgBtnClose.setOnClickListener(null);
                ViewExtension.gone(binding.imgBtnClose);
            }

            if (banner.isActionable) {
                ViewExtension.visible(binding.forwardIcon);
                binding.getRoot().setOnClickListener(v -> {
                    if (listener != null)
                        listener.onBannerClicked(banner);
                });
            } else {
                binding.getRoot().setOnClickListener(null);
                ViewExtension.gone(binding.forwardIcon);
            }


        }
    }

    public static class VerticalItemViewHolder extends HeaderBannerViewHolder {

        public final LayoutHeaderVerticalPointBannerBinding binding;

        public VerticalItemViewHolder(LayoutHeaderVerticalPointBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(HeaderBanner banner, Listener listener) {
            if (banner == null) {
                ViewExtension.gone(binding.layoutVerticalBanner);
                return;
            }
            ViewExtension.visible(binding.layoutVerticalBanner);
            binding.txtTitle.setText(banner.title);
            List<String> bannerDescription = banner.description;

            if (bannerDescription != null && !bannerDescription.isEmpty()) {
                String point1 = bannerDescription.get(0);
                String point2 = bannerDescription.size() > 1 ? bannerDescription.get(1) : "";

                // Works like the horizontal join but uses a newline, so the points sit on two
                // lines. With one entry, trim drops the trailing newline and the text takes one
                // line.
                String verticalDescription = point1 + "\n" + point2;
                binding.txtDescription.setText(verticalDescription.trim());
            } else {
                binding.txtDescription.setText("");
            }

            if (banner.icon != null) {
                ViewExtension.visible(binding.imgIcon);
                binding.imgIcon.setImageResource(banner.icon);
            } else {
                ViewExtension.gone(binding.imgIcon);
            }

            if (banner.isCancelable) {
                ViewExtension.visible(binding.imgBtnClose);
                binding.imgBtnClose.setOnClickListener(v -> {
                    if (listener != null)
                        listener.onCancel(getAdapterPosition(), banner);
                });
            } else {
                binding.imgBtnClose.setOnClickListener(null);
                ViewExtension.gone(binding.imgBtnClose);
            }

            if (banner.isActionable) {
                ViewExtension.visible(binding.forwardIcon);
                binding.getRoot().setOnClickListener(v -> {
                    if (listener != null)
                        listener.onBannerClicked(banner);
                });
            } else {
                binding.getRoot().setOnClickListener(null);
                ViewExtension.gone(binding.forwardIcon);
            }

        }
    }

    public static class ImageBannerViewHolder extends HeaderBannerViewHolder {
        public final LayoutHeaderImageBannerBinding binding;

        public ImageBannerViewHolder(LayoutHeaderImageBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(HeaderBanner banner, Listener listener) {
            if (banner == null) {
                ViewExtension.gone(binding.layoutImageBanner);
                return;
            }
            ViewExtension.visible(binding.layoutImageBanner);
            String bannerUrl = banner.imageUrl;
            // Clearing the view when there is no URL cancels any pending load and removes the
            // image left from the banner this holder showed before. DiskCacheStrategy.ALL caches
            // both the downloaded source and the resized result.
            if (bannerUrl != null)
                Glide.with(binding.getRoot().getContext())
                        .load(bannerUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.imageBanner);
            else
                Glide.with(binding.getRoot().getContext()).clear(binding.imageBanner);

            if (banner.isCancelable) {
                ViewExtension.visible(binding.imgBtnClose);
                binding.imgBtnClose.setOnClickListener(v -> {
                    if (listener != null)
                        listener.onCancel(getAdapterPosition(), banner);
                });
            } else {
                binding.imgBtnClose.setOnClickListener(null);
                ViewExtension.gone(binding.imgBtnClose);
            }

            // Unlike the text layouts, this one ignores isActionable. A tap is reported only when
            // actionUrl is non-empty, and there is no forward arrow to toggle.
            if (banner.actionUrl == null || banner.actionUrl.isEmpty()) {
                binding.getRoot().setOnClickListener(null);
            } else {
                binding.getRoot().setOnClickListener(v -> {
                    if (listener != null)
                        listener.onBannerClicked(banner);
                });
            }

        }
    }


    /**
     * Two items are the same banner when their bannerIds are equal, so bannerId must be non-null.
     * HeaderBanner.equals compares bannerId alone, so the shown fields are compared as well.
     */
    public static class BannerDiffCallBack extends DiffUtil.ItemCallback<HeaderBanner> {
        /**
         * Private, but the enclosing adapter can still call it, so only this file creates
         * instances.
         */
        private BannerDiffCallBack() {
        }

        @Override
        public boolean areItemsTheSame(@NonNull HeaderBanner oldItem, @NonNull HeaderBanner newItem) {
            return oldItem.bannerId.equals(newItem.bannerId);
        }

        @Override
        public boolean areContentsTheSame(@NonNull HeaderBanner oldItem, @NonNull HeaderBanner newItem) {
            // Returning false makes ListAdapter rebind that row with the new item, which resets
            // its text, images, visibility and listeners.
            return oldItem.equals(newItem)
                    && oldItem.type == newItem.type
                    && Objects.equals(oldItem.title, newItem.title)
                    && Objects.equals(oldItem.imageUrl, newItem.imageUrl)
                    && Objects.equals(oldItem.actionUrl, newItem.actionUrl)
                    && Objects.equals(oldItem.icon, newItem.icon)
                    && oldItem.isCancelable == newItem.isCancelable
                    && oldItem.isActionable == newItem.isActionable
                    && Objects.equals(oldItem.description, newItem.description);
        }
    }


    /**
     * onCancel carries the adapter position read at tap time so the host can remove the same entry
     * from its own list.
     */
    public interface Listener {
        void onBannerClicked(HeaderBanner banner);

        void onCancel(int position, HeaderBanner banner);
    }


}
