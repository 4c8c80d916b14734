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
 * Wires the experiment feature: storage, network client, data sources, repository, use cases and
 * the sync worker factory. The same context and settings go to the database, the network client
 * and the data sources.
 */
class AbExperimentModule(private val context: Context, private val settings: AbExperimentSettings) {

    private val abExperimentDatabase: AbExperimentDatabase by inject()

    private val abExperimentRetrofitClient: AbExperimentRetrofitClient by inject()

    /**
     * The three converters are plain instances made once with the module, not registered, and are
     * passed into the data source built in inject().
     */
    private val abExperimentNetworkToEntityConverter = AbExperimentApiToEntityConverter()

    private val abExperimentEntityToDomainConverter = AbExperimentEntityToDomainConverter()

    private val abExperimentApiToDomainConverter = AbExperimentApiToDomainConverter()

    private val abExperimentRemoteDataSource: AbExperimentRemoteDataSource by inject()

    private val abExperimentLocalDataSource: AbExperimentLocalDataSource by inject()

    private val abExperimentDataSource: AbExperimentDataSource by inject()

    private val abExperimentUserDataSource: AbExperimentUserDataSource by inject()

    private val appAbExperimentRepository: AbExperimentRepositoryImpl by inject()


    private val getAbUserUseCase: GetAbUserUseCase by inject()

    private val refreshLatestExperimentsUseCase: RefreshLatestExperimentsUseCase by inject()

    private val scheduleSyncUseCase: ScheduleSyncUseCase by inject()

    private val generateAnonymousIdUseCase: GenerateAnonymousIdIfNotUseCase by inject()

    /**
     * The lambdas below take their dependencies from the delegated properties above instead of
     * building them inline. Types such as GetUserIdUseCase and FindAbExperimentUseCase have no
     * property here and are only registered.
     */
    fun inject() {
        // Database and network client are created right away and shared as single instances
        single<AbExperimentDatabase> { AbExperimentDatabase.buildDatabase(context) }

        single<AbExperimentRetrofitClient> {
            AbExperimentRetrofitClient(
                context = context,
                settings = settings
            )
        }

        inject<AbExperimentRemoteDataSource> {
            // Retrofit's create builds an implementation of the AbExperimentApiService interface
            // from its annotations. The remote data source wraps that implementation.
            abExperimentRetrofitClient.networkClient.create(
                AbExperimentApiService::class.java
            ).run { AbExperimentRemoteDataSource(this) }
        }

        // The local data source is given only the DAO, not the whole database.
        inject<AbExperimentLocalDataSource> { abExperimentDatabase.abExperimentDao().run { AbExperimentLocalDataSource(this) } }

        // This data source is the only place the local and remote sources and the three converters
        // are combined.
        inject<AbExperimentDataSource> {
            AbExperimentDataSource(
                context = context,
                localDataSource = abExperimentLocalDataSource,
                remoteDataSource = abExperimentRemoteDataSource,
                abExperimentNetworkToEntityConverter = abExperimentNetworkToEntityConverter,
                abExperimentEntityToDomainConverter = abExperimentEntityToDomainConverter,
                abExperimentApiToDomainConverter = abExperimentApiToDomainConverter
            )
        }

        inject<AbExperimentUserDataSource> { AbExperimentUserDataSource(context = context) }

        inject<AbExperimentRepositoryImpl> {
            AbExperimentRepositoryImpl(
                dataSource = abExperimentDataSource,
                userDataSource = abExperimentUserDataSource
            )
        }

        inject<GetUserIdUseCase> { GetUserIdUseCase(abExperimentRepository = appAbExperimentRepository) }

        inject<GetAbUserUseCase> { GetAbUserUseCase(abExperimentRepository = appAbExperimentRepository) }

        inject<RefreshLatestExperimentsUseCase> {
            RefreshLatestExperimentsUseCase(
                abExperimentRepository = appAbExperimentRepository,
                getAbUserUseCase = getAbUserUseCase
            )
        }

        inject<ScheduleSyncUseCase> {
            ScheduleSyncUseCase(
                abExperimentRepository = appAbExperimentRepository,
                reSyncDurationMinute = settings.reFetchInterval
            )
        }

        inject<FindAbExperimentUseCase> { FindAbExperimentUseCase(abExperimentRepository = appAbExperimentRepository) }

        inject<GetAbExperimentByIdUseCase> {
            GetAbExperimentByIdUseCase(
                abExperimentRepository = appAbExperimentRepository
            )
        }

        // Saving a user id and saving an anonymous id are both given the same scheduler property.
        inject<SaveUserIdUseCase> {
            SaveUserIdUseCase(
                abExperimentRepository = appAbExperimentRepository,
                scheduleSyncUseCase = scheduleSyncUseCase
            )
        }

        inject<SaveAnonymousIdUseCase> {
            SaveAnonymousIdUseCase(
                abExperimentRepository = appAbExperimentRepository,
                scheduleSyncUseCase = scheduleSyncUseCase
            )
        }

        inject<GenerateAnonymousIdIfNotUseCase> {
            GenerateAnonymousIdIfNotUseCase(
                abExperimentRepository = appAbExperimentRepository
            )
        }

        // Removing the user id depends on the anonymous-id generator as well as the sync
        // scheduler.
        inject<RemoveUserIdUseCase> {
            RemoveUserIdUseCase(
                abExperimentRepository = appAbExperimentRepository,
                generateAnonymousIdIfNotUseCase = generateAnonymousIdUseCase,
                scheduleSyncUseCase = scheduleSyncUseCase
            )
        }

        // The worker factory depends only on the refresh use case.
        inject<AbExperimentSyncWorkerFactory> {
            AbExperimentSyncWorkerFactory(
                refreshLatestExperimentsUseCase = refreshLatestExperimentsUseCase
            )
        }

        inject<GetDownloadedAbExperimentUseCase> {
            GetDownloadedAbExperimentUseCase(
                abExperimentRepository = appAbExperimentRepository
            )
        }

        // Clearing is given the whole database rather than the local data source, together with
        // the user data source.
        inject<ClearDataUseCase> {
            ClearDataUseCase(
                db = abExperimentDatabase,
                userDataSource = abExperimentUserDataSource
            )
        }
    }
}
