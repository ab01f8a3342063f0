package com.dalvizo.app.utils;

import java.util.Objects;

public class ObjectUtils {

    public static boolean isNull(Object obj) {
        return Objects.isNull(obj);
    }

    public static boolean nonNull(Object obj) {
        return Objects.nonNull(obj);
    }

    /**
     * Null-safe; two boxed numbers are equal only when their types and values match.
     */
    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
