/*
 * Answers per frame sample whether shouldDropFrame returns true, from the sample's track and an
 * ahead count, using thresholds taken from the performance config once at construction. Audio
 * answers depend on lastDropTime, which is shared across calls, so the periodic audio rule only
 * works when one instance sees the whole audio sequence.
 */
package cloud.dortavo.session.media;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;

import qsch.for_.sq.sq.PlayerBackend;

public final class FrameDropPolicy {
  public AcsConfigEx.AcsCfgPerformance perfConfig = null;
  public MediaInfo mediaInfo = null;
  public FrameInterval frameInterval;
  public long lastDropTime = 0;

  public FrameDropPolicy() {
    perfConfig = AcsConfigEx.getPerformance();
    mediaInfo = PlayerBackend.getInstance().readProfile(2);
    frameInterval = new FrameInterval();
    if (mediaInfo != null && mediaInfo.fps > 0) {
      // Integer division gives the average gap in ms, e.g. fps 30 gives 33; with no profile or fps
      // 0 the interval stays 0.
      frameInterval.intervalMs = 1000 / mediaInfo.fps;
    }
  }

  public boolean shouldDropFrame(FrameSample note, int ahead) {
    if (note.trackId == 1) {
      return shouldDropAudio(note, ahead);
    } else if (note.trackId == 2) {
      return shouldDropVideo(note, ahead);
    }
    // Tracks other than 1 (audio) and 2 (video) always return true.
    return true;
  }

  public final boolean shouldDropVideo(FrameSample note, int ahead) {
    // Samples whose perf stream type is 2 always return false, whatever the ahead count.
    if (note.perf.streamType == 2) {
      return false;
    }
    return ahead <= perfConfig.vDirectDropThreshold;
  }

  public final boolean shouldDropAudio(FrameSample note, int ahead) {
    // Above the direct threshold every call returns false and restamps lastDropTime, so the
    // periodic rule restarts its interval from here.
    if (ahead > perfConfig.aDirectDropThreshold) {
      lastDropTime = System.currentTimeMillis();
      return false;
    } else if (ahead > perfConfig.aPeriodicDropThreshold) {
      // 间隔丢帧
      long now = System.currentTimeMillis();
      // Between the two thresholds, false is returned at most once per interval: with interval 500
      // and the last false at 1000, a call at 1400 returns true and one at 1600 returns false and
      // moves lastDropTime to 1600.
      if (now - lastDropTime > perfConfig.aPeriodicDropInterval) {
        lastDropTime = now;
        return false;
      }
    }
    return true;
  }

  public static class FrameInterval {
    public long intervalMs; // 平均帧间隔
  }
}
