/*
 * Holds one lazily built feature per provider and maps a test's type to one of them. Every lazy
 * except lazyNinth receives the registry itself. kotlin.LazyKt.lazy uses the synchronized mode, so
 * each value is built once on first getValue and then reused, even under concurrent first calls.
 * getFeature compares the type with equals against a fixed list of types. It returns null for
 * subscription info, for AnyMode and for any unmatched type.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;
import android.content.Context;

public final class ServiceRegistry {

    /**
     * INSTANCE comes from the private no-argument constructor, which passes a null context. Static
     * initializers run in text order, so INSTANCE exists before lazyValue is assigned.
     */
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    /**
     * A Lazy over ValueInitializer(6). The class holds nothing else.
     */
    public static final Lazy lazyValue;

    static {
        unnamed.ValueInitializer initializer = new unnamed.ValueInitializer(6);
        lazyValue = kotlin.LazyKt.lazy(initializer);
    }

    private ServiceRegistry() {
        // Because of this delegation, the field initializers below run inside the Context
        // constructor.
        this(null);
    }

    public final Context context;
    /**
     * Field initializers run before this.context is assigned, so each lazy captures the registry
     * before its context is set. This matters only if a value were requested during construction.
     */
    public final Lazy lazyFirst = kotlin.LazyKt.lazy(new ServiceInitializer(this, 0));
    public final Lazy lazySecond = kotlin.LazyKt.lazy(new ServiceInitializer(this, 2));
    public final Lazy lazyThird = kotlin.LazyKt.lazy(new ServiceInitializer(this, 7));
    public final Lazy lazyFourth = kotlin.LazyKt.lazy(new ServiceInitializer(this, 8));
    public final Lazy lazyFifth = kotlin.LazyKt.lazy(new ServiceInitializer(this, 9));
    public final Lazy lazySixth = kotlin.LazyKt.lazy(new ServiceInitializer(this, 10));
    public final Lazy lazySeventh = kotlin.LazyKt.lazy(new ServiceInitializer(this, 12));
    public final Lazy lazyEighth = kotlin.LazyKt.lazy(new ServiceInitializer(this, 13));
    /**
     * The only lazy built without a reference to this registry.
     */
    public final Lazy lazyNinth = kotlin.LazyKt.lazy(new ServiceFactory5(3));
    public final Lazy lazyProviderA = kotlin.LazyKt.lazy(new ServiceInitializer(this, 14));
    public final Lazy lazyProviderB = kotlin.LazyKt.lazy(new ServiceInitializer(this, 11));
    public final Lazy lazyProviderC = kotlin.LazyKt.lazy(new ServiceInitializer(this, 15));
    public final Lazy lazyProviderD = kotlin.LazyKt.lazy(new ServiceInitializer(this, 16));
    public final Lazy lazyProviderE = kotlin.LazyKt.lazy(new ServiceInitializer(this, 17));
    public final Lazy lazyProviderF = kotlin.LazyKt.lazy(new ServiceInitializer(this, 18));
    public final Lazy lazyProviderG = kotlin.LazyKt.lazy(new ServiceInitializer(this, 19));
    public final Lazy lazyProviderH = kotlin.LazyKt.lazy(new ServiceInitializer(this, 20));
    public final Lazy lazyProviderI = kotlin.LazyKt.lazy(new ServiceInitializer(this, 21));
    public final Lazy lazyProviderJ = kotlin.LazyKt.lazy(new ServiceInitializer(this, 22));
    public final Lazy lazyProviderK = kotlin.LazyKt.lazy(new ServiceInitializer(this, 1));
    public final Lazy lazyProviderL = kotlin.LazyKt.lazy(new ServiceInitializer(this, 3));
    public final Lazy lazyProviderM = kotlin.LazyKt.lazy(new ServiceInitializer(this, 4));
    public final Lazy lazyProviderN = kotlin.LazyKt.lazy(new ServiceInitializer(this, 5));
    public final Lazy lazyLast = kotlin.LazyKt.lazy(new ServiceInitializer(this, 6));

    public ServiceRegistry(Context context){
        // The context is stored as given, with no null check.
        this.context = context;
    }

    /**
     * Reads testType.getType() once and tests it with equals in the fixed order below. The first
     * match returns that provider's value, building it on first use. For example, a type equal to
     * MeasurementType.ping returns lazyProviderE's value, and a second ping call returns the same
     * object.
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
                // Subscription info maps to no feature and returns null without logging.
                return null;
            } else {
                // AnyMode is matched by class, not by equality, so any AnyMode instance returns
                // null without logging.
                if (type instanceof AnyMode) {
                    return null;
                }
                // Any other type calls Logger2.unexpectedBranch() and then still returns null.
                Logger2.unexpectedBranch();
                return null;
            }
    }
}
