/*
 * Observes LiveData and skips null values. subscribeSingle also drops events that were already
 * handled, so a redelivered event is not run twice.
 */
package com.nordatra.golf.utils.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T : SingleEvent<*>> LiveData<T>.subscribeSingle(owner: LifecycleOwner, body: (event: T) -> Unit) {
    observe(owner) { it?.trigger { body(it as T) } }
}

fun <T : Any> LiveData<T>.subscribe(owner: LifecycleOwner, body: (data: T) -> Unit) {
    observe(owner) { it?.apply(body) }
}
