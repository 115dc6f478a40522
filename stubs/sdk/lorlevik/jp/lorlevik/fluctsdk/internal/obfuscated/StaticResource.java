// Stand-in for the Lorlevik (fluct) SDK's VAST StaticResource: a companion or non-linear creative's resource URL and its MIME type, read from the <StaticResource> element.
package jp.lorlevik.fluctsdk.internal.obfuscated;

import org.w3c.dom.Element;

public class StaticResource {

    /** The creativeType attribute, e.g. "image/png"; empty when absent. */
    public final String creativeType;
    /** The element's text: the resource URL, trimmed. */
    public final String url;

    public StaticResource(Element element) {
        this.creativeType = element.getAttribute("creativeType");
        this.url = element.getTextContent().trim();
    }
}
