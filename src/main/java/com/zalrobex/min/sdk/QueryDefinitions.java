package com.zalrobex.min.sdk;

/**
 * Holds only static fields and is abstract, so no instance of it is ever created.
 */
public abstract class QueryDefinitions {

    /**
     * Each field wraps a provider built with an integer argument. The field's number does not
     * follow that argument. For example, query1 uses 25 and query2 uses 27.
     */
    public static final lazy.LazyValue query1 = new lazy.LazyValue(new SharedLazyProvider(25));
    public static final lazy.LazyValue query2 = new lazy.LazyValue(new SharedLazyProvider(27));
    public static final lazy.LazyValue query3 = new lazy.LazyValue(new LazyQueryProvider(9));
    public static final lazy.LazyValue query4 = new lazy.LazyValue(new LazyQueryProvider(21));
    /**
     * The same integer in different provider classes names different values.
     * SharedLazyProvider(25), LazyQueryProvider(25) and LazyQuerySupplier(25) are three separate
     * entries.
     */
    public static final lazy.LazyValue query5 = new lazy.LazyValue(new LazyQuerySupplier(3));
    public static final lazy.LazyValue query6 = new lazy.LazyValue(new LazyQuerySupplier(15));
    public static final lazy.LazyValue query7 = new lazy.LazyValue(new LazyQuerySupplier(23));

    public static final lazy.LazyValue query8 = new lazy.LazyValue(new LazyQuerySupplier(24));
    public static final lazy.LazyValue query9 = new lazy.LazyValue(new LazyQuerySupplier(25));
    public static final lazy.LazyValue query10 = new lazy.LazyValue(new LazyQuerySupplier(26));
    public static final lazy.LazyValue query11 = new lazy.LazyValue(new LazyQueryProvider(6));
    public static final lazy.LazyValue query12 = new lazy.LazyValue(new LazyQueryProvider(17));
    public static final lazy.LazyValue query13 = new lazy.LazyValue(new LazyQueryProvider(28));
    public static final lazy.LazyValue query14 = new lazy.LazyValue(new LazyQuerySupplier(9));

    public static final lazy.LazyValue query15 = new lazy.LazyValue(new LazyQuerySupplier(20));
    public static final lazy.LazyValue query16 = new lazy.LazyValue(new LazyQuerySupplier(27));
    public static final lazy.LazyValue query17 = new lazy.LazyValue(new LazyQuerySupplier(28));
    public static final lazy.LazyValue query18 = new lazy.LazyValue(new LazyQuerySupplier(29));
    /**
     * Only this field uses LazyQueryInitializer.
     */
    public static final lazy.LazyValue query19 = new lazy.LazyValue(new LazyQueryInitializer(0));
    /**
     * These SharedLazyProvider arguments skip 27, which query2 already takes.
     */
    public static final lazy.LazyValue query20 = new lazy.LazyValue(new SharedLazyProvider(26));
    public static final lazy.LazyValue query21 = new lazy.LazyValue(new SharedLazyProvider(28));
    public static final lazy.LazyValue query22 = new lazy.LazyValue(new SharedLazyProvider(29));

    /**
     * The LazyQueryProvider arguments run from 0 to 29 across the fields. Values already used
     * above are skipped here: 6, 9, 17, 21 and 28.
     */
    public static final lazy.LazyValue query23 = new lazy.LazyValue(new LazyQueryProvider(0));
    public static final lazy.LazyValue query24 = new lazy.LazyValue(new LazyQueryProvider(1));
    public static final lazy.LazyValue query25 = new lazy.LazyValue(new LazyQueryProvider(2));
    public static final lazy.LazyValue query26 = new lazy.LazyValue(new LazyQueryProvider(3));
    public static final lazy.LazyValue query27 = new lazy.LazyValue(new LazyQueryProvider(4));
    public static final lazy.LazyValue query28 = new lazy.LazyValue(new LazyQueryProvider(5));
    public static final lazy.LazyValue query29 = new lazy.LazyValue(new LazyQueryProvider(7));
    public static final lazy.LazyValue query30 = new lazy.LazyValue(new LazyQueryProvider(8));

