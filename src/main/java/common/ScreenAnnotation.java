/*
 * Marker annotation with no elements; without @Retention it is not visible by reflection at
 * runtime.
 */
package common;

public @interface ScreenAnnotation {
}
