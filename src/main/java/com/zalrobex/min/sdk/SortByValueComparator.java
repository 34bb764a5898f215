package com.zalrobex.min.sdk;

import java.util.Comparator;

public final class SortByValueComparator implements Comparator {
    public SortByValueComparator() {

	}

	@Override
	public final int compare(Object ci2, Object ci1) {
      // Orders VersionedDatabaseChange items by their version fields.
      return kotlin.comparisons.ComparisonsKt.compareValues(((VersionedDatabaseChange)ci2).version, ((VersionedDatabaseChange)ci1).version);
   }
}
