/*
 * Declares no members.
 */
package jp.co.welnono.videoads;

public class Constants {
}
