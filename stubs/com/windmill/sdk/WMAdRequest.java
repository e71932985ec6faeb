// Stand-in for the WindMill ad SDK, which no registry serves: no ads, only the SDK's callbacks.
package com.windmill.sdk;

import java.util.Map;

public class WMAdRequest {
    final String placementId;

    public WMAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
