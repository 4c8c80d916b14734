/*
 * Collects a delivery address for redeeming a reward and passes the completed AdditionalInfo to
 * RewardRedeemFlowActivity's review screen. Arguments from getInstance are read in onCreate. The
 * view is built in onCreateView only when a current user exists, and it is prefilled from any
 * address already in the AdditionalInfo. Each text change and each state pick reruns isValidData,
 * which both answers the check and switches the save button. saveData writes the form into the
 * existing or new AdditionalInfo, DeliverableItems and AddressInfo objects, adds contact details
 * from the user when none are set, and logs analytics events tagged with the reward name and
 * screen.
 */
package in.elveza.fragment.refer_and_earn;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import in.elveza.R;
import in.elveza.activity.refer_and_earn.RewardRedeemFlowActivity;
import in.elveza.analytics.Analytics;
import in.elveza.databinding.FragmentRewardRedeemAddressInputBinding;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.User;
import in.elveza.pojo.refer_and_earn.AdditionalInfo;
import in.elveza.pojo.refer_and_earn.AddressInfo;
import in.elveza.pojo.refer_and_earn.ContactInfo;
import in.elveza.pojo.refer_and_earn.DeliverableItems;
import in.elveza.pojo.refer_and_earn.Rewards;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RewardAddressInputFragment extends FragmentBase implements ElveZaAutoCompleteTextView.ItemSelectClickListener,
        TextWatcher {
    /**
     * Bundle keys shared by getInstance and onCreate, so each value must be written and read under
     * the same key.
     */
    public static String KEY_REFERRAL_SCREEN = "key_referral_screen";
    public static String KEY_REWARD = "key_reward";
    public static String KEY_ADDITIONAL_INFO = "key_additional_details";
    private FragmentRewardRedeemAddressInputBinding binding;
    /**
     * logEvent reads rewards.name on the first screen view, so the fragment needs a reward in its
     * arguments.
     */
    private Rewards rewards;
    private User user;
    /**
     * Holds the prefill source, and after saveData the same object carries the edited address to
     * the review screen; saveData creates it when none was passed.
     */
    private AdditionalInfo additionalInfo;
    private String referralScreen;


    public static RewardAddressInputFragment getInstance(Rewards rewards, String referralScreen, AdditionalInfo additionalInfo) {
        RewardAddressInputFragment fragment = new RewardAddressInputFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_REFERRAL_SCREEN, referralScreen);
        bundle.putParcelable(KEY_REWARD, rewards);
        bundle.putParcelable(KEY_ADDITIONAL_INFO, additionalInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            rewards = bundle.getParcelable(KEY_REWARD);
            referralScreen = bundle.getString(KEY_REFERRAL_SCREEN);
            additionalInfo = bundle.getParcelable(KEY_ADDITIONAL_INFO);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reward_redeem_address_input,
                container, false);
        Injector.getComponent().inject(this);
        user = User.getCurrentUser(context);
        // With no current user the fragment returns no view, so no listeners, prefill or logging
        // are set up.
        if (user == null) return null;

        logEvent("Screenview");
        setView();
        return binding.getRoot();
    }

    private void setView() {
        // The button starts disabled; the validation after prefill below may enable it again.
        enableSaveBtn(false);
        setStateAdapter();
        // Watchers are attached before the prefill, so each setText below also fires
        // afterTextChanged, which may move focus and rerun validation. address2, landmark and
        // state have no watcher; state validity is rechecked from onItemSelect.
        binding.fullName.addTextChangedListener(this);
        binding.address1.addTextChangedListener(this);
        binding.pincode.addTextChangedListener(this);
        binding.city.addTextChangedListener(this);

        if (additionalInfo != null) {
            AddressInfo addressInfo = additionalInfo.deliverableItem != null
                    ? additionalInfo.deliverableItem.address : null;
            if (addressInfo != null) {
                String fullName = addressInfo.fullName;
                if (Utils.isNotEmpty(fullName)) {
                    binding.fullName.setText(fullName);
                }
                String address1 = addressInfo.line1;
                if (Utils.isNotEmpty(address1)) {
                    binding.address1.setText(address1);
                }
                String address2 = addressInfo.line2;
                if (Utils.isNotEmpty(address2)) {
                    binding.address2.setText(address2);
                }
                String pincode = addressInfo.pincode;
                if (Utils.isNotEmpty(pincode)) {
                    binding.pincode.setText(pincode);
                }
                String landmark = addressInfo.landmark;
                if (Utils.isNotEmpty(landmark)) {
                    binding.landmark.setText(landmark);
                }
                String state = addressInfo.state;
                if (Utils.isNotEmpty(state)) {
                    binding.state.setText(state);
                }
                String city = addressInfo.city;
                if (Utils.isNotEmpty(city)) {
                    binding.city.setText(city);
                }
            }
            // Runs validation once more after prefill so the button matches the loaded data,
            // including the state field, which no text watcher covers.
            isValidData();
        }

        binding.save.setOnClickListener(v -> saveData());
    }


    /**
     * If loading the state list throws, the error is only printed and setAdapter is skipped,
     * leaving the state field with neither suggestions nor the select listener.
     */
    public void setStateAdapter() {
        try {
            List<String> stateList = Utils.getStateList(context);
            setAdapter(stateList, binding.state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps each string in an AutoCompleteItemDetail with only its name set. With a null or empty
     * list no adapter is set, but the select listener is still registered.
     */
    private void setAdapter(List<String> list, ElveZaAutoCompleteTextView autoCompleteTxtView) {
        ArrayList<AutoCompleteItemDetail> autoList = new ArrayList<>();
        if (Utils.isNotEmpty(list)) {
            for (String state : list) {
                AutoCompleteItemDetail itemDetail = new AutoCompleteItemDetail();
                itemDetail.name = state;
                autoList.add(itemDetail);
            }
            autoCompleteTxtView.setAdapter(autoList, -1);
        }
        autoCompleteTxtView.setItemClickListener(this);
    }

    private void saveData() {
        if (isValidData()) {
            if (additionalInfo == null) {
                additionalInfo = new AdditionalInfo();
            }
            // Existing objects are reused rather than replaced, so any fields of AdditionalInfo,
            // DeliverableItems or AddressInfo that this form does not touch keep their values.
            AdditionalInfo finalInfo = additionalInfo;
            DeliverableItems items = finalInfo.deliverableItem;
            if (items == null) {
                items = new DeliverableItems();
            }
            AddressInfo info = items.address;
            if (info == null) {
                info = new AddressInfo();
            }
            info.fullName = Utils.getStringFromEditText(binding.fullName);
            info.line1 = Utils.getStringFromEditText(binding.address1);
            info.line2 = Utils.getStringFromEditText(binding.address2);
            info.pincode = Utils.getStringFromEditText(binding.pincode);
            info.city = Utils.getStringFromEditText(binding.city);
            info.landmark = Utils.getStringFromEditText(binding.landmark);
            // The country name is fixed, while the country code comes from the current user.
            info.country = "India";
            info.countryCode = user.countryCode;
            info.state = binding.state.getText();
            items.address = info;
            finalInfo.deliverableItem = items;
            // Logged after the address is written back into additionalInfo (the same object as
            // finalInfo), so the Submit event carries the values just entered.
            logEvent("Submit");
            // A contact already present in updateOn is kept; the user's details are used only when
            // it is absent.
            ContactInfo contactInfo = finalInfo.updateOn;
            if (contactInfo == null) {
                contactInfo = setContactInfoFromUser();
            }
            finalInfo.updateOn = contactInfo;
            ((RewardRedeemFlowActivity) requireActivity()).openReviewScreen(finalInfo);
            return;
        }
        // When invalid, focus goes to the first failing field in this order. For example, a
        // pincode "56001" has 5 characters, so it takes focus once name and address are filled. An
        // invalid state only gets an error message and no focus.
        if (Utils.getStringFromEditText(binding.fullName).isEmpty()) {
            binding.fullName.requestFocus();
        } else if (Utils.getStringFromEditText(binding.address1).isEmpty()) {
            binding.address1.requestFocus();
        } else if (Utils.getStringFromEditText(binding.pincode).length() != 6) {
            binding.pincode.requestFocus();
        } else if (Utils.getStringFromEditText(binding.city).isEmpty()) {
            binding.city.requestFocus();
        } else if (!binding.state.isSelectedItemValid()) {
            binding.state.setErrorMessage("Please Select Valid State");
        }
    }

    /**
     * Copies email, dial code and phone from the user; with no user it returns an empty
     * ContactInfo.
     */
    private ContactInfo setContactInfoFromUser() {
        ContactInfo info = new ContactInfo();
        if (user != null) {
            info.email = user.email;
            info.dialCode = user.countryCode;
            info.phone = user.phone;
        }
        return info;
    }

    private boolean isValidData() {
        boolean status = false;
        if (Utils.isNotEmpty(Utils.getStringFromEditText(binding.fullName)) &&
                Utils.isNotEmpty(Utils.getStringFromEditText(binding.address1))
                && Utils.isNotEmpty(Utils.getStringFromEditText(binding.pincode)) &&
                binding.pincode.length() == 6 &&
                Utils.isNotEmpty(Utils.getStringFromEditText(binding.city))
                && binding.state.isSelectedItemValid()) {
            status = true;
        }
        enableSaveBtn(status);
        return status;
    }

    /**
     * The enabled flag and the colour always change together: primary when enabled, black_light
     * when disabled.
     */
    private void enableSaveBtn(boolean isSelected) {
        binding.save.setEnabled(isSelected);
        if (isSelected) {
            binding.save.setBackgroundColor(context.getResources().getColor(R.color.primary));
        } else {
            binding.save.setBackgroundColor(context.getResources().getColor(R.color.black_light));
        }
    }

    @Nullable
    @Override
    public AutoCompleteItemDetail onItemSelect(ListAdapter adapter, AutoCompleteItemDetail selectedObj, int pos) {
        // Reacts only when the selection came from the state field's adapter and is valid. It then
        // moves focus on to landmark and rechecks the form.
        if (adapter == binding.state.getAdapter() && binding.state.isSelectedItemValid()) {
            binding.landmark.requestFocus();
            isValidData();
        }
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Finds the changed field by comparing the Editable reference with each watched field's
        // current text. A required field left empty, or a pincode not exactly 6 characters, takes
        // focus.
        if (s == binding.fullName.getText()) {
            if (Utils.getStringFromEditText(binding.fullName).isEmpty()) {
                binding.fullName.requestFocus();
            }
        } else if (s == binding.address1.getText()) {
            if (Utils.getStringFromEditText(binding.address1).isEmpty()) {
                binding.address1.requestFocus();
            }
        } else if (s == binding.pincode.getText()) {
            if (Utils.getStringFromEditText(binding.pincode).length() != 6) {
                binding.pincode.requestFocus();
            }

        } else if (s == binding.city.getText()) {
            if (Utils.getStringFromEditText(binding.city).isEmpty()) {
                binding.city.requestFocus();
            }
        }
        // Runs for every watched field, whichever branch matched, so the button follows every
        // edit.
        isValidData();

    }

    /**
     * Each event gets the current screen, plus the referral screen and reward type when present.
     * Only Submit adds the button label and the non-empty address fields.
     */
    private void logEvent(String event) {
        HashMap<String, Object> map = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            map.put("ReferralScreen", referralScreen);
        }
        map.put("CurrentScreen", getCurrentScreen());
        String type = rewards.name;
        if (Utils.isNotEmpty(type)) {
            map.put("Type", Utils.removeSpaceFromStringNCapitalize(type));
        }
        if ("Submit".equalsIgnoreCase(event)) {
            map.put("CtaTag", Utils.removeSpaceFromStringNCapitalize(binding.save.getText().toString().trim()));
            if (additionalInfo != null) {
                DeliverableItems items = additionalInfo.deliverableItem;
                if (items != null) {
                    AddressInfo addressInfo = items.address;
                    if (addressInfo != null) {
                        String name = addressInfo.fullName;
                        if (Utils.isNotEmpty(name)) {
                            map.put("Name", name);
                        }
                        String address1 = addressInfo.line1;
                        if (Utils.isNotEmpty(address1)) {
                            map.put("AddressLine1", address1);
                        }
                        String address2 = addressInfo.line2;
                        if (Utils.isNotEmpty(address2)) {
                            map.put("AddressLine2", address2);
                        }
                        String landmark = addressInfo.landmark;
                        if (Utils.isNotEmpty(landmark)) {
                            map.put("Landmark", landmark);
                        }
                        String city = addressInfo.city;
                        if (Utils.isNotEmpty(city)) {
                            map.put("City", city);
                        }
                        String state = addressInfo.state;
                        if (Utils.isNotEmpty(state)) {
                            map.put("State", state);
                        }
                    }
                }
            }

        }

        Analytics.logEvent(event, map);
    }

    @Override
    public String getCurrentScreen() {
        // Reported as CurrentScreen in every event this fragment logs.
        return "AddAddress";
    }
}
