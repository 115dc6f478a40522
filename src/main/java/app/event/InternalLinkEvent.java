package app.event;

/**
 * An internal link was tapped. target is the same link; workCode is the work it came from,
 * or null.
 */
public class InternalLinkEvent {
    public String url;
    public String target;
    public String workCode;

    public InternalLinkEvent(String url) {
        this.url = url;
        this.target = url;
        this.workCode = null;
    }

    public InternalLinkEvent(String url, String workCode) {
        this.url = url;
        this.target = url;
        this.workCode = workCode;
    }
}
