/*
 * Shows a list of share categories in a bottom sheet and hands the tapped one back to a
 * caller-supplied listener. A caller builds the sheet through getInstance, which packs the title,
 * categories and referral screen into the fragment arguments, and onCreate unpacks them again.
 * onCreateView binds the list to ShareCategoryListAdapter with this fragment as its click handler
 * and logs a screen view, and onStart sizes the sheet to its content. The listener must be set
 * with setShareCategoryListener before a tap, or the tap is ignored.
 */
package in.elveza.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.elveza.R;
import in.elveza.adapter.ShareCategoryListAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.pojo.ShareCategory;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareCategoryBottomSheetFragment extends BottomSheetDialogFragment implements ShareCategoryListAdapter.OnShareCategoryClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView through the matching binding class, so it is null
     * before that call.
     */
    @BindView(R.id.share_category_list)
    public RecyclerView shareCategoryList;
    public Context context;
    private ShareCategoryListener shareCategoryListener;
    private String title;
    private List<ShareCategory> shareCategories;
    private String referralScreen;

    /**
     * The argument keys are instance fields, so the static factories reach them through the newly
     * created fragment, and onCreate must read back with the same keys.
     */
    private final String KEY_TITLE = "key_title";
    private final String KEY__SHARE_CATEGORIES = "key_share_categories";
    private final String KEY_REFERRAL_SCREEN = "key_referral_screen";

    /**
     * Short form with no title and no referral screen, so the layout's own title text stays and no
     * screen-view event is logged.
     */
    public static ShareCategoryBottomSheetFragment getInstance(final List<ShareCategory> shareCategories) {
        return getInstance(null, shareCategories, null);
    }

    public static ShareCategoryBottomSheetFragment getInstance(final String title, final List<ShareCategory> shareCategories, final String referralScreen) {
        final ShareCategoryBottomSheetFragment shareCategoryBottomSheetFragment = new ShareCategoryBottomSheetFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(shareCategoryBottomSheetFragment.KEY_TITLE, title);
        // Copied into a new ArrayList because putParcelableArrayList takes one; the list must be
        // non-null or the copy throws NullPointerException.
        bundle.putParcelableArrayList(shareCategoryBottomSheetFragment.KEY__SHARE_CATEGORIES, new ArrayList<>(shareCategories));
        bundle.putString(shareCategoryBottomSheetFragment.KEY_REFERRAL_SCREEN, referralScreen);
        shareCategoryBottomSheetFragment.setArguments(bundle);
        return shareCategoryBottomSheetFragment;
    }

    /**
     * Held only in a field, not in the arguments, so a fragment re-created by the system has no
     * listener until this is called again.
     */
    public void setShareCategoryListener(final ShareCategoryListener shareCategoryListener) {
        this.shareCategoryListener = shareCategoryListener;
    }

    /**
     * Logs only when a referral screen was passed; the event pairs that screen with a fixed
     * current-screen name.
     */
    private void logScreenViewEvent() {
        if (Utils.isNotEmpty(referralScreen)) {
            final HashMap<String, Object> attributes = new HashMap<>();
            attributes.put("ReferralScreen", referralScreen);
            attributes.put("CurrentScreen", "LedgerReportTypeSelection");
            Analytics.logEvent("Screenview", attributes);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // Without arguments all three fields stay null, and the adapter is then built with a null
        // list.
        if (bundle != null) {
            title = bundle.getString(KEY_TITLE);
            shareCategories = bundle.getParcelableArrayList(KEY__SHARE_CATEGORIES);
            referralScreen = bundle.getString(KEY_REFERRAL_SCREEN);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_share_category_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        ShareCategoryListAdapter adapter;
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        shareCategoryList.setLayoutManager(linearLayoutManager);
        adapter = new ShareCategoryListAdapter(shareCategories, this);
        shareCategoryList.setAdapter(adapter);
        final TextView shareCategoryTitle = view.findViewById(R.id.shareCategoryTitle);
        // A null or empty title leaves whatever text the layout gives the title view.
        if (Utils.isNotEmpty(title)) {
            shareCategoryTitle.setText(title);
        }
        // Runs on every onCreateView, so each rebuild of the view logs another screen-view event.
        logScreenViewEvent();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forcing WRAP_CONTENT on the dialog's sheet container makes the sheet only as tall as its
        // content.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        final View view = getView();
        if (view != null) {
            // Posted so it runs after the view has been measured; the peek height then equals the
            // full measured height, so the collapsed sheet shows all of the content. The cast
            // assumes the parent is a child of a CoordinatorLayout, as it is inside the
            // bottom-sheet dialog.
            view.post(() -> {
                final View parent = ((View) view.getParent());
                final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
                final CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
                }
            });
        }
    }

    @Override
    public void onShareCategoryClickListener(final ShareCategory selectedCategory) {
        // Dismisses only after notifying the listener; with no listener set, a tap neither reports
        // the category nor closes the sheet.
        if (shareCategoryListener != null) {
            shareCategoryListener.selectedShareCategory(selectedCategory);
            dismiss();
        }
    }

    /**
     * Callback through which the chosen category leaves the sheet.
     */
    public interface ShareCategoryListener {
        void selectedShareCategory(ShareCategory shareCategory);
    }
}
