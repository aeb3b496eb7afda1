package event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** App-wide event bus: the player service posts, the activity listens by event class. */
object RxBus {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = subject.onNext(event)

    fun <T> listen(eventType: Class<T>): Observable<T> = subject.ofType(eventType)
}
