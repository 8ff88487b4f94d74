/*
 * Routes every frame for both directions and implements the callback for all its tasks. Sessions
 * map a session id to a sender or receiver. Uploads create a sender, fresh or rebuilt from a saved
 * signature, and launch it. Incoming frames are decoded and handed to the task registered under
 * their id. Completion, error and cancel close the task and drop it from the map. Sender resume
 * signatures live in the "lfts" preferences: written at upload start, rewritten on error or cancel
 * once bytes were sent, and removed on completion.
 */
package transfer.lfts.file;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.common.util.Logs;

public class FileTransferManager implements Callback {
    public final SharedPreferences prefs;
    public final File cacheDir;
    /**
     * Values are FileSender or FileReceiver; a concurrent map permits access from several threads.
     */
    public final Map<String, Object> sessions;

    public final long sampleInterval;
    public final long sessionTimeout;

    /**
     * Floors: a 100 ms sample interval becomes 600 ms, and timeouts below 3000 ms become 3000.
     */
    public FileTransferManager(Context ctx, File cacheDir, long sampleInterval, long sessionTimeout) {
        this.sessions = new ConcurrentHashMap<String, Object>();
        this.cacheDir = cacheDir;

        this.sampleInterval = Math.max(600, sampleInterval);
        this.sessionTimeout = Math.max(3 * 1000, sessionTimeout);

        prefs = ctx.getSharedPreferences("lfts", 0);
    }

    /**
     * Creates missing directories and opens them to all users; existing ones are left as they are.
     */
    public static void ensureDir(File file) {
        if (file != null) {
            if (!file.exists()) {
                boolean yes = file.mkdirs();
                Logs.info("Lfts", "mkdir(" + file.getPath() + ") = " + yes);
                file.setReadable(true, false);
                file.setWritable(true, false);
                file.setExecutable(true, false);
            }
        }
    }

    // 302/306/304/307 are responses to a sender, 301/305/303 are requests to a receiver
    public void dispatch(ByteBuffer buffer) {
        // Wraps the incoming buffer without copying, so receiver handlers read the chunk and write
        // their reply in that same buffer.
        FileTransferHeader hdr = new FileTransferHeader(buffer, null);
        hdr.decode();
        if (hdr.type == 302) {
            // Frames whose session id has no task are dropped.
            FileSender sendTask = (FileSender) sessions.get(hdr.sessionId);
            if (sendTask != null) {
                sendTask.onKnockAck(hdr);
            }
        } else if (hdr.type == 306) {
            FileSender sendTask = (FileSender) sessions.get(hdr.sessionId);
            if (sendTask != null) {
                sendTask.onFinishAck(hdr);
            }
        } else if (hdr.type == 304) {
            FileSender sendTask = (FileSender) sessions.get(hdr.sessionId);
            if (sendTask != null) {
                sendTask.onResume(hdr);
            }
        } else if (hdr.type == 307) {
            FileSender sendTask = (FileSender) sessions.get(hdr.sessionId);
            if (sendTask != null) {
                sendTask.onRemoteError(hdr);
            }
        } else if (hdr.type == 301) {
            // A knock replaces any receiver for the same id, closing its file first; the new one
            // resumes from the length on disk.
            Object prev = sessions.get(hdr.sessionId);
            if (prev instanceof FileReceiver) {
                closeReceiver((FileReceiver) prev);
            }
            ensureDir(cacheDir);
            FileReceiver recvTask = new FileReceiver(this, hdr, cacheDir, sampleInterval);
            // Registered before handleKnock, so a knock failure finds it through onError and
            // removes it.
            sessions.put(hdr.sessionId, recvTask);
            recvTask.handleKnock(hdr);
        } else if (hdr.type == 305) {
            FileReceiver recvTask = (FileReceiver) sessions.get(hdr.sessionId);
            if (recvTask != null) {
                recvTask.handleEof(hdr);
            }
        } else if (hdr.type == 303) {
            FileReceiver recvTask = (FileReceiver) sessions.get(hdr.sessionId);
            if (recvTask != null) {
                recvTask.handleData(hdr);
            }
        }
    }

