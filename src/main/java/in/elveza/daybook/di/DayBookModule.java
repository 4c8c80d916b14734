/*
 * Dagger module that supplies the day book repository and its view-model factory from the
 * application passed in. The repository is built over the application context, and the factory
 * receives that repository plus the application.
 */
package in.elveza.daybook.di;

import dagger.Module;
import dagger.Provides;

import in.elveza.daybook.data.repository.contract.DayBookRepository;
import in.elveza.daybook.data.repository.impl.DayBookRepositoryImpl;
import in.elveza.framework.ElveZaApplication;

@Module
public class DayBookModule {

    private final ElveZaApplication app;

    public DayBookModule(final ElveZaApplication app) {
        this.app = app;
    }

    @Provides
    public DayBookRepository provideDayBookRepository() {
        return new DayBookRepositoryImpl(app.getApplicationContext());
    }

    @Provides
    public DayBookViewModelFactory provideDayBookVMFactory(final DayBookRepository repository) {
        return new DayBookViewModelFactory(repository, app);
    }
}
