/*
 * Holds a shared zero constant and an empty marker interface.
 */
package app.constants;

public abstract class Constants {
  public static final int ZERO = 0;

  public interface Marker {}
}
