/*
 * A plain mutable holder with five public fields and no behavior of its own.
 */
package app.calraro.support;

public class PushWorkEntry {
    public int amount;
    public int level;
    public String label;
    public String name;
    public long timestamp;
}
