/*
 * Empty Serializable base, so subclasses such as PlanInfoRakuten can be passed through Java
 * serialization.
 */
package com.nordatra.golf.object;

import java.io.Serializable;

public class ObjectParent implements Serializable {
}
