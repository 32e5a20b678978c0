/*
 * Passes app events between components through two in-memory streams. publish reaches only current
 * subscribers, while behavior also replays the latest event to later subscribers. Listeners filter
 * a stream with ofType, so each receives only events of the class it asks for.
 */
package com.nordatra.golf.bus

import android.util.Log
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

object RxBus {

    private val publisher = PublishSubject.create<Any>()
    /**
     * One subject holds the last event of every class, so after A then B a new listener for A gets
     * nothing replayed.
     */
    private val behavior = BehaviorSubject.create<Any>()

    fun publish(event:Any){
        publisher.onNext(event)
    }

    fun behavior(event:Any){
        behavior.onNext(event)
    }

    /**
     * The subscription is returned; the caller disposes it when its screen ends.
     */
    fun<T> listen(eventType: Class<T>,onNextConsumer: Consumer<T>): Disposable {
        return publisher.ofType(eventType).subscribe(Consumer {
            onNextConsumer.accept(it)
        }, Consumer {
            // An exception thrown by the handler also lands here, and this subscription then ends
            // after logging.
            Log.e("event bus error","the message is: " + it.localizedMessage)
        })
    }
    fun<T> listenBehavior(eventType: Class<T>):Observable<T>{
        return behavior.ofType(eventType)
    }
    fun<T> listenPublisher(eventType: Class<T>):Observable<T>{
        return publisher.ofType(eventType)
    }
    fun <T> listen(eventType: Class<T>): Observable<T> {
        return publisher.ofType(eventType)
    }

}
