/*
 * Exposes AutoShareModule.provideInvoiceAutoShareAPI as a Provider. get resolves an ObjectMapper
 * from the held provider and calls the module method with it. Nothing is cached here, so each get
 * builds a new OkHttp client and Retrofit API.
 */
package in.elveza.fragment.autoshare.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Preconditions;

import in.elveza.fragment.autoshare.data.InvoiceAutoShareAPI;

import javax.inject.Provider;

public final class AutoShareModule_ProvideInvoiceAutoShareAPIFactory implements Provider<InvoiceAutoShareAPI> {
  private final AutoShareModule module;

  private final Provider<ObjectMapper> mapperProvider;

  public AutoShareModule_ProvideInvoiceAutoShareAPIFactory(AutoShareModule module,
      Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InvoiceAutoShareAPI get() {
    return provideInvoiceAutoShareAPI(module, mapperProvider.get());
  }

  public static AutoShareModule_ProvideInvoiceAutoShareAPIFactory create(AutoShareModule module,
      Provider<ObjectMapper> mapperProvider) {
    return new AutoShareModule_ProvideInvoiceAutoShareAPIFactory(module, mapperProvider);
  }

  public static InvoiceAutoShareAPI provideInvoiceAutoShareAPI(AutoShareModule instance,
      ObjectMapper mapper) {
    // A null from the module becomes a NullPointerException with this message instead of being
    // passed on to callers.
    return Preconditions.checkNotNull(instance.provideInvoiceAutoShareAPI(mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
