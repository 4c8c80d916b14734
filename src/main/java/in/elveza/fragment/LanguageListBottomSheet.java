/*
 * Shows a bottom sheet that lists languages, each labelled with its native script, and reports the
 * chosen language's plain name to a listener when save is tapped. onCreateView binds the views,
 * injects the context, builds the label-to-name map and gives its labels to the list adapter. The
 * adapter reports a choice through onLanguageSelect, and saveButton maps that value back through
 * the same map. onStart sizes the sheet to its content once the content has been laid out.
 */
package in.elveza.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.elveza.R;
import in.elveza.adapter.LanguageListAdapter;
import in.elveza.framework.Injector;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class LanguageListBottomSheet extends BottomSheetDialogFragment implements LanguageListAdapter.OnLanguageSelectListener {

    @BindView(R.id.language_layout)
    public RecyclerView languageLayout;
    /**
     * Holds the display labels in HashMap key order, so the list does not follow the order in
     * which mapLanguageList adds them.
     */
    private List<String> langauges;
    private String selectedLanguage;
    /**
     * Maps each display label to the plain name the listener receives, and is replaced in
     * onCreateView.
     */
    private HashMap<String, String> languagePair = new HashMap<>();
    /**
     * May stay null, and then saveButton does nothing.
     */
    private LanguageSelectedListener selectedListener;

    @Inject
    public Context context;

    public static LanguageListBottomSheet getInstance() {
        return new LanguageListBottomSheet();
    }

    public void setListener(final LanguageSelectedListener listener) {
        this.selectedListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_list_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        // Injection must come before the layout manager and adapter are built, because both use
        // context.
        Injector.getComponent().inject(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        languageLayout.setLayoutManager(layoutManager);
        languagePair = mapLanguageList();
        langauges = new ArrayList<>(languagePair.keySet());
        // The cast holds because the list was created as an ArrayList one line above.
        LanguageListAdapter languageListAdapter = new LanguageListAdapter(context, (ArrayList<String>) langauges, this);
        languageLayout.setAdapter(languageListAdapter);
        return view;
    }

    /**
     * Keys are shown to the user and values are what saveButton reports, so selecting "Hindi
     * (हिन्दी)" reports "Hindi".
     */
    private HashMap<String, String> mapLanguageList() {
        final HashMap<String, String> languagePair = new HashMap<>();
        languagePair.put("English", "English");
        languagePair.put("Hindi (हिन्दी)", "Hindi");
        languagePair.put("Gujarati (ગુજરાતી)", "Gujarati");
        languagePair.put("Marathi (मराठी)", "Marathi");
        languagePair.put("Tamil (தமிழ்)", "Tamil");
        languagePair.put("Telugu (తెలుగు)", "Telugu");
        languagePair.put("Kannada (ಕನ್ನಡ)", "Kannada");
        languagePair.put("Malayalam (മലയാളം)", "Malayalam");
        return languagePair;
    }

    @Override
    public void onLanguageSelect(String language) {
        // Stores the value as given, and nothing checks it until save is tapped.
        this.selectedLanguage = language;
    }

    @OnClick(R.id.save_btn)
    public void saveButton() {
        // With no selection, selectedLanguage is null and containsKey(null) is false for this map,
        // so nothing is reported and the sheet stays open.
        if (selectedListener != null &&  Utils.isNotEmpty(languagePair) && languagePair.containsKey(selectedLanguage)) {
            selectedListener.selectLanguage(languagePair.get(selectedLanguage));
            // Dismisses only after a report has gone out, so an unmatched selection leaves the
            // sheet visible.
            dismiss();
        }
    }

    public interface LanguageSelectedListener {
        void selectLanguage(final String language);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // Makes the sheet's height follow its content.
                bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            View contentView = getView();
            if (contentView != null) {
                // Posted so it runs after layout, when getMeasuredHeight has a value; earlier, the
                // measured height may still be 0.
                contentView.post(() -> {
                    View parent = (View) contentView.getParent();
                    // The cast assumes the content's parent sits in a CoordinatorLayout, and it
                    // throws otherwise.
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) params.getBehavior();
                    if (bottomSheetBehavior != null) {
                        // A peek height equal to the content height shows all of the content while
                        // the sheet is collapsed.
                        bottomSheetBehavior.setPeekHeight(contentView.getMeasuredHeight());
                    }
                });
            }
        }
    }
}
