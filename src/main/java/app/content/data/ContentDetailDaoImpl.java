/*
 * Stores and reads ContentDetail rows in the contentDetails table through Room. Both inserts share
 * one INSERT OR REPLACE adapter that turns an id of 0 into NULL. findByContentId maps at most one
 * matching row back to a ContentDetail. updateFileUri rewrites only the file_uri column through a
 * reusable shared statement, and each write runs inside its own transaction.
 */
package app.content.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.model.ContentDetail;

import java.util.Collections;
import java.util.List;

public final class ContentDetailDaoImpl implements ContentDetailDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ContentDetail> insertionAdapterOfContentDetails;

  /**
   * Shared across updateFileUri calls; each acquire must be paired with a release so the statement
   * can be used again.
   */
  private final SharedSQLiteStatement updateFileUriStatement;

  public ContentDetailDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfContentDetails = new EntityInsertionAdapter<ContentDetail>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so SQLite can assign the key when id is an
        // integer primary key. Any other id, say 7, is written as given, and OR REPLACE overwrites
        // the row already holding it.
        return "INSERT OR REPLACE INTO `contentDetails` (`content_id`,`introduction`,`question`,`vocabulary`,`script`,`download_url`,`file_uri`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ContentDetail entity) {
        // Positions follow the column list in createQuery, with id last at 8 to match the nullif
        // placeholder; null Strings are bound as SQL NULL.
        statement.bindLong(1, entity.getContentId());
        if (entity.getIntroduction() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIntroduction());
        }
        if (entity.getQuestion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestion());
        }
        if (entity.getVocabulary() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVocabulary());
        }
        if (entity.getScript() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getScript());
        }
        if (entity.getDownloadUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDownloadUrl());
        }
        if (entity.getFileUri() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFileUri());
        }
        statement.bindLong(8, entity.getId());
      }
    };
    // The update adapter is created but never kept or used.
    new EntityDeletionOrUpdateAdapter<ContentDetail>(database) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ContentDetail entity) {
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `contentDetails` SET `content_id` = ?,`introduction` = ?,`question` = ?,`vocabulary` = ?,`script` = ?,`download_url` = ?,`file_uri` = ?,`id` = ? WHERE `id` = ?";
      }
    };
    this.updateFileUriStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE contentDetails SET file_uri=? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ContentDetail contentDetail) {
    // Throws when the thread is inside a suspending transaction; endTransaction below rolls back
    // unless setTransactionSuccessful ran.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfContentDetails.insert(contentDetail);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends ContentDetail> entityList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure leaves none of its rows written.
      insertionAdapterOfContentDetails.insert(entityList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public ContentDetail findByContentId(long contentId) {
    // Matches on content_id, not on the row id that updateFileUri uses.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contentDetails WHERE content_id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfVocabulary = CursorUtil.getColumnIndexOrThrow(_cursor, "vocabulary");
      final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uri");
      // Indices are resolved by name, so a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ContentDetail _result;
      // Only the first row is mapped even if several share the content_id; no match returns null
      // instead of throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpContentId;
        _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
        final String _tmpIntroduction;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        }
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpVocabulary;
        if (_cursor.isNull(_cursorIndexOfVocabulary)) {
          _tmpVocabulary = null;
        } else {
          _tmpVocabulary = _cursor.getString(_cursorIndexOfVocabulary);
        }
        final String _tmpScript;
        if (_cursor.isNull(_cursorIndexOfScript)) {
          _tmpScript = null;
        } else {
          _tmpScript = _cursor.getString(_cursorIndexOfScript);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpFileUri;
        if (_cursor.isNull(_cursorIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Constructor arguments follow the column order, with id last.
        _result = new ContentDetail(_tmpContentId,_tmpIntroduction,_tmpQuestion,_tmpVocabulary,_tmpScript,_tmpDownloadUrl,_tmpFileUri,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query statement is used once, so it is released together with the cursor.
      _statement.release();
    }
  }

  /**
   * Sets file_uri on the row whose id matches; a null fileUri clears the column, and an unknown id
   * changes no row and raises no error.
   */
  @Override
  public void updateFileUri(long id, String fileUri) {
    database.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction begins and stay bound until the statement is
    // released in finally.
    final SupportSQLiteStatement _stmt = updateFileUriStatement.acquire();
    int _argIndex = 1;
    if (fileUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileUri);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction, so the shared statement is returned even when the update
      // throws.
      updateFileUriStatement.release(_stmt);
    }
  }

  /**
   * Every column maps to a long or a String, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
