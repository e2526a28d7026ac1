package actions;

/** Something for a Dispatcher to carry out. */
public interface Action {
}
