/*
 * Marker interface with no methods; implementers gain only the type.
 */
package app.ipc;

public interface DrawCallback {
}
