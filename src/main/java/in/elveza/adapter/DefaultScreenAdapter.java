/*
 * Shows a single-choice list of screen names as radio buttons and reports the chosen name.
 * setResult loads the list and reads the stored default screen, falling back to "MainFragment". It
 * then converts that stored value to its key through the selection map. A row is checked when its
 * name matches that key, ignoring case. A tap on a row or its radio makes that row's name the
 * selection, rebinds every row so only one stays checked, and tells the callback.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultScreenAdapter extends RecyclerView.Adapter<DefaultScreenAdapter.ViewHolder> {

    private OnScreenClicked onScreenClicked;
    private List<String> screenList = new ArrayList<>();
    private Context context;
    private String selectedScreen;
    private Map<String, String> selectedScreenMap = new HashMap<>();

    public DefaultScreenAdapter(Context context, List<String> screen, final Map<String, String> selectedScreenMap, final OnScreenClicked onScreenClicked) {
        this.context = context;
        this.onScreenClicked = onScreenClicked;
        // The map must be assigned before setResult, which searches it; a null map would throw
        // there.
        this.selectedScreenMap = selectedScreenMap;
        setResult(screen);
    }

    public void setResult(final List<String> screenList) {
        this.screenList.clear();
        if (screenList != null)
            this.screenList.addAll(screenList);
        selectedScreen = LocalConfig.getStringValue(context, "default_selected_screen");
        if (selectedScreen == null)
            selectedScreen = "MainFragment";
        // The stored value is looked up among the map's values and replaced by its key. If no
        // value matches, selectedScreen becomes null and no row is checked.
        selectedScreen=getKeyByValue(selectedScreenMap,selectedScreen);


        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return screenList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_default_screen_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.setItem(screenList.get(position));
        viewHolder.setListener(onScreenClicked);
    }

    /**
     * The holder is non-static so its click handler can change the adapter's selectedScreen and
     * notify the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.screen_radio)
        public RadioButton screenNameRadio;

        private OnScreenClicked onScreenClicked;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            View.OnClickListener listener = view -> {
                //update check state of current position
                selectedScreen = screenList.get(getLayoutPosition());
                // Rebinding every row lets setItem uncheck the previously checked radio. For
                // example, in a three-item list, rows 0 to 2 are all redrawn.
                notifyItemRangeChanged(0, screenList.size());
                if (onScreenClicked != null)
                    onScreenClicked.onScreenClicked(selectedScreen);
            };
            itemView.setOnClickListener(listener);
            // The radio button handles its own clicks, so it needs the same listener as the row
            // for a tap on it to change the selection.
            screenNameRadio.setOnClickListener(listener);
        }

        public void setItem(final String screeName) {
            if (selectedScreen != null && selectedScreen.equalsIgnoreCase(screeName)) {
                screenNameRadio.setChecked(true);
            } else {
                screenNameRadio.setChecked(false);
            }
            screenNameRadio.setText(screeName);
        }

        public void setListener(final OnScreenClicked onScreenClicked) {
            this.onScreenClicked = onScreenClicked;
        }

    }

    /**
     * Returns the key of the first entry whose value matches, or null if none does. When values
     * repeat, the map's iteration order decides which key is returned.
     */
    private static <T, E> T getKeyByValue(Map<T, E> map, E value) {
        for (Map.Entry<T, E> entry : map.entrySet()) {
            if (equals(value, entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Treats two nulls as equal, and treats a null first argument as unequal to any non-null
     * second argument.
     */
    public static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public interface OnScreenClicked {
        void onScreenClicked(final String screenName);
    }
}
