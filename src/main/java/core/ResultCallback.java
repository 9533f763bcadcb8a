/*
 * Callback receiving a task's SUCCESS or FAILED status, the argument it ran with and its result.
 */
package core;

public interface ResultCallback {

    void onResult(Task.Status status, Object arg, Object result);
}
