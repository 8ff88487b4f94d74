/*
 * Runs two independent countdowns on a process-wide instance and publishes each tick through its
 * own LiveData. startTimer counts down a caller-given span, with a cancel path. startDiscountTimer
 * counts down 24 hours from a start time kept in KeyValueStore and removes the float view when
 * that span runs out. Each timer reuses one mutable DataOfTime object, so observers see the same
 * instance updated on every tick.
 */
package qsch.qtech.qtech.user;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.dalsalor.yiyuan.bean.web.DataOfTime;
import com.dalsalor.yiyuan.utils.FloatViewUtil;

/**
 * 倒计时管理类
 */
public class CountdownManager {

    /**
     * Each timer is created once and stays referenced after it finishes. Only the cancel path of
     * startTimer sets countTimer back to null.
     */
    public CountDownTimer countTimer, discountTimer;

    /**
     * postValue is used because it can be called from any thread. The same DataOfTime object is
     * posted each time, so observers must read it right away.
     */
    public final MutableLiveData<DataOfTime> discountLiveData = new MutableLiveData<>();
    public final DataOfTime discountData = new DataOfTime();

    public final MutableLiveData<DataOfTime> timeLiveData = new MutableLiveData<>();
    public final DataOfTime timeData = new DataOfTime();

    public volatile static CountdownManager instance;

    /**
     * Lazily creates the shared instance on first call.
     */
    public static CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }
        return instance;
    }

    /**
     * isTime true means time is in milliseconds, and false means seconds. For example, time=5 with
     * isTime=false counts 5000 ms in 1000 ms ticks. cancel=true or time<=0 stops and clears the
     * running timer instead.
     */
    public void startTimer(long time, boolean isTime, boolean cancel) {
        if (cancel || time <= 0) {
            if (countTimer != null){
                countTimer.cancel();
                countTimer = null;
            }
            return;
        }
        Long tempTime;
        if (isTime) {//毫秒
            tempTime = time;
        } else {//秒
            tempTime = time * 1000;
        }
        // When a countdown already exists, even a finished one, this call does nothing, so
        // starting a new span first needs a call with cancel=true.
        if (countTimer == null) {
            countTimer = new CountDownTimer(tempTime, 1000) {
                @Override
                public void onTick(long time) {
                    Logger2.log("传入时间倒计时", " " + time);
                    timeData.setTime(time);
                    timeData.setOutTime(false);
                    timeLiveData.postValue(timeData);
                }

                @Override
                public void onFinish() {
                    // On finish the data is marked as expired with zero time left, which observers
                    // can tell apart from a plain tick.
                    timeData.setTime(0L);
                    timeData.setOutTime(true);
                    timeLiveData.postValue(timeData);
                    if (countTimer != null) {
                        countTimer.cancel();
                    }
                }
            };
            countTimer.start();
        }

    }

    /**
     * The stored "time_of_discount" value is when the 24-hour window began. For example, a start
     * stored 10 hours ago leaves 86,400,000 − 36,000,000 = 50,400,000 ms to count down.
     */
    public void startDiscountTimer(Context context) {
        //充值折扣卷时间剩于
        long discountEndTime = KeyValueStore.getLong3(context, "time_of_discount");
        // -1 from getLong3 is treated as no stored start, so now is saved and the full 24 hours is
        // used this time.
        if (discountEndTime == -1) {
            KeyValueStore.saveLong("time_of_discount", System.currentTimeMillis());
        }
        long time = 24 * 60 * 60 * 1000;
        if (discountEndTime != -1) {
            time -= (System.currentTimeMillis() - discountEndTime);
        }

        // Once the window has already passed, the expired state is posted and the float view is
        // removed without starting a timer.
        if (time <= 0) {
            discountData.setTime(0L);
            discountData.setOutTime(true);
            discountLiveData.postValue(discountData);
            FloatViewUtil.Companion.getInstance().removeFloatView();
            return;
        }

        // A discount timer that already exists is not restarted, so repeated calls while one is
        // running do not stack ticks.
        if (discountTimer == null) {
            discountTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long time) {
                    Logger2.log("ceshi", " " + time);
                    discountData.setTime(time);
                    discountData.setOutTime(false);
                    discountLiveData.postValue(discountData);
                }

                @Override
                public void onFinish() {
                    discountData.setTime(0L);
                    discountData.setOutTime(true);
                    discountLiveData.postValue(discountData);
                    FloatViewUtil.Companion.getInstance().removeFloatView();
                    if (discountTimer != null) {
                        discountTimer.cancel();
                    }
                }
            };

            discountTimer.start();
        }
    }
}
