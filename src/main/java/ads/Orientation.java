package ads;

/** The ad view orientation. */
public enum Orientation {

	/** Either portrait or landscape. */
	AUTO,
	
	/** Portrait only. */
	PORTRAIT,
	
	/** Landscape only. */
	LANDSCAPE;
}
