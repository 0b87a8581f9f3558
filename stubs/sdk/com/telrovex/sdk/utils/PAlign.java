/*
 * Replacement for the printer SDK (com.telrovex.sdk), which can't be had: the alignment of an
 * image; the order is that of ESC a (0 left, 1 centre, 2 right).
 */
package com.telrovex.sdk.utils;

public enum PAlign {
    START, CENTER, END
}
