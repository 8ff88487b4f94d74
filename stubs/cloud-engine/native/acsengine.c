/*
 * Stand-in for the cloud-gaming engine's native library (libacsengine): the native methods that
 * com.cylara.acsdk.adapter.AcsPlayer, AcsConfigEx, AcsInputEx and com.cylara.acsdk.vfs.VFS declare.
 * It keeps what the Java side sets (launch bundle, window, tracks, input, chat, config, profiles)
 * and calls back the events a session goes through on AcsPlayer.statusCallback: launched (13),
 * connected (5), first frame (15), first key frame (32), a room chat text (2102) and stopped (14).
 * It decodes and sends nothing. Plain C, no architecture-specific code.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define TRACKS 3
#define MAX_PROFILES 8

typedef struct {
    pthread_mutex_t lock;
    /* the AcsPlayer that receives the callbacks (global ref), and what it needs */
    jobject player;
    jclass argsClass;
    jmethodID argsCtor;
    jfieldID argsCode, argsValue, argsMsg;
    jmethodID statusCallback;

    int initialized, launched, paused, quits, launches;
    char userId[128], userPhoneId[128], pkgName[256], method[32], token[256];
    int playTracks, wndWidth, wndHeight, inputIdle, mtu, iframeRequests, profileRequest, firstFrames;
    int stopCode;
    char stopMsg[256];
    char extend[2048];
    int extendCount;

    int touches, lastTouchAction, lastTouchCount;
    float lastTouchX, lastTouchY;
    int keys, lastKeyAction, lastKeyCode;
    int inputEvents, sensors, lastSensorType, mouseEvents, joypadEvents;
    char text[1024];
    int resetMajor, resetMinor;

    int chats;
    char lastChat[1024];
    int kicks, grants, transferAdmin, acquireCtrl;

    long samples[TRACKS];
    long long sampleBytes[TRACKS];
    int cameraOpen, micOpen;
    int filesSubmitted;
    char lastFile[512];

    char decodeType[TRACKS][64], encodeType[TRACKS][64], recordType[TRACKS][256], renderType[TRACKS][64];
    int shadowVersion, sockTypeVerified, profileGroup;
    struct { int width, height, fps; } profiles[MAX_PROFILES];
    int profileCount;
    char profileJson[4096];
    int proxyCount;
    unsigned short proxyAddrs[16], proxyPorts[16];

    char bundleFile[512];
    int mounted, librariesLoaded;
} Engine;

static Engine engine = { PTHREAD_MUTEX_INITIALIZER };

/* ---- small helpers ---- */

