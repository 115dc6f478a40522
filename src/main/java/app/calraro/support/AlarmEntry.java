/*
 * Plain record of one advance-announcement alarm and its PendingIntent request code.
 */
package app.calraro.support;

public class AlarmEntry {
    public int workId;
    public String workName;
    public long triggerMillis;
    public int requestCode;
}
