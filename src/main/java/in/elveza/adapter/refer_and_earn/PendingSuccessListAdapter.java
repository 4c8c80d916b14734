/*
 * Shows referral entries in a RecyclerView, and each row switches between a pending and a success
 * layout based on the referral status string. setResult copies the caller's list into the
 * adapter's own list and refreshes; onBindViewHolder hands each entry to the view holder, which
 * fills in name, number, dates and an expiry badge whose text and colours depend on whether the
 * status is redeemed, expired or something else. Row taps and the remind button go to the Listener
 * set through setListener, which is checked for null at click time, so it may be set after
 * binding.
 */
package in.elveza.adapter.refer_and_earn;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.activity.refer_and_earn.PendingSuccessReferralActivity;
import in.elveza.databinding.ViewPendingSuccessReferralBinding;
import in.elveza.pojo.refer_and_earn.PendingSuccessReferral;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public class PendingSuccessListAdapter extends RecyclerView.Adapter<PendingSuccessListAdapter.ReferralListViewHolder> {
    /**
     * onRedeemClick fires only for rows whose status is redeemed; onRemindClickListener fires for
     * the remind button of any row and receives that row's referral.
     */
    public interface Listener {
        void onRedeemClick();
        void onRemindClickListener(final PendingSuccessReferral pendingSuccessReferral);
    }

    private final List<PendingSuccessReferral> pendingSuccessReferralList = new ArrayList<>();
    private Listener listener;

    /**
     * A null or empty result keeps the current entries, but the list is still refreshed.
     */
    public void setResult(final List<PendingSuccessReferral> result) {
        if (Utils.isNotEmpty(result)) {
            this.pendingSuccessReferralList.clear();
            this.pendingSuccessReferralList.addAll(result);
        }
        notifyDataSetChanged();
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns the adapter's own backing list, so changes made by the caller alter what is bound.
     */
    public List<PendingSuccessReferral> getItemResult() {
        return this.pendingSuccessReferralList;
    }

    @Override
    public ReferralListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewPendingSuccessReferralBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_pending_success_referral, parent, false);
        return new ReferralListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ReferralListViewHolder holder, int position) {
        PendingSuccessReferral pendingSuccessReferral = this.pendingSuccessReferralList.get(position);
        holder.setView(pendingSuccessReferral);
    }

    @Override
    public int getItemCount() {
        if(this.pendingSuccessReferralList != null) {
           return this.pendingSuccessReferralList.size();
        } else {
         return 0;
        }
    }

    public class ReferralListViewHolder extends RecyclerView.ViewHolder {
        private final ViewPendingSuccessReferralBinding binding;

        public ReferralListViewHolder(ViewPendingSuccessReferralBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public void setView(final PendingSuccessReferral result) {
            if(result != null) {
              // The context of the row root is used to resolve colour resources for the expiry
              // badge.
              Context mContext = binding.getRoot().getContext();
              String refUserName = result.referenceUserName;
              String refPhoneNumber = result.referencePhoneNumber;
              // The number is shown only when present. When there is no name, the number moves
              // into the name field and the separate number view is hidden, so it does not appear
              // twice; example: empty name with a number puts the number in the name view and
              // hides the number view.
              if(Utils.isNotEmpty(refPhoneNumber)) {
                binding.referredNumber.setText(refPhoneNumber);
                ViewExtensionsKt.visible(binding.referredNumber);
              }
              if (Utils.isNotEmpty(refUserName)) {
                binding.referredName.setText(refUserName);
              } else {
                if (Utils.isNotEmpty(refPhoneNumber)) {
                  binding.referredName.setText(refPhoneNumber);
                  ViewExtensionsKt.gone(binding.referredNumber);
                }
              }
              String status = result.referralStatus;
              // An empty status skips every layout and badge change below.
              if(Utils.isNotEmpty(status)) {
                 // Status is compared with the enum constant names without regard to case, so
                 // "pending" and "PENDING" both select the pending layout; any other non-empty
                 // status is treated as a success.
                 if(PendingSuccessReferralActivity.Referrals.PENDING.toString().equalsIgnoreCase(status)) {
                   ViewExtensionsKt.visible(binding.pendingLayout);
                   ViewExtensionsKt.gone(binding.successLayout);
                   long signedUpOn = result.signupOn;
                   // A signup time of 0 or less counts as unset and leaves the text untouched.
                   if (signedUpOn > 0) {
                     String formatSignedUpOn = DateTimeUtils.formatDateTimeInDDMMMYYFormat(signedUpOn);
                     binding.signedUpTxt.setText(String.format("Signed up on %s", formatSignedUpOn));
                   }
                 } else {
                   ViewExtensionsKt.gone(binding.pendingLayout);
                   ViewExtensionsKt.visible(binding.successLayout);
                   long subscribedOn = result.activationDate;
                   if (subscribedOn > 0) {
                     String formattedSubscription = DateTimeUtils.formatDateTimeInDDMMMYYFormat(subscribedOn);
                     binding.subscribedTxt.setText(String.format("Subscribed on %s", formattedSubscription));
                   }
                   // Within the success branch, redeemed shows the forward arrow and a
                   // success-tinted badge, while expired and every other status hide the arrow and
                   // show the reward points expiry, differing only in wording and tint.
                   if(PendingSuccessReferralActivity.Referrals.REDEEMED.toString().equalsIgnoreCase(status)) {
                     ViewExtensionsKt.visible(binding.defaultForward);
                     binding.expiryTxt.setText("Redeemed");
                     binding.expiryTxt.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.success_almost)));
                     binding.expiryTxt.setTextColor(mContext.getResources().getColor(R.color.black_light));
                   } else {
                     if(PendingSuccessReferralActivity.Referrals.EXPIRED.toString().equalsIgnoreCase(status)) {
                       ViewExtensionsKt.gone(binding.defaultForward);
                       String expiredOn = DateTimeUtils.formatDateTimeInDDMMMYYFormat(result.rewardedPointsExpiry);
                       binding.expiryTxt.setText(String.format("Expired on %s", expiredOn));
                       binding.expiryTxt.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.warning_light)));
                       binding.expiryTxt.setTextColor(mContext.getResources().getColor(R.color.black_support));
                     } else {
                       ViewExtensionsKt.gone(binding.defaultForward);
                       String expiresOn = DateTimeUtils.formatDateTimeInDDMMMYYFormat(result.rewardedPointsExpiry);
                       binding.expiryTxt.setText(String.format("Expires on %s", expiresOn));
                       binding.expiryTxt.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.black_almost)));
                       binding.expiryTxt.setTextColor(mContext.getResources().getColor(R.color.black_light));
                     }
                   }
                 }
              }
              // Both handlers are replaced on every bind, so a recycled row always reports the
              // referral and status captured in this bind.
              binding.rowView.setOnClickListener(v -> {
                 if (PendingSuccessReferralActivity.Referrals.REDEEMED.toString().equalsIgnoreCase(status) && listener != null) {
                   listener.onRedeemClick();
                 }
              });
              binding.btnRemind.setOnClickListener(v -> {
                 if (listener != null) {
                   listener.onRemindClickListener(result);
                 }
              });
            }
        }
    }
}
