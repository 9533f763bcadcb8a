/*
 * Marker annotation with no elements; without @Retention it is kept in class files but is not
 * visible by reflection at runtime.
 */
package common;

public @interface PageAnnotation {
}
