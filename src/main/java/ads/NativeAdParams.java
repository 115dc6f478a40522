/*
 * Holds an enabled flag and a requested ad count, and serialises the count into a JSON object.
 */
package ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Convenience class with basic ad configuration parameters.
 */
public class NativeAdParams {
	
	private Boolean enabled = true;
	/**
	 * Defaults to one ad; toJson writes it under the key requestAdCount.
	 */
	private int requestAdCount = 1;
	
	final Boolean isEnabled() {
		return enabled;
	}
	
	final JSONObject toJson() throws AdException {
		
		JSONObject result = new JSONObject();
		try {
			result.put("requestAdCount", requestAdCount);
		} catch (JSONException x) {
			x.getMessage();
			AdLog.logDebug("NativeAdParams data to ad view data create.", "parse");
			// A JSONException from put surfaces as an AdException of type RESPONSE.
			throw new AdException(AdErrorType.RESPONSE);
		}
		return result;
	}
}
