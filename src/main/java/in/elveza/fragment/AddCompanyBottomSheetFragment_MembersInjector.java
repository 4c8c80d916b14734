/*
 * Member injector that assigns a Context from its provider to the add-company sheet's public
 * context field. injectMembers fetches one value from the provider per call, and the static
 * injectContext sets the field with any given context.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCompanyBottomSheetFragment_MembersInjector implements MembersInjector<AddCompanyBottomSheetFragment> {
    private final Provider<Context> contextProvider;

    public AddCompanyBottomSheetFragment_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<AddCompanyBottomSheetFragment> create(Provider<Context> contextProvider) {
        return new AddCompanyBottomSheetFragment_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(AddCompanyBottomSheetFragment instance) {
        // Each injection replaces whatever context the field held before.
        injectContext(instance, contextProvider.get());
    }

    public static void injectContext(AddCompanyBottomSheetFragment instance, Context context) {
        instance.context = context;
    }
}
