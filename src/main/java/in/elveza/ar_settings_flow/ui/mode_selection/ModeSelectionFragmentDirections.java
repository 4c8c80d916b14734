/*
 * Provides the single navigation action out of the mode-selection screen, toward frequency
 * selection.
 */
package in.elveza.ar_settings_flow.ui.mode_selection;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.elveza.R;

public class ModeSelectionFragmentDirections {

    /**
     * Private constructor: the class only offers its static action factory and cannot be
     * instantiated from outside.
     */
    private ModeSelectionFragmentDirections() {
    }

    @NonNull
    public static NavDirections navigateModeSelectionToFrequencySelection() {

        return new ActionOnlyNavDirections(R.id.navigateModeSelectionToFrequencySelection);
    }
}
