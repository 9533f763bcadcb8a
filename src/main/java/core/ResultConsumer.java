/*
 * Single-method sink that receives one untyped result.
 */
package core;

public interface ResultConsumer {

    void accept(Object result);
}
