/*
 * Abstract base whose reset does nothing unless a subclass overrides it.
 */
package support.core.ui.tab;

public abstract class TabBase {

    public void reset() {

    }
}
