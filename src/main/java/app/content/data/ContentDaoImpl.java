/*
 * Reads and writes rows of the contents table for Content entities through Room. Both inserts go
 * through one INSERT OR REPLACE adapter inside a transaction. Both page loads run the same query:
 * 30 rows from a given offset, highest id first, with each cursor row mapped to a Content.
 * loadPageLive re-runs that query whenever Room's invalidation tracker reports a change to
 * contents, while loadPage runs it once on the calling thread.
 */
package app.content.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.model.Content;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContentDaoImpl implements ContentDao {
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused by both insert methods; it compiles the INSERT from
   * createQuery and fills it per entity through bind.
   */
  private final EntityInsertionAdapter<Content> insertionAdapterOfContent;

  public ContentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfContent = new EntityInsertionAdapter<Content>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that clashes on a key and writes the new one, so inserting an
        // already stored Content updates it instead of failing.
        return "INSERT OR REPLACE INTO `contents` (`id`,`episode`,`title`,`sub_title`,`link`,`image_url`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Content entity) {
        // Parameter positions 1 to 6 follow the column list in createQuery, so a change to either
        // must keep them in step.
        statement.bindLong(1, entity.getId());
        // Each nullable String is bound as SQL NULL when absent, so bindString only ever receives
        // non-null values.
        if (entity.getEpisode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEpisode());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getSubTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubTitle());
        }
        if (entity.getLink() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLink());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageUrl());
        }
      }
    };
  }

  @Override
  public void insert(Content entity) {
    // Throws if the current thread is inside a suspending Room transaction, where this blocking
    // write must not run.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfContent.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, so if insert threw,
      // the write is rolled back.
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends Content> entityList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list shares one transaction, so an exception part way through rolls back every
      // row; an empty list commits nothing.
      insertionAdapterOfContent.insert(entityList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Content>> loadPageLive(int offset) {
    // Offset counts skipped rows: offset 0 gives the 30 highest ids, and offset 30 gives the next
    // 30 (ranks 31 to 60).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contents ORDER BY id DESC LIMIT 30 OFFSET ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    // The query is tied to the contents table, so any write there, including the inserts above,
    // makes the LiveData run call again; false means the query runs outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"contents"}, false, new Callable<List<Content>>() {
      @Override
      public List<Content> call() throws Exception {
        // The same bound statement serves every re-run, which is why it is released only in
        // finalize and not after each query.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indices are looked up by name once per run; a missing column throws instead of
          // mapping the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          // The list is presized to the row count; an empty table or an offset past the end yields
          // an empty list, not null.
          final List<Content> _result = new ArrayList<Content>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Content _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEpisode;
            if (_cursor.isNull(_cursorIndexOfEpisode)) {
              _tmpEpisode = null;
            } else {
              _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _item = new Content(_tmpId,_tmpEpisode,_tmpTitle,_tmpSubTitle,_tmpLink,_tmpImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Content> loadPage(int offset) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contents ORDER BY id DESC LIMIT 30 OFFSET ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    database.assertNotSuspendingTransaction();
    // Runs once on the calling thread and returns a plain list that does not follow later changes.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final List<Content> _result = new ArrayList<Content>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Content _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpEpisode;
        if (_cursor.isNull(_cursorIndexOfEpisode)) {
          _tmpEpisode = null;
        } else {
          _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item = new Content(_tmpId,_tmpEpisode,_tmpTitle,_tmpSubTitle,_tmpLink,_tmpImageUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement serves only this single query, so it is released here together with the
      // cursor.
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
