/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.privoro.seaeyes.utils;

public final class SpareUtils {
}
