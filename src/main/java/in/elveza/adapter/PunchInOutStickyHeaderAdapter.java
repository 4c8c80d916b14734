/*
 * Shows punch-in and punch-out records grouped under sticky section headers, with one section per
 * key of a map from header text to a list of records. The constructor stores the map through
 * setResult, then walks its entries and calls appendSection for each non-empty list, filling the
 * sections list that the count and bind methods read. The sticky-header base adapter asks for
 * section and item counts, creates header and item holders, and binds them by section and item
 * index. ItemViewHolder turns one record into the timeline view's name, addresses, times, comment,
 * attachments and duration, and reports attachment taps to the listener.
 */
package in.elveza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.pojo.PunchInOutDetail;
import in.elveza.pojo.UserMeeting;
import in.elveza.pojo.data_entry.PunchInOut;
import in.elveza.utils.Utils;
import in.elveza.view.PunchInOutAddressTimeLineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zakariya.stickyheaders.SectioningAdapter;

public class PunchInOutStickyHeaderAdapter extends SectioningAdapter {

    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Starts at the numSections argument, and appendSection adds each section's record count plus
     * one for its header.
     */
    private int count = 0;
    private String companyAddress;
    /**
     * When true, item rows show the record's userName in place of the ledger name.
     */
    private boolean isForMeetingDetails = false;
    private HashMap<String, List<PunchInOutDetail>> monthlyPunchInOutMap = new HashMap<>();
    /**
     * Built only by the constructor; getNumberOfSections, getNumberOfItemsInSection and the bind
     * methods index into it by section number.
     */
    private ArrayList<Section> sections = new ArrayList<>();
    /**
     * Handed to each timeline view when its holder is created.
     */
    private UserMeeting meetingUser;
    private PunchInOutListener punchInOutListener;

    public PunchInOutStickyHeaderAdapter(Context context, int numSections, HashMap<String, List<PunchInOutDetail>> monthlyPunchInOutMap, boolean isForMeetingDetails, UserMeeting meetingUser, PunchInOutListener listener) {
        this.context = context;
        this.count = numSections;
        this.isForMeetingDetails = isForMeetingDetails;
        inflater = LayoutInflater.from(context);
        this.punchInOutListener = listener;
        this.meetingUser = meetingUser;
        // setResult must run first so that appendSection below reads the new map. Its
        // notifyDataSetChanged fires before any section exists.
        setResult(monthlyPunchInOutMap);

        if (Utils.isNotEmpty(monthlyPunchInOutMap)) {
            int section = 0;
            // Sections follow the HashMap's iteration order, which HashMap does not define, and
            // they are not sorted here. Keys with an empty list get no section and use no index.
            // For example, if the map yields A with two records, B with none, then C with one, A
            // becomes section 0 and C becomes section 1.
            for (Map.Entry<String, List<PunchInOutDetail>> entry : monthlyPunchInOutMap.entrySet()) {
                if (Utils.isNotEmpty(entry.getValue())) {
                    appendSection(section++, entry.getKey());
                }
            }
        }
    }

    /**
     * Drops the map currently held, then keeps a reference to result rather than a
     * copy. A null result leaves the adapter with an empty map.
     */
    public void setResult(HashMap<String, List<PunchInOutDetail>> result) {

        this.monthlyPunchInOutMap = new HashMap<>();
        if (result != null) this.monthlyPunchInOutMap = result;
        notifyDataSetChanged();
    }

    // Helpers
    private void appendSection(int section, String header) {
        Section data = new Section();
        data.index = section;
        data.header = header;

        if (Utils.isNotEmpty(monthlyPunchInOutMap) && Utils.isNotEmpty(monthlyPunchInOutMap.get(header))) {
            // For a header with 3 records, count grows by 3 here and by 1 below, 4 in all.
            count += monthlyPunchInOutMap.get(header).size();
            data.punchInOuts.addAll(monthlyPunchInOutMap.get(header));
        }
        sections.add(data);
        count++;
    }

    @Override
    public int getItemCount() {
        return sections != null ? super.getItemCount() : 0;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // Inflates with the parent's context and attachToRoot false, so the RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_punch_in_out_address_detail_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // itemIndex counts within the section, so it indexes that section's own list, not a
        // position across the whole adapter.
        Section section = sections.get(sectionIndex);
        ((ItemViewHolder) viewHolder).setView(section.punchInOuts.get(itemIndex), section.punchInOuts.size(), itemIndex, isForMeetingDetails);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        // The header text is the map key the section was built from.
        Section section = sections.get(sectionIndex);
        ((HeaderViewHolder) viewHolder).setText(section.header);
    }

