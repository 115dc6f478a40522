/*
 * Picks the highest-priced ad for one unit out of a JSON response. parse keeps entries of the
 * "ads" array whose unit_id matches and whose price is present and non-null, sorts them by
 * descending price, and builds a copy of the response whose "ads" array holds only the top entry;
 * that copy's text and price are stored together. It returns null when no entry qualifies.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.lorlevik.fluctsdk.LorlevikInternalLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HighestPriceCreative {
    private static final String TAG = "f";

    @Nullable
    static HighestPriceCreative parse(@NonNull JSONObject ad, @NonNull String unitId) throws JSONException {
        JSONArray adsArray = ad.getJSONArray("ads");
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0, adsLength = adsArray.length(); i < adsLength; i++) {
            final JSONObject ads = adsArray.getJSONObject(i);
            if (ads.getString("unit_id").equals(unitId)
                    && !ads.isNull("price")) {
                items.add(ads);
            }
        }
        if (items.size() == 0) {
            LorlevikInternalLog.d(TAG, "no creatives");
            return null;
        }

        if (items.size() > 1) {
            // Operands are swapped so the order is descending: prices 100 and 250 put 250 first;
            // entries whose price cannot be read as an int compare as equal.
            Collections.sort(items, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject lhs, JSONObject rhs) {
                    int lhPrice;
                    int rhPrice;
                    try {
                        lhPrice = rhs.getInt("price");
                        rhPrice = lhs.getInt("price");
                    } catch (JSONException e) {
                        return 0;
                    }

                    return lhPrice - rhPrice;
                }
            });
        }

        // Copying through toString leaves the caller's ad object unchanged while "ads" is
        // replaced.
        final JSONObject clone = new JSONObject(ad.toString());
        final JSONObject highest = items.get(0);
        clone.remove("ads");
        final JSONArray arr = new JSONArray();
        arr.put(highest);
        clone.put("ads", arr);
        // Collections.sort is stable, so when top prices tie the entry earliest in the original
        // array wins.
        final int price = highest.getInt("price");
        LorlevikInternalLog.d(TAG, "success parse creative with price: %s", price);
        return new HighestPriceCreative(clone.toString(), price);
    }

    @NonNull
    private final String json;
    private final int price;

    HighestPriceCreative(@NonNull String json, int price) {
        this.json = json;
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    @NonNull
    public String getJson() {
        return json;
    }
}
