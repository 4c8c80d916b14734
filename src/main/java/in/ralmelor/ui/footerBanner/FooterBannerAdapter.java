/*
 * Drives a RecyclerView of footer banners: ListAdapter diffs each submitted FooterBanner list with
 * BannerDiffCallBack, getItemViewType turns each banner's Type into an int view type, and
 * onCreateViewHolder inflates the matching layout and holder. On bind, each holder fills its views
 * from the banner and wires its action to the Listener. The FragmentManager is then handed to
 * every holder, but only the video holder uses it, to place a YoutubeFragment. setFragmentManager
 * must run before a video row binds, and a listener set later reaches only rows bound afterwards.
 */
package in.ralmelor.ui.footerBanner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.ralmelor.R;
import in.ralmelor.databinding.ViewBottomBannerImageOnlyBinding;
import in.ralmelor.databinding.ViewBottomBannerParagraphBinding;
import in.ralmelor.databinding.ViewBottomBannerPlainCardBinding;
import in.ralmelor.databinding.ViewBottomBannerPointListBinding;
import in.ralmelor.databinding.ViewBottomBannerTextWithImageBinding;
import in.ralmelor.models.FooterBanner;
import in.ralmelor.util.Utils;
import in.ralmelor.util.ViewExtension;

import java.util.List;
import java.util.Objects;

public class FooterBannerAdapter extends ListAdapter<FooterBanner, FooterBannerAdapter.FooterBannerViewHolder> {
  /**
   * View type ids returned by getItemViewType and switched on in onCreateViewHolder; each must
   * stay distinct, and an id with no case there makes onCreateViewHolder throw.
   */
  public final int TYPE_REGULAR = 0;
  public final int TYPE_VERTICAL = 1;
  public final int TYPE_HORIZONTAL = 2;
  public final int TYPE_VIDEO = 3;
  public final int TYPE_IMAGE_AND_TEXT = 4;
  public final int TYPE_IMAGE = 5;
  /**
   * Null until setListener; each click handler checks the listener it captured at bind time, so
   * with a null listener taps do nothing.
   */
  public Listener listener = null;
  /**
   * Passed to every holder on each bind; VideoBannerViewHolder calls isStateSaved on it, so it
   * must be set before a video banner binds.
   */
  public FragmentManager fragmentManager;

