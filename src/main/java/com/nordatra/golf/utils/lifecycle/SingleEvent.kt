/*
 * Wraps an optional value so that only the first trigger call runs its body; later calls do
 * nothing.
 */
package com.nordatra.golf.utils.lifecycle

open class SingleEvent<out T> constructor(val data: T?) {
    var hasBeenHandle = false
        protected set

    fun trigger(body: (event: SingleEvent<@UnsafeVariance T>) -> Unit) {
        if (!hasBeenHandle) {
            hasBeenHandle = true
            body(this)
        }
    }

}
