// Stand-in for the WindMill ad SDK, which no registry serves: no ads, only the SDK's callbacks.
package com.windmill.sdk;

public enum WindMillConsentStatus {
    ACCEPT
}
