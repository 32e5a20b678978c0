/*
 * Empty subclass of HoleSCore, taking on all of its fields and methods.
 */
package com.nordatra.golf.object;

public class ObMajorVideoItem extends HoleSCore{
}
