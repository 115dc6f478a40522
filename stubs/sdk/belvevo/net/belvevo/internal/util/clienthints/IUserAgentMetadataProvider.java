// Stand-in for the Belvevo SDK's IUserAgentMetadataProvider: the device model and platform version of the WebView's user-agent client hints, null when unknown.
package net.belvevo.internal.util.clienthints;

public interface IUserAgentMetadataProvider {
    String getModel();

    String getPlatformVersion();
}
