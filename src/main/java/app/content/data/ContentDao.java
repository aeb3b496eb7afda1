/*
 * Loads pages of contents once or as observable LiveData; insertion comes from InsertionDao.
 */
package app.content.data;

import androidx.lifecycle.LiveData;

import com.albezo.model.Content;

import java.util.List;

public interface ContentDao extends InsertionDao<Content> {

    LiveData<List<Content>> loadPageLive(int offset);

    List<Content> loadPage(int offset);

}
