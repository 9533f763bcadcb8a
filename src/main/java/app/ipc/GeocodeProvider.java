/*
 * Implements MapLayer, which has no methods, so the class declares no members.
 */
package app.ipc;

public class GeocodeProvider implements MapLayer {
}
