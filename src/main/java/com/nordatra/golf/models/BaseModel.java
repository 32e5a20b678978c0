/*
 * Base row model; itemViewType defaults to 0, which equals HoleScoreModel.TYPE_ITEM.
 */
package com.nordatra.golf.models;

public class BaseModel {
  public int itemViewType = 0;
}
