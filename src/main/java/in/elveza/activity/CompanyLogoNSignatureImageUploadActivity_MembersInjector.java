/*
 * Fills the activity's injected members from three providers: context and bus go into the base
 * activity's fields through its injector helpers, then the service is assigned directly. Each
 * injectMembers call takes a fresh get() from every provider, so whether instances are shared
 * depends on the providers.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class CompanyLogoNSignatureImageUploadActivity_MembersInjector implements MembersInjector<CompanyLogoNSignatureImageUploadActivity> {
	private final Provider<Context> contextProvider;

	private final Provider<Bus> busProvider;

	private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

	public CompanyLogoNSignatureImageUploadActivity_MembersInjector(
					Provider<Context> contextProvider,
					Provider<Bus> busProvider,
					Provider<ElveZaServicev2> elveZaServiceV2Provider) {
		this.contextProvider = contextProvider;
		this.busProvider = busProvider;
		this.elveZaServiceV2Provider = elveZaServiceV2Provider;
	}

	/**
	 * Static factory that does the same as the constructor.
	 */
	public static MembersInjector<CompanyLogoNSignatureImageUploadActivity> create(
					Provider<Context> contextProvider,
					Provider<Bus> busProvider,
					Provider<ElveZaServicev2> elveZaServiceV2Provider) {
		return new CompanyLogoNSignatureImageUploadActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
	}

	@Override
	public void injectMembers(CompanyLogoNSignatureImageUploadActivity instance) {
		// Base-class fields are filled first, then the activity's own service field.
		BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
		BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
		injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
	}

	/**
	 * Assigns the field directly, so elveZaServiceV2 must stay non-private.
	 */
	public static void injectElveZaServiceV2(CompanyLogoNSignatureImageUploadActivity instance,
																							 ElveZaServicev2 elveZaServiceV2) {
		instance.elveZaServiceV2 = elveZaServiceV2;
	}
}
