package app.content.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import d1.f_2;
import d1.g_2;
import d1.l_2;

import entity.ContentDetail;

import g1.k_2;

import java.util.Collections;
import java.util.List;

/**
 * Maps ContentDetail to the `contentDetails` table, with id as the last column.
 */
public final class ContentDetailDaoImpl implements ContentDetailDao {
  private final RoomDatabase database;

  private final g_2<ContentDetail> insertionAdapterOfContentDetails;

  private final l_2 updateFileUriStatement;

  public ContentDetailDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfContentDetails = new g_2<ContentDetail>(database) {
      @Override
      public String d() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0; any other id can replace an
        // existing row with that key.
        return "INSERT OR REPLACE INTO `contentDetails` (`content_id`,`introduction`,`question`,`vocabulary`,`script`,`download_url`,`file_uri`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void g(k_2 statement, ContentDetail entity) {
        // content_id is placeholder 1 and id is 8, following the column list; both orders must
        // change together.
        statement.y(1, entity.getContentId());
        if (entity.getIntroduction() == null) {
          statement.M(2);
        } else {
          statement.l(2, entity.getIntroduction());
        }
        if (entity.getQuestion() == null) {
          statement.M(3);
        } else {
          statement.l(3, entity.getQuestion());
        }
        if (entity.getVocabulary() == null) {
          statement.M(4);
        } else {
          statement.l(4, entity.getVocabulary());
        }
        if (entity.getScript() == null) {
          statement.M(5);
        } else {
          statement.l(5, entity.getScript());
        }
        if (entity.getDownloadUrl() == null) {
          statement.M(6);
        } else {
          statement.l(6, entity.getDownloadUrl());
        }
        if (entity.getFileUri() == null) {
          statement.M(7);
        } else {
          statement.l(7, entity.getFileUri());
        }
        statement.y(8, entity.getId());
      }
    };
    // The update adapter is created but never kept or used.
    new f_2<ContentDetail>(database) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `contentDetails` SET `content_id` = ?,`introduction` = ?,`question` = ?,`vocabulary` = ?,`script` = ?,`download_url` = ?,`file_uri` = ?,`id` = ? WHERE `id` = ?";
      }
    };
    this.updateFileUriStatement = new l_2(database) {
      @Override
      public String d() {
        // Changes only file_uri; the other columns keep their values. Matches the row id, not
        // content_id.
        final String _query = "UPDATE contentDetails SET file_uri=? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ContentDetail contentDetail) {
    database.d();
    database.e();
    try {
      insertionAdapterOfContentDetails.i(contentDetail);
      database.C();
    } finally {
      database.i();
    }
  }

  @Override
  public ContentDetail findByContentId(long contentId) {
    // No ORDER BY, so if several rows share a content id, which one is returned is unspecified.
    final d1.k_2 _statement = d1.k_2.e("SELECT * FROM contentDetails WHERE content_id = ?", 1);
    int _argIndex = 1;
    _statement.y(_argIndex, contentId);
    database.d();
    final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = f1.b_2.e(_cursor, "content_id");
      final int _cursorIndexOfIntroduction = f1.b_2.e(_cursor, "introduction");
      final int _cursorIndexOfQuestion = f1.b_2.e(_cursor, "question");
      final int _cursorIndexOfVocabulary = f1.b_2.e(_cursor, "vocabulary");
      final int _cursorIndexOfScript = f1.b_2.e(_cursor, "script");
      final int _cursorIndexOfDownloadUrl = f1.b_2.e(_cursor, "download_url");
      final int _cursorIndexOfFileUri = f1.b_2.e(_cursor, "file_uri");
      final int _cursorIndexOfId = f1.b_2.e(_cursor, "id");
      final ContentDetail _result;
      // An empty result gives null rather than an exception.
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
        // id comes last, matching its place in the constructor.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new ContentDetail(_tmpContentId,_tmpIntroduction,_tmpQuestion,_tmpVocabulary,_tmpScript,_tmpDownloadUrl,_tmpFileUri,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.s();
    }
  }

  @Override
  public void updateFileUri(long id, String fileUri) {
    database.d();
    final k_2 _stmt = updateFileUriStatement.a();
    int _argIndex = 1;
    // A null fileUri takes the other branch instead of being bound as a string.
    if (fileUri == null) {
      _stmt.M(_argIndex);
    } else {
      _stmt.l(_argIndex, fileUri);
    }
    // Placeholder 1 is the new file_uri and 2 the WHERE id, per the SQL order.
    _argIndex = 2;
    _stmt.y(_argIndex, id);
    database.e();
    try {
      _stmt.n();
      database.C();
    } finally {
      database.i();
      // In finally, so the statement goes back to updateFileUriStatement even when the update
      // throws.
      updateFileUriStatement.f(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
