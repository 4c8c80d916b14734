/*
 * Feeds a sticky-header list of punch-in/out records grouped by a string key, where each non-empty
 * list in the map becomes one section headed by its key. The constructor stores the map through
 * setResult, and appendSection then copies each group into a Section. The SectioningAdapter
 * callbacks read only the sections list. ItemViewHolder.setView draws each record into a
 * PunchInOutTimeLineView, and a tap on its attachment view goes to the PunchInOutListener.
 */
package in.elveza.adapter;

import static in.elveza.utils.Utils.isNotEmpty;

import android.annotation.SuppressLint;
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
import in.elveza.pojo.data_entry.PunchInOut;
import in.elveza.utils.Utils;
import in.elveza.view.PunchInOutTimeLineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.zakariya.stickyheaders.SectioningAdapter;

public class LedgerCheckInOutDetailAdapter extends SectioningAdapter {
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Sections in display order; the position in this list is the sectionIndex that the base
     * adapter passes to every callback.
     */
    private ArrayList<Section> sections = new ArrayList<>();
    private PunchInOutListener punchInOutListener;

    /**
     * Starts at the value passed in, then grows by each section's record count plus one per
     * section.
     */
    private int count = 0;
    private HashMap<String, List<PunchInOutDetail>> monthlyPunchInOutMap = new HashMap<>();

