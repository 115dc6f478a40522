package app.strings;

import android.content.Context;

import jp.co.syvovan.calraro.R;

public abstract class CheerFormatter {

    /**
     * The label of a cheer kind (CheerHistoryItem.cheerKind): 1 cheer, 2 big cheer, 3 cheer
     * comment, 4 additional cheer. Any other kind, and null, gives an empty string.
     */
    public static String formatKind(Context context, Integer kind) {
        if (kind == null) {
            return "";
        }
        switch (kind) {
        case 1:
            return context.getResources().getString(R.string.cheer_kind_cheer);
        case 2:
            return context.getResources().getString(R.string.cheer_kind_big_cheer);
        case 3:
            return context.getResources().getString(R.string.cheer_kind_comment);
        case 4:
            return context.getResources().getString(R.string.cheer_kind_additional);
        default:
            return "";
        }
    }
}
