/*
 * Builds the navigation action that leads from the manage-contacts screen to the
 * update-contact-details screen, carrying one required PartyDetail under the key "detail". The
 * static factory creates the action object. Its getArguments packs the detail into a Bundle, and
 * its getActionId gives the navigation-graph action that a NavController follows.
 */
package in.elveza.ledger_contacts.ui.manage_contacts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import in.elveza.R;
import in.elveza.ledger_contacts.data.model.PartyDetail;

import java.io.Serializable;
import java.util.HashMap;

public class ManageContactsFragmentDirections {
  private ManageContactsFragmentDirections() {
  }

  @NonNull
  public static NavigateManageContactsToUpdateContactDetails navigateManageContactsToUpdateContactDetails(
      @NonNull PartyDetail detail) {
    return new NavigateManageContactsToUpdateContactDetails(detail);
  }

  /**
   * NavDirections object passed to navigation; its map holds only "detail".
   */
  public static class NavigateManageContactsToUpdateContactDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateManageContactsToUpdateContactDetails(@NonNull PartyDetail detail) {
      // Null is rejected here and in setDetail, so "detail" stays present and non-null for the
      // object's whole life.
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detail", detail);
    }

    @NonNull
    public NavigateManageContactsToUpdateContactDetails setDetail(@NonNull PartyDetail detail) {
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detail", detail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("detail")) {
        PartyDetail detail = (PartyDetail) arguments.get("detail");
        // Parcelable is preferred when the class implements it; otherwise the value is written as
        // Serializable. A class of neither kind throws UnsupportedOperationException each time the
        // arguments are requested.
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
      NavigateManageContactsToUpdateContactDetails that = (NavigateManageContactsToUpdateContactDetails) object;
      if (arguments.containsKey("detail") != that.arguments.containsKey("detail")) {
        return false;
      }
      if (getDetail() != null ? !getDetail().equals(that.getDetail()) : that.getDetail() != null) {
        return false;
      }
      // Two actions are equal only when their details are equal and they share the same action id,
      // which this class fixes as one resource id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDetail() != null ? getDetail().hashCode() : 0);
      // The action id is part of the hash so the hash agrees with equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateManageContactsToUpdateContactDetails(actionId=" + getActionId() + "){"
          + "detail=" + getDetail()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.navigateManageContactsToUpdateContactDetails;
    }
  }
}
