/*
 * Marker annotation with no elements, kept in class files but not visible at runtime.
 */
package support;

public @interface KeepMarker {
}
