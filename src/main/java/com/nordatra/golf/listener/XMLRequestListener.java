/*
 * Request lifecycle callbacks: start, success with a value, error code and message, finish.
 */
package com.nordatra.golf.listener;

public interface XMLRequestListener<T> {
    void onStart();

    void onSuccess(T t);

    void onError(String errorCode, String errorMessage);

    void onFinish();
}
