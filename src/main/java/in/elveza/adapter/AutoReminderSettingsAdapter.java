/*
 * Builds a settings list for automatic reminders from AutoReminderSetting rows, where each row's
 * type field picks one of six holders. Holders bind straight from the adapter's data list by
 * position. They report user actions through Listener rather than changing that data, so changes
 * show only after updateData supplies new rows. Rows drawn by setData are tinted and ignore taps
 * when their setting is disabled. The default-bank row nests a BankDetailListAdapter, built from
 * the bank list given at construction and the bank set through updateSelectedBank.
 */
package in.elveza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.databinding.LayoutAutoReminderSettingItemBinding;
import in.elveza.databinding.LayoutAutoReminderSwitchBinding;
import in.elveza.databinding.LayoutAutoReminderTimeSelectionBinding;
import in.elveza.pojo.AutoReminderSetting;
import in.elveza.pojo.BankDetails;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaTitleCheckboxView;

import java.util.ArrayList;
import java.util.List;

import static in.elveza.utils.Utils.isNotEmpty;
import static in.elveza.utils.extensions.ViewExtensionsKt.gone;
import static in.elveza.utils.extensions.ViewExtensionsKt.isVisible;
import static in.elveza.utils.extensions.ViewExtensionsKt.visible;

public class AutoReminderSettingsAdapter extends RecyclerView.Adapter<AutoReminderSettingsAdapter.BaseViewHolder> {

    /**
     * Banks offered in the default-bank row. The list reference itself is kept, so the caller's
     * later changes to it appear at the next bind.
     */
    private final List<BankDetails> bankDetails;
    private final Listener listener;
    /**
     * Rows in display order. Each row's type must be one of the TYPE_ values below.
     */
    private final ArrayList<AutoReminderSetting> data = new ArrayList<>();
    /**
     * Null until updateSelectedBank is called. It is passed to each new BankDetailListAdapter as
     * the initial choice.
     */
    private BankDetails selectedBank;

    public AutoReminderSettingsAdapter(final List<BankDetails> bankDetails, final Listener listener) {
        this.bankDetails = bankDetails;
        this.listener = listener;
    }

