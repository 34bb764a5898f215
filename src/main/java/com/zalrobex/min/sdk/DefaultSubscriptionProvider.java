/*
 * Finds the SIM subscription that the system currently treats as default for data, voice or SMS,
 * chosen by kind, in a shared list. The list sits in an ObjectRef, so invoke reads whatever list
 * that reference holds at call time, not at construction.
 */
package com.zalrobex.min.sdk;

import android.telephony.SubscriptionManager;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class DefaultSubscriptionProvider implements Function0 {

    // 0: default data subscription, 1: default voice subscription, otherwise default SMS subscription
    public final int kind;

    /**
     * The element must be a List of SimSubscription. Any other type makes invoke throw
     * ClassCastException.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef subscriptions;

    public DefaultSubscriptionProvider(kotlin.jvm.internal.Ref.ObjectRef subscriptions, int kind) {
        this.kind = kind;
        this.subscriptions = subscriptions;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The default id is fetched on every call, so a change of default SIM is seen
                    // without rebuilding this object. When no default is set, Android returns
                    // INVALID_SUBSCRIPTION_ID (-1), which normally matches no entry.
                    int defaultDataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
                    Iterator iterator = ((List) subscriptions.element).iterator();
                    // Returns the first entry whose id equals the default. For ids [1, 3, 3] and
                    // default 3, the first id-3 entry is returned. An empty list or no match
                    // returns null.
                    while (true) {
                        Object subscription;
                        if (iterator.hasNext()) {
                            subscription = iterator.next();
                            if (((SimSubscription) subscription).getSubscriptionId() != defaultDataSubscriptionId) {
                                continue;
                            }
                        } else {
                            subscription = null;
                        }
                        return (SimSubscription) subscription;
                    }
                }
            case 1:
                {
                    int defaultVoiceSubscriptionId = SubscriptionManager.getDefaultVoiceSubscriptionId();
                    Iterator iterator = ((List) subscriptions.element).iterator();
                    while (true) {
                        Object subscription;
                        if (iterator.hasNext()) {
                            subscription = iterator.next();
                            if (((SimSubscription) subscription).getSubscriptionId() != defaultVoiceSubscriptionId) {
                                continue;
                            }
                        } else {
                            subscription = null;
                        }
                        return (SimSubscription) subscription;
                    }
                }
            // Any kind other than 0 or 1, including negative values, selects the SMS default.
            default:
                {
                    int defaultSmsSubscriptionId = SubscriptionManager.getDefaultSmsSubscriptionId();
                    Iterator iterator = ((List) subscriptions.element).iterator();
                    while (true) {
                        Object subscription;
                        if (iterator.hasNext()) {
                            subscription = iterator.next();
                            if (((SimSubscription) subscription).getSubscriptionId() != defaultSmsSubscriptionId) {
                                continue;
                            }
                        } else {
                            subscription = null;
                        }
                        return (SimSubscription) subscription;
                    }
                }
        }
    }
}
