/*
 * Lists redemption history entries in a RecyclerView, one card per entry, showing the reward's
 * image and name, a status message chosen from the reward type, and the claim date. setResult
 * copies a non-empty list in and always refreshes; binding goes through the view holder's setView,
 * and card taps pass the bound entry to the optional Listener.
 */
package in.elveza.adapter.refer_and_earn;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.databinding.ViewRewardHistoryListItemBinding;
import in.elveza.enums.RewardsType;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.pojo.refer_and_earn.RedeemHistory;
import in.elveza.pojo.refer_and_earn.Rewards;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RedeemHistoryAdapter extends RecyclerView.Adapter<RedeemHistoryAdapter.RedeemHistoryListViewHolder> {
    public interface Listener {
        void onItemClick(final RedeemHistory result);
    }

    private final List<RedeemHistory> redeemHistoryList = new ArrayList<>();
    private Listener listener;

    /**
     * A null or empty list keeps the previous entries, yet notifyDataSetChanged still runs.
     */
    public void setResult(final List<RedeemHistory> result) {
        if (Utils.isNotEmpty(result)) {
            this.redeemHistoryList.clear();
            this.redeemHistoryList.addAll(result);
        }
        notifyDataSetChanged();
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    public List<RedeemHistory> getItemResult() {
        return this.redeemHistoryList;
    }

    @Override
    public RedeemHistoryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewRewardHistoryListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_reward_history_list_item, parent, false);
        return new RedeemHistoryListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RedeemHistoryListViewHolder holder, int position) {
        RedeemHistory redeemHistory = this.redeemHistoryList.get(position);
        holder.setView(redeemHistory);
    }

    @Override
    public int getItemCount() {
       return this.redeemHistoryList.size();
    }

    public class RedeemHistoryListViewHolder extends RecyclerView.ViewHolder {
        private final ViewRewardHistoryListItemBinding binding;

        public RedeemHistoryListViewHolder(ViewRewardHistoryListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public void setView(final RedeemHistory result) {
            if(result != null) {
              // Image, name and status message all come from the nested reward; when it is null
              // only the date and the click handler are set.
              Rewards rewards = result.reward;
              if (rewards != null) {
                String img = rewards.imgUrl;
                if (Utils.isNotEmpty(img)) {
                  // Both callbacks are empty, so this code takes no action on the outcome of the
                  // load.
                  ImageUtils.loadImageFromUrl(binding.rewardImg, img, new ImageLoadCallback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError() {
                    }
                  });
                }
                String name = rewards.name;
                if (Utils.isNotEmpty(name)) {
                  binding.rewardName.setText(name);
                }
                String type = rewards.type;
                String message;
                // The type is matched against each RewardsType key without regard to case, and a
                // null or unknown type falls through to the generic message. Example: a type equal
                // to the subscription extension key gives "Successfully Extended".
                if(RewardsType.DIGITAL_VOUCHER.getKey().equalsIgnoreCase(type)) {
                  message = "Successfully Delivered";
                } else if(RewardsType.SUBSCRIPTION_EXTENSION.getKey().equalsIgnoreCase(type)) {
                  message = "Successfully Extended";
                } else if(RewardsType.ADDITIONAL_USERS.getKey().equalsIgnoreCase(type)) {
                  message = "Successfully Added";
                } else {
                  message = "Successfully Redeemed";
                }
                if(Utils.isNotEmpty(message)) {
                  binding.redeemStatus.setText(message);
                }
              }
              long claimedOn = result.claimedOn;
              // A claim time of 0 or less counts as unset and leaves the date text untouched.
              if(claimedOn > 0) {
                 String formatClaimedOn = DateTimeUtils.formatDateTimeInDDMMMYYFormat(claimedOn);
                 binding.redeemDateTxt.setText(String.format("on %s",formatClaimedOn));
              }
               // The handler is replaced on each bind, so a recycled card reports the entry now
               // bound to it.
               binding.relativeCard.setOnClickListener(v -> {
                 if (listener != null) {
                   listener.onItemClick(result);
                 }
               });
            }
        }
    }
}
