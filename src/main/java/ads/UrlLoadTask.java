/*
 * Runnable that fetches a URL's content and stores the URL and content on the owner's ad.
 */
package ads;

final class UrlLoadTask implements Runnable {

	final AdContainer owner;
	final String url;

	UrlLoadTask(final AdContainer owner, final String url) {
		this.owner = owner;
		this.url = url;
	}

	public final void run() {
		String content;
		try {
			content = PasswordChangeFragment.fetchContent(url);
			owner.ad.contentUrl = url;
			owner.ad.imageUrl = content;
			AdLog.logException(null);
		} catch (AdException e) {
			AdLog.logException(e);
		} finally {
			// Runs in finally, so paused clears even when the fetch throws AdException and the
			// fields stay unchanged.
			owner.ad.paused.set(false);
		}
	}
}
