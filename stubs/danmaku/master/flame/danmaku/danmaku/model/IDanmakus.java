// Stand-in for DanmakuFlameMaster 0.9: a collection of danmakus.
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    /** A copy of the items, in the order they were added. */
    List<BaseDanmaku> items();

    void clear();
}
