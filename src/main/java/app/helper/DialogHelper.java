/*
 * Every method is static and takes the caller's context. Most of them are aliases that forward to
 * a few core methods: showDialog for titled notices, showToast or showNote for short text, and
 * Logger.log for the view logs. findActivity unwraps the context down to an Activity, and
 * showDialog and share both use its answer to decide how to present.
 */
package app.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.Toast;

import jp.co.syvovan.calraro.R;

import logging.Logger;

import java.util.Locale;

/**
 * Static UI helpers: short messages as toasts, titled notices as a dialog over the activity the
 * context belongs to (a toast when there is no such activity, e.g. the application context), and
 * the screen/creative view logs.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    // Titled notices

    public static void show(Context context, String message) {
        // With a null title, the dialog has no title and the fallback toast shows only the
        // message.
        showDialog(context, null, message);
    }

    public static void show(Context context, String title, String message) {
        showDialog(context, title, message);
    }

    public static void showDialog(Context context, String title, String message) {
        Activity activity = findActivity(context);
        // An AlertDialog needs a live activity window. A finishing activity or a context with no
        // activity falls back to a toast that joins the title and message with a newline.
        if (activity == null || activity.isFinishing()) {
            showToast(context, title == null ? message : title + "\n" + message);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showWorkNotice(Context context, String workName, String message) {
        showDialog(context, workName, message);
    }

    public static void showGiftNotice(Context context, String workName, String message) {
        showDialog(context, workName, message);
    }

    public static void showTicketAcquired(Context context, String title, Integer tickets) {
        // The resource string is used as a format, filled with the ticket count under the default
        // locale.
        showDialog(context, title, String.format(Locale.getDefault(), context.getString(R.string.result_message_ticket), tickets));
    }

    public static void showTicketsReceived(Context context, String title, int tickets) {
        showTicketAcquired(context, title, tickets);
    }

    // Short messages

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    /**
     * Works like showToast but uses the long display duration.
     */
    public static void showNote(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLoading(Context context, String message) {
        showToast(context, message);
    }

    public static void notifyScreen(Context context, String message) {
        showToast(context, message);
    }

    public static void onWorkSelected(Context context, String workName, String message) {
        // For example, workName "A" and message "B" give a two-line toast, with "A" above "B".
        showToast(context, workName + "\n" + message);
    }

    public static void notifyWorkSelected(Context context, String workName, String message) {
        onWorkSelected(context, workName, message);
    }

    public static void showFavoriteAdded(Context context, String workName) {
        showToast(context, workName + "\n" + context.getString(R.string.label_favorite_enabled));
    }

    // Activity and system UI

    public static void setTitle(Activity activity, String title) {
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    /** Removes the app's notifications from the status bar. */
    public static void clearNotice(Context context) {
        // If the service lookup returns null, nothing is cleared.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public static void share(Context context, String workName, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, workName);
        // The work name serves as the subject, as the first line of the body, and as the chooser's
        // title below.
        intent.putExtra(Intent.EXTRA_TEXT, workName + "\n" + text);
        Intent chooser = Intent.createChooser(intent, workName);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK. A context that does belong to an activity starts the chooser in
        // that activity's task.
        if (findActivity(context) == null) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    // View logs

    public static void trackScreen(Context context, String screenName) {
        Logger.log("Screen", screenName);
    }

    public static void trackView(Context context, String viewName) {
        Logger.log("View", viewName);
    }

    public static void trackCreative(Context context, String creativeName, String screenName, String workName) {
        // The three names are joined with " / ". For example, banner, top and Work A give "banner
        // / top / Work A".
        Logger.log("Creative", creativeName + " / " + screenName + " / " + workName);
    }

    public static void onCreativeShown(Context context, String creativeName, String screenName, String workName) {
        trackCreative(context, creativeName, screenName, workName);
    }

    public static void sendStoryDialogEvent(Context context, String workTitle, String prevListType) {
        Logger.log("StoryDialog", workTitle + " / " + prevListType);
    }

    private static Activity findActivity(Context context) {
        // Each ContextWrapper layer is peeled off until an Activity turns up. A context that is
        // not a wrapper ends the search, and the method returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
