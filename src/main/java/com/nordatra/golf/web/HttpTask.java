/*
 * Declares a task that runs an HTTP request and reports to one of two callbacks: the raw response
 * on success, or an ErrorServer code on failure.
 */
package com.nordatra.golf.web;

import com.nordatra.golf.Constant;
import com.nordatra.golf.task.Task;

import org.apache.http.HttpResponse;

public interface HttpTask extends Task {

    void setOnSucessListener(OnSucessListener onSucessListener);
    void setOnErrorListener(OnErrorListener onErrorListener);

    public interface OnSucessListener {
        void onSuccess(HttpResponse response);
    }

    public interface OnErrorListener {
        void onError(Constant.ErrorServer error);
    }
}
