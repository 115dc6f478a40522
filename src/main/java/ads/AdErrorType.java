package ads;

/** NativeAd ad error types. */
public enum AdErrorType {

	/** Invalid parameters. */
	PARAM,
			
	/** Authorization error. */
	AUTHORITY,
	
	/** Invalid response or data. */
	RESPONSE,
	
	/** Network not ready. */
	NETWORK_NOT_READY,
	
	/** Network error. */
	NETWORK,
	
	/** Undefined error. */
	UNKNOWN,
	
	/** Ad not ready. */
	AD_NOT_READY,
	
	/** No ad delivered. */
	NOT_DELIVERY_AD,

	/** Timeout error. */
	SHOW_TIMEOUT,

	/** Permission error. */
	PERMISSION;
}