    public String startUpload(String filePath, JSONObject opts, int bitrateKbps) {
        File file = new File(filePath);
        long fileSize = file.length();
        // The id depends on the path and current size; an id already in the map returns null
        // without starting anything.
        String sessionId = FileTransferHeader.buildSignature(filePath, fileSize);
        if (!sessions.containsKey(sessionId)) {
            String remember = prefs.getString(sessionId, "");
            FileSender sendTask;
            if (TextUtils.isEmpty(remember)) {
                sendTask = new FileSender(this, filePath, opts, sampleInterval, sessionTimeout);
                // A fresh upload saves its signature at offset 0 right away; a resumed one uses
                // the saved extra instead of opts.
                prefs.edit().putString(sendTask.header.sessionId, sendTask.header.sign()).commit();
            } else {
                sendTask = new FileSender(this, remember, sampleInterval, sessionTimeout);
            }
            sessions.put(sessionId, sendTask);
            Bundle info = new Bundle();
            info.putInt("brKbps", bitrateKbps);
            // Read back in onStart and clamped there.
            sendTask.setArgs(info);
            sendTask.launch();
            return sessionId;
        } else {
            Logs.info("Lfts", "文件已经在上传队列: " + filePath);
            return null;
        }
    }

    public final void closeReceiver(FileReceiver recvTask) {
        recvTask.closeFile();
    }

    public final void closeSender(FileSender sendTask) {
        sendTask.stopTask();
        sendTask.release();
    }

    /**
     * Resume state is saved only when some bytes were sent; the offset is what was sent, not what
     * was acknowledged.
     */
    public void cancelSession(String sessionId) {
        Object session = sessions.get(sessionId);
        if (session instanceof FileSender) {
            FileSender sendTask = (FileSender) session;
            closeSender(sendTask);
            if (sendTask.header.offset > 0) {
                prefs.edit().putString(sendTask.header.sessionId, sendTask.header.sign()).commit();
            }
        } else if (session instanceof FileReceiver) {
            closeReceiver((FileReceiver) session);
        }
        sessions.remove(sessionId);
    }

    /**
     * Removing entries while iterating a concurrent map's key set is allowed; the final clear
     * catches anything added meanwhile.
     */
    public void cancelAll() {
        Iterator<String> iter = sessions.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            cancelSession(key);
        }
        sessions.clear();
    }

    @Override
    public void onProgress(String sessionId, String filePath, float progress, float speedKbps) {
        Logs.infoFormat("Lfts", "%s,%s,%.2f,%.2f", sessionId, filePath, progress, speedKbps);
    }

    @Override
    public void onComplete(String sessionId, String filePath, String lastMessage) {
        Object session = sessions.get(sessionId);
        if (session instanceof FileSender) {
            FileSender sendTask = (FileSender) session;
            closeSender(sendTask);
            prefs.edit().remove(sessionId).commit();
        } else if (session instanceof FileReceiver) {
            FileReceiver recvTask = (FileReceiver) session;
            closeReceiver(recvTask);
        }
        sessions.remove(sessionId);
    }

    @Override
    public void onError(String sessionId, String filePath, long offset, String remember, Exception ex) {
        Object session = sessions.get(sessionId);
        if (session instanceof FileSender) {
            FileSender sendTask = (FileSender) session;
            closeSender(sendTask);
            if (offset > 0) {
                prefs.edit().putString(sessionId, remember).commit();
            }
        } else if (session instanceof FileReceiver) {
            FileReceiver recvTask = (FileReceiver) session;
            closeReceiver(recvTask);
        }
        sessions.remove(sessionId);
    }

    /**
     * True for the frame types handled by a sender in dispatch.
     */
    public static boolean isResponseType(int type) {
        return type == 302 || type == 304 || type == 306 || type == 307;
    }

    @Override
    public boolean sendBuffer(ByteBuffer buffer) {
        return false;
    }

}
