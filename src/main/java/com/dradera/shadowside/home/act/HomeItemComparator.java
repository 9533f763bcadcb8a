/*
 * Stateless singleton comparator that orders AppItem objects by delegating to
 * MainAct.compareByName. It is raw-typed, so compare casts both arguments and throws
 * ClassCastException on any element that is not an AppItem.
 */
package com.dradera.shadowside.home.act;

import com.dradera.shadowside.home.bean.AppItem;

import java.util.Comparator;

final class HomeItemComparator implements Comparator {

    /**
     * One shared instance is enough because the comparator holds no state.
     */
    private static final HomeItemComparator INSTANCE = new HomeItemComparator();

    private HomeItemComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object left, Object right) {
        return MainAct.compareByName((AppItem) left, (AppItem) right);
    }

}
