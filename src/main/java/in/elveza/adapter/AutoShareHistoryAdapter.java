/*
 * Shows auto-share history as a sticky-header sectioned list: one section per day header, each
 * holding AutoShareHistory items. Callers add whole sections with addSection as pages arrive, add
 * more items to an existing day with appendToSection, and refresh a single row with
 * updateSectionItem. The last two find the section by a case-insensitive header match. The item
 * holder turns each record's status into a badge, colour, title, message and an optional action
 * link, and passes taps to the Listener, which also receives next-page requests. The sections list
 * is shared by the adapter, its inner holders and the sticky header binding, which all read it at
 * bind time.
 */
package in.elveza.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.ar_reports.data.model.AutoReminderJob;
import in.elveza.databinding.LayoutHistoryHeaderBinding;
import in.elveza.databinding.LayoutHistoryItemBinding;
import in.elveza.enums.AutoShareHistoryStatus;
import in.elveza.enums.ErrorCode;
import in.elveza.enums.NotificationStatus;
import in.elveza.pojo.AutoShareHistory;
import in.elveza.pojo.HistoryNotification;
import in.elveza.pojo.Section;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.utils.stickyheader.SectionHeaderViewHolder;
import in.elveza.utils.stickyheader.SectionItemViewHolder;
import in.elveza.utils.stickyheader.StickyHeaderSectionedRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AutoShareHistoryAdapter extends StickyHeaderSectionedRecyclerAdapter {
    /**
     * The base adapter's section and item counts come from this list. Each mutation here is paired
     * with a notify call so those counts stay in step with the list.
     */
    private final ArrayList<Section> sections = new ArrayList<>();
    /**
     * Stays null until setListener is called. loadNextPage needs it to be set first, while the
     * click handlers skip the call when it is null.
     */
    private Listener listener;

    public AutoShareHistoryAdapter() {
        super(true);
    }

    public AutoShareHistoryAdapter.HistoryHeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new AutoShareHistoryAdapter.HistoryHeaderViewHolder(DataBindingUtil.inflate(inflater, R.layout.layout_history_header, viewGroup, false));
    }

    public AutoShareHistoryAdapter.HistoryItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new AutoShareHistoryAdapter.HistoryItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.layout_history_item, viewGroup, false));
    }

    /**
     * Forwards the base adapter's paging request to the listener, so setListener must already have
     * been called.
     */
    public void loadNextPage() {
        listener.loadNextPage();
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * Adds new day sections after the existing ones and reports the insertion from the first new
     * index. For example, with 3 sections and 2 added, oldLastPos is 2 and insertion is reported
     * at 3. Nothing happens when the list is empty.
     */
    public void addSection(final List<Section> sections) {
        if (Utils.isNotEmpty(sections)) {
            final int oldLastPos = this.sections.size() - 1;
            this.sections.addAll(sections);
            notifySectionsInsertedAt(oldLastPos + 1);
        }
    }

    /**
     * Adds items to the section whose header matches day, ignoring case, then rebinds that whole
     * section. An unknown day leaves everything unchanged, so new days have to come through
     * addSection.
     */
    public void appendToSection(final String day, final List<AutoShareHistory> autoShareHistories) {
        final int idx = getSectionIndex(day);
        if (idx >= 0) {
            final Section section = sections.get(idx);
            if (section != null) {
                section.getItems().addAll(autoShareHistories);
                super.notifySectionDataSetChanged(idx);
            }
        }
    }

    /**
     * Rebinds one row after its AutoShareHistory has been changed in place. sectionItemIdx is the
     * row's position within that day's section, not an adapter position.
     */
    public void updateSectionItem(final String day, final int sectionItemIdx) {
        final int idx = getSectionIndex(day);
        if (idx > -1)
            super.notifySectionItemChanged(idx, sectionItemIdx);
    }

    /**
     * Linear search that returns the first section whose header equals the given text, ignoring
     * case. It returns -1 when nothing matches or the list is empty. With duplicate headers, the
     * earliest one wins.
     */
    private int getSectionIndex(final String header) {
        if (Utils.isNotEmpty(sections)) {
            for (int idx = 0; idx < sections.size(); idx++) {
                final Section section = sections.get(idx);
                if (section != null && section.getHeader().equalsIgnoreCase(header)) {
                    return idx;
                }
            }
        }
        return -1;
    }

    /**
     * Fills the floating sticky header with the same two texts that HistoryHeaderViewHolder.bind
     * uses. Other binding types are ignored, and sectionIdx must be in range.
     */
    public void bindStickyHeader(final ViewDataBinding viewDataBinding, final int sectionIdx) {
        if (!sections.isEmpty() && viewDataBinding instanceof LayoutHistoryHeaderBinding) {
            final LayoutHistoryHeaderBinding binding = (LayoutHistoryHeaderBinding) viewDataBinding;
            final Section section = sections.get(sectionIdx);
            final String name = section.getHeader();
            final String subTitle = section.getDisplayHeader();
            binding.txtDate.setText(name);
            binding.txtInvoiceCount.setText(subTitle);
        }
    }

    @Override
    public int getNoSections() {
        return sections.size();
    }

    @Override
    public int getNoItemsInSection(int sectionIdx) {
        // sectionIdx must be below getNoSections, otherwise the list lookup throws.
        return sections.get(sectionIdx).getItems().size();
    }

    /**
     * In-list header row showing a day's header text and its display subtitle.
     */
    public class HistoryHeaderViewHolder extends SectionHeaderViewHolder<LayoutHistoryHeaderBinding> {
        private final LayoutHistoryHeaderBinding binding;

        public HistoryHeaderViewHolder(LayoutHistoryHeaderBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(int sectionIdx) {
            super.bind(sectionIdx);
            final Section section = sections.get(sectionIdx);
            final String name = section.getHeader();
            final String subTitle = section.getDisplayHeader();
            binding.txtDate.setText(name);
            binding.txtInvoiceCount.setText(subTitle);
        }
    }

    /**
     * Draws one AutoShareHistory row: ledger and invoice text, a status badge and label, an
     * optional info message, an optional action link, and the row's click handlers.
     */
    public class HistoryItemViewHolder extends SectionItemViewHolder<LayoutHistoryItemBinding> {
        private final LayoutHistoryItemBinding binding;

        public HistoryItemViewHolder(LayoutHistoryItemBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(int sectionIdx, int relativePos) {
            super.bind(sectionIdx, relativePos);
            final Section section = sections.get(sectionIdx);
            final Context context = binding.getRoot().getContext();
            final List<?> items = section.getItems();
            // Nothing is drawn when relativePos is past the end of the section's items, for
            // example when a row is rebound after its list shrank.
            if (!Utils.isNotEmpty(items) || relativePos >= items.size()) return;
            final AutoShareHistory history = (AutoShareHistory) section.getItems().get(relativePos);
            if (history != null) {
                binding.txtLedgerName.setText(history.partyId);
                String title = history.invoiceCustomId;
                String action = null;
                // Stays 0 only when no status branch matches; in that case status is null and the
                // colour is never applied.
                int colorRes = 0;
                // status drives the status badge, statusText is the label shown beside it
                String status = null;
                String statusText = null;
                String msg = history.errorMessage;
                // Lower-cased once for all the comparisons below.
                final String orgStatus = history.status.toLowerCase();
                final String errorCode = history.errorCode;
                boolean addMobile = false;
                boolean shareManually = false;
                boolean multipleshareStatus = false;
                // Both views are hidden first because holders are recycled. They are shown again
                // below only when this record has a message or an action.
                ViewExtensionsKt.gone(binding.layoutInfo);
                ViewExtensionsKt.gone(binding.txtErrorAction);
                // CREATED and PENDING both display as pending with the in-progress badge. A
                // missing contact detail can still add the add-mobile action.
                if (AutoShareHistoryStatus.CREATED.toString().toLowerCase().equalsIgnoreCase(orgStatus)
                        || AutoShareHistoryStatus.PENDING.toString().toLowerCase().equalsIgnoreCase(orgStatus)) {
                    addMobile = checkContactDetailMissing(errorCode);
                    statusText = Utils.ucFirst(AutoShareHistoryStatus.PENDING.toString().toLowerCase());
                    status = AutoReminderJob.Status.IN_PROGRESS.getValue();
                    colorRes = R.color.secondary;
                } else if (AutoShareHistoryStatus.FAILED.toString().toLowerCase().equalsIgnoreCase(orgStatus)) {
                    addMobile = checkContactDetailMissing(errorCode);
                    status = Utils.ucFirst(AutoShareHistoryStatus.FAILED.toString().toLowerCase());
                    statusText = status;
                    shareManually = (!addMobile) && !Utils.isNotEmpty(msg);
                    colorRes = R.color.error_main;
                } else if (AutoShareHistoryStatus.SHARED.toString().equalsIgnoreCase(orgStatus)) {
                    colorRes = R.color.success_main;
                    status = context.getString(R.string.success);
                    statusText = Utils.ucFirst(AutoShareHistoryStatus.SHARED.toString());
                    final String time = getTime(history.updatedAt);
                    if (time != null) title += ", " + time;
                } else if (AutoShareHistoryStatus.PARTIALSUCCESS.toString().toLowerCase().equals(orgStatus)) {
                    colorRes = R.color.black_light;
                    final int count = getFailedNotificationCount(history);
                    if (count > 0) msg = "Failed on " + count + " number";
                    status = context.getString(R.string.partial_success);
                    statusText = context.getString(R.string.partial_success);
                    multipleshareStatus = true;
                }
                binding.txtInvoiceId.setText(title);
                // layoutInfo is not hidden in the else branch because the action link below may
                // still need it.
                if (msg != null) {
                    ViewExtensionsKt.visible(binding.layoutInfo);
                    ViewExtensionsKt.visible(binding.txtErrorMsg);
                    binding.txtErrorMsg.setText(msg);
                } else {
                    ViewExtensionsKt.gone(binding.txtErrorMsg);
                }
                // When the status is unmatched, the badge and label are not touched.
                if (status != null) {
                    binding.bizStatusView.setStatus(status);
                    binding.txtStatus.setText(statusText);
                    binding.txtStatus.setTextColor(ContextCompat.getColor(context, colorRes));
                }
                // Only one action is shown, chosen in this priority: add mobile number, then share
                // manually, then know more.
                if (addMobile) {
                    action = context.getString(R.string.add_mobile_number);
                } else if (shareManually) {
                    action = context.getString(R.string.share_manually);
                } else if (multipleshareStatus) {
                    action = context.getString(R.string.know_more_capitalization);
                }
                // The action text goes through Html.fromHtml, so the string resources may contain
                // markup.
                if (Utils.isNotEmpty(action)) {
                    ViewExtensionsKt.visible(binding.layoutInfo);
                    ViewExtensionsKt.visible(binding.txtErrorAction);
                    binding.txtErrorAction.setText(Html.fromHtml(action));
                }

                // Final copies, so the lambdas can capture this bind's flags.
                final boolean finalShareManually = shareManually;
                final boolean finalAddMobile = addMobile;
                final boolean finalMultipleshareStatus = multipleshareStatus;
                // Listeners are reset on every bind so a recycled row reports the record it
                // currently shows. The three flags tell the listener which action was offered.
                binding.txtErrorAction.setOnClickListener(v -> {
                    if (listener != null)
                        listener.onActionClick(history, finalShareManually, finalAddMobile, finalMultipleshareStatus);
                });
                binding.getRoot().setOnClickListener(v -> {
                    if (listener != null) listener.onHistoryItem(history);
                });
            }
        }
    }

    /**
     * Converts the timestamp to the device time zone through TimeUtils, takes hour and minute from
     * the ISO text after "T", and prints them as upper-case 12-hour time. For example,
     * "...T15:05:00.000+05:30" becomes "3:05 PM". A null date returns null.
     */
    private String getTime(final String date) {
        if (date != null) {
            final DateTime updatedAt = TimeUtils.updateTimeZone(date, DateTimeZone.getDefault());
            final String time = updatedAt.toString().split("T")[1];
            if (time != null) {
                final String[] arr = time.split(":");
                if (Utils.isNotEmpty(arr)) {
                    final String hour = arr[0];
                    final String min = arr[1];
                    if (hour != null && min != null) {
                        final DateTimeFormatter formatter = DateTimeFormat.forPattern("h:mm a");
                        return formatter.print(new LocalTime(hour + ":" + min)).toUpperCase(Locale.ROOT);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Counts notifications whose status is anything other than SUCCESS, ignoring case. A null
     * status counts as failed, null entries are skipped, and the result is 0 when there are no
     * notifications.
     */
    private int getFailedNotificationCount(final AutoShareHistory history) {
        int count = 0;
        if (Utils.isNotEmpty(history)) {
            final List<HistoryNotification> notifications = history.notifications;
            if (Utils.isNotEmpty(notifications)) {
                for (HistoryNotification notification : notifications) {
                    if (notification != null) {
                        final String status = notification.status;
                        if (!NotificationStatus.SUCCESS.toString().equalsIgnoreCase(status))
                            ++count;
                    }
                }
            }
        }
        return count;
    }

    /**
     * True only when the code equals CONTACT_DETAIL_MISSING, ignoring case; a null code gives
     * false.
     */
    private boolean checkContactDetailMissing(final String errorCode) {
        if (errorCode != null) {
            return ErrorCode.CONTACT_DETAIL_MISSING.toString().equalsIgnoreCase(errorCode);
        }
        return false;
    }


    /**
     * Receives paging requests and row taps. onActionClick gets the same flags that chose the
     * action link, so add-mobile, share-manually and know-more can be told apart.
     */
    public interface Listener {
        void loadNextPage();

        void onActionClick(final AutoShareHistory autoShareHistory, final boolean shareManually, final boolean addMobile, final boolean multipleshareStatus);

        void onHistoryItem(final AutoShareHistory autoShareHistory);
    }
}
