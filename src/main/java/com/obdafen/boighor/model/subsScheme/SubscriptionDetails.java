package com.obdafen.boighor.model.subsScheme;

/**
 * Element of the bundle responses' "subscription"; no member of it is read.
 */
public class SubscriptionDetails {

    public SubscriptionDetails() {
    }
}
