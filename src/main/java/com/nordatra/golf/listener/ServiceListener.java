/*
 * Service call callbacks: before running, on a server error, and with the result.
 */
package com.nordatra.golf.listener;

import com.nordatra.golf.Constant;

public interface ServiceListener<Result> {
    void onPreExecute();
    void onError(Constant.ErrorServer errorServer);
    void onPostExecute(Result response);
}
