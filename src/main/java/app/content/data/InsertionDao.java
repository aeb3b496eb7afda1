/*
 * Shared insert contract for one entity or a list of subtype entities.
 */
package app.content.data;

import java.util.List;

public interface InsertionDao<T> {
    void insert (T entity);

    void insertAll (List<? extends T> entityList);
}
