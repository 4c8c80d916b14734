/*
 * Provides the single navigation action out of the frequency-selection screen, toward the preview
 * destination.
 */
package in.elveza.ar_settings_flow.ui.frequency_selection;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.elveza.R;

public class FrequencySelectionFragmentDirections {

    private FrequencySelectionFragmentDirections() {
    }

    @NonNull
    public static NavDirections navigateFrequencySelectionToPreview() {

        // Passes no arguments; the action id alone selects the destination in the navigation
        // graph, and the argument Bundle is empty.
        return new ActionOnlyNavDirections(R.id.navigateFrequencySelectionToPreview);
    }
}
