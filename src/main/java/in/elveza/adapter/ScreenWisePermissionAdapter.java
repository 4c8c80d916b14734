/*
 * Builds a sectioned, sticky-header list of screen permissions, with a checkbox per screen element
 * and a Select All/Unselect All toggle per section. The constructor stores the screen-to-elements
 * map and the user's permission object through setResult. updateSections then turns each map entry
 * into a section, adds an extra Outstanding section after the Dashboard entry, and tallies the row
 * count. Header and item holders read sections and permission when bound to decide what is
 * checked, and every tap goes to the Listener with screen and element names instead of changing
 * state here.
 */
package in.elveza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import in.elveza.R;
import in.elveza.databinding.LayoutScreenPermissionHeaderBinding;
import in.elveza.databinding.LayoutScreenPermissionItemBinding;
import in.elveza.pojo.Role;
import in.elveza.pojo.SectionItem;
import in.elveza.pojo.UserScreenPermission;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class ScreenWisePermissionAdapter extends SectioningAdapter {

    private final Context context;
    private final Listener listener;
    /**
     * Rebuilt only by updateSections. Each entry keeps the map key as its header and the text
     * shown to the user as its display header.
     */
    private final ArrayList<in.elveza.pojo.Section<SectionItem>> sections = new ArrayList<>();
    private HashMap<String, List<String>> screenElementMap = new HashMap<>();
    private UserScreenPermission permission;
    /**
     * Running total returned by getItemCount, with each section adding its item count plus 2.
     */
    private int count = 0;

    public ScreenWisePermissionAdapter(Context context, HashMap<String, List<String>> screenElementMap, UserScreenPermission permission, Listener listener) {
        this.context = context;
        this.listener = listener;
        setResult(screenElementMap, permission);
        updateSections();
    }

    /**
     * Replaces the map and permission and redraws, but does not rebuild sections or count, since
     * only the constructor calls updateSections. With a null map, the current map is left cleared.
     */
    public void setResult(HashMap<String, List<String>> screenElementMap, UserScreenPermission permission) {
        this.screenElementMap.clear();
        if (screenElementMap != null) {
            this.screenElementMap = screenElementMap;
        }
        this.permission = permission;
        notifyDataSetChanged();
    }

    /**
     * Sections follow HashMap iteration order, which is not the order in which keys were put.
     */
    private void updateSections() {
        sections.clear();
        if (Utils.isNotEmpty(screenElementMap)) {
            for (String header : screenElementMap.keySet()) {
                final in.elveza.pojo.Section<SectionItem> section;
                final List<SectionItem> items = new ArrayList<>();
                List<String> screenElements = screenElementMap.get(header);
                if (Utils.isNotEmpty(screenElements)) {
                    for (String element : screenElements) {
                        // "Party" and "Item" get no rows of their own; they appear as the two
                        // extra checkboxes on the first Dashboard row.
                        if ("Party".equalsIgnoreCase(element) || "Item".equalsIgnoreCase(element)) {
                        } else {
                            items.add(new SectionItem(element, null));
                        }
                    }
                }
                String displayHeader = header;
                // The SFA key is shown as "Sales Team", so later code recognises this section by
                // its key, not its display text.
                if (header.equalsIgnoreCase(Role.ROLE_SFA)) {
                    displayHeader = "Sales Team";
                }
                section = new in.elveza.pojo.Section<>(header, displayHeader, items);
                // For example, a screen with elements A, Party and B gives 2 rows, so count grows
                // by 2 + 2 = 4.
                count += items.size();
                sections.add(section);
                count += 2;
                // The Outstanding section reuses the Dashboard key as its header and shows
                // ROLE_OUTSTANDING. Its item toggles therefore report the Dashboard screen, and
                // its rows are checked from dashboardPermission. Its two fixed rows add 2 + 2 to
                // count.
                if (Role.ROLE_DASHBOARD.equalsIgnoreCase(header)) {
                    final in.elveza.pojo.Section<SectionItem> sectionOutstanding;
                    final List<SectionItem> itemsOutstanding = new ArrayList<>();
                    itemsOutstanding.add(new SectionItem("Receivable", null));
                    itemsOutstanding.add(new SectionItem("Payable", null));
                    sectionOutstanding = new in.elveza.pojo.Section<>(header, Role.ROLE_OUTSTANDING, itemsOutstanding);
                    count += itemsOutstanding.size();
                    sections.add(sectionOutstanding);
                    count += 2;
                }
            }
        }
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return sections.get(sectionIndex).getItems().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // A section whose display text is empty is drawn without a header row.
        return !TextUtils.isEmpty(sections.get(sectionIndex).getDisplayHeader());
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public CustomHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutScreenPermissionHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_screen_permission_header, parent, false);
        return new CustomHeaderViewHolder(binding);
    }

    @Override
    public CustomItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutScreenPermissionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_screen_permission_item, parent, false);
        return new CustomItemViewHolder(binding);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        ((CustomHeaderViewHolder) viewHolder).bind(sectionIndex);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        ((CustomItemViewHolder) viewHolder).bind(sectionIndex, itemIndex);
    }

    /**
     * The adapter never changes permission itself, so these callbacks are the only way a toggle
     * leaves it.
     */
    public interface Listener {
        void headerSelectionToggled(final boolean selected, final String screen);

        void itemSelectionToggled(final boolean selected, final String screen, final String element);
    }

    public class CustomHeaderViewHolder extends HeaderViewHolder {
        private final LayoutScreenPermissionHeaderBinding binding;

        public CustomHeaderViewHolder(LayoutScreenPermissionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Chooses the toggle label from whether the section is already fully granted. It checks
         * isAllSelected first, then the screen-specific checks, each of which returns false for a
         * section it does not match.
         */
        public void bind(final int sectionIndex) {
            final in.elveza.pojo.Section<SectionItem> section = sections.get(sectionIndex);
            final String header = section.getHeader();
            final String displayHeader = section.getDisplayHeader();
            binding.txtHeaderTitle.setText(displayHeader);
            int colorId;
            String title;
            boolean status = permission.isAllSelected;
            if (!status) {
                status = getDashboardAccessStatus(header);
                if (!status) {
                    // Outstanding is matched by its display text because its header is the
                    // Dashboard key. For that section, the Dashboard check above already succeeds
                    // when the dashboard has full access.
                    status = getOutstandingAccessStatus(displayHeader);
                    if (!status) {
                        status = getSFAAccessStatus(header);
                        if (!status) {
                            status = getReportAccessStatus(header);
                        }
                    }
                }
            }
            boolean showSelectAllText = status;
            if (!showSelectAllText) {
                colorId = R.color.primary;
                title = "Select All";
            } else {
                colorId = R.color.secondary;
                title = "Unselect All";
            }
            binding.txtSelectAll.setText(title);
            binding.txtSelectAll.setTextColor(ResourcesCompat.getColor(context.getResources(), colorId, null));
            // The click reads the label set above: "Unselect All" requests deselection, and any
            // other text requests selecting all.
            binding.txtSelectAll.setOnClickListener(view -> {
                final boolean selectAll = !binding.txtSelectAll.getText().toString().equalsIgnoreCase("Unselect All");
                final String screenName;
                // SFA is reported by its key because its display text is "Sales Team". Every other
                // section, including Outstanding, is reported by its display text.
                if (header.equalsIgnoreCase(Role.ROLE_SFA)) {
                    screenName = header;
                } else {
                    screenName = displayHeader;
                }
                listener.headerSelectionToggled(selectAll, screenName);
            });
        }

        private boolean getDashboardAccessStatus(final String header) {
            if (!header.equalsIgnoreCase(Role.ROLE_DASHBOARD)) {
                return false;
            }
            boolean access = false;
            if (permission.dashboardPermission != null) {
                access = permission.dashboardPermission.hasFullAcess;
            }
            return access;
        }

        /**
         * Outstanding counts as fully granted with full dashboard access, or when both Receivable
         * and Payable are in the dashboard permitted list.
         */
        private boolean getOutstandingAccessStatus(final String header) {
            if (!header.equalsIgnoreCase(Role.ROLE_OUTSTANDING)) {
                return false;
            }
            boolean access = false;
            if (permission.dashboardPermission != null) {
                access = permission.dashboardPermission.hasFullAcess;
                if (!access) {
                    final List<String> items = permission.dashboardPermission.permittedList;
                    if (Utils.isNotEmpty(items)) {
                        if (items.contains("Receivable") && items.contains("Payable")) {
                            access = true;
                        }
                    }
                }
            }
            return access;
        }

        /**
         * SFA and report sections are fully granted only by hasFullAcess; their permitted lists
         * are not consulted for the header.
         */
        private boolean getSFAAccessStatus(final String header) {
            if (!header.equalsIgnoreCase(Role.ROLE_SFA)) {
                return false;
            }
            boolean access = false;
            if (permission.sfaPermission != null) {
                access = permission.sfaPermission.hasFullAcess;
            }
            return access;
        }

        private boolean getReportAccessStatus(final String header) {
            if (!header.equalsIgnoreCase(Role.ROLE_REPORT)) {
                return false;
            }
            boolean access = false;
            if (permission.reportPermission != null) {
                access = permission.reportPermission.hasFullAcess;
            }
            return access;
        }
    }

    public class CustomItemViewHolder extends ItemViewHolder {

        private final LayoutScreenPermissionItemBinding binding;

        public CustomItemViewHolder(LayoutScreenPermissionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final int sectionIndex, final int itemIndex) {
            final in.elveza.pojo.Section<SectionItem> section = sections.get(sectionIndex);
            final String header = section.getHeader();
            final String displayHeader = section.getDisplayHeader();
            final String element = section.getItems().get(itemIndex).getTitle();
            // For example, with 3 items, itemIndex 2 gives 3 - 2 = 1, so only the last row shows
            // the separator.
            boolean last = (sections.get(sectionIndex).getItems().size() - itemIndex) <= 1;
            if (last) {
                ViewExtensionsKt.visible(binding.viewTopSeparator);
            } else {
                ViewExtensionsKt.gone(binding.viewTopSeparator);
            }
            binding.txtPermissionTitle.setText(element);
            // Only the first row of the Dashboard section carries the Party and Item checkboxes,
            // so they never appear if that section has no rows.
            if (displayHeader.equalsIgnoreCase(Role.ROLE_DASHBOARD) && itemIndex == 0) {
                ViewExtensionsKt.visible(binding.layoutParentItemParty);
                CheckBox checkBox = binding.tcbPermissionParty.findViewById(R.id.checkbox);
                if (checkBox != null) {
                    checkBox.setChecked(isPermittedInDashboard(header, "Party"));
                    // A click listener, unlike a checked-change listener, does not fire from the
                    // setChecked call above, so binding a recycled row sends no toggle.
                    checkBox.setOnClickListener(view -> {
                        final boolean selected = checkBox.isChecked();
                        listener.itemSelectionToggled(selected, header, "Party");
                    });
                }
                CheckBox stockCheckBox = binding.tcbPermissionStock.findViewById(R.id.checkbox);
                if (stockCheckBox != null) {
                    stockCheckBox.setChecked(isPermittedInDashboard(header, "Item"));
                    stockCheckBox.setOnClickListener(view -> {
                        final boolean selected = stockCheckBox.isChecked();
                        listener.itemSelectionToggled(selected, header, "Item");
                    });
                }
            } else {
                ViewExtensionsKt.gone(binding.layoutParentItemParty);
            }
            // Uses the same order as the header: full selection first, then each screen check,
            // each returning false unless the section matches it.
            boolean status = false;
            if (permission.isAllSelected) {
                status = true;
            } else {
                // For Outstanding rows the header is the Dashboard key, so Receivable and Payable
                // are already found in dashboardPermission here.
                final boolean isDashboard = isPermittedInDashboard(header, element);
                if (isDashboard) {
                    status = true;
                } else {
                    final boolean isOutstanding = isPermittedInOutstanding(displayHeader, element);
                    if (isOutstanding) {
                        status = true;
                    } else {
                        final boolean isSFA = isPermittedInSFA(header, element);
                        if (isSFA) {
                            status = true;
                        } else {
                            final boolean isReport = isPermittedInReport(header, element);
                            if (isReport) {
                                status = true;
                            }
                        }
                    }
                }
            }
            binding.ccbPermissionSelection.setChecked(status);
            // Reset on every bind so the lambda captures this row's header and element, not those
            // of a recycled row.
            binding.ccbPermissionSelection.setOnClickListener(view -> {
                final boolean selected = binding.ccbPermissionSelection.isChecked();
                listener.itemSelectionToggled(selected, header, element);
            });
        }

        /**
         * Also matches Outstanding rows, whose header is the Dashboard key.
         */
        private boolean isPermittedInDashboard(final String header, final String element) {
            if (!header.equalsIgnoreCase(Role.ROLE_DASHBOARD)) {
                return false;
            }
            return isPermittedDashboardAndOutstanding(element);
        }

        private boolean isPermittedInOutstanding(final String header, final String element) {
            if (!header.equalsIgnoreCase(Role.ROLE_OUTSTANDING)) {
                return false;
            }
            return isPermittedDashboardAndOutstanding(element);
        }

        /**
         * Reads dashboardPermission. When it is missing, no Dashboard or Outstanding row is
         * permitted.
         */
        private boolean isPermittedDashboardAndOutstanding(final String element) {
            if (permission.dashboardPermission == null) {
                return false;
            }
            // Full access permits every element; otherwise the element must be in permittedList.
            final boolean access = permission.dashboardPermission.hasFullAcess;
            if (access) {
                return access;
            }
            return isPermitted(element, permission.dashboardPermission.permittedList);
        }

        private boolean isPermittedInSFA(final String header, final String element) {
            if (!header.equalsIgnoreCase(Role.ROLE_SFA)) {
                return false;
            }
            // Like the report check below, a missing permission object permits nothing.
            if (permission.sfaPermission == null) {
                return false;
            }
            final boolean access = permission.sfaPermission.hasFullAcess;
            if (access) {
                return access;
            }
            return isPermitted(element, permission.sfaPermission.permittedList);
        }

        private boolean isPermittedInReport(final String header, final String element) {
            if (!header.equalsIgnoreCase(Role.ROLE_REPORT)) {
                return false;
            }
            if (permission.reportPermission == null) {
                return false;
            }
            final boolean access = permission.reportPermission.hasFullAcess;
            if (access) {
                return access;
            }
            return isPermitted(element, permission.reportPermission.permittedList);
        }

        /**
         * A null or empty list permits nothing. Matching uses List.contains, so it is exact and
         * case-sensitive.
         */
        private boolean isPermitted(final String element, final List<String> reportList) {
            if (Utils.isNotEmpty(reportList)) {
                return reportList.contains(element);
            }
            return false;
        }
    }
}
