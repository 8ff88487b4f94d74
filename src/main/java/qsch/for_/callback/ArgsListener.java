/*
 * Callback that receives a string array through either onArgs or onDenied.
 */
package qsch.for_.callback;

public interface ArgsListener {

    void onArgs(String[] args);

    void onDenied(String[] args);
}
