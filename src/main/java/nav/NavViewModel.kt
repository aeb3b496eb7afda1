package nav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Navigation-wide state: whether the remove-ads purchase is in force. */
class NavViewModel : ViewModel() {
    val purchased = MutableLiveData(false)

    fun setPurchased(purchased: Boolean) {
        this.purchased.value = purchased
    }
}
