/*
 * Orders items so that those whose text starts with a search key come first. Ties return 0, so a
 * stable sort keeps their earlier order. The type given at construction picks which text is
 * tested: type 1 uses the raw name, type 2 the name passed through SearchUtils.convertText, and
 * type 3 the converted description.
 */
package com.tallaren.superapp.module.search.utils;

import java.util.Comparator;

public class CorrectListComparator<T> implements Comparator<T> {
    private String keySearch;
    private int    type;

    /**
     * Package-private, so only code in this package can build one.
     */
    CorrectListComparator(String keySearch, int type) {
        this.keySearch = keySearch;
        this.type = type;
    }

    @Override
    public int compare(T o1, T o2) {
        // Any type other than 1, 2 or 3 treats every pair as equal.
        switch (type) {
            case 1:
                // With key "ab", the names "abc" and "xab" give true and false, so "abc" sorts
                // first and compare returns -1.
                boolean f1 = SearchUtils.getName(o1).startsWith(keySearch);
                boolean f2 = SearchUtils.getName(o2).startsWith(keySearch);
                if (f1) {
                    if (!f2) {
                        return -1;
                    }
                } else if (f2) {
                    return 1;
                }
                return 0;
            case 2:
                // Only the item text is converted, while keySearch is tested as given, so the key
                // must already be in converted form for a match.
                boolean bu1 = SearchUtils.convertText(SearchUtils.getName(o1)).startsWith(keySearch);
                boolean bu2 = SearchUtils.convertText(SearchUtils.getName(o2)).startsWith(keySearch);
                if (bu1) {
                    if (!bu2) {
                        return -1;
                    }
                } else if (bu2) {
                    return 1;
                }
                return 0;
            case 3:
                boolean bv1 = SearchUtils.convertText(SearchUtils.getDescription(o1)).startsWith(keySearch);
                boolean bv2 = SearchUtils.convertText(SearchUtils.getDescription(o2)).startsWith(keySearch);
                if (bv1) {
                    if (!bv2) {
                        return -1;
                    }
                } else if (bv2) {
                    return 1;
                }
                return 0;
            default:
                break;
        }
        return 0;
    }
}
