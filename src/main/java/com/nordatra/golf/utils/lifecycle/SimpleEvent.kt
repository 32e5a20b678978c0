package com.nordatra.golf.utils.lifecycle

/**
 * A one-shot event with no payload, used for plain signals.
 */
class SimpleEvent : SingleEvent<Any>(null)
