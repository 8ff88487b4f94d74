package common.functions.callback;

/**
 * A parameterless action, such as a retry on a loading view.
 */
public interface Action {
    void invoke();
}
