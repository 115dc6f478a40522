/*
 * Runnable that BaseAdView2.startLoading posts to its handler, loading a response into the owner's
 * web view.
 */
package ads;

final class HtmlLoadTask implements Runnable {

	final BaseAdView2 owner;
	final AdBase response;
	HtmlLoadTask(final BaseAdView2 owner, final AdBase response) {
		this.owner = owner;
		this.response = response;
	}
	
	public final void run() {
		// The image-URL value becomes the HTML body and the content URL its base URL.
		owner.webView.loadHtml(response.getContentUrl(), response.getImageUrl(), "text/html", "utf-8");
	}
}
