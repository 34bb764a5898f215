/*
 * Holds 66 static lazy values, each built by one of four supplier classes given an int argument.
 * Loading the class creates the Lazy wrappers and suppliers but runs none of them; each value is
 * computed on its first getValue call and cached after that. The class is abstract and declares
 * only these fields.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public abstract class QueryDefinitions {

    /**
     * kotlin.LazyKt.lazy with one argument uses synchronized mode, so concurrent first calls run
     * the supplier once; if it throws, the exception reaches the caller and a later call tries
     * again.
     */
    public static final Lazy query1 = kotlin.LazyKt.lazy(new SharedLazyProvider(25));
    public static final Lazy query2 = kotlin.LazyKt.lazy(new SharedLazyProvider(27));
    /**
     * Each field owns its own Lazy, so no two fields share a cached value even when their
     * suppliers come from the same class.
     */
    public static final Lazy query3 = kotlin.LazyKt.lazy(new LazyQueryProvider(9));
    public static final Lazy query4 = kotlin.LazyKt.lazy(new LazyQueryProvider(21));
    /**
     * LazyQuerySupplier appears with every argument from 0 to 29 exactly once across this class,
     * and so does LazyQueryProvider; SharedLazyProvider takes only 25 to 29 and
     * LazyQueryInitializer only 0.
     */
    public static final Lazy query5 = kotlin.LazyKt.lazy(new LazyQuerySupplier(3));
    public static final Lazy query6 = kotlin.LazyKt.lazy(new LazyQuerySupplier(15));
    public static final Lazy query7 = kotlin.LazyKt.lazy(new LazyQuerySupplier(23));

    /**
     * query5 to query10 all use LazyQuerySupplier, with arguments 3, 15 and 23 to 26.
     */
    public static final Lazy query8 = kotlin.LazyKt.lazy(new LazyQuerySupplier(24));
    public static final Lazy query9 = kotlin.LazyKt.lazy(new LazyQuerySupplier(25));
    public static final Lazy query10 = kotlin.LazyKt.lazy(new LazyQuerySupplier(26));
    /**
     * query11 to query13 take LazyQueryProvider; query14 to query18 return to LazyQuerySupplier.
     */
    public static final Lazy query11 = kotlin.LazyKt.lazy(new LazyQueryProvider(6));
    public static final Lazy query12 = kotlin.LazyKt.lazy(new LazyQueryProvider(17));
    public static final Lazy query13 = kotlin.LazyKt.lazy(new LazyQueryProvider(28));
    public static final Lazy query14 = kotlin.LazyKt.lazy(new LazyQuerySupplier(9));

    public static final Lazy query15 = kotlin.LazyKt.lazy(new LazyQuerySupplier(20));
    public static final Lazy query16 = kotlin.LazyKt.lazy(new LazyQuerySupplier(27));
    public static final Lazy query17 = kotlin.LazyKt.lazy(new LazyQuerySupplier(28));
    public static final Lazy query18 = kotlin.LazyKt.lazy(new LazyQuerySupplier(29));
    /**
     * The only field built with LazyQueryInitializer.
     */
    public static final Lazy query19 = kotlin.LazyKt.lazy(new LazyQueryInitializer(0));
    /**
     * query20 to query22, with query1 and query2, are the five fields built with
     * SharedLazyProvider.
     */
    public static final Lazy query20 = kotlin.LazyKt.lazy(new SharedLazyProvider(26));
    public static final Lazy query21 = kotlin.LazyKt.lazy(new SharedLazyProvider(28));
    public static final Lazy query22 = kotlin.LazyKt.lazy(new SharedLazyProvider(29));

    /**
     * From here through query47 the fields use LazyQueryProvider with rising arguments, skipping
     * those already taken above: 6, 9, 17, 21 and 28.
     */
    public static final Lazy query23 = kotlin.LazyKt.lazy(new LazyQueryProvider(0));
    public static final Lazy query24 = kotlin.LazyKt.lazy(new LazyQueryProvider(1));
    public static final Lazy query25 = kotlin.LazyKt.lazy(new LazyQueryProvider(2));
    public static final Lazy query26 = kotlin.LazyKt.lazy(new LazyQueryProvider(3));
    public static final Lazy query27 = kotlin.LazyKt.lazy(new LazyQueryProvider(4));
    public static final Lazy query28 = kotlin.LazyKt.lazy(new LazyQueryProvider(5));
    public static final Lazy query29 = kotlin.LazyKt.lazy(new LazyQueryProvider(7));
    public static final Lazy query30 = kotlin.LazyKt.lazy(new LazyQueryProvider(8));

    /**
     * Field numbers do not track supplier arguments, so a value must be looked up by field name;
     * swapping constructor arguments between fields changes what callers receive.
     */
    public static final Lazy query31 = kotlin.LazyKt.lazy(new LazyQueryProvider(10));
    public static final Lazy query32 = kotlin.LazyKt.lazy(new LazyQueryProvider(11));
    public static final Lazy query33 = kotlin.LazyKt.lazy(new LazyQueryProvider(12));
    public static final Lazy query34 = kotlin.LazyKt.lazy(new LazyQueryProvider(13));
    public static final Lazy query35 = kotlin.LazyKt.lazy(new LazyQueryProvider(14));
    public static final Lazy query36 = kotlin.LazyKt.lazy(new LazyQueryProvider(15));
    public static final Lazy query37 = kotlin.LazyKt.lazy(new LazyQueryProvider(16));

    public static final Lazy query38 = kotlin.LazyKt.lazy(new LazyQueryProvider(18));
    public static final Lazy query39 = kotlin.LazyKt.lazy(new LazyQueryProvider(19));
    public static final Lazy query40 = kotlin.LazyKt.lazy(new LazyQueryProvider(20));
    public static final Lazy query41 = kotlin.LazyKt.lazy(new LazyQueryProvider(22));
    public static final Lazy query42 = kotlin.LazyKt.lazy(new LazyQueryProvider(23));
    public static final Lazy query43 = kotlin.LazyKt.lazy(new LazyQueryProvider(24));
    public static final Lazy query44 = kotlin.LazyKt.lazy(new LazyQueryProvider(25));

    public static final Lazy query45 = kotlin.LazyKt.lazy(new LazyQueryProvider(26));
    public static final Lazy query46 = kotlin.LazyKt.lazy(new LazyQueryProvider(27));
    public static final Lazy query47 = kotlin.LazyKt.lazy(new LazyQueryProvider(29));
    /**
     * From here to the end the fields use LazyQuerySupplier with rising arguments, skipping 3, 9,
     * 15, 20 and 23 to 29, which appear above.
     */
    public static final Lazy query48 = kotlin.LazyKt.lazy(new LazyQuerySupplier(0));
    public static final Lazy query49 = kotlin.LazyKt.lazy(new LazyQuerySupplier(1));
    public static final Lazy query50 = kotlin.LazyKt.lazy(new LazyQuerySupplier(2));
    public static final Lazy query51 = kotlin.LazyKt.lazy(new LazyQuerySupplier(4));

    public static final Lazy query52 = kotlin.LazyKt.lazy(new LazyQuerySupplier(5));
    public static final Lazy query53 = kotlin.LazyKt.lazy(new LazyQuerySupplier(6));
    public static final Lazy query54 = kotlin.LazyKt.lazy(new LazyQuerySupplier(7));
    public static final Lazy query55 = kotlin.LazyKt.lazy(new LazyQuerySupplier(8));
    public static final Lazy query56 = kotlin.LazyKt.lazy(new LazyQuerySupplier(10));
    public static final Lazy query57 = kotlin.LazyKt.lazy(new LazyQuerySupplier(11));
    public static final Lazy query58 = kotlin.LazyKt.lazy(new LazyQuerySupplier(12));

    public static final Lazy query59 = kotlin.LazyKt.lazy(new LazyQuerySupplier(13));
    public static final Lazy query60 = kotlin.LazyKt.lazy(new LazyQuerySupplier(14));
    public static final Lazy query61 = kotlin.LazyKt.lazy(new LazyQuerySupplier(16));
    public static final Lazy query62 = kotlin.LazyKt.lazy(new LazyQuerySupplier(17));
    public static final Lazy query63 = kotlin.LazyKt.lazy(new LazyQuerySupplier(18));
    public static final Lazy query64 = kotlin.LazyKt.lazy(new LazyQuerySupplier(19));
    public static final Lazy query65 = kotlin.LazyKt.lazy(new LazyQuerySupplier(21));
    public static final Lazy query66 = kotlin.LazyKt.lazy(new LazyQuerySupplier(22));
}
