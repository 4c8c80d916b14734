/*
 * Shows a review step for redeeming a referral reward and then submits the redemption. getInstance
 * packs the reward, the entry screen and any earlier payload into the arguments, and onCreate
 * reads them back. onCreateView resolves the current company and user. setView then picks a layout
 * branch by reward type: digital voucher, subscription extension, additional users, or anything
 * else, which is treated as a deliverable item. setListeners wires the slide-to-redeem control.
 * The fields additionalInfo and subscriptionCompanies are shared state: the per-type validators
 * fill the payload, the Listener callbacks receive it for editing, and callRedeemApi sends it with
 * the reward id through the injected service.
 */
package in.elveza.fragment.refer_and_earn;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.activity.refer_and_earn.RewardRedeemFlowActivity;
import in.elveza.adapter.refer_and_earn.MultiSubscriptionListAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.databinding.FragmentRewardRedeemReviewScreenBinding;
import in.elveza.enums.RewardsType;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.listener.ISlideListener;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Subscription;
import in.elveza.pojo.User;
import in.elveza.pojo.refer_and_earn.AdditionalInfo;
import in.elveza.pojo.refer_and_earn.AdditionalUser;
import in.elveza.pojo.refer_and_earn.AddressInfo;
import in.elveza.pojo.refer_and_earn.ContactInfo;
import in.elveza.pojo.refer_and_earn.DeliverableItems;
import in.elveza.pojo.refer_and_earn.DigitalVoucher;
import in.elveza.pojo.refer_and_earn.RewardConfig;
import in.elveza.pojo.refer_and_earn.Rewards;
import in.elveza.pojo.refer_and_earn.SubscriptionDetailsForReferral;
import in.elveza.pojo.refer_and_earn.SubscriptionExtensionInfo;
import in.elveza.request.RedeemRequestResponse;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtentionKt;
import in.elveza.utils.extensions.ViewExtensionsKt;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class RewardReviewFragment extends FragmentBase {
    /**
     * Bundle keys shared by getInstance when writing and onCreate when reading, so a key must
     * match in both places.
     */
    public static String KEY_ADDITIONAL_INFO = "key_additional_info";
    public static String KEY_REFERRAL_SCREEN = "key_referral_screen";
    public static String KEY_REWARD = "key_reward";
    /**
     * Inflated in onCreateView. Every view method below dereferences it, so none of them may run
     * before inflation.
     */
    private FragmentRewardRedeemReviewScreenBinding binding;
    /**
     * Filled by Injector.getComponent().inject(this) in onCreateView. It stays null until then,
     * and callRedeemApi is its only user.
     */
    @Inject
    public ElveZaServicev2 elveZaServiceV2;
    private Rewards rewards;
    /**
     * Copied from rewards.type in setView. It stays null when no reward was passed, and
     * isValidDataToRedeem then returns false.
     */
    private String rewardType;
    /**
     * Request payload, restored from the arguments and possibly null. Several methods create an
     * empty one on demand. This same field is handed to the Listener callbacks and set as the
     * request's info.
     */
    private AdditionalInfo additionalInfo;
    private CompanyObject company;
    /**
     * Read from LocalConfig under "referral_points" in setView. When it is zero or negative, the
     * counter controls for users and extension periods are not wired at all.
     */
    private int referralPoints;
    private String referralScreen;
    /**
     * Assigned only by getInstance and never written to the arguments. Every use inside the click
     * handlers checks it for null first.
     */
    public Listener listener;
    /**
     * Taken from rewards.config.subscriptions. A size above one switches both the users and
     * extension flows into multi-subscription mode, where the user must pick an entry.
     */
    private List<SubscriptionDetailsForReferral> subscriptionCompaniesList;
    private MultiSubscriptionListAdapter multiSubscriptionAdapter;
    private User user;
    /**
     * Entry currently selected in the multi-subscription list. It starts null and is set only by
     * the adapter's selection callback; in multi mode the validators refuse to redeem while it is
     * null.
     */
    private SubscriptionDetailsForReferral subscriptionCompanies;

    public RewardReviewFragment() {
    }

    /**
     * referralScreen is stored only when non-empty, so onCreate reads null for it otherwise. The
     * reward and payload travel as Parcelables, and the listener is attached directly to the
     * instance.
     */
    public static RewardReviewFragment getInstance(final Rewards reward, final String referralScreen, final AdditionalInfo additionalInfo, final Listener listener) {
        final RewardReviewFragment fragment = new RewardReviewFragment();
        final Bundle bundle = new Bundle();
        if (Utils.isNotEmpty(referralScreen)) {
            bundle.putString(KEY_REFERRAL_SCREEN, referralScreen);
        }
        bundle.putParcelable(KEY_REWARD, reward);
        bundle.putParcelable(KEY_ADDITIONAL_INFO, additionalInfo);
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without getInstance. The fields then
        // stay null and setView skips every reward-specific branch.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            rewards = bundle.getParcelable(KEY_REWARD);
            referralScreen = bundle.getString(KEY_REFERRAL_SCREEN);
            additionalInfo = bundle.getParcelable(KEY_ADDITIONAL_INFO);
        }
    }


    /**
     * Injection runs after inflation and before any use of elveZaServiceV2. Without both a
     * current company and a user, the app is sent back to the company screen and no view is
     * returned. setView and setListeners rely on both being present.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reward_redeem_review_screen, container, false);
        Injector.getComponent().inject(this);
        company = CompanyObject.getCurrCompany(context);
        user = User.getCurrentUser(context);
        if (company != null && user != null) {
            setView();
            setListeners();
            return binding.getRoot();
        } else {
            Utils.resetToCompanyScreen(getActivity());
            return null;
        }
    }

    /**
     * The branch methods run first so that the fields they fill exist before
     * setViewForContactDetails and isValidDataToRedeem read them. The final line runs last, so the
     * redeem button's enabled state on first display comes from connectivity alone, replacing
     * whatever the validator set.
     */
    private void setView() {
        // Read before the type branches because the users and extension branches compare the
        // counter against it.
        referralPoints = LocalConfig.getIntValue(context, "referral_points");
        if (rewards != null) {
            rewardType = rewards.type;
            // Comparisons ignore case. A null or unrecognised type fails all three tests and falls
            // through to the deliverable-item layout.
            if (RewardsType.DIGITAL_VOUCHER.getKey().equalsIgnoreCase(rewardType)) {
                setViewForDigitalVoucher();
            } else if (RewardsType.SUBSCRIPTION_EXTENSION.getKey().equalsIgnoreCase(rewardType)) {
                setViewForSubscriptionExtension();
            } else if (RewardsType.ADDITIONAL_USERS.getKey().equalsIgnoreCase(rewardType)) {
                setViewForAdditionalUsers();
            } else {
                setViewForDeliverableItems();
            }
            setViewForContactDetails();
            isValidDataToRedeem();
        }
        binding.redeemBtn.setEnabled(NetworkUtils.isNetworkConnected(context));
    }

    /**
     * Passing null makes both helpers fall back to the current user's stored email and phone. For
     * example, dial code "44" with phone "12345" fills the mobile field with "+4412345".
     */
    private void getContactDetailsFromUser() {
        if (user != null) {
            String email = getEmailFromContactInfo(null);
            if (Utils.isNotEmpty(email)) {
                binding.emailAddress.setText(email);
            }
            String mobile = getMobileNoFromContact(null);
            if (Utils.isNotEmpty(mobile)) {
                binding.mobile.setText(mobile);
            }
        }
    }

    /**
     * With a payload, its contact block is shown. When that block is missing, a default built from
     * the user is stored into the payload, and the text fields are left unchanged in that branch.
     * Without a payload, the user's own details are shown and no payload is created.
     */
    private void setViewForContactDetails() {
        if (additionalInfo != null) {
            ContactInfo contactInfo = additionalInfo.updateOn;
            if (contactInfo == null) {
                contactInfo = setDefaultContactInfo();
                additionalInfo.updateOn = contactInfo;
            } else {
                String email = getEmailFromContactInfo(contactInfo);
                if (Utils.isNotEmpty(email)) {
                    binding.emailAddress.setText(email);
                }
                String mobile = getMobileNoFromContact(contactInfo);
                if (Utils.isNotEmpty(mobile)) {
                    binding.mobile.setText(mobile);
                }
            }
        } else {
            getContactDetailsFromUser();
        }
        // The payload is created lazily here, with a user-derived contact block, so that the
        // Listener receives a non-null payload. The view's tag is passed on as the editFor value.
        binding.imgEditContact.setOnClickListener(v -> {
            if (listener != null) {
                if (additionalInfo == null) {
                    additionalInfo = new AdditionalInfo();
                    if (additionalInfo.updateOn == null) {
                        ContactInfo contactInfo = setDefaultContactInfo();
                        additionalInfo.updateOn = contactInfo;
                    }
                }
                listener.onEditEmailMobile(v.getTag().toString(), additionalInfo);
            }
        });
    }

    /**
     * Hides the address section and the extension note, and shows the voucher and contact
     * sections. The voucher email field shows the payload's voucher email, then the payload
     * contact email, then the user's email, depending on which parts of the payload exist.
     */
    private void setViewForDigitalVoucher() {
        String voucherName = rewards.name;
        ViewExtensionsKt.gone(binding.cardAddressLayout);
        ViewExtensionsKt.gone(binding.subscriptionExtensionNoteText);
        ViewExtensionsKt.visible(binding.amazonCardLayout);
        ViewExtensionsKt.visible(binding.contactDetails);
        binding.reviewDetailsTxt.setText("Confirm email ID");
        binding.emailVoucherTxt.setText(String.format("Your %s will be emailed to you at this email ID", voucherName));
        if (additionalInfo != null) {
            ContactInfo contactInfo = additionalInfo.updateOn;
            DigitalVoucher digitalVoucher = additionalInfo.digitalVoucher;
            String emailForAmazonVoucher = getEmailIdForAmazonVoucher(digitalVoucher, contactInfo);
            if (Utils.isNotEmpty(emailForAmazonVoucher)) {
                binding.emailAmazonVoucher.setText(emailForAmazonVoucher);
            }
        } else {
            String email = getEmailFromContactInfo(null);
            if (Utils.isNotEmpty(email)) {
                binding.emailAmazonVoucher.setText(email);
            }
        }
        // The voucher email field acts as a button that opens the host's editor with its tag.
        // additionalInfo may still be null at this point.
        binding.emailAmazonVoucher.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditVoucherEmail(v.getTag().toString(), additionalInfo);
            }
        });
    }

    /**
     * Reveals the address and contact sections and hides the others. A saved address is rendered
     * as one line in which each later part is prefixed by ", ", the country code is wrapped in
     * parentheses, and the pincode follows " - ".
     */
    private void setViewForDeliverableItems() {
        binding.reviewDetailsTxt.setText("Review your details");
        ViewExtensionsKt.visible(binding.cardAddressLayout);
        ViewExtensionsKt.visible(binding.contactDetails);
        ViewExtensionsKt.gone(binding.amazonCardLayout);
        ViewExtensionsKt.gone(binding.userLayoutDetails);
        ViewExtensionsKt.gone(binding.subscriptionLayoutDetails);
        ViewExtensionsKt.gone(binding.subscriptionExtensionNoteText);
        if (additionalInfo != null) {
            final DeliverableItems deliverableItems = additionalInfo.deliverableItem;
            if (deliverableItems != null) {
                final AddressInfo addressInfo = deliverableItems.address;
                if (addressInfo != null) {
                    final String name = addressInfo.fullName;
                    if (Utils.isNotEmpty(name)) {
                        binding.fullName.setText(name);
                    }
                    // Example: line1 "Flat 4", city "Town", state "Region", country "Land",
                    // countryCode "LD" and pincode "100001" give "Flat 4, Town, Region, Land(LD) -
                    // 100001". An empty line1 leaves a leading ", ".
                    StringBuilder fullAddress = new StringBuilder();
                    final String line1 = addressInfo.line1;
                    if (Utils.isNotEmpty(line1)) {
                        fullAddress.append(line1);
                    }
                    final String line2 = addressInfo.line2;
                    if (Utils.isNotEmpty(line2)) {
                        fullAddress.append(", ");
                        fullAddress.append(line2);
                    }
                    final String landmark = addressInfo.landmark;
                    if (Utils.isNotEmpty(landmark)) {
                        fullAddress.append(", ");
                        fullAddress.append(landmark);
                    }
                    final String city = addressInfo.city;
                    if (Utils.isNotEmpty(city)) {
                        fullAddress.append(", ");
                        fullAddress.append(city);
                    }
                    final String state = addressInfo.state;
                    if (Utils.isNotEmpty(state)) {
                        fullAddress.append(", ");
                        fullAddress.append(state);
                    }
                    final String country = addressInfo.country;
                    if (Utils.isNotEmpty(country)) {
                        fullAddress.append(", ");
                        fullAddress.append(country);
                    }
                    final String countryCode = addressInfo.countryCode;
                    if (Utils.isNotEmpty(countryCode)) {
                        fullAddress.append("(");
                        fullAddress.append(countryCode);
                        fullAddress.append(")");
                    }
                    final String pinCode = addressInfo.pincode;
                    if (Utils.isNotEmpty(pinCode)) {
                        fullAddress.append(" - ");
                        fullAddress.append(pinCode);
                    }
                    final String fullAddressStr = fullAddress.toString();
                    if (Utils.isNotEmpty(fullAddressStr)) {
                        binding.fullAddress.setText(fullAddressStr);
                    }
                }
            }
        } else {
            // An empty payload is created so that the address edit click below hands the Listener
            // a non-null object.
            additionalInfo = new AdditionalInfo();
        }
        binding.imgEditAddress.setOnClickListener(view -> {
            if (listener != null) {
                listener.onEditAddress(view.getTag().toString(), additionalInfo);
            }
        });
    }

    /**
     * The adapter starts with the current selection, which is null on first display. The selection
     * listener and the data are installed only when there are at least two subscriptions.
     * Otherwise the list section is hidden and subscriptionCompanies stays null.
     */
    private void setMultiSubscriptionAdapter() {
        multiSubscriptionAdapter = new MultiSubscriptionListAdapter(subscriptionCompanies);
        binding.recyclerSubscriptionList.setAdapter(multiSubscriptionAdapter);
        if (Utils.isNotEmpty(subscriptionCompaniesList) && subscriptionCompaniesList.size() > 1) {
            // Picking an entry highlights it, stores it as the selection the validators read, and
            // enables redeem straight away.
            multiSubscriptionAdapter.setListener(selectedSubscription -> {
                multiSubscriptionAdapter.updateSelectedSubscription(selectedSubscription);
                subscriptionCompanies = selectedSubscription;
                enableRedeemBtn(true);
            });
            multiSubscriptionAdapter.updateData(subscriptionCompaniesList);
            ViewExtensionsKt.visible(binding.multiSubscriptionLayoutDetails);
        } else {
            ViewExtensionsKt.gone(binding.multiSubscriptionLayoutDetails);
        }
    }

    /**
     * Shows only the user-count section. The subscription list is set up only when the reward has
     * a config, so without one the multi-subscription flag stays false.
     */
    private void setViewForAdditionalUsers() {
        binding.reviewDetailsTxt.setText("Enter number of user(s)");
        ViewExtensionsKt.gone(binding.cardAddressLayout);
        ViewExtensionsKt.gone(binding.amazonCardLayout);
        ViewExtensionsKt.gone(binding.contactDetails);
        ViewExtensionsKt.gone(binding.subscriptionExtensionNoteText);
        ViewExtensionsKt.gone(binding.subscriptionLayoutDetails);

        ViewExtensionsKt.visible(binding.userLayoutDetails);
        RewardConfig rewardConfig = rewards.config;
        if (rewardConfig != null) {
            subscriptionCompaniesList = rewardConfig.subscriptions;
            setMultiSubscriptionAdapter();
        }

        // In multi mode, redeem stays disabled until a subscription is picked, and the full
        // validator runs once so the payload reflects the initial state.
        if (ViewExtensionsKt.isVisible(binding.multiSubscriptionLayoutDetails) && Utils.isNotEmpty(subscriptionCompaniesList) && subscriptionCompaniesList.size() > 1) {
            enableRedeemBtn(subscriptionCompanies != null);
            isValidDataToRedeem();
        }

        // The counter starts at "1", and the default state enables redeem for that value. Setting
        // the text before the watcher is attached keeps this first value from passing through it.
        if (referralPoints > 0) {
            binding.userNumber.setText(String.format("%d", 1));
            enableDefaultAddUserState(true);
            binding.userNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // Each text change re-derives the controls. For example, with 3 points, "4"
                // disables plus and shows a points error with redeem off. "2" enables both buttons
                // and redeem. "1" or "0" use the default state, where only 1 enables redeem. Empty
                // text disables redeem.
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
                    final int length = charSequence.length();
                    if (length > 0) {
                        final String number = Utils.getStringFromEditText(binding.userNumber);
                        final int value = Integer.parseInt(number);
                        final boolean isGreater = value > referralPoints;
                        final boolean isGreaterThanOne = value > 1;
                        if (isGreater) {
                            binding.plusBtnUser.setEnabled(false);
                            binding.minusBtnUser.setEnabled(true);
                            binding.plusBtnUser.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.black_light)));
                            binding.minusBtnUser.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.primary)));
                            setUserAdditionComment(String.format("You have only %d points in your account.", referralPoints), true);
                            enableRedeemBtn(false);
                        } else if (isGreaterThanOne) {
                            binding.plusBtnUser.setEnabled(true);
                            binding.minusBtnUser.setEnabled(true);
                            binding.plusBtnUser.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.primary)));
                            binding.minusBtnUser.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.primary)));
                            final String userNumber = Utils.getStringFromEditText(binding.userNumber);
                            final int numberOfUsers = Integer.parseInt(userNumber);
                            setUserAdditionComment(String.format("%d users will be added to your Biz Analyst subscription.", numberOfUsers), false);
                            enableRedeemBtn(true);
                        } else {
                            enableDefaultAddUserState(value != 0);
                        }
                    } else {
                        enableDefaultAddUserState(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Plus has no bound of its own. The watcher disables it once the value passes the
            // points balance, so with 3 points the count can reach 4 and then shows the error.
            binding.plusBtnUser.setOnClickListener(view -> {
                final String number = Utils.getStringFromEditText(binding.userNumber);
                if (Utils.isNotEmpty(number)) {
                    final int value = Integer.parseInt(number);
                    final int result = value + 1;
                    binding.userNumber.setText(String.format("%d", result));
                }
            });
            // Minus stops at 0. Both buttons change the value only through setText, so the watcher
            // above applies every rule.
            binding.minusBtnUser.setOnClickListener(view -> {
                final String number = Utils.getStringFromEditText(binding.userNumber);
                if (Utils.isNotEmpty(number)) {
                    final int value = Integer.parseInt(number);
                    if (value > 0) {
                        final int result = value - 1;
                        binding.userNumber.setText(String.format("%d", result));
                    }
                }
            });
            // Writes the initial message from the "1" set above, because the default state call
            // ran before the watcher and buttons were wired.
            final String userNumber = Utils.getStringFromEditText(binding.userNumber);
            final int numberOfUsers = Integer.parseInt(userNumber);
            setUserAdditionComment(String.format("%d user will be added to your Biz Analyst subscription.", numberOfUsers), false);
        }
    }

    /**
     * Resets the counter to its lowest state, with plus enabled and tinted primary and minus
     * disabled and greyed. The flag only decides whether redeem is enabled; the message is
     * refreshed only while the field holds a number.
     */
    private void enableDefaultAddUserState(boolean isValidContactDetails) {
        binding.plusBtnUser.setEnabled(true);
        binding.minusBtnUser.setEnabled(false);
        binding.plusBtnUser.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.primary)));
        binding.minusBtnUser.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.black_light)));
        final String userNumber = Utils.getStringFromEditText(binding.userNumber);
        if (Utils.isNotEmpty(userNumber)) {
            final int numberOfUsers = Integer.parseInt(userNumber);
            setUserAdditionComment(String.format("%d user will be added to your Biz Analyst subscription.", numberOfUsers), false);
        }
        enableRedeemBtn(isValidContactDetails);
    }

    /**
     * Shows the extension period section and its note. The header and the note take their wording
     * from the config's period unit and its maximum. Without a config, neither text is set and the
     * multi-subscription flag stays false.
     */
    private void setViewForSubscriptionExtension() {
        ViewExtensionsKt.gone(binding.cardAddressLayout);
        ViewExtensionsKt.gone(binding.amazonCardLayout);
        ViewExtensionsKt.gone(binding.contactDetails);
        ViewExtensionsKt.gone(binding.userLayoutDetails);

        ViewExtensionsKt.visible(binding.subscriptionExtensionNoteText);
        ViewExtensionsKt.visible(binding.subscriptionLayoutDetails);
        RewardConfig rewardConfig = rewards.config;
        if (rewardConfig != null) {
            subscriptionCompaniesList = rewardConfig.subscriptions;
            setMultiSubscriptionAdapter();
            int maxPeriod = rewardConfig.max;
            String periodUnit = rewardConfig.periodUnit;
            binding.reviewDetailsTxt.setText(String.format("Enter number of %s", periodUnit));
            binding.subscriptionExtensionNoteText.setText(String.format("Your subscription can be extended for a maximum of %d %s in total.", maxPeriod, periodUnit));
        }
        // Repeats the visibility decision already made in setMultiSubscriptionAdapter, so the
        // section is hidden whenever there is at most one subscription.
        if (Utils.isNotEmpty(subscriptionCompaniesList) && subscriptionCompaniesList.size() > 1) {
            ViewExtensionsKt.visible(binding.multiSubscriptionLayoutDetails);
        } else {
            ViewExtensionsKt.gone(binding.multiSubscriptionLayoutDetails);
        }

        // In multi mode, redeem stays disabled until an entry is chosen, and the validator runs
        // once to build the initial payload.
        if (ViewExtensionsKt.isVisible(binding.multiSubscriptionLayoutDetails) && Utils.isNotEmpty(subscriptionCompaniesList) && subscriptionCompaniesList.size() > 1) {
            enableRedeemBtn(subscriptionCompanies != null);
            isValidDataToRedeem();
        }

        // Starts at one period and enables redeem through the default state before the watcher is
        // attached.
        if (referralPoints > 0) {
            binding.subscriptionNumber.setText(String.format("%d", 1));
            enableDefaultSubscriptionState(true);
            binding.subscriptionNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // The maximum period is checked before the points balance. With max 3 and 5
                // points, "4" shows the maximum error. With max 5 and 2 points, "3" shows the
                // points error. "2" enables both buttons. "1" or "0" fall to the default state.
                // Without a config, no control changes.
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
                    final int length = charSequence.length();
                    if (length > 0) {
                        final String number = Utils.getStringFromEditText(binding.subscriptionNumber);
                        final int value = Integer.parseInt(number);
                        final RewardConfig rewardConfig = rewards.config;
                        if (rewardConfig != null) {
                            final int maxPeriod = rewardConfig.max;
                            final String periodUnit = rewardConfig.periodUnit;
                            final boolean isGreaterThanPeriod = value > maxPeriod;
                            final boolean isGreaterThanReferalPoints = value > referralPoints;
                            final boolean isGreaterThanOne = value > 1;
                            if (isGreaterThanPeriod) {
                                binding.plusBtnSubscription.setEnabled(false);
                                binding.minusBtnSubscription.setEnabled(true);
                                binding.plusBtnSubscription.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.black_light)));
                                binding.minusBtnSubscription.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.primary)));
                                setSubscriptionComment(String.format("Subscription can be extended for a maximum of %d %s in total.", maxPeriod, periodUnit), true);
                                enableRedeemBtn(false);
                            } else if (isGreaterThanReferalPoints) {
                                binding.plusBtnSubscription.setEnabled(false);
                                binding.minusBtnSubscription.setEnabled(true);
                                binding.plusBtnSubscription.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.black_light)));
                                binding.minusBtnSubscription.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.primary)));
                                setSubscriptionComment(String.format("You have only %d points in your account.", referralPoints), true);
                                enableRedeemBtn(false);
                            } else if (isGreaterThanOne) {
                                binding.plusBtnSubscription.setEnabled(true);
                                binding.minusBtnSubscription.setEnabled(true);
                                binding.plusBtnSubscription.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.primary)));
                                binding.minusBtnSubscription.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.primary)));
                                final String subscriptionNumber = Utils.getStringFromEditText(binding.subscriptionNumber);
                                final int numberOfUsers = Integer.parseInt(subscriptionNumber);
                                setSubscriptionComment(String.format("Your Biz Analyst subscription will be extended for %d %s.", numberOfUsers, periodUnit), false);
                                enableRedeemBtn(true);
                            } else {
                                enableDefaultSubscriptionState(value != 0);
                            }
                        }
                    } else {
                        enableDefaultSubscriptionState(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Like the user counter, plus is unbounded here, and the watcher disables it once
            // either limit is exceeded.
            binding.plusBtnSubscription.setOnClickListener(view -> {
                final String number = Utils.getStringFromEditText(binding.subscriptionNumber);
                if (Utils.isNotEmpty(number)) {
                    final int value = Integer.parseInt(number);
                    final int result = value + 1;
                    binding.subscriptionNumber.setText(String.format("%d", result));
                }
            });
            // Minus stops at 1 here, unlike the user counter, which stops at 0. A zero period can
            // therefore only be typed in.
            binding.minusBtnSubscription.setOnClickListener(view -> {
                final String number = Utils.getStringFromEditText(binding.subscriptionNumber);
                if (Utils.isNotEmpty(number)) {
                    final int value = Integer.parseInt(number);
                    if (value > 1) {
                        final int result = value - 1;
                        binding.subscriptionNumber.setText(String.format("%d", result));
                    }
                }
            });
            // Uses the rewardConfig read at the top of this method to word the initial message for
            // the starting value of one.
            final String subscriptionNumber = Utils.getStringFromEditText(binding.subscriptionNumber);
            final int numberOfUsers = Integer.parseInt(subscriptionNumber);
            final String periodUnit = rewardConfig.periodUnit;
            setSubscriptionComment(String.format("Your Biz Analyst subscription will be extended for %d %s.", numberOfUsers, periodUnit), false);
        }
    }

    /**
     * Single funnel through which every validator and watcher toggles the slide control. It uses
     * the control's own overload that takes the context.
     */
    private void enableRedeemBtn(boolean isEnable) {
        binding.redeemBtn.setEnabled(context, isEnable);
    }

    /**
     * Counterpart of enableDefaultAddUserState for the period counter. The flag only controls
     * whether redeem is enabled, and the message wording reads periodUnit from the reward config.
     */
    private void enableDefaultSubscriptionState(boolean isEnable) {
        final RewardConfig rewardConfig = rewards.config;
        binding.plusBtnSubscription.setEnabled(true);
        binding.minusBtnSubscription.setEnabled(false);
        binding.plusBtnSubscription.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.primary)));
        binding.minusBtnSubscription.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.black_light)));
        final String subscriptionNumber = Utils.getStringFromEditText(binding.subscriptionNumber);
        if (Utils.isNotEmpty(subscriptionNumber)) {
            final int numberOfUsers = Integer.parseInt(subscriptionNumber);
            final String periodUnit = rewardConfig.periodUnit;
            setSubscriptionComment(String.format("Your Biz Analyst subscription will be extended for %d %s.", numberOfUsers, periodUnit), false);
        }
        enableRedeemBtn(isEnable);
    }

    /**
     * An empty message is ignored and the previous text stays. isError switches between the error
     * and neutral colour pairs for text and background.
     */
    private void setSubscriptionComment(String msg, boolean isError) {
        if (Utils.isNotEmpty(msg)) {
            if (isError) {
                binding.subscriptionComment.setTextColor(context.getResources().getColor(R.color.error_support));
                binding.subscriptionComment.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.error_light)));
            } else {
                binding.subscriptionComment.setTextColor(context.getResources().getColor(R.color.black_support));
                binding.subscriptionComment.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.black_almost)));
            }
            binding.subscriptionComment.setText(msg);
        }
    }

    /**
     * Same rules as setSubscriptionComment, applied to the user-count message view.
     */
    private void setUserAdditionComment(String msg, boolean isError) {
        if (Utils.isNotEmpty(msg)) {
            if (isError) {
                binding.addUserComment.setTextColor(context.getResources().getColor(R.color.error_support));
                binding.addUserComment.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.error_light)));
            } else {
                binding.addUserComment.setTextColor(context.getResources().getColor(R.color.black_support));
                binding.addUserComment.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.black_almost)));
            }
            binding.addUserComment.setText(msg);
        }
    }

    /**
     * Dispatches on the same type tests as setView. The && short-circuits, so when offline the
     * validator is not run and the button is not touched by it. An empty type returns false.
     */
    private boolean isValidDataToRedeem() {
        final boolean isNetworkConnected = NetworkUtils.isNetworkConnected(context);
        if (Utils.isNotEmpty(rewardType)) {
            if (RewardsType.DIGITAL_VOUCHER.getKey().equalsIgnoreCase(rewardType)) {
                return isNetworkConnected && validateDataForDigitalVoucher();
            } else if (RewardsType.SUBSCRIPTION_EXTENSION.getKey().equalsIgnoreCase(rewardType)) {
                return isNetworkConnected && validateSubscriptionExtension();
            } else if (RewardsType.ADDITIONAL_USERS.getKey().equalsIgnoreCase(rewardType)) {
                return isNetworkConnected && validateUserAddition();
            } else {
                return isNetworkConnected && validateDeliverableData();
            }
        }
        return false;
    }

    /**
     * Builds a contact block from the current user. Empty user values leave the matching fields
     * null, and the user's country code becomes the dial code.
     */
    private ContactInfo setDefaultContactInfo() {
        ContactInfo contactInfo = new ContactInfo();
        if (user != null) {
            final String email = user.email;
            if (Utils.isNotEmpty(email)) {
                contactInfo.email = email;
            }
            final String countryCode = user.countryCode;
            if (Utils.isNotEmpty(countryCode)) {
                contactInfo.dialCode = countryCode;
            }
            final String phone = user.phone;
            if (Utils.isNotEmpty(phone)) {
                contactInfo.phone = phone;
            }
        }
        return contactInfo;
    }


    /**
     * Validates the data and also writes it into the payload. The typed voucher email is stored as
     * the voucher's email and counts only when non-empty. Contact details count when all three
     * fields are set, or when the block is missing and gets defaulted from the user; that default
     * is not checked field by field.
     */
    private boolean validateDataForDigitalVoucher() {
        if (additionalInfo == null) {
            additionalInfo = new AdditionalInfo();
        }
        boolean isValidEmailAddressToSendVoucher = false;
        boolean isValidContactDetails = false;
        final String emailAddress = Utils.getStringFromEditText(binding.emailAmazonVoucher);
        if (Utils.isNotEmpty(emailAddress)) {
            DigitalVoucher voucherInfo = additionalInfo.digitalVoucher;
            // A new voucher object is attached only in this branch, so an empty email field leaves
            // any earlier voucher untouched.
            if (voucherInfo == null) {
                voucherInfo = new DigitalVoucher();
            }
            voucherInfo.voucherEmail = emailAddress;
            additionalInfo.digitalVoucher = voucherInfo;
            isValidEmailAddressToSendVoucher = true;
        }
        ContactInfo updateOn = additionalInfo.updateOn;
        if (updateOn == null) {
            updateOn = setDefaultContactInfo();
            additionalInfo.updateOn = updateOn;
            isValidContactDetails = true;
        } else {
            String email = updateOn.email;
            String dialCode = updateOn.dialCode;
            String phone = updateOn.phone;
            if (Utils.isNotEmpty(email) && Utils.isNotEmpty(dialCode) && Utils.isNotEmpty(phone)) {
                isValidContactDetails = true;
            }
        }
        final boolean isValidRedeemInfo = isValidEmailAddressToSendVoucher && isValidContactDetails;
        enableRedeemBtn(isValidRedeemInfo);
        return isValidRedeemInfo;
    }

    /**
     * An address is complete only when fullName, line1, pincode, city and state are all non-empty;
     * line2, landmark and country are optional. A missing address yields false. The contact rule
     * matches validateDataForDigitalVoucher.
     */
    private boolean validateDeliverableData() {
        if (additionalInfo == null) {
            additionalInfo = new AdditionalInfo();
        }
        boolean isValidAddressInfo = false;
        boolean isValidContactDetails = false;
        DeliverableItems issuedItem = additionalInfo.deliverableItem;
        if (issuedItem == null) {
            issuedItem = new DeliverableItems();
        }
        AddressInfo addressInfo = issuedItem.address;
        if (addressInfo == null) {
            addressInfo = new AddressInfo();
            issuedItem.address = addressInfo;
        } else {
            String fullName = addressInfo.fullName;
            String addressLine1 = addressInfo.line1;
            String pincode = addressInfo.pincode;
            String city = addressInfo.city;
            String state = addressInfo.state;
            if (Utils.isNotEmpty(fullName) && Utils.isNotEmpty(addressLine1) && Utils.isNotEmpty(pincode) && Utils.isNotEmpty(city) && Utils.isNotEmpty(state)) {
                isValidAddressInfo = true;
            }
        }
        ContactInfo updateOn = additionalInfo.updateOn;
        if (updateOn == null) {
            updateOn = setDefaultContactInfo();
            additionalInfo.updateOn = updateOn;
            isValidContactDetails = true;
        } else {
            String email = updateOn.email;
            String dialCode = updateOn.dialCode;
            String phone = updateOn.phone;
            if (Utils.isNotEmpty(email) && Utils.isNotEmpty(dialCode) && Utils.isNotEmpty(phone)) {
                isValidContactDetails = true;
            }
        }
        final boolean isValidRedeemInfo = isValidAddressInfo && isValidContactDetails;
        enableRedeemBtn(isValidRedeemInfo);
        return isValidRedeemInfo;
    }

    /**
     * Needs a non-empty counter, and then fills the payload's extension block. Multi mode uses the
     * selected entry. The single path uses the stored subscription id, or else the company's. In
     * both, the period must be from 1 up to the config's maximum.
     */
    private boolean validateSubscriptionExtension() {
        boolean isValidRedeemInfo = false;
        final String subscriptionNumber = Utils.getStringFromEditText(binding.subscriptionNumber);
        if (!subscriptionNumber.isEmpty()) {
            if (additionalInfo == null) {
                additionalInfo = new AdditionalInfo();
            }
            isValidRedeemInfo = true;
            final RewardConfig rewardConfig = rewards.config;
            SubscriptionExtensionInfo subscriptionExtensionInfo = additionalInfo.subscriptionExtention;
            if (subscriptionExtensionInfo == null) {
                subscriptionExtensionInfo = new SubscriptionExtensionInfo();
            }
            if (rewardConfig != null) {
                final int maxPeriod = rewardConfig.max;
                final String periodUnit = rewardConfig.periodUnit;

                boolean isMultiComapnyAvailable = false;
                if (Utils.isNotEmpty(subscriptionCompaniesList) && subscriptionCompaniesList.size() > 1) {
                    isMultiComapnyAvailable = true;
                }
                String subscriptionId = "";
                String tallyLicenseId = "";
                long oldExpiryDate = 0;

                if (isMultiComapnyAvailable) {
                    if (subscriptionCompanies != null) {
                        subscriptionId = subscriptionCompanies.subscriptionId;
                        tallyLicenseId = subscriptionCompanies.tallyLicense;
                        oldExpiryDate = subscriptionCompanies.subscriptionExpiryDate;
                        subscriptionExtensionInfo.subscriptionId = subscriptionId;
                        subscriptionExtensionInfo.tallyLicense = tallyLicenseId;
                        subscriptionExtensionInfo.oldExpiryDate = oldExpiryDate;
                        // The counter is parsed again here instead of reusing subscriptionNumber,
                        // and the same range rule, non-zero and at most maxPeriod, is applied.
                        final int period = Integer.parseInt(Utils.getStringFromEditText(binding.subscriptionNumber));
                        if (period != 0 && period <= maxPeriod) {
                            if (Utils.isNotEmpty(periodUnit)) {
                                if (getString(R.string.years).equalsIgnoreCase(periodUnit)) {
                                    // 365*24*60*60 is 31,536,000 in int arithmetic, and the 1000L
                                    // promotes the product to long: 31,536,000,000 ms per year.
                                    // Two years add 63,072,000,000 to oldExpiryDate.
                                    subscriptionExtensionInfo.newExpiryDate = oldExpiryDate + 365 * 24 * 60 * 60 * 1000L * period;
                                } else if (getString(R.string.months).equalsIgnoreCase(periodUnit)) {
                                    // average month length (365.25 / 12 days) in milliseconds
                                    subscriptionExtensionInfo.newExpiryDate = oldExpiryDate + 2629800000L * period;
                                } else if (getString(R.string.days).equalsIgnoreCase(periodUnit)) {
                                    // One day is 86,400,000 ms, so a period of 10 adds
                                    // 864,000,000.
                                    subscriptionExtensionInfo.newExpiryDate = oldExpiryDate + 24 * 60 * 60 * 1000L * period;
                                } else {
                                    // A unit that matches none of the three strings is treated as
                                    // years.
                                    subscriptionExtensionInfo.newExpiryDate = oldExpiryDate + 365 * 24 * 60 * 60 * 1000L * period;
                                }
                                // The unit is recorded only when the config gives one. period is
                                // set whether or not it does.
                                subscriptionExtensionInfo.periodUnit = periodUnit;
                            }
                            subscriptionExtensionInfo.period = period;
                        } else {
                            isValidRedeemInfo = false;
                        }
                    } else {
                        isValidRedeemInfo = false;
                    }
                    // In multi mode the block is attached even when invalid, so the payload
                    // reflects the current selection.
                    additionalInfo.subscriptionExtention = subscriptionExtensionInfo;
                } else {
                    // Single-subscription path. This path and the company fallback below add
                    // year-length periods and record the lowercased years string, whatever unit
                    // the config names.
                    subscriptionId = Subscription.getSubscriptionId(context);
                    if (Utils.isNotEmpty(subscriptionId)) {
                        subscriptionExtensionInfo.subscriptionId = subscriptionId;
                        final Subscription subscription = Subscription.get(context, subscriptionId);
                        if (subscription != null) {
                            tallyLicenseId = subscription.tallyLicense;
                            subscriptionExtensionInfo.tallyLicense = tallyLicenseId;
                            oldExpiryDate = subscription.subscriptionExpiryDate;
                            subscriptionExtensionInfo.oldExpiryDate = oldExpiryDate;
                            final int period = Integer.parseInt(Utils.getStringFromEditText(binding.subscriptionNumber));
                            if (period != 0 && period <= maxPeriod) {
                                subscriptionExtensionInfo.newExpiryDate = oldExpiryDate + (365 * 24 * 60 * 60 * 1000L * period);
                                subscriptionExtensionInfo.period = period;
                                subscriptionExtensionInfo.periodUnit = getString(R.string.years).toLowerCase();
                            } else {
                                isValidRedeemInfo = false;
                            }
                            additionalInfo.subscriptionExtention = subscriptionExtensionInfo;
                        } else {
                            isValidRedeemInfo = false;
                        }
                    } else {
                        // Fallback to the company's subscription id. The block is attached only
                        // when that subscription is found locally.
                        if (company != null) {
                            subscriptionId = company.realmGet$subscriptionId();
                            if (Utils.isNotEmpty(subscriptionId)) {
                                subscriptionExtensionInfo.subscriptionId = subscriptionId;
                                final Subscription subscription = Subscription.get(context, subscriptionId);
                                if (subscription != null) {
                                    tallyLicenseId = subscription.tallyLicense;
                                    subscriptionExtensionInfo.tallyLicense = tallyLicenseId;
                                    oldExpiryDate = subscription.subscriptionExpiryDate;
                                    subscriptionExtensionInfo.oldExpiryDate = oldExpiryDate;
                                    final int period = Integer.parseInt(Utils.getStringFromEditText(binding.subscriptionNumber));
                                    if (period != 0 && period <= maxPeriod) {
                                        subscriptionExtensionInfo.newExpiryDate = oldExpiryDate + (365 * 24 * 60 * 60 * 1000L * period);
                                        subscriptionExtensionInfo.period = period;
                                        subscriptionExtensionInfo.periodUnit = getString(R.string.years).toLowerCase();
                                    } else {
                                        isValidRedeemInfo = false;
                                    }
                                    additionalInfo.subscriptionExtention = subscriptionExtensionInfo;
                                }
                            }
                        }
                    }
                }
            }
        }

        // In multi mode the final result also requires a selection, and the button is set to match
        // the returned value.
        if (ViewExtensionsKt.isVisible(binding.multiSubscriptionLayoutDetails) && Utils.isNotEmpty(subscriptionCompaniesList) && subscriptionCompaniesList.size() > 1) {
            enableRedeemBtn(isValidRedeemInfo && subscriptionCompanies != null);
            return isValidRedeemInfo && subscriptionCompanies != null;
        } else {
            enableRedeemBtn(isValidRedeemInfo);
            return isValidRedeemInfo;
        }
    }

    /**
     * Requires a non-empty counter and a quantity above zero. Multi mode takes the id and license
     * from the selected entry. The single path uses the company's subscription id and adds the
     * license only when that subscription exists locally.
     */
    private boolean validateUserAddition() {
        boolean isValidRedeemInfo = false;
        final String userNumber = Utils.getStringFromEditText(binding.userNumber);
        if (!userNumber.isEmpty()) {
            if (additionalInfo == null) {
                additionalInfo = new AdditionalInfo();
            }
            AdditionalUser additionalUser = additionalInfo.additionalUsers;
            if (additionalUser == null) {
                additionalUser = new AdditionalUser();
            }

            boolean isMultiComapnyAvailable = false;
            if (Utils.isNotEmpty(subscriptionCompaniesList) && subscriptionCompaniesList.size() > 1) {
                isMultiComapnyAvailable = true;
            }
            int users = Integer.parseInt(Utils.getStringFromEditText(binding.userNumber));
            String subscriptionId = "";
            String tallyLicenseId = "";

            if (isMultiComapnyAvailable) {
                if (subscriptionCompanies != null) {
                    subscriptionId = subscriptionCompanies.subscriptionId;
                    tallyLicenseId = subscriptionCompanies.tallyLicense;
                    additionalUser.subscriptionId = subscriptionId;
                    additionalUser.tallyLicense = tallyLicenseId;
                    if (users > 0) {
                        isValidRedeemInfo = true;
                        additionalUser.quantity = users;
                    }
                }
                // Attached even when no entry is selected, in which case the block carries no id
                // or quantity.
                additionalInfo.additionalUsers = additionalUser;
            } else {
                if (company != null) {
                    subscriptionId = company.realmGet$subscriptionId();
                    additionalUser.subscriptionId = subscriptionId;
                    if (Utils.isNotEmpty(subscriptionId)) {
                        final Subscription subscription = Subscription.get(context, subscriptionId);
                        if (subscription != null) {
                            tallyLicenseId = subscription.tallyLicense;
                            additionalUser.tallyLicense = tallyLicenseId;
                        }
                    }
                    if (users > 0) {
                        isValidRedeemInfo = true;
                        additionalUser.quantity = users;
                    }
                    additionalInfo.additionalUsers = additionalUser;
                }
            }
        }

        if (ViewExtensionsKt.isVisible(binding.multiSubscriptionLayoutDetails) && Utils.isNotEmpty(subscriptionCompaniesList) && subscriptionCompaniesList.size() > 1) {
            enableRedeemBtn(isValidRedeemInfo && subscriptionCompanies != null);
            return isValidRedeemInfo && subscriptionCompanies != null;
        } else {
            enableRedeemBtn(isValidRedeemInfo);
            return isValidRedeemInfo;
        }
    }

    /**
     * A voucher object with an empty email yields null, without falling back to the contact email.
     * Only a missing voucher falls back, first to the contact email and then, for a null contact,
     * to the user's email.
     */
    private String getEmailIdForAmazonVoucher(final DigitalVoucher digitalVoucher, final ContactInfo contactInfo) {
        if (digitalVoucher != null) {
            String voucherEmail = digitalVoucher.voucherEmail;
            if (Utils.isNotEmpty(voucherEmail)) {
                return voucherEmail;
            }
        } else {
            return getEmailFromContactInfo(contactInfo);
        }
        return null;
    }

    /**
     * Joins "+", the dial code and the phone. "44" with "12345" gives "+4412345", a dial code
     * alone gives "+44", and a phone alone gives just its digits. A null contact reads the same
     * fields from the user. An empty result gives null.
     */
    private String getMobileNoFromContact(final ContactInfo contactInfo) {
        if (contactInfo != null) {
            final String countryCode = contactInfo.dialCode;
            final String phone = contactInfo.phone;
            StringBuilder mobile = new StringBuilder();
            if (Utils.isNotEmpty(countryCode)) {
                mobile.append("+").append(countryCode);
            }
            if (Utils.isNotEmpty(phone)) {
                mobile.append(phone);
            }
            final String mobileNo = mobile.toString().trim();
            if (Utils.isNotEmpty(mobileNo)) {
                return mobileNo;
            }
        } else if (user != null) {
            final String countryCode = user.countryCode;
            final String phone = user.phone;
            StringBuilder mobile = new StringBuilder();
            if (Utils.isNotEmpty(countryCode)) {
                mobile.append("+").append(countryCode);
            }
            if (Utils.isNotEmpty(phone)) {
                mobile.append(phone);
            }
            final String mobileNo = mobile.toString().trim();
            if (Utils.isNotEmpty(mobileNo)) {
                return mobileNo;
            }
        }
        return null;
    }

    /**
     * A null contact reads the user's email. A contact whose email is empty returns null and does
     * not fall back to the user.
     */
    private String getEmailFromContactInfo(final ContactInfo contactInfo) {
        if (contactInfo != null) {
            final String contactInfoEmail = contactInfo.email;
            if (Utils.isNotEmpty(contactInfoEmail)) {
                return contactInfoEmail;
            }
        } else {
            final String userEmail = user.email;
            if (Utils.isNotEmpty(userEmail)) {
                return userEmail;
            }
        }
        return null;
    }

    /**
     * The slide listener is registered only if the device is connected when the view is built.
     */
    private void setListeners() {
        if (NetworkUtils.isNetworkConnected(context)) {
            binding.redeemBtn.setSlideListener(new ISlideListener() {
                @Override
                public void onSlideStart() {

                }

                @Override
                public void onSlideMove(float percent) {
                    // Validation reruns on every move, which also refreshes the button. The
                    // onSlideCancel it calls is this listener's own empty method.
                    if (!isValidDataToRedeem()) {
                        onSlideCancel();
                    }
                }

                @Override
                public void onSlideDone() {
                    // The validators are rerun at completion because counters, the selection and
                    // the host's edits may have changed the payload since the last check.
                    if (isValidDataToRedeem()) {
                        callRedeemApi();
                    } else {
                        ActivityExtentionKt.showToast(requireActivity(), "Check for Data Validation", true);
                    }
                }

                @Override
                public void onSlideCancel() {

                }
            });
        }
    }

    /**
     * Inputs and back navigation are locked before the request and restored only on failure. The
     * casts require the host to be RewardRedeemFlowActivity. logEvent runs before the call, so the
     * event is logged whatever the outcome.
     */
    private void callRedeemApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            enableItems(false);
            ((RewardRedeemFlowActivity) requireActivity()).enableBackFunctionality(false);
            RedeemRequestResponse redeemRequestResponse = new RedeemRequestResponse();
            redeemRequestResponse.rewardId = rewards.rewardId;
            redeemRequestResponse.info = additionalInfo;
            logEvent();
            elveZaServiceV2.saveRedeemData(company, redeemRequestResponse, new ElveZaServicev2.PutRedeemRewardCallback() {
                @Override
                public void onSuccess(RedeemRequestResponse response) {
                    // Only a non-null response leads to the host's success screen, which receives
                    // the reward and the response.
                    if (response != null) {
                        ((RewardRedeemFlowActivity) requireActivity()).showSuccessRedeemScreen(rewards, response);
                    }
                }

                @Override
                public void onFailure(String message, final int statusCode) {
                    // Restores the inputs and back navigation but keeps redeem disabled, and shows
                    // the failure text on the slide control plus the server message.
                    enableItems(true);
                    enableRedeemBtn(false);
                    binding.redeemBtn.setCompletedText("Redemption Failed");
                    ActivityExtentionKt.showToast(requireActivity(), message, true);
                    ((RewardRedeemFlowActivity) requireActivity()).enableBackFunctionality(true);
                }
            });
        } else {
            ActivityExtentionKt.showToast(requireActivity(), getString(R.string.please_connect_to_internet), true);
        }
    }

    /**
     * Counters are toggled for both enabled and clickable so that neither the buttons nor the
     * number fields react while a request is in flight.
     */
    private void enableItems(boolean isEnabled) {
        binding.imgEditAddress.setEnabled(isEnabled);
        binding.imgEditContact.setEnabled(isEnabled);
        binding.emailLayout.setEnabled(isEnabled);
        binding.emailInputLayout.setEnabled(isEnabled);
        binding.minusBtnUser.setEnabled(isEnabled);
        binding.plusBtnUser.setEnabled(isEnabled);
        binding.minusBtnSubscription.setEnabled(isEnabled);
        binding.plusBtnSubscription.setEnabled(isEnabled);

        binding.minusBtnUser.setClickable(isEnabled);
        binding.plusBtnUser.setClickable(isEnabled);
        binding.minusBtnSubscription.setClickable(isEnabled);
        binding.plusBtnSubscription.setClickable(isEnabled);

        binding.userNumber.setEnabled(isEnabled);
        binding.subscriptionNumber.setEnabled(isEnabled);
        binding.userNumber.setClickable(isEnabled);
        binding.subscriptionNumber.setClickable(isEnabled);
    }

    /**
     * Builds the analytics map for the "CompleteRedemption" event. Type is the reward's name run
     * through Utils.removeSpaceFromStringNCapitalize. The address adds the full name before the
     * same parts the screen shows.
     */
    private void logEvent() {
        final HashMap<String, Object> valuesToPut = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            valuesToPut.put("ReferralScreen", referralScreen);
        }
        valuesToPut.put("CurrentScreen", getCurrentScreen());
        String rewardType = rewards.name;
        if (Utils.isNotEmpty(rewardType)) {
            rewardType = Utils.removeSpaceFromStringNCapitalize(rewardType);
            valuesToPut.put("Type", rewardType);
        }
        if (additionalInfo != null) {
            final DeliverableItems deliverableItems = additionalInfo.deliverableItem;
            if (deliverableItems != null) {
                final AddressInfo addressInfo = deliverableItems.address;
                if (addressInfo != null) {
                    StringBuilder fullAddress = new StringBuilder();
                    final String name = addressInfo.fullName;
                    if (Utils.isNotEmpty(name)) {
                        fullAddress.append(name);
                    }
                    final String addressLine1 = addressInfo.line1;
                    if (Utils.isNotEmpty(addressLine1)) {
                        fullAddress.append(", ").append(addressLine1);
                    }
                    final String line2 = addressInfo.line2;
                    if (Utils.isNotEmpty(line2)) {
                        fullAddress.append(", ").append(line2);
                    }
                    final String landmark = addressInfo.landmark;
                    if (Utils.isNotEmpty(landmark)) {
                        fullAddress.append(", ").append(landmark);
                    }
                    final String city = addressInfo.city;
                    if (Utils.isNotEmpty(city)) {
                        fullAddress.append(", ").append(city);
                    }
                    final String state = addressInfo.state;
                    if (Utils.isNotEmpty(state)) {
                        fullAddress.append(", ").append(state);
                    }
                    final String country = addressInfo.country;
                    if (Utils.isNotEmpty(country)) {
                        fullAddress.append(", ").append(country);
                    }
                    final String countryCode = addressInfo.countryCode;
                    if (Utils.isNotEmpty(countryCode)) {
                        fullAddress.append("(").append(countryCode).append(")");
                    }
                    final String pinCode = addressInfo.pincode;
                    if (Utils.isNotEmpty(pinCode)) {
                        fullAddress.append(" - ").append(pinCode);
                    }
                    final String fullAddressStr = fullAddress.toString();
                    if (Utils.isNotEmpty(fullAddressStr)) {
                        valuesToPut.put("Address", fullAddressStr);
                    }
                }
            }

            // Produces "Email-<email>", followed by ", Phone-<dial><phone>" only when both the
            // dial code and the phone are present.
            final ContactInfo contactInfo = additionalInfo.updateOn;
            if (contactInfo != null) {
                final String email = contactInfo.email;
                final String dialCode = contactInfo.dialCode;
                final String phone = contactInfo.phone;
                StringBuilder contactDetails = new StringBuilder();
                if (Utils.isNotEmpty(email)) {
                    contactDetails.append("Email").append("-").append(email);
                }
                if (Utils.isNotEmpty(dialCode) && Utils.isNotEmpty(phone)) {
                    contactDetails.append(", ").append("Phone").append("-").append(dialCode).append(phone);
                }
                final String contactDetailsString = contactDetails.toString();
                if (Utils.isNotEmpty(contactDetailsString)) {
                    valuesToPut.put("ContactDetails", contactDetailsString);
                }
            }

            final DigitalVoucher digitalVoucher = additionalInfo.digitalVoucher;
            if (digitalVoucher != null) {
                final String voucherEmail = digitalVoucher.voucherEmail;
                if (Utils.isNotEmpty(voucherEmail)) {
                    valuesToPut.put("Email", voucherEmail);
                }
            }

            final SubscriptionExtensionInfo subscriptionExtensionInfo = additionalInfo.subscriptionExtention;
            if (subscriptionExtensionInfo != null) {
                valuesToPut.put("Subscription", subscriptionExtensionInfo.subscriptionId);
            }

            // When both blocks exist, the additional-users subscription id overwrites the
            // extension's value under the "Subscription" key.
            final AdditionalUser additionalUser = additionalInfo.additionalUsers;
            if (additionalUser != null) {
                valuesToPut.put("Users", additionalUser.quantity);
                valuesToPut.put("Subscription", additionalUser.subscriptionId);
            }
        }
        Analytics.logEvent("CompleteRedemption", valuesToPut);
    }

    /**
     * Also used as the CurrentScreen value in logEvent.
     */
    @Override
    public String getCurrentScreen() {
        return "RewardDetails";
    }

    /**
     * Implemented by the host to open the editors. Each method receives the clicked view's tag as
     * editFor and the fragment's current payload.
     */
    public interface Listener {
        void onEditEmailMobile(final String editFor, AdditionalInfo additionalInfo);

        void onEditAddress(final String editFor, AdditionalInfo additionalInfo);

        void onEditVoucherEmail(final String editFor, AdditionalInfo additionalInfo);
    }
}
