/*
 * Upgrades schema version 1 to 2 by adding a nullable file_uri TEXT column to contentDetails;
 * existing rows get null there.
 */
package com.albezo.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends Migration {
    Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE contentDetails ADD COLUMN file_uri TEXT";
        database.execSQL(sql);
    }
}
