/*
 * Drives download and extraction of the emoji resource pack through a lazily created singleton.
 * downloadEmojiPackage asks a view model for pack info, acts only on the first result, saves its
 * tags, and starts a DownloadAsyncTask when canDownloadEmoji finds the stored pack URL differs or
 * the extracted folder is missing. unzipEmojiPackage extracts the archive on a background thread
 * into download_emoji and then deletes it. On failure it clears the stored URL, deletes the save
 * folder and starts a new download, with up to five retries counted in the static retryTimes. The
 * volatile flags started and callbackHandled keep the request from repeating.
 */
package qsch.qtech.qtech.user;

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean;
import com.dalsalor.yiyuan.bean.download.EmojiResourceBean;
import com.dalsalor.yiyuan.help.EmojiTagManager;
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel;

import java.io.File;
import java.util.Objects;

import net.lingala.zip4j.ZipFile;

import qsch.qtech.qtech.qech.super_.EmojiDownloadListener;
import qsch.qtech.qtech.for_.download.DownloadManager;
import qsch.qtech.qtech.for_.download.DownloadAsyncTask;
import app.core.common.user.codec.UrlCodec;

public class EmojiResourceManager {

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * instance visible to other threads.
     */
    public volatile static EmojiResourceManager instance;

    public static EmojiResourceManager getInstance() {
        if (Objects.isNull(instance)) {
            synchronized (EmojiResourceManager.class) {
                if (Objects.isNull(instance)) {
                    instance = new EmojiResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 是否应该回调
     * 防止重复回调
     */
    public volatile boolean callbackHandled = false;

    /**
     * 是否已经初始化
     */
    public volatile boolean started = false;

    /**
     * 下载表情包
     */
    public final void downloadEmojiPackage() {
        // started limits the request to one run per process. callbackHandled also blocks it once a
        // result, or any canDownloadEmoji call, has been handled.
        if (callbackHandled || started) {
            return;
        }
        started = true;
        Logger2.log("----EmojiUtils----", "没有进入splashActivity的下载");
        InitViewModel mViewModel = new InitViewModel();

        // observeForever keeps the observer attached without a lifecycle owner; the
        // callbackHandled check lets only the first emitted result act.
        mViewModel.getEmojiPackLiveData().observeForever(initResultBeanResult -> {
            if (callbackHandled) {
                return;
            }
            callbackHandled = true;
            if (initResultBeanResult.isSuccess()) {

                //下载表情包图片
                if (initResultBeanResult.getData() != null
                        && EmojiResourceManager.getInstance().canDownloadEmoji(initResultBeanResult.getData())) {
                    // The pack URL is decoded with UrlCodec and passed as the task's first
                    // argument, while the raw URL goes in as the third.
                    String dir = new String(UrlCodec.decode(initResultBeanResult.getData().getPackUrl()));
                    new DownloadAsyncTask(dir,
                            initResultBeanResult.getData().getPackName(),
                            initResultBeanResult.getData().getPackUrl(),
                            new EmojiDownloadListener())
                            .execute();
                } else {
                    Logger2.log("downloadEmoji", "无需下载表情包资源");
                }

                // Tags are saved from any successful response that has data, even when the pack
                // itself needs no download.
                if (initResultBeanResult.getData() != null) {
                    EmojiTagManager.getInstance().saveEmojiTags(initResultBeanResult.getData().getDataList());
                }
            } else {
                Logger2.log("----EmojiUtils----", "下载资源包请求错误" + initResultBeanResult.getMessage());
            }
        });
        // Starts the request whose result the observer above consumes.
        mViewModel.downloadEmoji();

    }

    /**
     * 表情包资源解压操作
     */
    public void unzipEmojiPackage(EmojiResourceBean emojiResourceBean) {
        // Extraction runs on a new thread, so this method returns before the files exist.
        new Thread(() -> {
            // getDownloadEmojiPath reads from download_emoji under getResourceDir, so this save
            // directory must resolve to the same place.
            String unzipPath = emojiResourceBean.getSaveFileDirPath() + "/download_emoji";
            try {
                if (emojiResourceBean.getFile() != null) {
                    ZipFile zipFile = new ZipFile(emojiResourceBean.getFile());
                    zipFile.extractAll(unzipPath);
                    Logger2.log("----EmojiUtils----", "解压表情包资源 = " + emojiResourceBean.getFile().getAbsolutePath());
                    // On success the archive itself is passed with retryAction false, so it is
                    // deleted and no retry starts.
                    cleanupAndRetry(emojiResourceBean.getDownloadUrl(),
                            emojiResourceBean.getPackName(), emojiResourceBean.getFile(), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the stored pack URL makes canDownloadEmoji return true on the next
                // check, because the URLs no longer match.
                KeyValueStore.saveString2("emoji_download_key", "");
                //判断文件夹是否下载成功，如果没有就再重新下载
                if (emojiResourceBean.getFile() != null) {
                    Logger2.log("----EmojiUtils----", "解压表情包资源出现错误 = " + emojiResourceBean.getFile().getAbsolutePath());
                }
                Logger2.log("----EmojiUtils----", "解压表情包资源出现错误");
                // The whole save directory is passed with retryAction true, so it is removed and a
                // fresh download is started.
                cleanupAndRetry(emojiResourceBean.getDownloadUrl(), emojiResourceBean.getPackName(),
                        new File(emojiResourceBean.getSaveFileDirPath()), true);
            }
        }).start();
    }

    /**
     * 获取表情包资源
     * path
     */
    public String getDownloadEmojiPath(String path) {
        // Each lookup first triggers the download, which returns at once after the first call, so
        // the returned path may not exist yet.
        downloadEmojiPackage();
        return getResourceDir() + File.separator + "download_emoji" + File.separator + path;
    }

    /**
     * 是否可以下载表情包
     */
    public boolean canDownloadEmoji(OnLineEmojiBean initResultBeanResultData) {
        // Returns false only when the stored URL equals the pack URL and the extracted folder
        // exists; an exception leaves true, so the pack downloads. This also sets callbackHandled,
        // which makes later downloadEmojiPackage calls return early.
        boolean ret = true;
        try {
            callbackHandled = true;
            String url = KeyValueStore.getString4("emoji_download_key", "");
            File emojiDir = new File(DownloadManager.downloadDir + File.separator + "emoji/resource"
                    + File.separator + "download_emoji");
            if (url.equals(initResultBeanResultData.getPackUrl()) && emojiDir.exists()) {
                ret = false;
            }
        } catch (Exception e) {
            Logger2.log("canDownLoadEmojiResource", "判断出现错误 = " + e);
        }
        return ret;
    }

    /**
     * 清理和重试
     * 清理zip
     * 下载失败后重试
     */
    public final void cleanupAndRetry(String url, String packName1, File file, boolean retryAction) {
        //释放资源
        try {
            if (Objects.nonNull(file) && file.exists()) {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                    // Only a directory triggers a retry. retryTimes is static and only incremented
                    // here, so at most five retries start this way per process.
                    if (retryAction && retryTimes < 5) {
                        // The retry passes url as both the first and the third argument.
                        new DownloadAsyncTask(url, packName1, url,
                                new EmojiDownloadListener()).execute();
                        retryTimes++;
                    }
                } else if (file.isFile()) {
                    file.delete();
                }
            }

        } catch (Exception e) {
            Logger2.log("----EmojiUtils----", "删除压缩包出现错误, e = " + e);
        }
    }

    /**
     * 表情包下载重试 次数
     */
    public static int retryTimes = 0;


    /**
     * 表情包资源的目录
     */
    public String getResourceDir() {
        return DownloadManager.downloadDir + File.separator + "emoji/resource";
    }

    /**
     * 递归删除文件夹及其内容
     */
    public final void deleteRecursively(File f) {
        // Deletes children depth-first and then f itself. If f is not a directory, listFiles gives
        // null, requireNonNull throws, and the caught exception leaves f in place.
        if (f == null) {
            return;
        }
        try {
            for (File c : Objects.requireNonNull(f.listFiles())) {
                if (c == null || !c.exists()) {
                    continue;
                }
                if (c.isFile()) {
                    c.delete();
                } else if (c.isDirectory()) {
                    deleteRecursively(c);
                }
            }
            f.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
