/*
 * Interface with no methods, used only as a type.
 */
package app.ipc;

public interface MapLayer {
}
