/*
 * Single-method callback that takes one value of type T.
 */
package app.media.stream.module;

public interface Receiver<T> {

    void receive(T data);
}
