/*
 * Calls AbstractWebAPI's status, error and exception mapping directly. The responses are Apache
 * HttpCore responses built in memory, so no server and no Robolectric runner is needed.
 */
package com.nordatra.golf.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordatra.golf.Constant.ErrorServer;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;

public class AbstractWebAPITest {

  private final AbstractWebAPI api = new AbstractWebAPI();

  private static BasicHttpResponse response(int status, String body) throws Exception {
    BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, "");
    response.setEntity(new StringEntity(body, "UTF-8"));
    return response;
  }

  @Test
  public void aClientErrorIsMappedByItsCodeAndAServerErrorToE0001() throws Exception {
    // For a 403 the code field of the JSON body picks the ErrorServer value. A 500 maps to E0001
    // even when its body is not JSON.
    assertEquals(ErrorServer.ERROR_E0145,
        api.parseErrorResponse(response(403, "{\"message\":\"no right\",\"code\":\"E0145\"}")));
    assertEquals(ErrorServer.ERROR_E0001, api.parseErrorResponse(response(500, "oops")));
    // A 302 counts as success, so isSuccess is not limited to 2xx statuses.
    assertTrue(api.isSuccess(response(302, "")));
  }

  @Test
  public void networkFailuresAreMappedToTimeouts() throws Exception {
    // An unknown host is reported as a connection timeout, and a socket timeout as a socket
    // timeout.
    assertEquals(ErrorServer.ERROR_CONNECT_TIMEOUT, api.handleNetworkException(new UnknownHostException("x")));
    assertEquals(ErrorServer.ERROR_SOCKET_TIMEOUT, api.handleNetworkException(new SocketTimeoutException()));
  }

  @Test
  public void requestsCarryTheAppUserAgent() {
    // The User-Agent begins with a fixed name and version followed by a space, and further text
    // comes after it.
    assertTrue(new YgoHttpPost("http://127.0.0.1/x").getFirstHeader("User-Agent").getValue().startsWith("YourGolf/19.4.0 "));
  }
}
