/*
 * Shows rewards in a RecyclerView and marks each one unlocked or locked against the user's
 * referral point total passed to setResult. A reward is unlocked only when its status is "active"
 * in any case and the total is at least its required points. Unlocked cards get the success
 * background, a primary-tinted button and a full-colour image; locked ones get a grayscale image
 * and either a Redeemed label or a lock icon with "Refer To Unlock". Both the card and its button
 * report the reward to the optional Listener.
 */
package in.elveza.adapter.refer_and_earn;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.databinding.ViewRewardsListItemBinding;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.pojo.refer_and_earn.Rewards;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.RewardsListViewHolder> {

    public interface Listener {
        void onRewardClick(final Rewards rewards);
    }

    private final List<Rewards> rewardsList = new ArrayList<>();
    private Listener listener;
    /**
     * The point total every row is compared with; it is set together with the list so both change
     * in one refresh.
     */
    private int referralPoints;

    /**
     * This setter clears first, so a null or empty result empties the list; the point total is
     * stored before notifyDataSetChanged so that rebound rows see the new value.
     */
    public void setResult(final List<Rewards> result, int totalReferralPoints) {
        this.rewardsList.clear();
        if (Utils.isNotEmpty(result)) {
            this.rewardsList.addAll(result);
        }
        this.referralPoints = totalReferralPoints;
        notifyDataSetChanged();
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * Has the same effect as setListener; either one may be used.
     */
    public void setListeners(final Listener listener) {
        this.listener = listener;
    }

    public List<Rewards> getItemResult() {
        return this.rewardsList;
    }

    @Override
    public RewardsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewRewardsListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_rewards_list_item, parent, false);
        return new RewardsListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RewardsListViewHolder holder, int position) {
        Rewards rewards = this.rewardsList.get(position);
        holder.setView(rewards);
    }

    @Override
    public int getItemCount() {
        if(this.rewardsList != null) {
           return this.rewardsList.size();
        } else {
          return 0;
        }
    }

    public class RewardsListViewHolder extends RecyclerView.ViewHolder {
        private final ViewRewardsListItemBinding binding;
        private final ColorStateList defaultBtnTint;

        public RewardsListViewHolder(ViewRewardsListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            // The inflated button tint is saved so that a locked row can restore it after this
            // holder was earlier bound as unlocked and tinted primary.
            this.defaultBtnTint = itemBinding.btnLayout.getBackgroundTintList();
        }

        public void setView(final Rewards result) {
            if(result != null) {
              Context mContext = binding.getRoot().getContext();
              String imgUrl = result.imgUrl;
              if (Utils.isNotEmpty(imgUrl)) {
                ImageUtils.loadImageFromUrl(binding.rewardImg, imgUrl, new ImageLoadCallback() {
                  @Override
                  public void onSuccess() {
                  }
                  @Override
                  public void onError() {
                  }
                });
              }
              String name = result.name;
              // Name and worth are always set, to empty text when missing, so a recycled row does
              // not keep another reward's values.
              if (Utils.isNotEmpty(name)) {
                 binding.rewardName.setText(name);
              } else {
                 binding.rewardName.setText("");
              }
              int requiredPoints = result.requiredPoints;
              // Example: 150 required points gives "worth 150 points"; 0 or a negative value shows
              // nothing.
              if (requiredPoints > 0) {
                 binding.rewardWorth.setText(String.format("worth %d points", requiredPoints));
              } else {
                 binding.rewardWorth.setText("");
              }
              String status = result.status;
              boolean isUnlocked = false;
              // Example: status "ACTIVE" with 150 required and 200 points is unlocked, while the
              // same reward with 100 points is locked; an active reward needing 0 points is
              // unlocked at any non-negative total.
              if(Utils.isNotEmpty(status) && status.equalsIgnoreCase("active") && referralPoints >= requiredPoints) {
                 isUnlocked = true;
              }
              if(isUnlocked) {
                binding.rewardCardBg.setBackground(mContext.getDrawable(R.drawable.success_reward_card));
                binding.btnLayout.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.primary)));
                binding.btnReferRedeem.setTextAppearance(mContext, R.style.TextView_RegularFont_BoldStyle_DarkPrimary_Small);
                binding.btnReferRedeem.setTextColor(mContext.getResources().getColor(R.color.white));
                binding.btnReferRedeem.setText("Redeem");
                binding.rewardImg.clearColorFilter();
                ViewExtensionsKt.gone(binding.lockImg);
              } else {
                binding.rewardCardBg.setBackground(mContext.getDrawable(R.drawable.inactive_reward_card));
                binding.btnLayout.setBackgroundTintList(defaultBtnTint);
                binding.btnReferRedeem.setTextAppearance(mContext, R.style.TextView_RegularFont_BoldStyle_DarkPrimary_Small);
                binding.btnReferRedeem.setTextColor(mContext.getResources().getColor(R.color.primary));
                // Show the reward image in grayscale while it is locked
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 removes all colour; the unlocked branch clears this filter, so a
                // reused view gets its colour back.
                colorMatrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                binding.rewardImg.setColorFilter(filter);
                // Among locked rewards a redeemed status hides the lock icon; every other status,
                // including an active reward the user cannot yet afford, shows it.
                if(Utils.isNotEmpty(status) && status.equalsIgnoreCase("redeemed")) {
                  binding.btnReferRedeem.setText("Redeemed");
                  ViewExtensionsKt.gone(binding.lockImg);
                } else {
                  binding.btnReferRedeem.setText("Refer To Unlock");
                  ViewExtensionsKt.visible(binding.lockImg);
                }
              }
              // Card and button give the same callback for locked and unlocked rewards alike, so
              // the listener itself decides what a locked reward does.
              binding.rewardCard.setOnClickListener(v -> {
                if (listener != null) {
                  listener.onRewardClick(result);
                }
              });
              binding.btnReferRedeem.setOnClickListener(v -> {
                if (listener != null) {
                  listener.onRewardClick(result);
                }
              });
            }
        }
    }
}
