package com.nordatra.golf.domain;

/**
 * The pick-up news reply (requestPickUpView1); nothing reads its content.
 */
public class ObjPickUp {
}
