/*
 * Feeds SignInParser.parseAuthToken hand-built HTTP responses. A body carrying auth_token yields
 * that token, and an error body without the key makes it throw JSONException.
 */
package com.nordatra.golf.parser;

import static org.junit.Assert.assertEquals;

import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.json.JSONException;
import org.junit.Test;

public class SignInParserTest {

  /**
   * Wraps the body as a UTF-8 entity under the given status with an empty reason phrase.
   */
  private static BasicHttpResponse response(int status, String body) throws Exception {
    BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, "");
    response.setEntity(new StringEntity(body, "UTF-8"));
    return response;
  }

  @Test
  public void readsTheTokenOfALoginReply() throws Exception {
    assertEquals("tok-123", SignInParser.parseAuthToken(response(200, "{\"auth_token\":\"tok-123\"}")));
  }

  @Test(expected = JSONException.class)
  public void anErrorReplyHasNoToken() throws Exception {
    SignInParser.parseAuthToken(response(401, "{\"code\":\"E0105\",\"message\":\"invalid\"}"));
  }
}
