/*
 * Koin factories: each injection builds a new use case from one dependency resolved by type.
 */
package base

import app.detail.domain.GetBBC6MinuteDetailUseCase
import app.home.domain.GetBbc6MinuteHomeUseCase
import org.koin.dsl.module

/** The use cases. */
val baseModule = module {
    factory { GetBbc6MinuteHomeUseCase(get()) }
    factory { GetBBC6MinuteDetailUseCase(get()) }
}
