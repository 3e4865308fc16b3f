/*
 * Null-safe emptiness checks: null and "" count as empty, while " " does not.
 */
package com.evrimex.dev.util;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean notEmpty(String value) {
        return !isEmpty(value);
    }
}
