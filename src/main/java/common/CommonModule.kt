package common

import org.koin.dsl.module
import repository.BBCRepositoryImpl

/** The repository joining the site and the cache. */
val commonModule = module {
    single { BBCRepositoryImpl(get(), get(), get()) }
}
