/*
 * Final class whose only member is the two-value Status enum used by the core callbacks.
 */
package core;

public final class Task {

    public enum Status { SUCCESS, FAILED }
}
