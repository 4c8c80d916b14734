/*
 * Provides AddItemEntryVM for injection; create returns one shared factory, while get and
 * newInstance each build a new view model with no dependencies.
 */
package in.elveza.dataentry.presentation;

import javax.inject.Provider;

public final class AddItemEntryVM_Factory implements Provider<AddItemEntryVM> {
  private static final AddItemEntryVM_Factory INSTANCE = new AddItemEntryVM_Factory();

  @Override
  public AddItemEntryVM get() {
    return new AddItemEntryVM();
  }

  public static AddItemEntryVM_Factory create() {
    return INSTANCE;
  }

  public static AddItemEntryVM newInstance() {
    return new AddItemEntryVM();
  }
}
