/*
 * Describes the single navigation action from the settings flow to ledger selection, carrying the
 * chosen ledgers as a string array. The static method builds the action. The action keeps its
 * arguments in a map and copies them into a Bundle under the key selectedLedgers when the
 * navigation library asks through getArguments.
 */
package in.elveza.ar_settings_flow.ui.ar_settings_flow_parent;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import in.elveza.R;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Class representing all the action navigation between destinations
 */
public class ARSettingsFlowFragmentDirections {

    /**
     * Private so the class is used only through its static methods.
     */
    private ARSettingsFlowFragmentDirections() {
    }

    /**
     * Navigate to the ledger selection.
     *
     * @return {@link NavigateARSettingsFlowToLedgerSelection}
     */
    @NonNull
    public static NavigateARSettingsFlowToLedgerSelection navigateARSettingsFlowToLedgerSelection(@NonNull String[] selectedLedgers) {
        return new NavigateARSettingsFlowToLedgerSelection(selectedLedgers);
    }

    /**
     * Action navigateARSettingsFlowToLedgerSelection with its arguments.
     */
    public static class NavigateARSettingsFlowToLedgerSelection implements NavDirections {

        /**
         * Raw map keyed by argument name. Reads cast the value back to String[], and a null array
         * is stored like any other value.
         */
        private final HashMap arguments = new HashMap();

        private NavigateARSettingsFlowToLedgerSelection(@NonNull String[] selectedLedgers) {
            arguments.put("selectedLedgers", selectedLedgers);
        }

        /**
         * Replaces the array and returns this, so calls can be chained before navigating.
         */
        @NonNull
        public NavigateARSettingsFlowToLedgerSelection setSelectedLedgers(@NonNull String[] selectedLedgers) {
            this.arguments.put("selectedLedgers", selectedLedgers);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always puts this key, so the Bundle normally holds it, and a null
            // array is still written under the key.
            if (arguments.containsKey("selectedLedgers")) {
                String[] selectedLedgers = (String[]) arguments.get("selectedLedgers");
                __result.putStringArray("selectedLedgers", selectedLedgers);
            }
            return __result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String[] getSelectedLedgers() {
            return (String[]) arguments.get("selectedLedgers");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavigateARSettingsFlowToLedgerSelection that = (NavigateARSettingsFlowToLedgerSelection) object;
            if (arguments.containsKey("selectedLedgers") != that.arguments.containsKey("selectedLedgers")) {
                return false;
            }
            if (getSelectedLedgers() != null ? !getSelectedLedgers().equals(that.getSelectedLedgers()) : that.getSelectedLedgers() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Arrays.hashCode hashes by contents and gives 0 for null, so with a null array the
            // result is 31*(31*1+0)+actionId = 961+actionId.
            result = 31 * result + (Arrays.hashCode(getSelectedLedgers()));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // String concatenation prints the array's type and identity hash, not its elements.
            return "NavigateARSettingsFlowToLedgerSelection(actionId=" + getActionId() + "){"
                    + "selectedLedgers=" + getSelectedLedgers()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Fixed resource id for this action, compared in equals and mixed into hashCode.
            return R.id.navigateARSettingsFlowToLedgerSelection;
        }
    }
}
