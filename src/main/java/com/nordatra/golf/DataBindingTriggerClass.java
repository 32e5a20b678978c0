/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.nordatra.golf;

public class DataBindingTriggerClass {
}
