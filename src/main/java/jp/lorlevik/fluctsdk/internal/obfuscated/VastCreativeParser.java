/*
 * Extracts resource, click and tracking data from one VAST creative element into public fields,
 * all in the constructor. Each lookup searches every descendant by tag name, and single-valued
 * fields take the first match only. Fields whose element is missing stay null, except the two
 * collections, which are always created. Click-tracking and tracking-event URLs are kept only when
 * they pass URL validation, and tracking URLs are grouped by their event attribute.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VastCreativeParser {

    @Nullable
    public StaticResource staticResource;

    @Nullable
    public String iFrameResource;

    @Nullable
    public String htmlResource;

    @Nullable
    public Node adParameters;

    public String nonLinearClickThrough;

    public List<String> nonLinearClickTrackings;

    public Map<String, List<String>> trackingEvents;

    public VastCreativeParser(Element node) {
        // getElementsByTagName searches the whole subtree, so a matching element at any depth
        // counts; item(0) is null when there is none.
        NodeList staticResourceList = node.getElementsByTagName("StaticResource");
        Node staticResourceItem = staticResourceList.item(0);
        if (null != staticResourceItem) {
            this.staticResource = new StaticResource((Element) staticResourceItem);
        }

        NodeList iFrameResourceList = node.getElementsByTagName("IFrameResource");
        Node iFrameResourceItem = iFrameResourceList.item(0);
        if (null != iFrameResourceItem) {
            this.iFrameResource = iFrameResourceItem.getTextContent();
        }

        NodeList htmlResourceList = node.getElementsByTagName("HTMLResource");
        Node htmlResourceItem = htmlResourceList.item(0);
        if (null != htmlResourceItem) {
            this.htmlResource = htmlResourceItem.getTextContent();
        }

        NodeList adParametersList = node.getElementsByTagName("AdParameters");
        // Stored as the node itself rather than its text; null when the element is absent.
        this.adParameters = adParametersList.item(0);

        NodeList nonLinearClickThroughList = node.getElementsByTagName("NonLinearClickThrough");
        Node nonLinearClickThroughItem = nonLinearClickThroughList.item(0);
        if (null != nonLinearClickThroughItem) {
            this.nonLinearClickThrough = nonLinearClickThroughItem.getTextContent();
        }

        // Always non-null, possibly empty; invalid URLs are skipped while all matches are scanned.
        this.nonLinearClickTrackings = new ArrayList<>();
        NodeList nonLinearClickTrackingList = node.getElementsByTagName("NonLinearClickTracking");
        for (int i = 0; i < nonLinearClickTrackingList.getLength(); i++) {
            String nonLinearClickTracking = nonLinearClickTrackingList.item(i).getTextContent();
            if (StringUtils.isValidUrl(nonLinearClickTracking)) {
                this.nonLinearClickTrackings.add(nonLinearClickTracking);
            }
        }

        this.trackingEvents = new HashMap<>();
        NodeList trackingEventsList = node.getElementsByTagName("TrackingEvents");
        Node trackingEventsNode = trackingEventsList.item(0);

        if (null != trackingEventsNode) {
            // Only the first TrackingEvents element is read; Tracking elements inside any later
            // ones are ignored.
            NodeList trackingList = ((Element) trackingEventsNode).getElementsByTagName("Tracking");
            for (int i = 0; i < trackingList.getLength(); i++) {
                Element trackingNode = (Element) trackingList.item(i);
                String trackingEventUrl = trackingNode.getTextContent();

                // Elements with no text or with text that fails URL validation are skipped.
                if (null != trackingEventUrl && StringUtils.isValidUrl(trackingEventUrl)) {
                    // A missing event attribute yields an empty string, which becomes a key like
                    // any other; two valid "start" entries map to one list in document order.
                    String trackingEvent = trackingNode.getAttribute("event");

                    List<String> trackingEvents = this.trackingEvents.get(trackingEvent);

                    if (trackingEvents == null) {
                        trackingEvents = new ArrayList<>();
                        this.trackingEvents.put(trackingEvent, trackingEvents);
                    }

                    trackingEvents.add(trackingEventUrl);
                }
            }
        }
    }

}
