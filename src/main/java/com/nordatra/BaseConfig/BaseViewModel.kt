/*
 * Shared base for view models that report loading state, back navigation, errors and numeric
 * listener events to the UI. Each of these is sent as a one-shot SingleEvent inside LiveData. Each
 * public method posts a new event to its private mutable field, and the read-only properties
 * expose it to observers.
 */
package com.nordatra.BaseConfig

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nordatra.golf.utils.lifecycle.SingleEvent

import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {
    private val _compositeDisposable = CompositeDisposable()

    private val _loading = MutableLiveData<SingleEvent<Boolean>>()
    private val _back = MutableLiveData<SingleEvent<Boolean>>()
    private val _error = MutableLiveData<SingleEvent<HandleError>>()
    private val _listener = MutableLiveData<SingleEvent<Int>>()
    val back: LiveData<SingleEvent<Boolean>>
        get() = _back

    val listener: LiveData<SingleEvent<Int>>
        get() = _listener
    val error: LiveData<SingleEvent<HandleError>>
        get() = _error
    val loading: LiveData<SingleEvent<Boolean>>
        get() = _loading

    data class HandleError(
        val errorCode: Int? = null,
        val throwable: Throwable? = null
    )

    fun goBack() {
        _back.value = SingleEvent(true)
    }

    /**
     * Reads the data of the last loading event, or false when none has been posted yet.
     */
    val isLoading: Boolean
        get() = _loading.value?.data ?: false

    /**
     * These methods use setValue, so they must be called on the main thread.
     */
    fun showLoading() {
        _loading.value = SingleEvent(true)
    }

    fun hideLoading() {
        _loading.value = SingleEvent(false)
    }

    fun handleListener(type: Int) {
        _listener.value = SingleEvent(type)
    }

    fun handleThrowable(errorCode: Int? = null, throwable: Throwable? = null) {
        _error.value = SingleEvent(HandleError(errorCode, throwable))
    }

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }
}
