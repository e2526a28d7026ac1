/*
 * One abstract method, so a lambda can implement it.
 */
package dispatch;

import actions.Action;

/** Carries out the actions handed to it. */
public interface Dispatcher {
    void dispatch(Action action);
}