    /**
     * Copies the given rows into the adapter's own list and redraws all rows.
     */
    public void updateData(final ArrayList<AutoReminderSetting> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, though only the default-bank row reads this value.
     */
    public void updateSelectedBank(final BankDetails data) {
        this.selectedBank = data;
        notifyDataSetChanged();
    }

    /**
     * These values are matched against AutoReminderSetting.type. Because they are final with
     * constant initializers, they can serve as switch labels.
     */
    public final int TYPE_REMINDER_SWITCH = 0;
    public final int TYPE_MANAGE_CONTACTS = 1;
    public final int TYPE_TIME = 2;
    public final int TYPE_FREQUENCY = 3;
    public final int TYPE_ITEM = 4;
    public final int TYPE_DEFAULT_BANK = 5;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Four of the six types share layout_auto_reminder_setting_item and differ only in how
        // their holder binds it.
        switch (viewType) {
            case TYPE_REMINDER_SWITCH:
                return new ReminderSwitchViewHolder(
                        (LayoutAutoReminderSwitchBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                                , R.layout.layout_auto_reminder_switch
                                , parent
                                , false)
                );
            case TYPE_MANAGE_CONTACTS:
                return new ManageContactsViewHolder(
                        (LayoutAutoReminderSettingItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                                , R.layout.layout_auto_reminder_setting_item
                                , parent
                                , false)
                );
            case TYPE_TIME:
                return new TimeViewHolder(
                        (LayoutAutoReminderTimeSelectionBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                                , R.layout.layout_auto_reminder_time_selection
                                , parent
                                , false)
                );
            case TYPE_FREQUENCY:
                return new FrequencyViewHolder(
                        (LayoutAutoReminderSettingItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                                , R.layout.layout_auto_reminder_setting_item
                                , parent
                                , false)
                );
            case TYPE_DEFAULT_BANK:
                return new DefaultBankViewHolder(
                        (LayoutAutoReminderSettingItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                                , R.layout.layout_auto_reminder_setting_item
                                , parent
                                , false)
                );
            case TYPE_ITEM:
                return new ItemViewHolder(
                        (LayoutAutoReminderSettingItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                                , R.layout.layout_auto_reminder_setting_item
                                , parent
                                , false)
                );
            default:
                // A row whose type is outside 0 to 5 fails here when it is first shown.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the row's type rather than its position lets holders of one kind be reused across
        // all rows of that kind.
        return data.get(position).type;
    }

    public class ReminderSwitchViewHolder extends BaseViewHolder {
        private final LayoutAutoReminderSwitchBinding binding;

        public ReminderSwitchViewHolder(final LayoutAutoReminderSwitchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            AutoReminderSetting autoReminderSetting = data.get(position);
            binding.title.setText(autoReminderSetting.title);
            // The subtitle says what flipping the switch will do: the turn-off message while
            // enabled, the turn-on message while disabled.
            final String subTitle = autoReminderSetting.enable ? AutoReminderSetting.TURN_OFF_MESSAGE : AutoReminderSetting.TURN_ON_MESSAGE;
            binding.subTitle.setText(subTitle);
            final int backgroundColor = ContextCompat.getColor(binding.getRoot().getContext(), R.color.white);
            binding.getRoot().setBackgroundColor(backgroundColor);
            // The new listener only forwards the new value. The row's data is not changed here, so
            // the subtitle updates only when new rows arrive.
            binding.autoReminderSwitch.setChecked(autoReminderSetting.enable);
            binding.autoReminderSwitch.setOnCheckedChangeListener(
                    (ElveZaTitleCheckboxView.OnCheckChangeListener) (checkBoxView, value) -> listener.onSwitchChecked(value)
            );
        }
    }

    public class ManageContactsViewHolder extends CommonViewHolder {
        private final LayoutAutoReminderSettingItemBinding binding;

        public ManageContactsViewHolder(final LayoutAutoReminderSettingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            AutoReminderSetting autoReminderSetting = data.get(position);
            setData(binding, autoReminderSetting);
        }
    }

    public class ItemViewHolder extends CommonViewHolder {
        private final LayoutAutoReminderSettingItemBinding binding;

        public ItemViewHolder(final LayoutAutoReminderSettingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            AutoReminderSetting autoReminderSetting = data.get(position);
            setData(binding, autoReminderSetting);
        }
    }

    public class TimeViewHolder extends BaseViewHolder {
        private final LayoutAutoReminderTimeSelectionBinding binding;

        public TimeViewHolder(final LayoutAutoReminderTimeSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            AutoReminderSetting autoReminderSetting = data.get(position);
            // Disabled rows get the almost-black background and a disabled time input layout.
            final int backgroundColor = ContextCompat.getColor(
                    binding.getRoot().getContext()
                    , autoReminderSetting.enable ? R.color.white : R.color.black_almost
            );
            binding.getRoot().setBackgroundColor(backgroundColor);
            binding.title.setText(autoReminderSetting.title);
            binding.subTitle.setText(autoReminderSetting.subTitle);
            binding.tilTime.setEnabled(autoReminderSetting.enable);
            binding.teTime.setClickable(autoReminderSetting.enable);
            final String time = Utils.getFormattedStringForARTime(autoReminderSetting.selectedTime);
            // Rewrites the meridiem: if the text contains am, am is replaced, otherwise pm is. For
            // example, 07:00 pm becomes 07:00 P.M.
            final String replacedTime = time.contains("am")
            ? time.replace("am", "A.M.") : time.replace("pm", "P.M.");
            binding.teTime.setText(replacedTime);
            binding.description.setText(autoReminderSetting.description);
            // A tap on the time field only asks the listener to open time selection. The row
            // changes once new data is supplied.
            binding.teTime.setOnClickListener(
                    (view) -> listener.openTimeSelection()
            );
        }
    }

    public class FrequencyViewHolder extends CommonViewHolder {
        private final LayoutAutoReminderSettingItemBinding binding;

        public FrequencyViewHolder(final LayoutAutoReminderSettingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            AutoReminderSetting autoReminderSetting = data.get(position);
            setData(binding, autoReminderSetting);
            final String description = autoReminderSetting.description;
            // Unlike the other rows on this layout, frequency rows always show their description.
            // setData itself never touches it.
            visible(binding.description);
            binding.description.setText(description);
        }
    }

    public class DefaultBankViewHolder extends CommonViewHolder {
        private final LayoutAutoReminderSettingItemBinding binding;

        public DefaultBankViewHolder(final LayoutAutoReminderSettingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            AutoReminderSetting autoReminderSetting = data.get(position);
            setData(binding, autoReminderSetting);
            // The arrow is rotated -90 while the bank list is open and 90 while it is closed. The
            // list's current visibility is read, so a rebind keeps it as it was.
            int arrowDegree = isVisible(binding.bankList) ? -90 : 90;
            // A disabled setting forces the bank list shut, whatever its state was.
            if (!autoReminderSetting.enable) {
                gone(binding.bankList);
                arrowDegree = 90;
            }
            binding.arrowRight.setRotation(arrowDegree);
            // A fresh nested adapter is built on every bind, seeded with the currently selected
            // bank.
            BankDetailListAdapter adapter = new BankDetailListAdapter(selectedBank);
            binding.bankList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            binding.bankList.setAdapter(adapter);
            // Picking a bank marks it selected in the nested adapter at once, then reports it.
            // This adapter's selectedBank changes only through updateSelectedBank.
            adapter.setListener(bank -> {
                adapter.updateSelectedBank(bank);
                listener.onBankChange(bank);
            });
            adapter.updateData(bankDetails);
            // This replaces the click listener that setData put on the same root, so tapping this
            // row toggles the bank list instead of calling onItemClick.
            binding.getRoot().setOnClickListener(
                    (view) -> {
                        if (autoReminderSetting.enable) {
                            if (isVisible(binding.bankList)) {
                                gone(binding.bankList);
                                binding.arrowRight.setRotation(90);
                            } else {
                                visible(binding.bankList);
                                binding.arrowRight.setRotation(-90);
                                // Opening the list also asks the listener to scroll to the bottom.
                                listener.scrollToBottom();
                            }
                        }

                    }
            );

        }
    }

    public abstract class CommonViewHolder extends BaseViewHolder {

        public CommonViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Shared binding for rows on the setting-item layout: background tint, clickability,
         * separators, title, subtitle and the row tap.
         */
        public void setData(
                final LayoutAutoReminderSettingItemBinding binding
                , final AutoReminderSetting autoReminderSetting
        ) {
            final int backgroundColor = ContextCompat.getColor(
                    binding.getRoot().getContext()
                    , autoReminderSetting.enable ? R.color.white : R.color.black_almost
            );
            binding.getRoot().setBackgroundColor(backgroundColor);

            // setOnClickListener below makes the root clickable again, which is why the click
            // lambda checks enable itself.
            binding.getRoot().setClickable(autoReminderSetting.enable);

            // The separators appear only on the manage-contacts row, and only while it is enabled.
            final boolean isManageContactSelected =
                    autoReminderSetting.enable
                            && autoReminderSetting.slug == AutoReminderSetting.AutoReminderSettingSlug.MANAGE_CONTACTS;
            if (isManageContactSelected) {
                visible(binding.viewTopSeparator);
                visible(binding.viewBottomSeparator);
            } else {
                gone(binding.viewTopSeparator);
                gone(binding.viewBottomSeparator);
            }

            binding.title.setText(autoReminderSetting.title);
            final String subTitle = autoReminderSetting.subTitle;
            if (isNotEmpty(subTitle)) {
                // An enabled row with count 3 uses error_main. A count of 0, or any disabled row,
                // uses black_support.
                final int color = autoReminderSetting.enable && autoReminderSetting.count > 0
                                    ? R.color.error_main
                                    : R.color.black_support;
                visible(binding.subTitle);
                binding.subTitle.setTextColor(
                        ContextCompat.getColor(
                                binding.getRoot().getContext()
                                , color
                        )
                );
                binding.subTitle.setText(subTitle);
            } else {
                // An empty subtitle hides the view.
                gone(binding.subTitle);
            }
            binding.getRoot().setOnClickListener(
                    (view) -> {
                        // Guards against a null listener passed to the constructor. Taps on
                        // disabled rows are ignored.
                        if (listener != null && autoReminderSetting.enable) {
                            listener.onItemClick(autoReminderSetting);
                        }
                    }
            );

        }
    }

    /**
     * A common parent lets onCreateViewHolder return any row holder and lets onBindViewHolder call
     * bind without knowing the row type.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Receives the adapter position and reads the row from data itself.
         */
        public abstract void bind(int pos);

    }

    /**
     * Callbacks for user actions. Apart from the nested bank list, the adapter changes no rows in
     * response; visible changes come from updateData or updateSelectedBank.
     */
    public interface Listener {

        /**
         * Fired with the switch's new checked value.
         */
        void onSwitchChecked(boolean isEnable);

        void openTimeSelection();

        /**
         * Fired when the default-bank list is expanded.
         */
        void scrollToBottom();

        /**
         * Fired when an enabled row drawn by setData is tapped, except the default-bank row, whose
         * tap toggles its list instead.
         */
        void onItemClick(AutoReminderSetting autoReminderSetting);

        void onBankChange(BankDetails details);
    }


}
