/*
 * Final class with no members, fields or methods at all.
 */
package com.privoro.seaeyes.fragment;

public final class EmptyHolderD {
}