    public LedgerCheckInOutDetailAdapter(final Context context, int count, final HashMap<String, List<PunchInOutDetail>> results, final PunchInOutListener listener) {
        this.context = context;
        this.count = count;
        this.inflater = LayoutInflater.from(context);
        this.punchInOutListener = listener;

        setResult(results);

        // Keys with null or empty lists are skipped, so they get no section. Sections follow the
        // HashMap's iteration order, which is not sorted by key.
        if(isNotEmpty(results)) {
            AtomicInteger sectionIndex = new AtomicInteger();
            for (Map.Entry<String, List<PunchInOutDetail>> entry : results.entrySet()) {
                if(isNotEmpty(entry.getValue())) {
                    appendSection(sectionIndex.getAndIncrement(), entry.getKey());
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setResult(final HashMap<String, List<PunchInOutDetail>> results) {
        // The current map is emptied before its reference is replaced, and with null the emptied
        // map stays. Sections are not rebuilt here because they hold their own lists.
        this.monthlyPunchInOutMap.clear();
        if(results != null) {
            this.monthlyPunchInOutMap = results;
        }
        notifyDataSetChanged();
    }

    private void appendSection(int sectionIndex, final String header) {
        Section section = new Section();
        section.index = sectionIndex;
        section.header = header;

        // Records are copied into the section's own list, so later changes to the map's lists do
        // not reach sections already built.
        if(isNotEmpty(monthlyPunchInOutMap) && isNotEmpty(monthlyPunchInOutMap.get(header))) {
            count += monthlyPunchInOutMap.get(header).size();
            section.punchInOuts.addAll(monthlyPunchInOutMap.get(header));
        }

        sections.add(section);
        // This extra step counts the section's header, so a group of 3 records adds 4.
        count++;
    }

    @Override
    public int getItemCount() {
        return sections != null ? super.getItemCount() : 0;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int itemType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_punch_in_out_user_detail_item, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int headerType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_item_header, viewGroup, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        Section section = sections.get(sectionIndex);
        ((ItemViewHolder) viewHolder).setView(section.punchInOuts.get(itemIndex), section.punchInOuts.size(), itemIndex);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        Section section = sections.get(sectionIndex);
        ((HeaderViewHolder) viewHolder).setText(section.header);
    }

    @Override
    public void onBindGhostHeaderViewHolder(GhostHeaderViewHolder viewHolder, int sectionIndex) {
        // Ghost header placeholders only get the p_background colour; no text is bound to them.
        viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.p_background));
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        Section section = sections.get(sectionIndex);
        return section.punchInOuts.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // A section shows a header only when its key is non-empty, so an empty-string key gives
        // items with no header row.
        return !TextUtils.isEmpty(sections.get(sectionIndex).header.toString());
    }

    public class Section {
        public String header;
        public int index;
        public ArrayList<PunchInOutDetail> punchInOuts = new ArrayList<>();

        private Section() {}
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.time_line_item_view)
        public PunchInOutTimeLineView punchInOutTimeLineView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Builds the body from whichever addresses exist, each with an IN: or OUT: prefix. For
         * example, in address A and out address B give "IN: A" and "OUT: B" on two lines.
         */
        public void setView(final PunchInOutDetail punchInOut, final int dataSize, final int position) {
            StringBuilder bodyBuilder = new StringBuilder();
            String headerText = isNotEmpty(punchInOut.userName) ? punchInOut.userName : "";

            if(punchInOut.punchIn != null && isNotEmpty(punchInOut.punchIn.address)) {
                bodyBuilder.append("IN: ");
                bodyBuilder.append(punchInOut.punchIn.address);
            }

            if(punchInOut.punchOut != null) {
                if(isNotEmpty(punchInOut.punchOut.address)) {
                    // The newline is added only after an existing IN line, so an out-only record
                    // has no leading blank line.
                    if (isNotEmpty(bodyBuilder.toString())) {
                        bodyBuilder.append("\n");
                    }
                    bodyBuilder.append("OUT: ");
                    bodyBuilder.append(punchInOut.punchOut.address);
                }

                if(isNotEmpty(punchInOut.punchOut.comment)) {
                    punchInOutTimeLineView.setComment(punchInOut.punchOut.comment);
                } else {
                    punchInOutTimeLineView.setComment("");
                }
            } else {
                punchInOutTimeLineView.setComment("");
            }

            punchInOutTimeLineView.setHeaderText(headerText);
            if(isNotEmpty(bodyBuilder.toString()))
                punchInOutTimeLineView.setBodyText(bodyBuilder.toString());
            else
                punchInOutTimeLineView.setBodyText("");

            long inTime = 0L;
            long outTime = 0L;
            if(punchInOut.punchIn != null) {
                inTime = punchInOut.punchIn.punchedAt;
                punchInOutTimeLineView.setPunchInTime(inTime);
            } else {
                punchInOutTimeLineView.setPunchInTime(0L);
            }

            if(punchInOut.punchOut != null) {
                outTime = punchInOut.punchOut.punchedAt;
                punchInOutTimeLineView.setPunchOutTime(outTime);
            } else {
                punchInOutTimeLineView.setPunchOutTime(0L);
            }

            // Duration is shown only when both punch times are positive. For example, in 1000 and
            // out 4600 pass 3600 ms to msToString, while a missing punch gives "0".
            if(inTime > 0 && outTime > 0)
                punchInOutTimeLineView.setTime(Utils.msToString(outTime - inTime));
            else
                punchInOutTimeLineView.setTime("0");

            punchInOutTimeLineView.setIconBackgroundColor(R.color.black_almost);

            // The last row is checked first, so a one-item section (size 1, position 0) gets
            // false, not true. The first of several rows gets true and middle rows get null.
            if (dataSize - 1 == position) {
                punchInOutTimeLineView.handleLinesView(false);
            } else if (position == 0) {
                punchInOutTimeLineView.handleLinesView(true);
            } else {
                punchInOutTimeLineView.handleLinesView(null);
            }

            // Attachments and their click handler come only from the punch-out; a tap sends its
            // files string to the listener if one is set.
            if(punchInOut.punchOut != null) {
                punchInOutTimeLineView.setFileAttach(punchInOut.punchOut.files);
                punchInOutTimeLineView.fileAttachedView.setOnClickListener(v -> {
                    if(punchInOutListener != null) {
                        punchInOutListener.onDownloadCLick(punchInOut.punchOut.files);
                    }
                });
            } else {
                punchInOutTimeLineView.setFileAttach(null);
            }
        }
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.textview)
        public TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setText(String text) {
            headerText.setText(text);
        }
    }

    /**
     * Receives a punch-out's files value when its attachment view is tapped.
     */
    public interface PunchInOutListener {
        void onDownloadCLick(final String files);
    }
}
