/*
 * Builds two static tables that turn an enum constant's ordinal into a fixed case number, one for
 * ValueKind and one for SdkEvent. Code that switches on these numbers is therefore unaffected if
 * the enum constants are reordered.
 */
package com.zalrobex.min.sdk;

public abstract class NetworkTypeSwitchMaps {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$ValueKind;
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$SdkEvent;

    static {
        // Sized from values(), so every ordinal is a valid index; constants that are not listed
        // keep the default 0.
        int[] valueKindMap = new int[ValueKind.values().length];
        // Each entry sits in its own try, so a constant missing at run time, which raises
        // NoSuchFieldError, skips only that entry and the rest of the table still loads.
        try {
            // For example, the slot for StringValue holds 1, LongValue holds 2 and Unknown holds
            // 3, whatever their ordinals are.
            valueKindMap[ValueKind.StringValue.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            valueKindMap[ValueKind.LongValue.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            valueKindMap[ValueKind.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$ValueKind = valueKindMap;
        // Same pattern for SdkEvent: sixteen constants numbered 1 to 16 in the listed order, from
        // SdkInstalled to UserConsentAllow.
        int[] sdkEventMap = new int[SdkEvent.values().length];
        try {
            sdkEventMap[SdkEvent.SdkInstalled.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.SdkEnabled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.SdkOptIn.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.SdkUserRegistered.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.SdkLocationGranted.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.SdkLocationEnabled.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.SdkInit.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.SdkRunning.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.SignUp.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.WifiProvider.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.KpiSync.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.KpiSyncGeo.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.SdkTest.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.CredentialsRefresh.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.UserConsentShow.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            sdkEventMap[SdkEvent.UserConsentAllow.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$SdkEvent = sdkEventMap;
    }
}