    public static final lazy.LazyValue query31 = new lazy.LazyValue(new LazyQueryProvider(10));
    public static final lazy.LazyValue query32 = new lazy.LazyValue(new LazyQueryProvider(11));
    public static final lazy.LazyValue query33 = new lazy.LazyValue(new LazyQueryProvider(12));
    public static final lazy.LazyValue query34 = new lazy.LazyValue(new LazyQueryProvider(13));
    public static final lazy.LazyValue query35 = new lazy.LazyValue(new LazyQueryProvider(14));
    public static final lazy.LazyValue query36 = new lazy.LazyValue(new LazyQueryProvider(15));
    public static final lazy.LazyValue query37 = new lazy.LazyValue(new LazyQueryProvider(16));

    public static final lazy.LazyValue query38 = new lazy.LazyValue(new LazyQueryProvider(18));
    public static final lazy.LazyValue query39 = new lazy.LazyValue(new LazyQueryProvider(19));
    public static final lazy.LazyValue query40 = new lazy.LazyValue(new LazyQueryProvider(20));
    public static final lazy.LazyValue query41 = new lazy.LazyValue(new LazyQueryProvider(22));
    public static final lazy.LazyValue query42 = new lazy.LazyValue(new LazyQueryProvider(23));
    public static final lazy.LazyValue query43 = new lazy.LazyValue(new LazyQueryProvider(24));
    public static final lazy.LazyValue query44 = new lazy.LazyValue(new LazyQueryProvider(25));

    public static final lazy.LazyValue query45 = new lazy.LazyValue(new LazyQueryProvider(26));
    public static final lazy.LazyValue query46 = new lazy.LazyValue(new LazyQueryProvider(27));
    public static final lazy.LazyValue query47 = new lazy.LazyValue(new LazyQueryProvider(29));
    /**
     * The LazyQuerySupplier arguments run from 0 to 29 in the same way. Values already used above
     * are skipped here: 3, 9, 15, 20 and 23 to 29.
     */
    public static final lazy.LazyValue query48 = new lazy.LazyValue(new LazyQuerySupplier(0));
    public static final lazy.LazyValue query49 = new lazy.LazyValue(new LazyQuerySupplier(1));
    public static final lazy.LazyValue query50 = new lazy.LazyValue(new LazyQuerySupplier(2));
    /**
     * Changing an argument changes what a field yields for every reader, because the fields are
     * shared static finals.
     */
    public static final lazy.LazyValue query51 = new lazy.LazyValue(new LazyQuerySupplier(4));

    public static final lazy.LazyValue query52 = new lazy.LazyValue(new LazyQuerySupplier(5));
    public static final lazy.LazyValue query53 = new lazy.LazyValue(new LazyQuerySupplier(6));
    public static final lazy.LazyValue query54 = new lazy.LazyValue(new LazyQuerySupplier(7));
    public static final lazy.LazyValue query55 = new lazy.LazyValue(new LazyQuerySupplier(8));
    public static final lazy.LazyValue query56 = new lazy.LazyValue(new LazyQuerySupplier(10));
    public static final lazy.LazyValue query57 = new lazy.LazyValue(new LazyQuerySupplier(11));
    public static final lazy.LazyValue query58 = new lazy.LazyValue(new LazyQuerySupplier(12));

    public static final lazy.LazyValue query59 = new lazy.LazyValue(new LazyQuerySupplier(13));
    public static final lazy.LazyValue query60 = new lazy.LazyValue(new LazyQuerySupplier(14));
    public static final lazy.LazyValue query61 = new lazy.LazyValue(new LazyQuerySupplier(16));
    public static final lazy.LazyValue query62 = new lazy.LazyValue(new LazyQuerySupplier(17));
    public static final lazy.LazyValue query63 = new lazy.LazyValue(new LazyQuerySupplier(18));
    public static final lazy.LazyValue query64 = new lazy.LazyValue(new LazyQuerySupplier(19));
    public static final lazy.LazyValue query65 = new lazy.LazyValue(new LazyQuerySupplier(21));
    public static final lazy.LazyValue query66 = new lazy.LazyValue(new LazyQuerySupplier(22));
}
