/*
 * Declares an empty abstract base type with no fields or methods.
 */
package jp.co.syvovan.calraro;

public abstract class AbstractScreen {
}
