package zennorio.monitor.perf;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;

import client.device.system.control.SensorControl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qsch.for_.sq.sq.ConfigSetters;
import qsch.for_.sq.sq.PlayerBackend;
import app.media.stream.module.Receiver;
import app.common.util.Cipher;
import app.common.util.Logs;

/**
 * Routes JSON messages to a receiver chosen by their "action" string. Messages with an
 * unregistered action are dropped without a log.
 */
public final class MessageDispatcher {
    public final Map<String, Receiver<JSONObject>> handlers = new HashMap<String, Receiver<JSONObject>>();
    public final Handler handler;

    /**
     * 初始化
     *
     * @param handler 位置事件使用的Handler
     */
    public MessageDispatcher(Context ctx, Handler handler) {
        this.handler = handler;
        // The defaults go in first, so putHandler can later replace or remove any of them.
        registerDefaultHandlers();
    }

    public final void registerDefaultHandlers() {
        handlers.put("android.intent.action.DYNAMIC_SENSOR_REGISTER", new Receiver<JSONObject>() {
            public void receive(JSONObject v) {
                try {
                    SensorControl.registerFromJson(v);
                } catch (JSONException e) {
                    Logs.error("ExtendHandler", e.toString());
                }
            }
        });

        handlers.put("android.intent.action.DYNAMIC_SENSOR_UNREGISTER", new Receiver<JSONObject>() {
            public void receive(JSONObject v) {
                try {
                    SensorControl.handleRequest(v);
                } catch (JSONException e) {
                    Logs.error("ExtendHandler", e.toString());
                }
            }
        });

        handlers.put("android.intent.action.LOCATION_EVENT", new Receiver<JSONObject>() {
            public void receive(JSONObject v) {
                SensorControl.handleLocationRequest(handler, v);
            }
        });

        handlers.put("appMessage", new Receiver<JSONObject>() {
            @Override
            public void receive(JSONObject p) {
                Logs.info("ExtendHandler", p.toString());
            }
        });

        handlers.put("platformMessage", new Receiver<JSONObject>() {
            @Override
            public void receive(JSONObject p) {
                Logs.info("ExtendHandler", p.toString());
            }
        });

        handlers.put("roomUpdateInfo", new Receiver<JSONObject>() {
            @Override
            public void receive(JSONObject p) {
                try {
                    Slot slot = PlayerBackend.getInstance().getSlotInfo();
                    JSONArray members = p.getJSONArray("members");
                    for (int i = 0, n = members.length(); i < n; i++) {
                        JSONObject member = members.getJSONObject(i);
                        // 优先取 userId, 没有时取 uid
                        String uid = member.optString("userId", member.optString("uid"));
                        // Only the entry for the local slot's user is applied, and an empty id
                        // never matches.
                        if (TextUtils.isEmpty(uid) || !uid.equals(slot.userId))
                            continue;
                        JSONObject permissions = member.optJSONObject("permissions");
                        if (permissions != null) {
                            //是否有控制权限, -1无意义
                            int control = permissions.optInt("control", -1);
                            // Any value other than 1 or 0, including a missing key, leaves
                            // controllability unchanged.
                            if (control == 1) {
                                //有权限
                                AcsInputEx.setControllable(true);
                            } else if (control == 0) {
                                //无权限
                                AcsInputEx.setControllable(false);
                            }
                        }
                        // The loop stops at the first matching member, even when that member has
                        // no permissions object.
                        break;
                    }
                } catch (Throwable t) {
                    // A missing "members" array surfaces as the original JSONException, which
                    // dispatchMessage catches and logs.
                    throw sneakyThrow(t);
                }
            }
        });

        handlers.put("setFrameAspect", v -> {
            try {
                // A false result is ignored. A non-positive parsed aspect throws, and the
                // dispatcher logs it.
                if (v.getBoolean("result")) {
                    int frameAspect = MediaInfo.parseFrameAspect(v.getString("value"));
                    if (frameAspect > 0) {
                        ConfigSetters.setFrameAspect(frameAspect);
                        PlayerBackend.getInstance().requestProfile(2);
                    } else
                        throw new RuntimeException("Illegal @frameAspect:" + frameAspect);
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        });

        handlers.put("changeProfileJson", v -> {
            String str = v.optString("profileJson");
            // A missing or empty profileJson passes null. Otherwise the text is decoded with
            // Cipher before the profile is reloaded.
            AcsConfigEx.nativeReloadProfileJson(TextUtils.isEmpty(str) ? null : new String(Cipher.decode(str)));
            PlayerBackend.getInstance().requestProfile(2);
        });
    }

    public void putHandler(String action, Receiver<JSONObject> handle) {
        // A null receiver unregisters the action.
        if (handle == null)
            handlers.remove(action);
        else
            handlers.put(action, handle);
    }

    public void dispatchFileMessage(String filemsg) {
        try {
            String[] xx = filemsg.split(";", 2);
            // The message is split at its first ";", as filename;json. A message without a ";"
            // is dropped.
            if (xx != null && xx.length == 2) {
                JSONObject jobj = new JSONObject(xx[1]);
                // This overwrites any "filename" key already present in the JSON body.
                jobj.put("filename", xx[0]);
                String action = jobj.getString("action");
                Receiver<JSONObject> p = handlers.get(action);
                if (p != null)
                    p.receive(jobj);
            }
        } catch (Exception e) {
            Logs.error("ExtendHandler", e.toString());
            e.printStackTrace();
        }
    }

    /***** 文字消息 *****/
    public void dispatchMessage(String msg) {
        try {
            JSONObject jobj = new JSONObject(msg);
            // A missing "action" or malformed JSON is logged, and no receiver is called.
            String action = jobj.getString("action");
            Receiver<JSONObject> p = handlers.get(action);
            if (p != null) {
                p.receive(jobj);
            }
        } catch (Exception e) {
            Logs.error("ExtendHandler", e.toString());
            e.printStackTrace();
        }
    }

    public static void setRegions(int[] regions) {
        PlayerBackend.getInstance().grantCtrl(regions);
    }

    public static void sendFrameAspect(int i) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "setFrameAspect");
            // Values below 15 go out as MediaInfo's aspect string, and 15 and above as the plain
            // number.
            if (i < 15)
                json.put("value", MediaInfo.frameAspectToString(i));
            else
                json.put("value", String.valueOf(i));
            PlayerBackend.getInstance().applyConfig(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendFrameAspectFor(int width, int height) {
        sendFrameAspect(MediaInfo.frameAspectOf(width, height));
    }

    public static void sendExtraMessage(JSONObject v) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "_extraMessage");
            json.put("data", v);
            PlayerBackend.getInstance().applyConfig(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendToCloudApp(String message) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "_sdk2cloudapp");
            json.put("message", message);
            PlayerBackend.getInstance().applyConfig(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendStartGame(String pkg) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "_cp_startGame");
            // The key is left out when pkg is null or empty.
            if (!TextUtils.isEmpty(pkg))
                json.put("pkg", pkg);
            PlayerBackend.getInstance().applyConfig(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendReboot() {
        try {
            PlayerBackend.getInstance().applyConfig(new JSONObject("{\"action\":\"reboot\"}"));
        } catch (Exception e) {
        }
    }

    public static Handler getHandler(MessageDispatcher dispatcher) {
        return dispatcher.handler;
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
