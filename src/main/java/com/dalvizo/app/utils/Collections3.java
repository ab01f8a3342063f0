/*
 * Emptiness checks for collections that accept null.
 */
package com.dalvizo.app.utils;

import java.util.Collection;

public class Collections3 {

    /**
     * Null counts as empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * True only for a non-null collection that holds at least one element.
     */
    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
