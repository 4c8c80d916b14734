/*
 * Wires the A/B experiment object graph: one call to inject() registers a builder lambda for each
 * type, from the database and network client through the local, remote and combined data sources
 * and the repository up to the use cases and the sync worker factory. Each lambda builds its
 * object from the module's context and settings plus delegated properties that look up other
 * registered types through inject<T>(). Dependencies therefore pass from the database and network
 * client to the data sources, then to the repository, and from there to the use cases.
 */
package `in`.elveza.abexperiment.di

import android.content.Context

import `in`.elveza.abexperiment.AbExperimentSettings
import `in`.elveza.abexperiment.data.AbExperimentDataSource
import `in`.elveza.abexperiment.data.AbExperimentRepositoryImpl
import `in`.elveza.abexperiment.data.AbExperimentUserDataSource
import `in`.elveza.abexperiment.data.local.AbExperimentDatabase
import `in`.elveza.abexperiment.data.local.converters.AbExperimentEntityToDomainConverter
import `in`.elveza.abexperiment.data.local.datasource.AbExperimentLocalDataSource
import `in`.elveza.abexperiment.data.remote.AbExperimentRetrofitClient
import `in`.elveza.abexperiment.data.remote.api.AbExperimentApiService
import `in`.elveza.abexperiment.data.remote.converter.AbExperimentApiToDomainConverter
import `in`.elveza.abexperiment.data.remote.converter.AbExperimentApiToEntityConverter
import `in`.elveza.abexperiment.data.remote.datasource.AbExperimentRemoteDataSource
import `in`.elveza.abexperiment.domain.ClearDataUseCase
import `in`.elveza.abexperiment.domain.FindAbExperimentUseCase
import `in`.elveza.abexperiment.domain.GenerateAnonymousIdIfNotUseCase
import `in`.elveza.abexperiment.domain.GetAbExperimentByIdUseCase
import `in`.elveza.abexperiment.domain.GetAbUserUseCase
import `in`.elveza.abexperiment.domain.GetDownloadedAbExperimentUseCase
import `in`.elveza.abexperiment.domain.GetUserIdUseCase
import `in`.elveza.abexperiment.domain.RefreshLatestExperimentsUseCase
import `in`.elveza.abexperiment.domain.RemoveUserIdUseCase
import `in`.elveza.abexperiment.domain.SaveAnonymousIdUseCase
import `in`.elveza.abexperiment.domain.SaveUserIdUseCase
import `in`.elveza.abexperiment.domain.ScheduleSyncUseCase
import `in`.elveza.abexperiment.worker.AbExperimentSyncWorkerFactory

/**
 * Keeps the Android context and settings that the registrations need; settings feed both the
 * network client and the sync refetch interval.
 */
class AbExperimentModule(private val context: Context, private val settings: AbExperimentSettings) {

    private val abExperimentDatabase: AbExperimentDatabase by inject<AbExperimentDatabase>()

    private val abExperimentRetrofitClient: AbExperimentRetrofitClient by inject<AbExperimentRetrofitClient>()

    /**
     * The three converters are plain instances created once with the module, so every
     * AbExperimentDataSource built by the factory below shares the same converter objects.
     */
    private val abExperimentNetworkToEntityConverter = AbExperimentApiToEntityConverter()

    private val abExperimentEntityToDomainConverter = AbExperimentEntityToDomainConverter()

    private val abExperimentApiToDomainConverter = AbExperimentApiToDomainConverter()

    /**
     * All delegated properties are read only inside the registration lambdas in inject(), so each
     * look-up happens when the lambda that needs it runs, not when inject() itself is called.
     */
    private val abExperimentRemoteDataSource: AbExperimentRemoteDataSource by inject<AbExperimentRemoteDataSource>()

    private val abExperimentLocalDataSource: AbExperimentLocalDataSource by inject<AbExperimentLocalDataSource>()

    private val abExperimentDataSource: AbExperimentDataSource by inject<AbExperimentDataSource>()

    private val abExperimentUserDataSource: AbExperimentUserDataSource by inject<AbExperimentUserDataSource>()

    private val appAbExperimentRepository: AbExperimentRepositoryImpl by inject<AbExperimentRepositoryImpl>()


    /**
     * Only the use cases that other registrations depend on get a property; for example,
     * ScheduleSyncUseCase is handed to SaveUserIdUseCase, SaveAnonymousIdUseCase and
     * RemoveUserIdUseCase.
     */
    private val getAbUserUseCase: GetAbUserUseCase by inject<GetAbUserUseCase>()

    private val refreshLatestExperimentsUseCase: RefreshLatestExperimentsUseCase by inject<RefreshLatestExperimentsUseCase>()

    private val scheduleSyncUseCase: ScheduleSyncUseCase by inject<ScheduleSyncUseCase>()

    private val generateAnonymousIdUseCase: GenerateAnonymousIdIfNotUseCase by inject<GenerateAnonymousIdIfNotUseCase>()

