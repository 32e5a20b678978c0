/*
 * Data binding variable ids, which DataBinderMapperImpl maps back to their names.
 */
package com.nordatra.golf;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
