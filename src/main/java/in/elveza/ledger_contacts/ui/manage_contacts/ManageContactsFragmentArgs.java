/*
 * Holds two string-array arguments of the manage-contacts screen, "selectedLedgers" and
 * "selectedModes", in a private map. Values come in through fromBundle or fromSavedStateHandle,
 * which throw IllegalArgumentException when either key is missing, or through the Builder. They go
 * out through toBundle and toSavedStateHandle, which write only the keys present. Arrays are
 * stored by reference and compared by content in equals and hashCode.
 */
package in.elveza.ledger_contacts.ui.manage_contacts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class ManageContactsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ManageContactsFragmentArgs() {
  }

  /**
   * Copies the Builder map's entries, but the arrays inside are the same objects, so changing an
   * element of an array given to the Builder also changes what this instance returns.
   */
  private ManageContactsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static ManageContactsFragmentArgs fromBundle(Bundle bundle) {
    ManageContactsFragmentArgs __result = new ManageContactsFragmentArgs();
    bundle.setClassLoader(ManageContactsFragmentArgs.class.getClassLoader());
    // Only key presence is required: a key stored with a null array passes and getSelectedLedgers
    // then returns null, and an empty array is accepted as well.
    if (bundle.containsKey("selectedLedgers")) {
      String[] selectedLedgers;
      selectedLedgers = bundle.getStringArray("selectedLedgers");
      __result.arguments.put("selectedLedgers", selectedLedgers);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedLedgers\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedModes")) {
      String[] selectedModes;
      selectedModes = bundle.getStringArray("selectedModes");
      __result.arguments.put("selectedModes", selectedModes);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedModes\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ManageContactsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ManageContactsFragmentArgs __result = new ManageContactsFragmentArgs();
    // Applies the same both-keys-required rule as fromBundle, with each value cast to String[]
    // straight from the handle.
    if (savedStateHandle.contains("selectedLedgers")) {
      String[] selectedLedgers;
      selectedLedgers = savedStateHandle.get("selectedLedgers");
      __result.arguments.put("selectedLedgers", selectedLedgers);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedLedgers\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selectedModes")) {
      String[] selectedModes;
      selectedModes = savedStateHandle.get("selectedModes");
      __result.arguments.put("selectedModes", selectedModes);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedModes\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String[] getSelectedLedgers() {
    // Returns the stored array itself, not a copy, so a caller that modifies it changes this
    // instance's value.
    return (String[]) arguments.get("selectedLedgers");
  }

  @SuppressWarnings("unchecked")
  public String[] getSelectedModes() {
    return (String[]) arguments.get("selectedModes");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes each array only when its key is present; a stored null is written as a null string
    // array.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selectedLedgers")) {
      String[] selectedLedgers = (String[]) arguments.get("selectedLedgers");
      __result.set("selectedLedgers", selectedLedgers);
    }
    if (arguments.containsKey("selectedModes")) {
      String[] selectedModes = (String[]) arguments.get("selectedModes");
      __result.set("selectedModes", selectedModes);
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
    ManageContactsFragmentArgs that = (ManageContactsFragmentArgs) object;
    // Presence is compared first, so a key held with a null array differs from a missing key, even
    // though both getters return null.
    if (arguments.containsKey("selectedLedgers") != that.arguments.containsKey("selectedLedgers")) {
      return false;
    }
    // Arrays.equals compares element by element and treats two null arrays as equal; for example
    // {"a","b"} equals a separate array {"a","b"} but not {"b","a"}.
    if (!Arrays.equals(getSelectedLedgers(), that.getSelectedLedgers())) {
      return false;
    }
    if (arguments.containsKey("selectedModes") != that.arguments.containsKey("selectedModes")) {
      return false;
    }
    if (!Arrays.equals(getSelectedModes(), that.getSelectedModes())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes by content, matching the Arrays.equals checks, and a null array adds
    // 0.
    result = 31 * result + Arrays.hashCode(getSelectedLedgers());
    result = 31 * result + Arrays.hashCode(getSelectedModes());
    return result;
  }

  @Override
  public String toString() {
    return "ManageContactsFragmentArgs{"
        + "selectedLedgers=" + getSelectedLedgers()
        + ", selectedModes=" + getSelectedModes()
        + "}";
  }

  /**
   * Mutable builder with no null or presence checks; build copies the map entries but shares the
   * arrays.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing instance, sharing its arrays, so replacing an array here
     * leaves that instance unchanged but editing an element does not.
     */
    public Builder(ManageContactsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String[] selectedLedgers, String[] selectedModes) {
      this.arguments.put("selectedLedgers", selectedLedgers);
      this.arguments.put("selectedModes", selectedModes);
    }

    @NonNull
    public ManageContactsFragmentArgs build() {
      ManageContactsFragmentArgs result = new ManageContactsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedLedgers(String[] selectedLedgers) {
      this.arguments.put("selectedLedgers", selectedLedgers);
      return this;
    }

    @NonNull
    public Builder setSelectedModes(String[] selectedModes) {
      this.arguments.put("selectedModes", selectedModes);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String[] getSelectedLedgers() {
      return (String[]) arguments.get("selectedLedgers");
    }

    @SuppressWarnings("unchecked")
    public String[] getSelectedModes() {
      return (String[]) arguments.get("selectedModes");
    }
  }
}