static void copy_jstring(JNIEnv *env, jstring s, char *out, size_t n) {
    out[0] = 0;
    if (s == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    if (c == NULL) return;
    snprintf(out, n, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

static void bundle_string(JNIEnv *env, jobject bundle, const char *key, char *out, size_t n) {
    out[0] = 0;
    if (bundle == NULL) return;
    jclass cls = (*env)->GetObjectClass(env, bundle);
    jmethodID get = (*env)->GetMethodID(env, cls, "getString", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring k = (*env)->NewStringUTF(env, key);
    jstring v = (jstring) (*env)->CallObjectMethod(env, bundle, get, k);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return;
    }
    copy_jstring(env, v, out, n);
}

/* Appends s to the JSON text in out as a quoted, escaped string. */
static void json_string(char *out, size_t n, const char *s) {
    size_t len = strlen(out);
    if (len + 2 >= n) return;
    out[len++] = '"';
    for (; *s && len + 7 < n; s++) {
        unsigned char c = (unsigned char) *s;
        if (c == '"' || c == '\\') {
            out[len++] = '\\';
            out[len++] = (char) c;
        } else if (c < 0x20) {
            len += (size_t) snprintf(out + len, n - len, "\\u%04x", c);
        } else {
            out[len++] = (char) c;
        }
    }
    out[len++] = '"';
    out[len] = 0;
}

static void json_append(char *out, size_t n, const char *text) {
    size_t len = strlen(out);
    snprintf(out + len, n - len, "%s", text);
}

static void base64(const unsigned char *in, size_t len, char *out, size_t n) {
    static const char table[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    size_t o = 0;
    for (size_t i = 0; i < len && o + 4 < n; i += 3) {
        unsigned v = in[i] << 16;
        if (i + 1 < len) v |= in[i + 1] << 8;
        if (i + 2 < len) v |= in[i + 2];
        out[o++] = table[(v >> 18) & 63];
        out[o++] = table[(v >> 12) & 63];
        out[o++] = i + 1 < len ? table[(v >> 6) & 63] : '=';
        out[o++] = i + 2 < len ? table[v & 63] : '=';
    }
    out[o] = 0;
}

static int track_index(int t) {
    return t >= 0 && t < TRACKS ? t : 0;
}

/* Calls AcsPlayer.statusCallback(0, 0, args) on the registered player; returns 0 without one. */
static int post_status(JNIEnv *env, int code, int value, const char *msg) {
    pthread_mutex_lock(&engine.lock);
    jobject player = engine.player ? (*env)->NewLocalRef(env, engine.player) : NULL;
    pthread_mutex_unlock(&engine.lock);
    if (player == NULL) return 0;
    jobject args = (*env)->NewObject(env, engine.argsClass, engine.argsCtor);
    if (args == NULL) return 0;
    (*env)->SetIntField(env, args, engine.argsCode, code);
    (*env)->SetIntField(env, args, engine.argsValue, value);
    if (msg != NULL) {
        jstring m = (*env)->NewStringUTF(env, msg);
        (*env)->SetObjectField(env, args, engine.argsMsg, m);
    }
    (*env)->CallVoidMethod(env, player, engine.statusCallback, 0, 0, args);
    return !(*env)->ExceptionCheck(env);
}

static jclass find_class(JNIEnv *env, const char *name) {
    return (*env)->FindClass(env, name);
}

/* ---- AcsPlayer ---- */

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_00024AcsArgs_nativeClassInit(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeClassInit(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
}

JNIEXPORT jlong JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeAlloc(JNIEnv *env, jobject thiz) {
    (void) env; (void) thiz;
    return (jlong) (size_t) &engine;
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeFree(JNIEnv *env, jobject thiz) {
    (void) env; (void) thiz;
}

/* Registers this player as the receiver of the session's events. */
JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeInit(JNIEnv *env, jobject thiz) {
    jclass playerClass = (*env)->GetObjectClass(env, thiz);
    jclass argsClass = find_class(env, "com/cylara/acsdk/adapter/AcsPlayer$AcsArgs");
    if (argsClass == NULL) return;
    pthread_mutex_lock(&engine.lock);
    if (engine.player != NULL) (*env)->DeleteGlobalRef(env, engine.player);
    if (engine.argsClass != NULL) (*env)->DeleteGlobalRef(env, engine.argsClass);
    engine.player = (*env)->NewGlobalRef(env, thiz);
    engine.argsClass = (jclass) (*env)->NewGlobalRef(env, argsClass);
    engine.argsCtor = (*env)->GetMethodID(env, argsClass, "<init>", "()V");
    engine.argsCode = (*env)->GetFieldID(env, argsClass, "code", "I");
    engine.argsValue = (*env)->GetFieldID(env, argsClass, "value", "I");
    engine.argsMsg = (*env)->GetFieldID(env, argsClass, "msg", "Ljava/lang/String;");
    engine.statusCallback = (*env)->GetMethodID(env, playerClass, "statusCallback",
            "(IILcom/cylara/acsdk/adapter/AcsPlayer$AcsArgs;)V");
    engine.initialized = 1;
    engine.playTracks = 3;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeDeinit(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&engine.lock);
    if (engine.player != NULL && (*env)->IsSameObject(env, engine.player, thiz)) {
        (*env)->DeleteGlobalRef(env, engine.player);
        engine.player = NULL;
        engine.initialized = 0;
    }
    pthread_mutex_unlock(&engine.lock);
}

/*
 * Keeps the launch bundle's session fields and goes through the session's start: launched,
 * connected, first frame, first key frame. False while no player is registered.
 */
JNIEXPORT jboolean JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeLaunch(JNIEnv *env, jclass cls, jobject bundle) {
    (void) cls;
    char userId[128], userPhoneId[128], pkgName[256], method[32], token[256];
    bundle_string(env, bundle, "userId", userId, sizeof userId);
    bundle_string(env, bundle, "userPhoneId", userPhoneId, sizeof userPhoneId);
    bundle_string(env, bundle, "pkgName", pkgName, sizeof pkgName);
    bundle_string(env, bundle, "method", method, sizeof method);
    bundle_string(env, bundle, "accessToken", token, sizeof token);
    pthread_mutex_lock(&engine.lock);
    int ready = engine.initialized && engine.player != NULL;
    if (ready) {
        snprintf(engine.userId, sizeof engine.userId, "%s", userId);
        snprintf(engine.userPhoneId, sizeof engine.userPhoneId, "%s", userPhoneId);
        snprintf(engine.pkgName, sizeof engine.pkgName, "%s", pkgName);
        snprintf(engine.method, sizeof engine.method, "%s", method);
        snprintf(engine.token, sizeof engine.token, "%s", token);
        engine.launched = 1;
        engine.paused = 0;
        engine.launches++;
    }
    pthread_mutex_unlock(&engine.lock);
    if (!ready) return JNI_FALSE;
    if (post_status(env, 13, 0, "launched") && post_status(env, 5, 0, "connected")
            && post_status(env, 15, 0, "first frame")) {
        post_status(env, 32, 0, "first key frame");
    }
    return JNI_TRUE;
}

/* Ends the session; a launched one reports that it stopped. */
JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeQuit(JNIEnv *env, jclass cls) {
    (void) cls;
    pthread_mutex_lock(&engine.lock);
    int wasLaunched = engine.launched;
    engine.launched = 0;
    engine.quits++;
    pthread_mutex_unlock(&engine.lock);
    if (wasLaunched) post_status(env, 14, 0, "stopped");
}

JNIEXPORT jboolean JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativePause(JNIEnv *env, jclass cls, jboolean yes) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    int ok = engine.launched;
    if (ok) engine.paused = yes ? 1 : 0;
    pthread_mutex_unlock(&engine.lock);
    return ok ? JNI_TRUE : JNI_FALSE;
}

/* This client's seat: the launching user; a joined session is not the room's admin. */
JNIEXPORT jobject JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeSlotinfo(JNIEnv *env, jclass cls) {
    (void) cls;
    jclass slotClass = find_class(env, "com/cylara/acsdk/core/Slot");
    if (slotClass == NULL) return NULL;
    jobject slot = (*env)->NewObject(env, slotClass, (*env)->GetMethodID(env, slotClass, "<init>", "()V"));
    if (slot == NULL) return NULL;
    char userId[128], token[256];
    pthread_mutex_lock(&engine.lock);
    int joined = strcmp(engine.method, "join") == 0;
    snprintf(userId, sizeof userId, "%s", engine.userId);
    snprintf(token, sizeof token, "%s", engine.token);
    pthread_mutex_unlock(&engine.lock);
    (*env)->SetIntField(env, slot, (*env)->GetFieldID(env, slotClass, "id", "I"), joined ? 1 : 0);
    (*env)->SetObjectField(env, slot, (*env)->GetFieldID(env, slotClass, "userId", "Ljava/lang/String;"),
            (*env)->NewStringUTF(env, userId));
    (*env)->SetObjectField(env, slot, (*env)->GetFieldID(env, slotClass, "token", "Ljava/lang/String;"),
            (*env)->NewStringUTF(env, token));
    (*env)->SetBooleanField(env, slot, (*env)->GetFieldID(env, slotClass, "admin", "Z"), joined ? JNI_FALSE : JNI_TRUE);
    (*env)->SetIntField(env, slot, (*env)->GetFieldID(env, slotClass, "perm_control", "I"), 1);
    return slot;
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeSetPlayTracks(JNIEnv *env, jclass cls, jint track) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.playTracks = track;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT jboolean JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeIs32bit(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    return sizeof(void *) == 4 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeExtend2(JNIEnv *env, jclass cls, jstring params) {
    (void) cls;
    char buf[2048];
    copy_jstring(env, params, buf, sizeof buf);
    pthread_mutex_lock(&engine.lock);
    snprintf(engine.extend, sizeof engine.extend, "%s", buf);
    engine.extendCount++;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeStop(JNIEnv *env, jclass cls, jint code, jstring msg) {
    (void) cls;
    char buf[256];
    copy_jstring(env, msg, buf, sizeof buf);
    pthread_mutex_lock(&engine.lock);
    engine.stopCode = code;
    snprintf(engine.stopMsg, sizeof engine.stopMsg, "%s", buf);
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeSetWndsize(JNIEnv *env, jclass cls, jint w, jint h) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.wndWidth = w;
    engine.wndHeight = h;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeSetInputIdle(JNIEnv *env, jclass cls, jint ms) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.inputIdle = ms;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeRequestIframe(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.iframeRequests++;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeReqProfile(JNIEnv *env, jclass cls, jint level) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.profileRequest = level;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeNotifyFirstFrame(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.firstFrames++;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT jint JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeSeqTaskSelfCheck(JNIEnv *env, jclass cls, jint bitrate) {
    (void) env; (void) cls; (void) bitrate;
    return 0;
}

/* Counts the samples and bytes the client sends up on each track. */
JNIEXPORT jint JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeSendStream(JNIEnv *env, jclass cls, jint t, jobject sample) {
    (void) cls;
    long long bytes = 0;
    if (sample != NULL) {
        jclass sc = (*env)->GetObjectClass(env, sample);
        jobject data = (*env)->GetObjectField(env, sample, (*env)->GetFieldID(env, sc, "data", "Ljava/nio/ByteBuffer;"));
        if (data != NULL) {
            jclass bc = (*env)->GetObjectClass(env, data);
            bytes = (*env)->CallIntMethod(env, data, (*env)->GetMethodID(env, bc, "remaining", "()I"));
        }
    }
    pthread_mutex_lock(&engine.lock);
    engine.samples[track_index(t)]++;
    engine.sampleBytes[track_index(t)] += bytes;
    pthread_mutex_unlock(&engine.lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeSubmitFile(JNIEnv *env, jclass cls, jint t, jstring path, jstring dst, jint del) {
    (void) cls; (void) t; (void) dst; (void) del;
    char buf[512];
    copy_jstring(env, path, buf, sizeof buf);
    pthread_mutex_lock(&engine.lock);
    engine.filesSubmitted++;
    snprintf(engine.lastFile, sizeof engine.lastFile, "%s", buf);
    pthread_mutex_unlock(&engine.lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeCameraOpen(JNIEnv *env, jclass cls, jint face, jobject info, jint rate) {
    (void) env; (void) cls; (void) face; (void) info; (void) rate;
    pthread_mutex_lock(&engine.lock);
    engine.cameraOpen = 1;
    pthread_mutex_unlock(&engine.lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeCameraClose(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.cameraOpen = 0;
    pthread_mutex_unlock(&engine.lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeMicrophoneOpen(JNIEnv *env, jclass cls, jobject info, jint rate) {
    (void) env; (void) cls; (void) info; (void) rate;
    pthread_mutex_lock(&engine.lock);
    engine.micOpen = 1;
    pthread_mutex_unlock(&engine.lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeMicrophoneClose(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.micOpen = 0;
    pthread_mutex_unlock(&engine.lock);
    return 0;
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeSetmtu(JNIEnv *env, jclass cls, jint mtu) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.mtu = mtu;
    pthread_mutex_unlock(&engine.lock);
}

/* An empty sample (nothing is decoded here). */
JNIEXPORT jobject JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeMakeFakeStream(JNIEnv *env, jclass cls) {
    (void) cls;
    jclass sc = find_class(env, "com/cylara/acsdk/core/StreamSample");
    if (sc == NULL) return NULL;
    return (*env)->NewObject(env, sc, (*env)->GetMethodID(env, sc, "<init>", "()V"));
}

/* The room hands every member's chat text, this client's included, back as a text message (2102). */
JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeRoomChatText(JNIEnv *env, jclass cls, jstring text) {
    (void) cls;
    char buf[1024], encoded[1400], msg[2048], userId[128];
    copy_jstring(env, text, buf, sizeof buf);
    pthread_mutex_lock(&engine.lock);
    int launched = engine.launched;
    int joined = strcmp(engine.method, "join") == 0;
    engine.chats++;
    snprintf(engine.lastChat, sizeof engine.lastChat, "%s", buf);
    snprintf(userId, sizeof userId, "%s", engine.userId);
    pthread_mutex_unlock(&engine.lock);
    if (!launched) return;
    base64((const unsigned char *) buf, strlen(buf), encoded, sizeof encoded);
    snprintf(msg, sizeof msg, "{\"data\":{\"id\":%d,\"uid\":", joined ? 1 : 0);
    json_string(msg, sizeof msg, userId);
    json_append(msg, sizeof msg, ",\"text\":");
    json_string(msg, sizeof msg, encoded);
    json_append(msg, sizeof msg, "}}");
    post_status(env, 2102, 0, msg);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeRoomKickOut(JNIEnv *env, jclass cls, jintArray uids) {
    (void) cls;
    int n = uids ? (*env)->GetArrayLength(env, uids) : 0;
    pthread_mutex_lock(&engine.lock);
    engine.kicks += n;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeRoomGrantCtrl(JNIEnv *env, jclass cls, jintArray uids) {
    (void) cls;
    int n = uids ? (*env)->GetArrayLength(env, uids) : 0;
    pthread_mutex_lock(&engine.lock);
    engine.grants += n;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeRoomTransferAdmin(JNIEnv *env, jclass cls, jboolean yes) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.transferAdmin = yes ? 1 : 0;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsPlayer_nativeRoomAcquireCtrl(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.acquireCtrl++;
    pthread_mutex_unlock(&engine.lock);
}

/* ---- AcsConfigEx ---- */

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeClassInit(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_00024AcsCfgNetwork_nativeClassInit(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_00024AcsCfgPerformance_nativeClassInit(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeVerifySockType(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.sockTypeVerified++;
    pthread_mutex_unlock(&engine.lock);
}

/* Socket type names: 0 udp, 1 tcp (the fallback the player switches to). */
JNIEXPORT jstring JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeIsockType(JNIEnv *env, jclass cls, jint type) {
    (void) cls;
    char buf[32];
    if (type == 0) snprintf(buf, sizeof buf, "udp");
    else if (type == 1) snprintf(buf, sizeof buf, "tcp");
    else snprintf(buf, sizeof buf, "type%d", type);
    return (*env)->NewStringUTF(env, buf);
}

static void set_track_string(JNIEnv *env, char table[][64], jint t, jstring s) {
    char buf[64];
    copy_jstring(env, s, buf, sizeof buf);
    pthread_mutex_lock(&engine.lock);
    snprintf(table[track_index(t)], 64, "%s", buf);
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeSetDecodeType(JNIEnv *env, jclass cls, jint t, jstring type) {
    (void) cls;
    set_track_string(env, engine.decodeType, t, type);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeSetEncodeType(JNIEnv *env, jclass cls, jint t, jstring type) {
    (void) cls;
    set_track_string(env, engine.encodeType, t, type);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeSetRenderType(JNIEnv *env, jclass cls, jint t, jstring type) {
    (void) cls;
    set_track_string(env, engine.renderType, t, type);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeSetRecordType(JNIEnv *env, jclass cls, jint t, jstring path) {
    (void) cls;
    char buf[256];
    copy_jstring(env, path, buf, sizeof buf);
    pthread_mutex_lock(&engine.lock);
    snprintf(engine.recordType[track_index(t)], sizeof engine.recordType[0], "%s", buf);
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeShadowVersion(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.shadowVersion = 1;
    pthread_mutex_unlock(&engine.lock);
}

/* The producer (cloud side) this stand-in plays: its version only. */
JNIEXPORT jstring JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeGetPushProducer(JNIEnv *env, jclass cls) {
    (void) cls;
    return (*env)->NewStringUTF(env, "{\"producer\":{\"general\":{\"version\":\"1.0.0\",\"engine\":\"acs-standin\"}}}");
}

JNIEXPORT jint JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeGetProfileLevels(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    int n = engine.profileCount;
    pthread_mutex_unlock(&engine.lock);
    return n;
}

static void fill_media_info(JNIEnv *env, jobject info, int level) {
    jclass mc = (*env)->GetObjectClass(env, info);
    pthread_mutex_lock(&engine.lock);
    int w = 0, h = 0, fps = 0;
    if (level >= 0 && level < engine.profileCount) {
        w = engine.profiles[level].width;
        h = engine.profiles[level].height;
        fps = engine.profiles[level].fps;
    }
    pthread_mutex_unlock(&engine.lock);
    (*env)->SetIntField(env, info, (*env)->GetFieldID(env, mc, "width", "I"), w);
    (*env)->SetIntField(env, info, (*env)->GetFieldID(env, mc, "height", "I"), h);
    (*env)->SetIntField(env, info, (*env)->GetFieldID(env, mc, "fps", "I"), fps);
}

/* Profiles are the ones the Java side fixed (nativeSetFixedProfile); -1 for a level never set. */
JNIEXPORT jint JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeGetProfileInfo(JNIEnv *env, jclass cls, jint level, jobject info) {
    (void) cls;
    if (info == NULL) return -1;
    fill_media_info(env, info, level);
    pthread_mutex_lock(&engine.lock);
    int known = level >= 0 && level < engine.profileCount;
    pthread_mutex_unlock(&engine.lock);
    return known ? 0 : -1;
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeReloadProfileJson(JNIEnv *env, jclass cls, jstring content) {
    (void) cls;
    char buf[4096];
    copy_jstring(env, content, buf, sizeof buf);
    pthread_mutex_lock(&engine.lock);
    snprintf(engine.profileJson, sizeof engine.profileJson, "%s", buf);
    pthread_mutex_unlock(&engine.lock);
}

/* The network settings live in the configuration store (AcsConfig, section 3). */
static jstring config_read_string(JNIEnv *env, const char *name) {
    jclass cc = find_class(env, "com/cylara/acsdk/core/AcsConfig");
    if (cc == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, cc, "nativeReadString", "(ILjava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, cc, m, 3, (*env)->NewStringUTF(env, name));
}

static jint config_read_int(JNIEnv *env, const char *name) {
    jclass cc = find_class(env, "com/cylara/acsdk/core/AcsConfig");
    if (cc == NULL) return 0;
    jmethodID m = (*env)->GetStaticMethodID(env, cc, "nativeReadInt", "(ILjava/lang/String;)I");
    return (*env)->CallStaticIntMethod(env, cc, m, 3, (*env)->NewStringUTF(env, name));
}

static void config_write_string(JNIEnv *env, const char *name, jstring value) {
    jclass cc = find_class(env, "com/cylara/acsdk/core/AcsConfig");
    if (cc == NULL) return;
    jmethodID m = (*env)->GetStaticMethodID(env, cc, "nativeWriteString", "(ILjava/lang/String;Ljava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, cc, m, 3, (*env)->NewStringUTF(env, name), value);
}

static void config_write_int(JNIEnv *env, const char *name, jint value) {
    jclass cc = find_class(env, "com/cylara/acsdk/core/AcsConfig");
    if (cc == NULL) return;
    jmethodID m = (*env)->GetStaticMethodID(env, cc, "nativeWriteInt", "(ILjava/lang/String;I)V");
    (*env)->CallStaticVoidMethod(env, cc, m, 3, (*env)->NewStringUTF(env, name), value);
}

static const char *NETWORK_INTS[] = {"audioSockType", "audioPort", "audioExternalPort", "videoSockType",
                                     "videoPort", "videoExternalPort"};

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeWriteNetwork(JNIEnv *env, jclass cls, jobject info) {
    (void) cls;
    if (info == NULL) return;
    jclass nc = (*env)->GetObjectClass(env, info);
    config_write_string(env, "address", (jstring) (*env)->GetObjectField(env, info,
            (*env)->GetFieldID(env, nc, "address", "Ljava/lang/String;")));
    for (size_t i = 0; i < sizeof NETWORK_INTS / sizeof NETWORK_INTS[0]; i++) {
        config_write_int(env, NETWORK_INTS[i], (*env)->GetIntField(env, info, (*env)->GetFieldID(env, nc, NETWORK_INTS[i], "I")));
    }
    jint mtu = (*env)->GetIntField(env, info, (*env)->GetFieldID(env, nc, "mtu", "I"));
    pthread_mutex_lock(&engine.lock);
    engine.mtu = mtu;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeReadNetwork(JNIEnv *env, jclass cls, jobject info) {
    (void) cls;
    if (info == NULL) return;
    jclass nc = (*env)->GetObjectClass(env, info);
    (*env)->SetObjectField(env, info, (*env)->GetFieldID(env, nc, "address", "Ljava/lang/String;"),
            config_read_string(env, "address"));
    for (size_t i = 0; i < sizeof NETWORK_INTS / sizeof NETWORK_INTS[0]; i++) {
        (*env)->SetIntField(env, info, (*env)->GetFieldID(env, nc, NETWORK_INTS[i], "I"), config_read_int(env, NETWORK_INTS[i]));
    }
    pthread_mutex_lock(&engine.lock);
    int mtu = engine.mtu;
    pthread_mutex_unlock(&engine.lock);
    (*env)->SetIntField(env, info, (*env)->GetFieldID(env, nc, "mtu", "I"), mtu);
}

/* No performance limits are set on this engine: the fields keep the Java defaults. */
JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeReadPerformance(JNIEnv *env, jclass cls, jobject info) {
    (void) env; (void) cls; (void) info;
}

/* This client as the engine sees it: session, window, input and room counters, as JSON. */
JNIEXPORT jstring JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeMakeConsumer(JNIEnv *env, jclass cls) {
    (void) cls;
    char out[8192], num[512];
    out[0] = 0;
    pthread_mutex_lock(&engine.lock);
    json_append(out, sizeof out, "{\"consumer\":{\"general\":{\"engine\":\"acs-standin\",\"state\":");
    json_string(out, sizeof out, engine.launched ? (engine.paused ? "paused" : "playing") : "idle");
    json_append(out, sizeof out, ",\"userId\":");
    json_string(out, sizeof out, engine.userId);
    json_append(out, sizeof out, ",\"userPhoneId\":");
    json_string(out, sizeof out, engine.userPhoneId);
    json_append(out, sizeof out, ",\"pkgName\":");
    json_string(out, sizeof out, engine.pkgName);
    json_append(out, sizeof out, ",\"method\":");
    json_string(out, sizeof out, engine.method);
    snprintf(num, sizeof num, ",\"launches\":%d,\"window\":\"%dx%d\",\"playTracks\":%d,\"mtu\":%d,\"inputIdle\":%d},",
            engine.launches, engine.wndWidth, engine.wndHeight, engine.playTracks, engine.mtu, engine.inputIdle);
    json_append(out, sizeof out, num);
    snprintf(num, sizeof num, "\"input\":{\"touches\":%d,\"lastTouch\":{\"action\":%d,\"pointers\":%d,\"x\":%.1f,\"y\":%.1f},"
            "\"keys\":%d,\"lastKey\":{\"action\":%d,\"code\":%d},\"events\":%d,\"sensors\":%d,\"mouse\":%d,\"joypad\":%d,\"text\":",
            engine.touches, engine.lastTouchAction, engine.lastTouchCount, engine.lastTouchX, engine.lastTouchY,
            engine.keys, engine.lastKeyAction, engine.lastKeyCode, engine.inputEvents, engine.sensors,
            engine.mouseEvents, engine.joypadEvents);
    json_append(out, sizeof out, num);
    json_string(out, sizeof out, engine.text);
    snprintf(num, sizeof num, "},\"room\":{\"chats\":%d,\"kicks\":%d,\"grants\":%d,\"lastChat\":", engine.chats,
            engine.kicks, engine.grants);
    json_append(out, sizeof out, num);
    json_string(out, sizeof out, engine.lastChat);
    snprintf(num, sizeof num, "},\"upstream\":{\"audio\":%ld,\"video\":%ld,\"camera\":%d,\"microphone\":%d,\"files\":%d},"
            "\"vfs\":{\"mounted\":%d,\"libraries\":%d}}}",
            engine.samples[1], engine.samples[2], engine.cameraOpen, engine.micOpen, engine.filesSubmitted,
            engine.mounted, engine.librariesLoaded);
    json_append(out, sizeof out, num);
    pthread_mutex_unlock(&engine.lock);
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jboolean JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeSetProfileGroup(JNIEnv *env, jclass cls, jint id) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.profileGroup = id;
    pthread_mutex_unlock(&engine.lock);
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeSetFixedProfile(JNIEnv *env, jclass cls, jint id, jint w, jint h, jint fps) {
    (void) env; (void) cls;
    if (id < 0 || id >= MAX_PROFILES) return;
    pthread_mutex_lock(&engine.lock);
    engine.profiles[id].width = w;
    engine.profiles[id].height = h;
    engine.profiles[id].fps = fps;
    if (id >= engine.profileCount) engine.profileCount = id + 1;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeSetProxyGroup(JNIEnv *env, jclass cls, jshortArray addrs, jshortArray ports) {
    (void) cls;
    int n = addrs ? (*env)->GetArrayLength(env, addrs) : 0;
    int m = ports ? (*env)->GetArrayLength(env, ports) : 0;
    if (n > 16) n = 16;
    if (m > 16) m = 16;
    jshort a[16], p[16];
    if (n) (*env)->GetShortArrayRegion(env, addrs, 0, n, a);
    if (m) (*env)->GetShortArrayRegion(env, ports, 0, m, p);
    pthread_mutex_lock(&engine.lock);
    engine.proxyCount = n < m ? n : m;
    for (int i = 0; i < engine.proxyCount; i++) {
        engine.proxyAddrs[i] = (unsigned short) a[i];
        engine.proxyPorts[i] = (unsigned short) p[i];
    }
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT jobject JNICALL Java_com_cylara_acsdk_adapter_AcsConfigEx_nativeReadProfile(JNIEnv *env, jclass cls, jint level) {
    (void) cls;
    jclass mc = find_class(env, "com/cylara/acsdk/core/MediaInfo");
    if (mc == NULL) return NULL;
    jobject info = (*env)->NewObject(env, mc, (*env)->GetMethodID(env, mc, "<init>", "()V"));
    if (info != NULL) fill_media_info(env, info, level);
    return info;
}

/* ---- AcsInputEx ---- */

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsInputEx_nativeReset(JNIEnv *env, jclass cls, jint a, jint b) {
    (void) env; (void) cls;
    pthread_mutex_lock(&engine.lock);
    engine.resetMajor = a;
    engine.resetMinor = b;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsInputEx_nativeHandleTouchEvent(JNIEnv *env, jclass cls, jobject touch) {
    (void) cls;
    if (touch == NULL) return;
    jclass tc = (*env)->GetObjectClass(env, touch);
    jint action = (*env)->GetIntField(env, touch, (*env)->GetFieldID(env, tc, "action", "I"));
    jint count = (*env)->GetIntField(env, touch, (*env)->GetFieldID(env, tc, "count", "I"));
    jfloatArray xs = (jfloatArray) (*env)->GetObjectField(env, touch, (*env)->GetFieldID(env, tc, "x", "[F"));
    jfloatArray ys = (jfloatArray) (*env)->GetObjectField(env, touch, (*env)->GetFieldID(env, tc, "y", "[F"));
    jfloat x = 0, y = 0;
    if (count > 0 && xs != NULL && ys != NULL) {
        (*env)->GetFloatArrayRegion(env, xs, 0, 1, &x);
        (*env)->GetFloatArrayRegion(env, ys, 0, 1, &y);
    }
    pthread_mutex_lock(&engine.lock);
    engine.touches++;
    engine.lastTouchAction = action;
    engine.lastTouchCount = count;
    engine.lastTouchX = x;
    engine.lastTouchY = y;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsInputEx_nativeHandleKeyEvent(JNIEnv *env, jclass cls, jobject key) {
    (void) cls;
    if (key == NULL) return;
    jclass kc = (*env)->GetObjectClass(env, key);
    jint action = (*env)->GetIntField(env, key, (*env)->GetFieldID(env, kc, "action", "I"));
    jint code = (*env)->GetIntField(env, key, (*env)->GetFieldID(env, kc, "keyCode", "I"));
    pthread_mutex_lock(&engine.lock);
    engine.keys++;
    engine.lastKeyAction = action;
    engine.lastKeyCode = code;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsInputEx_nativeHandleMouseEvent(JNIEnv *env, jclass cls, jobject mouse) {
    (void) env; (void) cls; (void) mouse;
    pthread_mutex_lock(&engine.lock);
    engine.mouseEvents++;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsInputEx_nativeHandleMouseEvent2(JNIEnv *env, jclass cls, jint type, jint dir, jint flag, jfloat x, jfloat y) {
    (void) env; (void) cls; (void) type; (void) dir; (void) flag; (void) x; (void) y;
    pthread_mutex_lock(&engine.lock);
    engine.mouseEvents++;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsInputEx_nativeHandleInputEvent(JNIEnv *env, jclass cls, jbyteArray s, jint len) {
    (void) env; (void) cls; (void) s; (void) len;
    pthread_mutex_lock(&engine.lock);
    engine.inputEvents++;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsInputEx_nativeHandleTextInput(JNIEnv *env, jclass cls, jstring text) {
    (void) cls;
    char buf[1024];
    copy_jstring(env, text, buf, sizeof buf);
    pthread_mutex_lock(&engine.lock);
    snprintf(engine.text, sizeof engine.text, "%s", buf);
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsInputEx_nativeHandleJoypadEvent(JNIEnv *env, jclass cls, jint type, jint key,
        jint l, jint r, jint lx, jint ly, jint rx, jint ry, jint hat) {
    (void) env; (void) cls; (void) type; (void) key; (void) l; (void) r; (void) lx; (void) ly; (void) rx; (void) ry; (void) hat;
    pthread_mutex_lock(&engine.lock);
    engine.joypadEvents++;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_adapter_AcsInputEx_nativeHandleSensorEvent(JNIEnv *env, jclass cls, jobject sample) {
    (void) cls;
    if (sample == NULL) return;
    jclass sc = (*env)->GetObjectClass(env, sample);
    jint type = (*env)->GetIntField(env, sample, (*env)->GetFieldID(env, sc, "type", "I"));
    pthread_mutex_lock(&engine.lock);
    engine.sensors++;
    engine.lastSensorType = type;
    pthread_mutex_unlock(&engine.lock);
}

/* ---- VFS: the engine's files are this library itself, so the bundle is only recorded ---- */

JNIEXPORT void JNICALL Java_com_cylara_acsdk_vfs_VFS_nativeInit(JNIEnv *env, jclass cls, jstring bundleFile, jboolean deepScan) {
    (void) cls; (void) deepScan;
    char buf[512];
    copy_jstring(env, bundleFile, buf, sizeof buf);
    pthread_mutex_lock(&engine.lock);
    snprintf(engine.bundleFile, sizeof engine.bundleFile, "%s", buf);
    engine.mounted = 1;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_vfs_VFS_nativeDeinit(JNIEnv *env, jclass cls, jstring bundleFile, jboolean deepScan) {
    (void) env; (void) cls; (void) bundleFile; (void) deepScan;
    pthread_mutex_lock(&engine.lock);
    engine.mounted = 0;
    pthread_mutex_unlock(&engine.lock);
}

JNIEXPORT void JNICALL Java_com_cylara_acsdk_vfs_VFS_nativeLoad(JNIEnv *env, jclass cls, jstring bundleFile, jobjectArray names, jboolean clean) {
    (void) cls; (void) clean;
    char buf[512];
    copy_jstring(env, bundleFile, buf, sizeof buf);
    int n = names ? (*env)->GetArrayLength(env, names) : 0;
    pthread_mutex_lock(&engine.lock);
    snprintf(engine.bundleFile, sizeof engine.bundleFile, "%s", buf);
    engine.librariesLoaded += n;
    pthread_mutex_unlock(&engine.lock);
}
