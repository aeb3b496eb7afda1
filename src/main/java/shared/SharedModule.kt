package shared

import datasource.RemoteDataSource
import org.koin.dsl.module
import repository.AppDispatchers

/** The episode site and the dispatchers. */
val sharedModule = module {
    single { RemoteDataSource() }
    single { AppDispatchers() }
}
