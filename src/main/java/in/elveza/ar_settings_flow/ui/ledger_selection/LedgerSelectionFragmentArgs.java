/*
 * Carries the one required argument of the ledger-selection screen, a String array under the key
 * "selectedLedgers", between a Bundle or SavedStateHandle and typed getters, with content-based
 * equality and a Builder for creating or altering it. Every construction path either stores that
 * key or throws, so getters and writers can rely on its presence.
 */
package in.elveza.ar_settings_flow.ui.ledger_selection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class LedgerSelectionFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; values are stored by reference, so the array itself is shared
   * with whoever supplied it.
   */
  private final HashMap arguments = new HashMap();

  private LedgerSelectionFragmentArgs() {
  }

  private LedgerSelectionFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LedgerSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LedgerSelectionFragmentArgs __result = new LedgerSelectionFragmentArgs();
    // Set before any read so values unparcelled from the bundle resolve against this app's class
    // loader.
    bundle.setClassLoader(LedgerSelectionFragmentArgs.class.getClassLoader());
    // Absence throws, but a key present with a null value is accepted and stored as null.
    if (bundle.containsKey("selectedLedgers")) {
      String[] selectedLedgers;
      selectedLedgers = bundle.getStringArray("selectedLedgers");
      __result.arguments.put("selectedLedgers", selectedLedgers);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedLedgers\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LedgerSelectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LedgerSelectionFragmentArgs __result = new LedgerSelectionFragmentArgs();
    if (savedStateHandle.contains("selectedLedgers")) {
      String[] selectedLedgers;
      // get is unchecked, so a stored value of another type fails here with ClassCastException
      // rather than later at use.
      selectedLedgers = savedStateHandle.get("selectedLedgers");
      __result.arguments.put("selectedLedgers", selectedLedgers);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedLedgers\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String[] getSelectedLedgers() {
    return (String[]) arguments.get("selectedLedgers");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedLedgers")) {
      String[] selectedLedgers = (String[]) arguments.get("selectedLedgers");
      __result.putStringArray("selectedLedgers", selectedLedgers);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selectedLedgers")) {
      String[] selectedLedgers = (String[]) arguments.get("selectedLedgers");
      __result.set("selectedLedgers", selectedLedgers);
    }
    return __result;
  }

  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LedgerSelectionFragmentArgs that = (LedgerSelectionFragmentArgs) object;
    // Presence is compared first; then Arrays.equals compares contents, so two distinct arrays
    // {"A","B"} count as equal and two nulls match.
    if (arguments.containsKey("selectedLedgers") != that.arguments.containsKey("selectedLedgers")) {
      return false;
    }
    if (!Arrays.equals(getSelectedLedgers(), that.getSelectedLedgers())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Content-based to agree with equals: an empty array hashes to 1, giving 31 * 1 + 1 = 32; a
    // null array hashes to 0, giving 31.
    result = 31 * result + Arrays.hashCode(getSelectedLedgers());
    return result;
  }

  @Override
  public String toString() {
    // String concatenation of an array prints its type and identity hash, not its elements.
    return "LedgerSelectionFragmentArgs{"
        + "selectedLedgers=" + getSelectedLedgers()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map entries, so setters on this Builder leave original unchanged, though the
     * array object itself is shared.
     */
    public Builder(@NonNull LedgerSelectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String[] selectedLedgers) {
      this.arguments.put("selectedLedgers", selectedLedgers);
    }

    @NonNull
    public LedgerSelectionFragmentArgs build() {
      LedgerSelectionFragmentArgs result = new LedgerSelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedLedgers(@NonNull String[] selectedLedgers) {
      arguments.put("selectedLedgers", selectedLedgers);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getSelectedLedgers() {
      return (String[]) arguments.get("selectedLedgers");
    }
  }
}
