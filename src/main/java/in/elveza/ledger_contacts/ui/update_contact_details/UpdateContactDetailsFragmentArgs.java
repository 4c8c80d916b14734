/*
 * Turns the screen's argument bundle into a typed holder and back. fromBundle reads "detail",
 * checks that PartyDetail can travel in a bundle, rejects a missing or null value and stores the
 * party in a map. getDetail reads it from that map, and toBundle writes it back as Parcelable or
 * Serializable, depending on which interface PartyDetail implements. equals, hashCode and toString
 * all go through getDetail, so two holders compare by their party value.
 */
package in.elveza.ledger_contacts.ui.update_contact_details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import in.elveza.ledger_contacts.data.model.PartyDetail;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed view of the one argument of the update-contact-details screen: the party whose contacts are
 * edited, under "detail". navArgs() builds it through fromBundle.
 */
public class UpdateContactDetailsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. Only fromBundle fills it, so every instance holds "detail" with a
   * non-null PartyDetail.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from fromBundle.
   */
  private UpdateContactDetailsFragmentArgs() {
  }

  /**
   * The argument is required and non-null; a missing key or a null value throws.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static UpdateContactDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UpdateContactDetailsFragmentArgs __result = new UpdateContactDetailsFragmentArgs();
    // The class loader is set first so the bundle can rebuild PartyDetail.
    bundle.setClassLoader(UpdateContactDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("detail")) {
      PartyDetail detail;
      // The test is on the class, not the value, so it gives the same answer for every bundle; it
      // fails only if PartyDetail implements neither interface.
      if (Parcelable.class.isAssignableFrom(PartyDetail.class) || Serializable.class.isAssignableFrom(PartyDetail.class)) {
        // bundle.get returns the stored object untyped; the cast throws ClassCastException if
        // something other than a PartyDetail sits under the key.
        detail = (PartyDetail) bundle.get("detail");
      } else {
        throw new UnsupportedOperationException(PartyDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("detail", detail);
    } else {
      throw new IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PartyDetail getDetail() {
    // Non-null for any instance built by fromBundle, which is what the @NonNull on this getter
    // relies on.
    return (PartyDetail) arguments.get("detail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("detail")) {
      PartyDetail detail = (PartyDetail) arguments.get("detail");
      // Parcelable is tried first, so a PartyDetail implementing both interfaces goes into the
      // bundle as a Parcelable.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    UpdateContactDetailsFragmentArgs that = (UpdateContactDetailsFragmentArgs) object;
    // Presence of the key is compared before the value, so a holder without "detail" never equals
    // one that has it.
    if (arguments.containsKey("detail") != that.arguments.containsKey("detail")) {
      return false;
    }
    if (getDetail() != null ? !getDetail().equals(that.getDetail()) : that.getDetail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and multiplies by 31, so with one argument the hash is 31 plus the party's hash;
    // a party hashing to 7 gives 38.
    result = 31 * result + (getDetail() != null ? getDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Gives "UpdateContactDetailsFragmentArgs{detail=" followed by the party's own toString and a
    // closing brace.
    return "UpdateContactDetailsFragmentArgs{"
        + "detail=" + getDetail()
        + "}";
  }
}
