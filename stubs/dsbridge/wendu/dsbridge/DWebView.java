// Stand-in for DSBridge-Android 3.0: a WebView whose JavaScript calls native objects by namespace.method and native calls JavaScript handlers.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue<?>> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callID = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return invokeNative(methodName, argStr);
            }

            @JavascriptInterface
            public void returnValue(String json) {
                mainHandler.post(() -> deliverReturnValue(json));
            }
        }, BRIDGE_NAME);
    }

    /** Exposes the object's @JavascriptInterface methods to JavaScript as namespace.method. */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    /** Runs a JavaScript call of the form {"data": arg} on the registered object; answers {"code", "data"}. */
    String invokeNative(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = dot < 0 ? methodName : methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                return ret.toString();
            }
            Object arg = argStr == null ? null : new JSONObject(argStr).opt("data");
            Method method = target.getClass().getMethod(name, Object.class);
            if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                return ret.toString();
            }
            method.setAccessible(true);
            Object value = method.invoke(target, arg);
            ret.put("code", 0);
            ret.put("data", value == null ? JSONObject.NULL : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private void deliverReturnValue(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            int id = obj.getInt("id");
            boolean complete = obj.optBoolean("complete", true);
            @SuppressWarnings("unchecked")
            OnReturnValue<Object> handler = (OnReturnValue<Object>) handlerMap.get(id);
            if (handler != null) {
                handler.onValue(obj.opt("data"));
            }
            if (complete) {
                handlerMap.remove(id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = ++callID;
        if (handler != null) {
            handlerMap.put(id, handler);
        }
        String data = new JSONArray(args == null ? java.util.Collections.emptyList() : Arrays.asList(args)).toString();
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("callbackId", id);
            message.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String script = "window._handleMessageFromNative&&window._handleMessageFromNative(" + message + ")";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }
}