    @Override
    public void onBindGhostHeaderViewHolder(SectioningAdapter.GhostHeaderViewHolder viewHolder, int sectionIndex) {
        // Paints this section's header placeholder with the p_background colour.
        viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.p_background));
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return sections.get(sectionIndex).punchInOuts.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // A section gets a header row only when its key is non-empty. An empty key gives a section
        // of items with no header.
        return !TextUtils.isEmpty(sections.get(sectionIndex).header.toString());
    }

    /**
     * Holds one header's key, its position among the sections and its own list of records.
     */
    public class Section {
        public int index;
        public String header;
        public ArrayList<PunchInOutDetail> punchInOuts = new ArrayList<>();

        private Section() {
        }
    }

    /**
     * Non-static so it can read the adapter's meetingUser and punchInOutListener.
     */
    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        @BindView(R.id.time_line_item_view)
        public PunchInOutAddressTimeLineView punchInOutTimeLineView;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The meeting user is set once here rather than on each bind, since it is the same for
            // every row of this adapter.
            punchInOutTimeLineView.setMeetingUser(meetingUser);
        }

        /**
         * Every timeline field is set on both branches, to null or 0 when a punch is missing, so a
         * recycled holder does not keep the previous record's values for those fields.
         */
        public void setView(final PunchInOutDetail punchInOut, int size, int itemIndex, boolean isForMeetingDetails) {
            StringBuilder addressBuilder = new StringBuilder();
            String punchedDetailName = null;
            // Name choice is the record's ledgerName, else the punch-in's ledgerName. Only if both
            // are empty does the punch-out branch try the record's ledgerName again and then the
            // punch-out's ledgerName.
            if (punchInOut.punchIn != null) {
                punchedDetailName = punchInOut.ledgerName;
                if (!Utils.isNotEmpty(punchedDetailName)) {
                    punchedDetailName = punchInOut.punchIn.ledgerName;
                }
                if (Utils.isNotEmpty(punchInOut.punchIn.address)) {
                    addressBuilder.append("IN: ").append(punchInOut.punchIn.address);
                }
                punchInOutTimeLineView.setPunchInAddress(punchInOut.punchIn.address);
            } else {
                punchInOutTimeLineView.setPunchInAddress(null);
            }

            if (punchInOut.punchOut != null) {
                if (!Utils.isNotEmpty(punchedDetailName)) {
                    punchedDetailName = punchInOut.ledgerName;
                    if (!Utils.isNotEmpty(punchedDetailName)) {
                        punchedDetailName = punchInOut.punchOut.ledgerName;
                    }
                }

                if (Utils.isNotEmpty(punchInOut.punchOut.address)) {
                    if (Utils.isNotEmpty(addressBuilder.toString())) {
                        addressBuilder.append("\n");
                    }
                    addressBuilder.append("OUT: ").append(punchInOut.punchOut.address);
                }
                punchInOutTimeLineView.setPunchOutAddress(punchInOut.punchOut.address);
                punchInOutTimeLineView.setComment(punchInOut.punchOut.comment);
            } else {
                punchInOutTimeLineView.setPunchOutAddress(null);
                punchInOutTimeLineView.setComment(null);
            }

            // The tap listener is attached only when there is a punch-out, and it passes that
            // punch-out's files to the listener if one was given.
            if (punchInOut.punchOut != null) {
                punchInOutTimeLineView.setFileAttach(punchInOut.punchOut.files);
                punchInOutTimeLineView.fileAttachedView.setOnClickListener(v -> {
                    if (punchInOutListener != null) {
                        punchInOutListener.showImagePreview(punchInOut.punchOut.files);
                    }
                });
            } else {
                punchInOutTimeLineView.setFileAttach(null);
            }

            // For meeting details, the ledger name worked out above is replaced by the record's
            // userName, even when that is empty.
            punchedDetailName = isForMeetingDetails ? punchInOut.userName:punchedDetailName;

            punchInOutTimeLineView.setHeaderText(punchedDetailName);
            punchInOutTimeLineView.setCompanyAddressText(punchInOut.address);

            // Zero marks a missing punch, and the timeline view receives 0 for an absent side.
            long punchInTime = 0;
            long punchOutTime = 0;

            if (punchInOut.punchIn != null) {
                punchInTime = punchInOut.punchIn.punchedAt;
                punchInOutTimeLineView.setPunchInTime(punchInTime);
            } else {
                punchInOutTimeLineView.setPunchInTime(0);
            }

            if (punchInOut.punchOut != null) {
                punchOutTime = punchInOut.punchOut.punchedAt;
                punchInOutTimeLineView.setPunchOutTime(punchOutTime);
            } else {
                punchInOutTimeLineView.setPunchOutTime(0);
            }


            // A duration is shown only when both times are positive. Punch-in 1,000,000 and
            // punch-out 4,600,000 pass 3,600,000 to msToString; if either time is 0, the text is
            // the literal "0".
            if (punchInTime > 0 && punchOutTime > 0) {
                punchInOutTimeLineView.setTime(Utils.msToString((punchOutTime - punchInTime)));
            } else {
                punchInOutTimeLineView.setTime("0");
            }
        }

    }

    /**
     * Holds the TextView that shows a section's key.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.textview)
        public TextView headerText;

        public HeaderViewHolder(View headerView) {
            super(headerView);
            ButterKnife.bind(this, headerView);
        }

        public void setText(String header) {
            headerText.setText(header);
        }
    }

    /**
     * Receives a punch-out's files when its attachment view is tapped.
     */
    public interface PunchInOutListener {
        void showImagePreview(String fileUrl);
    }
}
