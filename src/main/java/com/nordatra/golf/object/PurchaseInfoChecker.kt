/*
 * Bundles two read-only flags, isJustPurchase and isTrial, both false unless given.
 */
package com.nordatra.golf.`object`

data class PurchaseInfoChecker (val isJustPurchase: Boolean = false, val isTrial: Boolean = false)
