/*
 * Provides the single navigation action out of the ledger-selection screen, toward mode selection.
 */
package in.elveza.ar_settings_flow.ui.ledger_selection;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.elveza.R;

public class LedgerSelectionFragmentDirections {

    private LedgerSelectionFragmentDirections() {
    }

    @NonNull
    public static NavDirections navigateLedgerSelectionToModeSelection() {

        // The action id alone picks the destination; its argument Bundle is empty.
        return new ActionOnlyNavDirections(R.id.navigateLedgerSelectionToModeSelection);
    }
}
