/*
 * Koin view model definitions: each instance lives in its owner's view model store, with
 * constructor arguments resolved by type.
 */
package feature

import app.detail.DetailViewModel
import app.home.HomeViewModel
import nav.NavViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The screens' view models. */
val featureModule = module {
    viewModel { HomeViewModel(get(), get(), get()) }
    viewModel { DetailViewModel(get(), get()) }
    viewModel { NavViewModel() }
}
