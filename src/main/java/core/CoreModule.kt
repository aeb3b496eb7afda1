/*
 * Koin singletons: one database built from the Android context, and both DAOs taken from that same
 * instance.
 */
package core

import com.albezo.local.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The database and its DAOs. */
val coreModule = module {
    single { AppDatabase.companion.getDatabase(androidContext()) }
    single { get<AppDatabase>().contentDao }
    single { get<AppDatabase>().contentDetailDao }
}
