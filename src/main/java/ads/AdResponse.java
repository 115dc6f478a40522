package ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ad server's answer to one native-ad request:
 * {"status":"succeed","ads":[{"title":..,"description":..,"imageUrl":..,"clickUrl":..}]}.
 * A missing or empty "ads" array is no fill.
 */
final class AdResponse {

	private final List ads;

	private AdResponse(List ads) {
		this.ads = ads;
	}

	/** An answer without ads (the server had nothing to deliver). */
	static AdResponse noFill() {
		return new AdResponse(Collections.emptyList());
	}

	/**
	 * Parses the server's JSON; a status other than "succeed" or malformed JSON is reported as
	 * AdException(RESPONSE).
	 */
	static AdResponse parse(String body) throws AdException {
		try {
			JSONObject root = new JSONObject(body);
			if (!"succeed".equals(root.optString("status"))) {
				AdLog.logDebug("Ad response status.", root.optString("status"));
				throw new AdException(AdErrorType.RESPONSE);
			}
			JSONArray array = root.optJSONArray("ads");
			List ads = new ArrayList();
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject ad = array.getJSONObject(i);
					ads.add(new NativeAd(ad.optString("title"), ad.optString("description"),
							ad.optString("imageUrl"), ad.optString("clickUrl")));
				}
			}
			return new AdResponse(ads);
		} catch (JSONException e) {
			AdLog.logDebug("Ad response data create.", "parse");
			throw new AdException(AdErrorType.RESPONSE);
		}
	}

	/** The delivered ads, as {@link NativeAd}s. */
	List getAds() {
		return ads;
	}
}
