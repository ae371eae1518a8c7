/*
 * Enumerates four seek modes, each named after a sync position.
 */
package com.privoro.seaeyes.playersdk.common;

public enum SeekType {
    CLOSEST_SYNC,
    EXACT_SYNC,
    PREVIOUS_SYNC,
    NEXT_SYNC
}
