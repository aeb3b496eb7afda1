/*
 * Declares the Room database with its two DAOs and a companion that builds it on the file
 * redsea.db with one migration path.
 */
package com.albezo.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.content.data.ContentDao;
import app.content.data.ContentDetailDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ContentDao getContentDao();
    public abstract ContentDetailDao getContentDetailDao();

    public static final Companion companion = new Companion();
    public static final class Companion {
        /**
         * Each call builds a new instance from the application context; a stored version with no
         * migration path is dropped and recreated instead of failing.
         */
        public final AppDatabase getDatabase (Context context) {
            return Room.databaseBuilder(
                            context.getApplicationContext(),
                            AppDatabase.class,
                            "redsea.db")
                    .addMigrations(new Migration1To2())
                    .fallbackToDestructiveMigration()
                    .build();
        }

        private Companion() {
        }
    }
}
