/*
 * Finds which games from a given list are installed and keeps the results by game id. startCheck
 * resets the per-run state and runs checkTask on a two-thread pool. checkTask marks each item,
 * fills gamesById and the installed lists, then calls checkCompletion, which posts a
 * "refresh_installed_game_list" event or retries every 300 ms on a Timer while fewer ids than list
 * items are known. checkTask, the synchronized methods and markInstalled all lock this instance,
 * while the cached package list is filled under the class lock.
 */
package qsch.qtech.qtech.user;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dalsalor.yiyuan.bean.init.GamePackageName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

public class InstalledGameChecker {

    public volatile static InstalledGameChecker instance;

    public Context context = null;

    public volatile List<PackageInfo> installedPackages = null;

    /**
     * Two fixed threads and an unbounded queue, so submitted checks wait rather than being
     * rejected.
     */
    public final ExecutorService executor = new ThreadPoolExecutor(2, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public List<GamePackageName> data = new ArrayList<>();

    public final ArrayList<GamePackageName> installedGames = new ArrayList<>();

    /**
     * gamesById and installedIds are not cleared by startCheck, so entries from earlier runs stay
     * and count toward completion.
     */
    public final HashMap<Integer, GamePackageName> gamesById = new HashMap<>();
    public final ArrayList<Integer> installedIds = new ArrayList<>();

    /**
     * Counts list items whose game id was already in gamesById, so duplicates still let the total
     * reach data.size().
     */
    public volatile int ignoreGame = 0;

    public static InstalledGameChecker getInstance() {
        if (instance == null) {
            synchronized (InstalledGameChecker.class) {
                if (instance == null) {
                    instance = new InstalledGameChecker();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the full installed-package list once and caches it. startCheck sets it back to null
     * so the next fallback lookup refreshes it.
     */
    public final void loadInstalledPackages(Context context) {
        if (installedPackages == null) {
            synchronized (InstalledGameChecker.class) {
                if (installedPackages == null) {
                    installedPackages = context.getPackageManager().getInstalledPackages(0);
                }
            }
        }
    }

    public HashMap<Integer, GamePackageName> getGamesById() {
        return gamesById;
    }

    /**
     * Resets the per-run counters and results, keeps the application context so no Activity is
     * held, and queues checkTask. Any exception is only printed.
     */
    public synchronized void startCheck(Context context, List<GamePackageName> data) {
        try {
            ignoreGame = 0;
            installedGames.clear();
            checked = false;
            this.data = data;
            installedPackages = null;
            this.context = context.getApplicationContext();
            executor.execute(checkTask);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final Runnable checkTask = () -> {
        // Locks the checker itself, the same monitor as the synchronized methods, so startCheck
        // and markInstalled wait until a whole pass is done.
        synchronized (this) {
            for (int i = 0; i < data.size(); i++) {
                GamePackageName item = data.get(i);
                boolean isInstalled = isGameInstalled(context, item);
                item.setInstalled(isInstalled);
                // The first item seen for a game id is the one stored. Later items with the same
                // id only raise ignoreGame. For example, 5 items with one repeated id give 4
                // entries + 1 ignored = 5.
                if (gamesById.get(item.getGameId()) == null) {
                    gamesById.put(item.getGameId(), item);
                } else {
                    ignoreGame++;
                }
                if (isInstalled) {
                    installedGames.add(item);
                    installedIds.add(item.getGameId());
                }
                final int j = i;
                // Completion is checked only after the last item, so an empty data list never
                // reaches checkCompletion from here.
                if (j == (data.size() - 1)) {
                    checkCompletion();
                }
            }
        }
    };





    /**
     * Linear scan of the cached package list, comparing package names exactly.
     */
    public final boolean isPackageInstalled(Context context,String packageName) {
        loadInstalledPackages(context);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo item = installedPackages.get(i);
            if (item.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public volatile Timer timer = null;
    public volatile TimerTask timerTask = null;

    /**
     * Creates a fresh Timer and task only when cancelTimer has cleared the old ones, because a
     * cancelled TimerTask cannot be scheduled again.
     */
    public final void scheduleTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    checkCompletion();
                }
            };
        }
    }

    /**
     * Re-checks one known game, for example after an install. Unknown ids and games already marked
     * are skipped, and a newly found install is added and announced with the same refresh event.
     */
    public synchronized void markInstalled(int id) {
        try {
            GamePackageName item = gamesById.get(id);
            if (item == null || item.isInstalled()) return;
            if (isGameInstalled(context, item)) {
                item.setInstalled(true);
                installedIds.add(id);
                installedGames.add(item);
                EventBus.getDefault().post("", "refresh_installed_game_list");
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger2.log("PlayingGameUtils", "添加数据出错");
        }
    }

    /**
     * Recomputes checked before returning the live list, not a copy.
     */
    public synchronized ArrayList<Integer> getInstalledGameIds() {
        updateAllChecked();
        return installedIds;
    }

    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

    }

    /**
     * Set only by updateAllChecked. Once true, checkCompletion returns early and neither posts nor
     * retries.
     */
    public volatile boolean checked = false;

    /**
     * Always cancels any pending retry first. If known ids plus ignored duplicates are still fewer
     * than the list size, it tries again in 300 ms, and otherwise it posts the refresh event.
     */
    public final synchronized void checkCompletion() {
        try {
            cancelTimer();
            if (checked) return;
            if ((gamesById.size() + ignoreGame) < data.size()) {
                scheduleTimer();
                timer.schedule(timerTask, 300);
            } else {
                EventBus.getDefault().post("", "refresh_installed_game_list");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * checked becomes true only when every list item is accounted for, the list is not empty and
     * at least one game is installed.
     */
    public final void updateAllChecked() {
        if ((gamesById.size() + ignoreGame) < data.size() || data.size() == 0 || installedGames.size() == 0) {
            checked = false;
        } else {
            checked = true;
        }
    }

    /**
     * A null context or an empty package name gives false. The direct lookup is tried first, and
     * only NameNotFoundException falls back to scanning the full installed list.
     */
    public final boolean isGameInstalled(Context context, GamePackageName item) {
        if (context == null || TextUtils.isEmpty(item.getPackageName())) {
            return false;
        }
        // 1。先尝试1种方式
        boolean isInstalled = true;
        try {
            context.getPackageManager().getPackageInfo(item.getPackageName(), PackageManager.GET_GIDS);
        } catch (PackageManager.NameNotFoundException e) {
            // 降级2种方式
            isInstalled = isPackageInstalled(context,item.getPackageName());
        }
        return isInstalled;
    }
}
