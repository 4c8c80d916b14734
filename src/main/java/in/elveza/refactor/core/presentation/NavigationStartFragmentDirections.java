/*
 * Navigation directions from the start screen: two static factories build NavDirections objects,
 * one carrying optional arrays of selected ledgers and modes, the other a required PartyDetail.
 * Each object keeps its arguments in a private map, exposes typed getters and chainable setters,
 * and getArguments copies that map into a Bundle under the same keys. getActionId gives the
 * resource id of the action, and equals and hashCode combine the argument values with that id.
 */
package in.elveza.refactor.core.presentation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import in.elveza.R;
import in.elveza.ledger_contacts.data.model.PartyDetail;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class NavigationStartFragmentDirections {
  /**
   * Private constructor: the class is used only through its static factories.
   */
  private NavigationStartFragmentDirections() {
  }

  /**
   * Both arrays may be null; null is still stored as a value and passed through to the Bundle.
   */
  @NonNull
  public static NavigateStartToManageContacts navigateStartToManageContacts(
      @Nullable String[] selectedLedgers, @Nullable String[] selectedModes) {
    return new NavigateStartToManageContacts(selectedLedgers, selectedModes);
  }

  @NonNull
  public static NavigateStartToUpdateContactDetails navigateStartToUpdateContactDetails(
      @NonNull PartyDetail detail) {
    return new NavigateStartToUpdateContactDetails(detail);
  }

  @SuppressWarnings("WeakerAccess")
  public static class NavigateStartToManageContacts implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateStartToManageContacts(@Nullable String[] selectedLedgers,
        @Nullable String[] selectedModes) {
      arguments.put("selectedLedgers", selectedLedgers);
      arguments.put("selectedModes", selectedModes);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateStartToManageContacts setSelectedLedgers(@Nullable String[] selectedLedgers) {
      arguments.put("selectedLedgers", selectedLedgers);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateStartToManageContacts setSelectedModes(@Nullable String[] selectedModes) {
      arguments.put("selectedModes", selectedModes);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // containsKey, not a null check, decides inclusion, so a null array is still put under its
      // key; the constructor sets both keys, so both always appear.
      if (arguments.containsKey("selectedLedgers")) {
        String[] selectedLedgers = (String[]) arguments.get("selectedLedgers");
        __result.putStringArray("selectedLedgers", selectedLedgers);
      }
      if (arguments.containsKey("selectedModes")) {
        String[] selectedModes = (String[]) arguments.get("selectedModes");
        __result.putStringArray("selectedModes", selectedModes);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String[] getSelectedLedgers() {
      return (String[]) arguments.get("selectedLedgers");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String[] getSelectedModes() {
      return (String[]) arguments.get("selectedModes");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateStartToManageContacts that = (NavigateStartToManageContacts) object;
      // Key presence is compared before values, so an absent key and a stored null are not treated
      // alike.
      if (arguments.containsKey("selectedLedgers") != that.arguments.containsKey("selectedLedgers")) {
        return false;
      }
      if (getSelectedLedgers() != null ? !getSelectedLedgers().equals(that.getSelectedLedgers()) : that.getSelectedLedgers() != null) {
        return false;
      }
      if (arguments.containsKey("selectedModes") != that.arguments.containsKey("selectedModes")) {
        return false;
      }
      if (getSelectedModes() != null ? !getSelectedModes().equals(that.getSelectedModes()) : that.getSelectedModes() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example: with both arrays null, Arrays.hashCode returns 0 for each, so result goes 1, then
     * 31, then 961, then 29791 + actionId; arrays with equal contents hash alike.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (Arrays.hashCode(getSelectedLedgers()));
      result = 31 * result + (Arrays.hashCode(getSelectedModes()));
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Arrays are concatenated directly, so they print as type-and-hash text, not their contents.
     */
    @Override
    public String toString() {
      return "NavigateStartToManageContacts(actionId=" + getActionId() + "){"
          + "selectedLedgers=" + getSelectedLedgers()
          + ", selectedModes=" + getSelectedModes()
          + "}";
    }

    /**
     * Fixed per class, so two instances of one class differ in equals only by their arguments.
     */
    @Override
    public int getActionId() {
      return R.id.navigateStartToManageContacts;
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static class NavigateStartToUpdateContactDetails implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateStartToUpdateContactDetails(@NonNull PartyDetail detail) {
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      arguments.put("detail", detail);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateStartToUpdateContactDetails setDetail(@NonNull PartyDetail detail) {
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      arguments.put("detail", detail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("detail")) {
        PartyDetail detail = (PartyDetail) arguments.get("detail");
        if (Parcelable.class.isAssignableFrom(PartyDetail.class) || detail == null) {
          __result.putParcelable("detail", (Parcelable) Parcelable.class.cast(detail));
        } else if (Serializable.class.isAssignableFrom(PartyDetail.class)) {
          __result.putSerializable("detail", (Serializable) Serializable.class.cast(detail));
        } else {
          throw new UnsupportedOperationException(PartyDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PartyDetail getDetail() {
      return (PartyDetail) arguments.get("detail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateStartToUpdateContactDetails that = (NavigateStartToUpdateContactDetails) object;
      if (arguments.containsKey("detail") != that.arguments.containsKey("detail")) {
        return false;
      }
      if (getDetail() != null ? !getDetail().equals(that.getDetail()) : that.getDetail() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example: with a null detail the result is 31 * (31 * 1 + 0) + actionId = 961 + actionId;
     * otherwise the detail's own hashCode replaces the 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDetail() != null ? getDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateStartToUpdateContactDetails(actionId=" + getActionId() + "){"
          + "detail=" + getDetail()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.navigateStartToUpdateContactDetails;
    }
  }
}
