/*
 * Finds a content detail by content id and rewrites its file URI.
 */
package app.content.data;

import com.albezo.model.ContentDetail;

public interface ContentDetailDao extends InsertionDao<ContentDetail> {

    ContentDetail findByContentId(long contentId);

    void updateFileUri(long id, String fileUri);
}
