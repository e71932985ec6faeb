// Stand-in for the WindMill ad SDK, which no registry serves: no ads, only the SDK's callbacks.
package com.windmill.sdk;

public class WMAdConfig {

    public static class Builder {

        public Builder customController(WMCustomController controller) {
            return this;
        }

        public WMAdConfig build() {
            return new WMAdConfig();
        }
    }
}
