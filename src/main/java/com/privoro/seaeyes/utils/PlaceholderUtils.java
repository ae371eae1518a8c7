/*
 * Declares an empty final class with no fields or methods.
 */
package com.privoro.seaeyes.utils;

public final class PlaceholderUtils {
}
