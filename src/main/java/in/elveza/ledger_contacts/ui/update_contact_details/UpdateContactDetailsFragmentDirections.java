/*
 * Builds the navigation request that leaves the update-contact-details screen for the
 * delete-contact-details screen. The static factory wraps the ledger name and the current screen
 * state into an action object. The navigation controller then reads getActionId and getArguments,
 * and the latter copies the two values into a Bundle under "name" and "state". The values sit in a
 * map set once in the constructor and are read back through getName and getState, which also drive
 * equals, hashCode and toString.
 */
package in.elveza.ledger_contacts.ui.update_contact_details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import in.elveza.R;
import in.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the navigation action out of the update-contact-details screen. The class has no
 * instances, only the static factory.
 */
public class UpdateContactDetailsFragmentDirections {
  /**
   * Private and not called, so the outer class only carries the factory.
   */
  private UpdateContactDetailsFragmentDirections() {
  }

  /**
   * Opens the delete-contact-details screen for the ledger, starting from the given unsaved state.
   */
  @NonNull
  public static NavigateUpdateContactDetailsToDeleteContactDetails navigateUpdateContactDetailsToDeleteContactDetails(
      String name, UpdateContactDetailsScreenState state) {
    // Neither value is checked; a null name or state is stored as given.
    return new NavigateUpdateContactDetailsToDeleteContactDetails(name, state);
  }

  public static class NavigateUpdateContactDetailsToDeleteContactDetails implements NavDirections {
    /**
     * Holds "name" and "state", written once by the constructor and not changed afterwards.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateUpdateContactDetailsToDeleteContactDetails(String name,
        UpdateContactDetailsScreenState state) {
      // Both keys are always written, so the destination's required-argument check passes.
      this.arguments.put("name", name);
      this.arguments.put("state", state);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present, so "name" is always written; putString stores null as is when
      // the factory got a null name.
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      if (arguments.containsKey("state")) {
        UpdateContactDetailsScreenState state = (UpdateContactDetailsScreenState) arguments.get("state");
        // A null state goes through the Parcelable branch, so the key is still present.
        if (Parcelable.class.isAssignableFrom(UpdateContactDetailsScreenState.class) || state == null) {
          // Parcelable wins when the state type implements both interfaces.
          __result.putParcelable("state", (Parcelable) Parcelable.class.cast(state));
        } else if (Serializable.class.isAssignableFrom(UpdateContactDetailsScreenState.class)) {
          // Reached only for a non-null state whose type is Serializable but not Parcelable.
          __result.putSerializable("state", (Serializable) Serializable.class.cast(state));
        } else {
          throw new UnsupportedOperationException(UpdateContactDetailsScreenState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public UpdateContactDetailsScreenState getState() {
      return (UpdateContactDetailsScreenState) arguments.get("state");
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph; the controller resolves the
      // destination from it.
      return R.id.navigateUpdateContactDetailsToDeleteContactDetails;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateUpdateContactDetailsToDeleteContactDetails that = (NavigateUpdateContactDetailsToDeleteContactDetails) object;
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (getState() != null ? !getState().equals(that.getState()) : that.getState() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Folds name, state and action id with factor 31; for a name hashing to 5, a null state and
      // id 9: 31+5=36, 36·31=1116, 1116·31+9=34605.
      int result = 1;
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getState() != null ? getState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Example: "NavigateUpdateContactDetailsToDeleteContactDetails(actionId=<id>){name=<name>,
      // state=<state>}".
      return "NavigateUpdateContactDetailsToDeleteContactDetails(actionId=" + getActionId() + "){"
          + "name=" + getName()
          + ", state=" + getState()
          + "}";
    }
  }
}
