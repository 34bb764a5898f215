package com.zalrobex.min.sdk;

import android.content.Context;

/**
 * Each field holds one provider built by ServiceInitializer with its own kind number. The field
 * names do not follow kind order: lazyProviderA is kind 14 and lazyProviderK is kind 1.
 */
public final class ServiceRegistry {

    public final Context context;
    public final un.q_2 lazyFirst = new un.q_2(new ServiceInitializer(this, 0));
    public final un.q_2 lazySecond = new un.q_2(new ServiceInitializer(this, 2));
    public final un.q_2 lazyThird = new un.q_2(new ServiceInitializer(this, 7));
    public final un.q_2 lazyFourth = new un.q_2(new ServiceInitializer(this, 8));
    public final un.q_2 lazyFifth = new un.q_2(new ServiceInitializer(this, 9));
    public final un.q_2 lazySixth = new un.q_2(new ServiceInitializer(this, 10));
    public final un.q_2 lazySeventh = new un.q_2(new ServiceInitializer(this, 12));
    public final un.q_2 lazyEighth = new un.q_2(new ServiceInitializer(this, 13));
    /**
     * lazyNinth alone is built by ServiceFactory5 kind 3 rather than by a ServiceInitializer.
     */
    public final un.q_2 lazyNinth = new un.q_2(new ServiceFactory5(3));
    public final un.q_2 lazyProviderA = new un.q_2(new ServiceInitializer(this, 14));
    public final un.q_2 lazyProviderB = new un.q_2(new ServiceInitializer(this, 11));
    public final un.q_2 lazyProviderC = new un.q_2(new ServiceInitializer(this, 15));
    public final un.q_2 lazyProviderD = new un.q_2(new ServiceInitializer(this, 16));
    public final un.q_2 lazyProviderE = new un.q_2(new ServiceInitializer(this, 17));
    public final un.q_2 lazyProviderF = new un.q_2(new ServiceInitializer(this, 18));
    public final un.q_2 lazyProviderG = new un.q_2(new ServiceInitializer(this, 19));
    public final un.q_2 lazyProviderH = new un.q_2(new ServiceInitializer(this, 20));
    public final un.q_2 lazyProviderI = new un.q_2(new ServiceInitializer(this, 21));
    public final un.q_2 lazyProviderJ = new un.q_2(new ServiceInitializer(this, 22));
    public final un.q_2 lazyProviderK = new un.q_2(new ServiceInitializer(this, 1));
    public final un.q_2 lazyProviderL = new un.q_2(new ServiceInitializer(this, 3));
    public final un.q_2 lazyProviderM = new un.q_2(new ServiceInitializer(this, 4));
    public final un.q_2 lazyProviderN = new un.q_2(new ServiceInitializer(this, 5));
    public final un.q_2 lazyLast = new un.q_2(new ServiceInitializer(this, 6));

    public ServiceRegistry(Context context){
        this.context = context;
    }

    /**
     * Maps a test type to its feature provider by testing equals in sequence. The first match
     * wins, so keep the branches in this order if types could compare equal. Each branch casts its
     * holder's value to BaseSdkFeature.
     */
    public BaseSdkFeature getFeature(TestType testType) {
        NamedBase type = testType.getType();

            if (type.equals(CellDataEvent.CELL_DATA)) {
                return (BaseSdkFeature) this.lazyProviderA.getValue();
            } else if (type.equals(MeasurementType.globalThroughput)) {
                return (BaseSdkFeature) this.lazyProviderG.getValue();
            } else if (type.equals(MeasurementType.indoorOutdoor)) {
                return (BaseSdkFeature) this.lazyProviderI.getValue();
            } else if (type.equals(MeasurementType.latencyHttp)) {
                return (BaseSdkFeature) this.lazyProviderB.getValue();
            } else if (type.equals(MeasurementType.location)) {
                return (BaseSdkFeature) this.lazyProviderC.getValue();
            } else if (type.equals(MeasurementType.locationCell)) {
                return (BaseSdkFeature) this.lazyProviderD.getValue();
            } else if (type.equals(MeasurementType.phone)) {
                return (BaseSdkFeature) this.lazyProviderH.getValue();
            } else if (type.equals(MeasurementType.ping)) {
                return (BaseSdkFeature) this.lazyProviderE.getValue();
            } else if (type.equals(MeasurementType.scanWifi)) {
                return (BaseSdkFeature) this.lazyProviderF.getValue();
            } else if (type.equals(MeasurementType.speedTest)) {
                return (BaseSdkFeature) this.lazyProviderL.getValue();
            } else if (type.equals(MeasurementType.traceRoute)) {
                return (BaseSdkFeature) this.lazyProviderM.getValue();
            } else if (type.equals(MeasurementType.video)) {
                return (BaseSdkFeature) this.lazyProviderJ.getValue();
            } else if (type.equals(MeasurementType.web)) {
                return (BaseSdkFeature) this.lazyProviderK.getValue();
            } else if (type.equals(MeasurementType.youtube)) {
                return (BaseSdkFeature) this.lazyProviderN.getValue();
            } else if (type.equals(MeasurementType.subscriptionInfo)) {
                return null;
            } else {
                // AnyMode types also return null, without the extra call made for other unmatched
                // types.
                if (type instanceof AnyMode) {
                    return null;
                }
                // Any other type calls o2.a_2.e() and then still returns null.
                o2.a_2.e();
                return null;
            }
    }



}
