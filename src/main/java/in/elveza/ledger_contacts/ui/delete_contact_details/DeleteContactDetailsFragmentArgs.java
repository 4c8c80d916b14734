/*
 * Carries the two navigation arguments of the delete-contact-details screen, a contact name string
 * and an UpdateContactDetailsScreenState, in a private map keyed "name" and "state". Instances are
 * made in one of two ways: fromBundle and fromSavedStateHandle require both keys to exist, while
 * the nested Builder fills the map without checks. toBundle and toSavedStateHandle write back only
 * the keys the map holds. equals and hashCode compare key presence and values, so two argument
 * sets built from the same data match.
 */
package in.elveza.ledger_contacts.ui.delete_contact_details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import in.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState;

import java.io.Serializable;
import java.util.HashMap;

public class DeleteContactDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map read by every getter and writer; its keys are the literal strings "name" and "state",
   * so a rename must change each occurrence here and in the Builder.
   */
  private final HashMap arguments = new HashMap();

  private DeleteContactDetailsFragmentArgs() {
  }

  /**
   * Copies the Builder's entries into this instance's own map, so later setter calls on the
   * Builder do not change an instance already built.
   */
  private DeleteContactDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static DeleteContactDetailsFragmentArgs fromBundle(Bundle bundle) {
    DeleteContactDetailsFragmentArgs __result = new DeleteContactDetailsFragmentArgs();
    // The bundle is given this class's loader before any read, so it can unparcel the app's own
    // state class.
    bundle.setClassLoader(DeleteContactDetailsFragmentArgs.class.getClassLoader());
    // Only presence is checked: a "name" key stored with a null value passes, and getName then
    // returns null.
    if (bundle.containsKey("name")) {
      String name;
      name = bundle.getString("name");
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("state")) {
      UpdateContactDetailsScreenState state;
      // The state class is checked at runtime for Parcelable or Serializable; either way the value
      // is read with the untyped get and cast. A class of neither kind throws
      // UnsupportedOperationException even though the key exists.
      if (Parcelable.class.isAssignableFrom(UpdateContactDetailsScreenState.class) || Serializable.class.isAssignableFrom(UpdateContactDetailsScreenState.class)) {
        state = (UpdateContactDetailsScreenState) bundle.get("state");
      } else {
        throw new UnsupportedOperationException(UpdateContactDetailsScreenState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("state", state);
    } else {
      throw new IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DeleteContactDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DeleteContactDetailsFragmentArgs __result = new DeleteContactDetailsFragmentArgs();
    // Applies the same rule as fromBundle, both keys must be present, but reads from a
    // SavedStateHandle, whose get result is cast straight to the target type with no class loader
    // or type test.
    if (savedStateHandle.contains("name")) {
      String name;
      name = savedStateHandle.get("name");
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("state")) {
      UpdateContactDetailsScreenState state;
      state = savedStateHandle.get("state");
      __result.arguments.put("state", state);
    } else {
      throw new IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getName() {
    // Returns null both when the key is absent and when null was stored; only containsKey on the
    // map tells the two apart.
    return (String) arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  public UpdateContactDetailsScreenState getState() {
    return (UpdateContactDetailsScreenState) arguments.get("state");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only when the map holds it; a stored null name is still written, as a
    // null string.
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.putString("name", name);
    }
    if (arguments.containsKey("state")) {
      UpdateContactDetailsScreenState state = (UpdateContactDetailsScreenState) arguments.get("state");
      // A null state takes the Parcelable branch even if the class were only Serializable, so null
      // is stored under "state" and the key still passes fromBundle's containsKey check. For
      // example, new Builder("x", null).build().toBundle() gives a bundle where
      // containsKey("state") is true and getState() later returns null.
      if (Parcelable.class.isAssignableFrom(UpdateContactDetailsScreenState.class) || state == null) {
        __result.putParcelable("state", (Parcelable) Parcelable.class.cast(state));
      } else if (Serializable.class.isAssignableFrom(UpdateContactDetailsScreenState.class)) {
        __result.putSerializable("state", (Serializable) Serializable.class.cast(state));
      } else {
        throw new UnsupportedOperationException(UpdateContactDetailsScreenState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.set("name", name);
    }
    if (arguments.containsKey("state")) {
      UpdateContactDetailsScreenState state = (UpdateContactDetailsScreenState) arguments.get("state");
      // Uses the same branch choice as toBundle; the casts only pick which set overload is called,
      // and the value lands under "state" either way.
      if (Parcelable.class.isAssignableFrom(UpdateContactDetailsScreenState.class) || state == null) {
        __result.set("state", (Parcelable) Parcelable.class.cast(state));
      } else if (Serializable.class.isAssignableFrom(UpdateContactDetailsScreenState.class)) {
        __result.set("state", (Serializable) Serializable.class.cast(state));
      } else {
        throw new UnsupportedOperationException(UpdateContactDetailsScreenState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    DeleteContactDetailsFragmentArgs that = (DeleteContactDetailsFragmentArgs) object;
    // Presence is compared before values, so a map holding "name" with null differs from one
    // lacking the key, even though both getters return null.
    if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (arguments.containsKey("state") != that.arguments.containsKey("state")) {
      return false;
    }
    if (getState() != null ? !getState().equals(that.getState()) : that.getState() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the fields with the 31 multiplier, and null values add 0. Presence is not hashed,
    // but equal objects still hash alike, which keeps this consistent with equals.
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getState() != null ? getState().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeleteContactDetailsFragmentArgs{"
        + "name=" + getName()
        + ", state=" + getState()
        + "}";
  }

  /**
   * Mutable builder for a fresh argument set; it makes no null or presence checks, and build
   * copies its map, so one builder can produce several instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so setters here leave that instance
     * unchanged.
     */
    public Builder(DeleteContactDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String name, UpdateContactDetailsScreenState state) {
      this.arguments.put("name", name);
      this.arguments.put("state", state);
    }

    @NonNull
    public DeleteContactDetailsFragmentArgs build() {
      DeleteContactDetailsFragmentArgs result = new DeleteContactDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setName(String name) {
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    public Builder setState(UpdateContactDetailsScreenState state) {
      this.arguments.put("state", state);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public UpdateContactDetailsScreenState getState() {
      return (UpdateContactDetailsScreenState) arguments.get("state");
    }
  }
}
