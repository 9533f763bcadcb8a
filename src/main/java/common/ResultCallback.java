/*
 * Single-method callback that receives one untyped result object.
 */
package common;

public interface ResultCallback {

    void onResult(Object obj);
}
