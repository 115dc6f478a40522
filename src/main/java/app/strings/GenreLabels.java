/*
 * Maps a numeric genre id to its localized display name through string resources. Ids 1 to 12 each
 * have their own resource. Any other id, including 0 and negative values, yields an empty string
 * rather than null or an exception.
 */
package app.strings;

import android.content.Context;

import jp.co.syvovan.calraro.R;

public abstract class GenreLabels {

    /**
     * Each name comes from the resources of the given context, so the text follows that context's
     * locale configuration.
     */
    public static String getGenreName(Context context, int id) {
        switch (id) {
        case 1:
            return context.getResources().getString(R.string.genre_name_01_honpo);
        case 2:
            return context.getResources().getString(R.string.genre_name_02_bl);
        case 3:
            return context.getResources().getString(R.string.genre_name_03_chuhachi);
        case 4:
            return context.getResources().getString(R.string.genre_name_04_ronen);
        case 5:
            return context.getResources().getString(R.string.genre_name_05_josystem);
        case 6:
            return context.getResources().getString(R.string.genre_name_06_kodomomuke);
        case 7:
            return context.getResources().getString(R.string.genre_name_07_shojo);
        case 8:
            return context.getResources().getString(R.string.genre_name_08_seinen);
        case 9:
            return context.getResources().getString(R.string.genre_name_09_ladies_comic);
        case 10:
            return context.getResources().getString(R.string.genre_name_10_josei);
        case 11:
            return context.getResources().getString(R.string.genre_name_11_josystem);
        case 12:
            return context.getResources().getString(R.string.genre_name_12_josei);
        // Callers must check for an empty string, not null, to detect an unknown id.
        default:
            return "";
        }
    }
}
