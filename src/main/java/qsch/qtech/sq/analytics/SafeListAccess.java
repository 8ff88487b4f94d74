/*
 * Checks whether an index falls inside a list and returns an OptionalItem. Its present flag is set
 * only for a non-null, non-empty list with 0 <= index < size.
 */
package qsch.qtech.sq.analytics;

import java.util.List;

public class SafeListAccess {

    public static class OptionalItem<E> {
        public boolean present = false;
        public boolean isEmpty() {
            return !present;
        }
        public boolean isPresent() {
            return present;
        }
        public OptionalItem() {
            super();
        }
        public OptionalItem(List<E> list, int index) {
            super();
            this.present = true;
        }
    }

    /**
     * Example: for a list of size 3, index 3 fails the index >= listSize check and gets the
     * not-present default, while index 2 passes all four checks.
     */
    public static <E> OptionalItem<E> itemAt(List<E> list, int index) {
        OptionalItem<E> oi = new OptionalItem<>();
        if (list == null)
            return oi;
        int listSize = list.size();
        if (listSize == 0)
            return oi;
        if (index < 0)
            return oi;
        if (index >= listSize)
            return oi;
        return new OptionalItem<>(list, index);
    }

}