  public FooterBannerAdapter() {
     super(new BannerDiffCallBack());
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void setFragmentManager(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  @NonNull @Override
  public FooterBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    // horizontal banners have no layout of their own and use the point list layout
    switch (viewType) {
      case TYPE_REGULAR:
        ViewBottomBannerParagraphBinding viewBottomBannerParagraphBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.view_bottom_banner_paragraph, parent, false);
        return new ParagraphBannerViewHolder(viewBottomBannerParagraphBinding);
      case TYPE_VERTICAL:
      case TYPE_HORIZONTAL:
        ViewBottomBannerPointListBinding viewBottomBannerPointListBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.view_bottom_banner_point_list, parent, false);
        return new ListBannerViewHolder(viewBottomBannerPointListBinding);
      case TYPE_VIDEO:
        ViewBottomBannerPlainCardBinding viewBottomBannerPlainCardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
            R.layout.view_bottom_banner_plain_card, parent, false);
        return new VideoBannerViewHolder(viewBottomBannerPlainCardBinding);
      case TYPE_IMAGE_AND_TEXT:
        ViewBottomBannerTextWithImageBinding viewBottomBannerTextWithImageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
            R.layout.view_bottom_banner_text_with_image, parent, false);
        return new ImageAndTextBannerViewHolder(viewBottomBannerTextWithImageBinding);
      case TYPE_IMAGE:
        ViewBottomBannerImageOnlyBinding viewBottomBannerImageOnlyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
            R.layout.view_bottom_banner_image_only, parent, false);
        return new ImageBannerViewHolder(viewBottomBannerImageOnlyBinding);
      default:
        throw new RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly");
    }
  }

  /**
   * bind must come before setFragment, because the video holder's setFragment reads the banner
   * field that bind stores.
   */
  @Override public void onBindViewHolder(@NonNull FooterBannerViewHolder holder, int position) {
    holder.bind(getItem(position), listener);
    holder.setFragment(fragmentManager);
  }

  /**
   * Example: a banner of Type.IMAGE_AND_TEXT yields 4, which onCreateViewHolder turns into an
   * ImageAndTextBannerViewHolder.
   */
  @Override public int getItemViewType(int position) {
    switch (getItem(position).getType()) {
      case REGULAR:
        return TYPE_REGULAR;
      case VERTICAL:
        return TYPE_VERTICAL;
      case HORIZONTAL:
        return TYPE_HORIZONTAL;
      case VIDEO:
        return TYPE_VIDEO;
      case IMAGE_AND_TEXT:
        return TYPE_IMAGE_AND_TEXT;
      case IMAGE:
        return TYPE_IMAGE;
    }

    // Reached only if a Type constant has no case above; all six current constants return earlier.
    return TYPE_REGULAR;
  }

  /**
   * Receives the banner whose action was tapped, from a continue button or, for image-only
   * banners, from the whole row.
   */
  public interface Listener {
    void onBannerClicked(FooterBanner banner);
  }

  /**
   * Base holder whose bind and setFragment do nothing; subclasses override only what they use, so
   * holders without a fragment ignore the FragmentManager.
   */
  public static class FooterBannerViewHolder extends RecyclerView.ViewHolder {

    public FooterBannerViewHolder(@NonNull View itemView) {
      super(itemView);
    }

    public void bind(FooterBanner banner, Listener listener) {
    }

    public void setFragment(FragmentManager fragmentManager) {
    }
  }

  public static class ParagraphBannerViewHolder extends FooterBannerViewHolder {
    public final ViewBottomBannerParagraphBinding binding;

    public ParagraphBannerViewHolder(ViewBottomBannerParagraphBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override public void bind(FooterBanner banner, Listener listener) {
      // A null item hides the whole card and leaves the inner views as they were.
      if (banner == null) {
        ViewExtension.gone(binding.layoutParagraphBottomBanner);
        return;
      }

      ViewExtension.visible(binding.layoutParagraphBottomBanner);

      binding.titleText.setText(banner.getTitle());

      String subTitle = banner.getSubTitle();

      if (subTitle == null || subTitle.isEmpty()) {
        ViewExtension.gone(binding.subContentText);
      } else {
        ViewExtension.visible(binding.subContentText);
        binding.subContentText.setText(subTitle);
      }

      // Holders are recycled, so each branch sets both visibility and content; hiding the button
      // also drops its click listener, so a tap cannot fire for the banner bound before.
      if(banner.getActionTitle() == null || banner.getActionTitle().isEmpty()) {
        ViewExtension.gone(binding.continueButton);
        binding.continueButton.setOnClickListener(null);
      } else {
        ViewExtension.visible(binding.continueButton);
        binding.continueButton.setText(banner.getActionTitle());
        // The lambda captures this banner and listener, so a later change to the adapter's
        // listener does not reach this row until it is bound again.
        binding.continueButton.setOnClickListener(view -> {
          if (listener != null) {
            listener.onBannerClicked(banner);
          }
        });
      }

    }
  }

  public static class ListBannerViewHolder extends FooterBannerViewHolder {
    public final ViewBottomBannerPointListBinding binding;

    public ListBannerViewHolder(ViewBottomBannerPointListBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override public void bind(FooterBanner banner, Listener listener) {
      if (banner == null) {
        ViewExtension.gone(binding.layoutPointListBottomBanner);
        return;
      }

      ViewExtension.visible(binding.layoutPointListBottomBanner);

      binding.titleText.setText(banner.getTitle());

      List<String> descriptionList = banner.getDescriptionList();

      // At most two descriptions are shown: ["A"] shows A and hides the second line, while ["A",
      // "B", "C"] shows A and B and ignores C.
      boolean noDescriptions = descriptionList == null || descriptionList.isEmpty();

      // A null first entry hides the first line the same way an empty or null list does.
      String txtDescOne = noDescriptions ? null : descriptionList.get(0);
      if (txtDescOne != null) {
        binding.txtDescOne.setText(txtDescOne);
        ViewExtension.visible(binding.txtDescOne);
      } else {
        ViewExtension.gone(binding.txtDescOne);
      }

      // The size check keeps get(1) from running on a one-element list.
      String txtDescTwo = !noDescriptions && descriptionList.size() > 1 ? descriptionList.get(1) : null;
      if (txtDescTwo != null) {
        binding.txtDescTwo.setText(txtDescTwo);
        ViewExtension.visible(binding.txtDescTwo);
      } else {
        ViewExtension.gone(binding.txtDescTwo);
      }

      if(banner.getActionTitle() == null || banner.getActionTitle().isEmpty()) {
        ViewExtension.gone(binding.continueButton);
        binding.continueButton.setOnClickListener(null);
      } else {
        binding.continueButton.setText(banner.getActionTitle());
        ViewExtension.visible(binding.continueButton);
        binding.continueButton.setOnClickListener(view -> {
          if (listener != null) {
            listener.onBannerClicked(banner);
          }
        });
      }

    }
  }

  public static class VideoBannerViewHolder extends FooterBannerViewHolder {
    public final ViewBottomBannerPlainCardBinding binding;
    public FooterBanner banner;

    public VideoBannerViewHolder(ViewBottomBannerPlainCardBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * Only stores the banner for setFragment; no view of this holder is filled from it.
     */
    @Override public void bind(FooterBanner banner, Listener listener) {
      if (banner == null) {
        ViewExtension.gone(binding.layoutParagraphBottomBanner);
        return;
      }

      this.banner = banner;
    }

    @Override public void setFragment(FragmentManager fragmentManager) {
      // Committing after the state is saved makes commit throw IllegalStateException, so the
      // fragment is skipped instead.
      if (fragmentManager.isStateSaved()) return;
      super.setFragment(fragmentManager);
      // Built from the banner stored by bind; the YouTube key, video URL, title and subtitle are
      // passed in that order.
      YoutubeFragment youtubeFragment =
          YoutubeFragment.newInstance(banner.youTubeKey, banner.getVideoUrl(), banner.getTitle(), banner.getSubTitle());

      // Each call commits a new replace into the container without a back-stack entry. The tag
      // is the class name, so findFragmentByTag returns the latest one.
      fragmentManager.beginTransaction()
          .replace(R.id.layout_paragraph_bottom_banner, youtubeFragment,
              YoutubeFragment.class.getSimpleName())
          .commit();
    }
  }

  public static class ImageAndTextBannerViewHolder extends FooterBannerViewHolder {
    public final ViewBottomBannerTextWithImageBinding binding;

    public ImageAndTextBannerViewHolder(ViewBottomBannerTextWithImageBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override public void bind(FooterBanner banner, Listener listener) {
      if (banner == null) {
        ViewExtension.gone(binding.layoutImageWithParaBottomBanner);
        return;
      }

      ViewExtension.visible(binding.layoutImageWithParaBottomBanner);

      binding.titleText.setText(banner.getTitle());

      String subTitle = banner.getSubTitle();

      if (subTitle == null || subTitle.isEmpty()) {
        ViewExtension.gone(binding.subContentText);
      } else {
        ViewExtension.visible(binding.subContentText);
        binding.subContentText.setText(subTitle);
      }

      String imageUrl = banner.getImageUrl();
      // Only null hides the image; an empty URL is still passed to Utils.loadImage, with 350 and
      // 350 as the size arguments.
      if (imageUrl != null) {
        Utils.loadImage(binding.getRoot().getContext(), imageUrl, binding.iconDhoni, 350, 350);
        ViewExtension.visible(binding.iconDhoni);
      } else {
        ViewExtension.gone(binding.iconDhoni);
      }

      if(banner.getActionTitle() == null || banner.getActionTitle().isEmpty()) {
        ViewExtension.gone(binding.continueButton);
        binding.continueButton.setOnClickListener(null);
      } else {
        binding.continueButton.setText(banner.getActionTitle());
        ViewExtension.visible(binding.continueButton);
        binding.continueButton.setOnClickListener(view -> {
          if (listener != null) {
            listener.onBannerClicked(banner);
          }
        });
      }

    }
  }

  public static class ImageBannerViewHolder extends FooterBannerViewHolder {
    public final ViewBottomBannerImageOnlyBinding binding;

    public ImageBannerViewHolder(ViewBottomBannerImageOnlyBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override public void bind(FooterBanner banner, Listener listener) {
      if (banner == null) {
        ViewExtension.gone(binding.layoutImageBottomBanner);
        return;
      }

      // A non-null item shows the card again, since a recycled holder may have been hidden by an
      // earlier null bind.
      ViewExtension.visible(binding.layoutImageBottomBanner);

      binding.titleText.setText(banner.getTitle());

      String imageUrl = banner.getImageUrl();
      if (imageUrl != null) {
        // Same null check as the image-and-text holder, but with 500 and 500 as the size
        // arguments.
        Utils.loadImage(binding.getRoot().getContext(), imageUrl, binding.iconDhoni, 500, 500);
        ViewExtension.visible(binding.iconDhoni);
      } else {
        ViewExtension.gone(binding.iconDhoni);
      }

      // This layout has no continue button: with an action title the whole root becomes clickable,
      // otherwise its click listener is removed.
      if (banner.getActionTitle() == null || banner.getActionTitle().isEmpty()) {
        binding.getRoot().setOnClickListener(null);
      } else {
        binding.getRoot().setOnClickListener(view -> {
          if (listener != null) {
            listener.onBannerClicked(banner);
          }
        });
      }

    }
  }

  /**
   * The constructor is private, so only the enclosing FooterBannerAdapter creates this callback,
   * for its ListAdapter superclass.
   */
  public static class BannerDiffCallBack extends DiffUtil.ItemCallback<FooterBanner> {

    private BannerDiffCallBack() {
    }

    /**
     * Rows are matched by bannerId, so a banner whose id is unchanged counts as the same row and
     * is moved or rebound rather than removed and reinserted.
     */
    @Override public boolean areItemsTheSame(@NonNull FooterBanner oldItem,
        @NonNull FooterBanner newItem) {
      return oldItem.getBannerId().equals(newItem.getBannerId());
    }

    @Override public boolean areContentsTheSame(@NonNull FooterBanner oldItem,
        @NonNull FooterBanner newItem) {
      // FooterBanner.equals compares bannerId alone, so the shown fields are compared as well.
      return oldItem.equals(newItem)
          && oldItem.getType() == newItem.getType()
          && Objects.equals(oldItem.getTitle(), newItem.getTitle())
          && Objects.equals(oldItem.getSubTitle(), newItem.getSubTitle())
          && Objects.equals(oldItem.getImageUrl(), newItem.getImageUrl())
          && Objects.equals(oldItem.getActionTitle(), newItem.getActionTitle())
          && Objects.equals(oldItem.getVideoUrl(), newItem.getVideoUrl())
          && Objects.equals(oldItem.youTubeKey, newItem.youTubeKey)
          && Objects.equals(oldItem.getDescriptionList(), newItem.getDescriptionList());
    }
  }


}
