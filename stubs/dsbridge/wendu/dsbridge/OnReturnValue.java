// Stand-in for DSBridge-Android 3.0 (com.github.wendux): receives what a JavaScript handler returned.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
