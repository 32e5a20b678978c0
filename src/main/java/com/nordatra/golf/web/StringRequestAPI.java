/*
 * Declares StringRequestAPI in the web package with an empty class body.
 */
package com.nordatra.golf.web;

public class StringRequestAPI {
}