    fun inject() {
        // Database and network client are created right away and shared as single instances
        single<AbExperimentDatabase> { AbExperimentDatabase.buildDatabase(context) }

        single<AbExperimentRetrofitClient> {
            AbExperimentRetrofitClient(
                context = context,
                settings = settings
            )
        }

        // Each run creates the API service from the client's network client and wraps it in a new
        // remote data source.
        factory<AbExperimentRemoteDataSource> {
            abExperimentRetrofitClient.getNetworkClient().create(
                AbExperimentApiService::class.java
            ).run { AbExperimentRemoteDataSource(this) }
        }

        // The local data source is built on the DAO taken from the database property.
        factory<AbExperimentLocalDataSource> { abExperimentDatabase.abExperimentDao().run { AbExperimentLocalDataSource(this) } }

        // Receives the context, both the local and remote sources and all three converters.
        factory<AbExperimentDataSource> {
            AbExperimentDataSource(
                context = context,
                abExperimentLocalDataSource = abExperimentLocalDataSource,
                abExperimentRemoteDataSource = abExperimentRemoteDataSource,
                abExperimentApiToEntityConverter = abExperimentNetworkToEntityConverter,
                abExperimentEntityToDomainConverter = abExperimentEntityToDomainConverter,
                abExperimentApiToDomainConverter = abExperimentApiToDomainConverter
            )
        }

        // Needs only the context, unlike the experiment data source.
        factory<AbExperimentUserDataSource> { AbExperimentUserDataSource(context = context) }

        // Registered under the concrete implementation type; every use case below receives it
        // through appAbExperimentRepository.
        factory<AbExperimentRepositoryImpl> {
            AbExperimentRepositoryImpl(
                abExperimentDataSource = abExperimentDataSource,
                abExperimentUserDataSource = abExperimentUserDataSource
            )
        }

        factory<GetUserIdUseCase> { GetUserIdUseCase(abExperimentRepository = appAbExperimentRepository) }

        factory<GetAbUserUseCase> { GetAbUserUseCase(abExperimentRepository = appAbExperimentRepository) }

        // Besides the repository, it gets GetAbUserUseCase through its delegated property.
        factory<RefreshLatestExperimentsUseCase> {
            RefreshLatestExperimentsUseCase(
                abExperimentRepository = appAbExperimentRepository,
                getAbUserUseCase = getAbUserUseCase
            )
        }

        // settings.reFetchInterval is read each time this lambda runs and passed in as
        // clientReFetchInterval.
        factory<ScheduleSyncUseCase> {
            ScheduleSyncUseCase(
                abExperimentRepository = appAbExperimentRepository,
                clientReFetchInterval = settings.reFetchInterval
            )
        }

        factory<FindAbExperimentUseCase> { FindAbExperimentUseCase(abExperimentRepository = appAbExperimentRepository) }

        factory<GetAbExperimentByIdUseCase> {
            GetAbExperimentByIdUseCase(
                abExperimentRepository = appAbExperimentRepository
            )
        }

        // Saving a user id and saving an anonymous id both get the sync scheduler along with the
        // repository.
        factory<SaveUserIdUseCase> {
            SaveUserIdUseCase(
                abExperimentRepository = appAbExperimentRepository,
                scheduleSyncUseCase = scheduleSyncUseCase
            )
        }

        factory<SaveAnonymousIdUseCase> {
            SaveAnonymousIdUseCase(
                abExperimentRepository = appAbExperimentRepository,
                scheduleSyncUseCase = scheduleSyncUseCase
            )
        }

        factory<GenerateAnonymousIdIfNotUseCase> {
            GenerateAnonymousIdIfNotUseCase(
                abExperimentRepository = appAbExperimentRepository
            )
        }

        // Needs the anonymous id generator and the sync scheduler as well as the repository.
        factory<RemoveUserIdUseCase> {
            RemoveUserIdUseCase(
                abExperimentRepository = appAbExperimentRepository,
                generateAnonymousIdIfNotUseCase = generateAnonymousIdUseCase,
                scheduleSyncUseCase = scheduleSyncUseCase
            )
        }

        // Built around RefreshLatestExperimentsUseCase alone.
        factory<AbExperimentSyncWorkerFactory> {
            AbExperimentSyncWorkerFactory(
                refreshLatestExperimentsUseCase = refreshLatestExperimentsUseCase
            )
        }

        factory<GetDownloadedAbExperimentUseCase> {
            GetDownloadedAbExperimentUseCase(
                abExperimentRepository = appAbExperimentRepository
            )
        }

        // Works on the database and the user data source directly instead of going through the
        // repository.
        factory<ClearDataUseCase> {
            ClearDataUseCase(
                abExperimentDatabase = abExperimentDatabase,
                abExperimentUserDataSource = abExperimentUserDataSource
            )
        }
    }
}
