/*
 * Sums elapsed time in millisecond segments, but only for URLs that Constants2.isCommunityUrl
 * accepts; any other or empty URL makes every call a no-op, and takeLast then returns 0. start
 * opens or resumes a segment, stop adds the time since the last start to the newest segment, and
 * takeLast removes that segment and returns it.
 */
package qsch.qtech.qtech.user;

import java.util.ArrayList;

import qsch.qtech.sq.analytics.Constants2;

public class DurationTimer {

    public ArrayList<Long> durations = new ArrayList<>();
    public long startTime = 0;

    /**
     * With isAdd false, no segment is opened, so the next stop adds onto the newest existing
     * segment.
     */
    public void start(boolean isReset, boolean isAdd, String url) {
        if (StringUtils2.isNotEmpty(url) && Constants2.isCommunityUrl(url)) {
            if (isReset) { // 清空已有时长
                durations.clear();
            }
            if (isAdd) { // 新增一段计时
                durations.add((long) 0);
            }
            startTime = System.currentTimeMillis();
        }
    }

    public void stop(String url) {
        if (StringUtils2.isNotEmpty(url) && Constants2.isCommunityUrl(url)) {
            // stop with no open segment does nothing.
            if (durations.isEmpty()) return;
            int stopIdx = durations.size() - 1;
            if (stopIdx < 0 || stopIdx >= durations.size())
                return;

            // startTime is not reset here, so two stops in a row both count from the same start.
            // For example, a segment holding 5000 plus 3000 elapsed is replaced by 8000.
            long stopTime = Math.abs(System.currentTimeMillis() - startTime);
            long timeRes = durations.get(stopIdx);
            durations.remove(stopIdx);
            timeRes += stopTime;
            durations.add(timeRes);
        }
    }

    // 弹出最后一个值
    public long takeLast(String url) {
        long lastVal = 0;
        if (StringUtils2.isNotEmpty(url) && Constants2.isCommunityUrl(url)) {
            if (durations.isEmpty()) return lastVal;
            int stopIdx = durations.size() - 1;
            if (stopIdx < 0 || stopIdx >= durations.size())
                return lastVal;
            lastVal = durations.get(stopIdx);
            durations.remove(stopIdx);
        }

        return lastVal;
    }

}
