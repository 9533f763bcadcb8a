/*
 * Map backends a MapController can report; BaiDu is the only constant.
 */
package app.ipc;

public enum MapProvider {
    BaiDu
}
