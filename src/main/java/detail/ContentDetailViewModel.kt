/*
 * View model constructed with a context and the content detail DAO.
 */
package detail

import android.content.Context
import androidx.lifecycle.ViewModel
import app.content.data.ContentDetailDao

class ContentDetailViewModel(private val context: Context, private val dao: ContentDetailDao) : ViewModel()
