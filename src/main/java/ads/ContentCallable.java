/*
 * Wraps a source string so its loaded content can be produced later through the Callable
 * interface.
 */
package ads;

import java.util.concurrent.Callable;

final class ContentCallable implements Callable {
	
	final BaseAdView2 owner;
	final String source;
	ContentCallable(final BaseAdView2 owner, final String source) {
		this.owner = owner;
		this.source = source;
	}

	public final Object call() {
		return PasswordChangeFragment.loadContent(source);
	}
}
