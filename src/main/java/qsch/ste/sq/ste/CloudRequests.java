/*
 * Exposes static calls for cloud-player backend operations, each naming a method of IRequestV2
 * that executeRequest looks up by reflection and invokes on a background AsyncTask against the
 * request object PlayerRequests currently selects. executeDefault makes a single attempt, while
 * the other entry points pass a start index, a ceiling and a delay so that an empty or failed
 * response is retried by queuing a fresh task. Successful text reaches the listener's onSuccess on
 * the main thread. A final failure is turned into a JSON error, reported to EventReporter and
 * delivered through onError. The same Bundle instance is passed to every attempt.
 */
package qsch.ste.sq.ste;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudShareApiType;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.request.IRequestV2;
import com.zallevan.client.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

import cloud.player.core.report.EventReporter;
import app.common.util.AppContext;
import app.common.util.Logs;

public final class CloudRequests {

  public static void getSdkConfig(final Bundle data, IRequestListener requestListener) {
    executeDefault(AppContext.getContext(), "getSdkConfigInit", data, requestListener);
  }

  public static void getLogUploadObsUrl(final Bundle data, IRequestListener requestListener) {
    // Starting at index 1 with ceiling 3, missing data is retried at indices 1, 2 and 3, giving at
    // most four attempts one second apart.
    executeRequest(
        AppContext.getContext(), "getLogUploadObsUrl", data, requestListener, 1, 3, 1000L);
  }

  public static void getAuthToken(final Bundle data, IRequestListener requestListener) {
    Logs.info("HttpRequester", "requestTempAuthToken begin ");
    executeDefault(AppContext.getContext(), "getAuthToken", data, requestListener);
  }

  public static void grantRoomRight(final Bundle data, IRequestListener requestListener) {
    executeDefault(AppContext.getContext(), "roomRightGrant", data, requestListener);
  }

  public static void refreshRoomRight(final Bundle data, IRequestListener requestListener) {
    executeDefault(AppContext.getContext(), "roomRightRefresh", data, requestListener);
  }

  public static void captureScreenshot(final Bundle data, IRequestListener requestListener) {
    executeDefault(AppContext.getContext(), "captureScreenshot", data, requestListener);
  }

  public static void notifyScreenshot(final Bundle data, IRequestListener requestListener) {
    executeDefault(AppContext.getContext(), "notifyScreenshot", data, requestListener);
  }

  public static void pollCaptureScreenshotUrl(final Bundle data, IRequestListener requestListener,
      int maxCount, long waitDelayTimeMs) {
    Logs.info("HttpRequester",
        " --- pollingGetCaptureScreenshotUrl begin ----");
    // -1 selects the defaults; with 60 and start index 0, attempts run for indices 0 through 61,
    // so at most 62 calls spaced by the delay, roughly a minute at 1000 ms.
    if (-1 == maxCount) {
      maxCount = 60;
    }

    if (-1 == waitDelayTimeMs) {
      waitDelayTimeMs = 1000L;
    }
    executeRequest(AppContext.getContext(), "getCaptureScreenshotUrl", data, requestListener, 0,
        maxCount, waitDelayTimeMs);
  }

  public static void queryInstallBlackList(final Bundle data, IRequestListener requestListener) {
    executeDefault(AppContext.getContext(), "getInstallBlackList", data, requestListener);
  }

  public static void deviceRenewal(final Bundle data, IRequestListener requestListener) {
    executeDefault(AppContext.getContext(), "deviceRenewal", data, requestListener);
  }

  public static void deviceDistribute(final Bundle data, IRequestListener requestListener) {
    executeDefault(AppContext.getContext(), "deviceDistribute", data, requestListener);
  }

  public static void deviceList(final Bundle data, IRequestListener requestListener) {
    executeDefault(AppContext.getContext(), "deviceList", data, requestListener);
  }

  public static void deviceRecycle(final Bundle data, IRequestListener requestListener) {
    executeDefault(AppContext.getContext(), "deviceRecycle", data, requestListener);
  }

  public static void deviceFreeze(final Bundle data, IRequestListener requestListener) {
    executeDefault(AppContext.getContext(), "deviceFreeze", data, requestListener);
  }

  public static void requestShareApi(CloudShareApiType apiType, final Bundle data,
      IRequestListener requestListener) {
    String method = "";
    if (apiType == CloudShareApiType.SHARE_API_TYPE_AVAILABLE_DEVICES) {
      method = "getAvailableDevices";
    } else if (apiType == CloudShareApiType.SHARE_API_TYPE_DEVICE_SHARING_LIST) {
      method = "getDevicesShareList";
    } else if (apiType == CloudShareApiType.SHARE_API_TYPE_CHECK_RECONNECT) {
      method = "getShareDevicesReconnect";
    } else if (apiType == CloudShareApiType.SHARE_API_TYPE_CREATE_SHARE) {
      method = "createShare";
    } else if (apiType == CloudShareApiType.SHARE_API_TYPE_BE_SHARED) {
      method = "getShearedDevices";
    } else if (apiType == CloudShareApiType.SHARE_API_TYPE_SHARING_LIST) {
      method = "getSharingDevices";
    } else if (apiType == CloudShareApiType.SHARE_API_TYPE_END_SHARE) {
      method = "finishShare";
    }
    // A null or unlisted apiType leaves method empty, so nothing is sent and the listener is never
    // called.
    if (TextUtils.isEmpty(method)) {
      return;
    }
    executeDefault(AppContext.getContext(), method, data, requestListener);
  }

  public static void setAfkTime(final Bundle data, IRequestListener requestListener) {
    // Index 0 with ceiling 3 allows up to five attempts, 500 ms apart.
    executeRequest(AppContext.getContext(), "setAFKTime", data, requestListener, 0, 3, 500L);
  }

  public static void reportObsLog(final Bundle data, IRequestListener requestListener) {
    executeRequest(AppContext.getContext(), "reportObsLogRecord", data, requestListener, 1, 3, 1000L);
  }

  public static void queryConfig(final Bundle data, IRequestListener requestListener) {
    executeDefault(AppContext.getContext(), "queryConfigInfo", data, requestListener);
  }

  public static void queryServiceAlert(final Bundle data, IRequestListener requestListener) {
    executeDefault(AppContext.getContext(), "getServiceAlertInfo", data, requestListener);
  }

  public static void getUserPhoneIp(final Bundle data, IRequestListener requestListener) {
    executeDefault(AppContext.getContext(), "getUserPhoneIP", data, requestListener);
  }

  public static final void putBundle(final Bundle bundle) {
    // Stores the bundle through whichever request object PlayerRequests selects at this moment.
    PlayerRequests.getRequest().putBundle(bundle);
  }

  public static void executeDefault(Context context, String method, Bundle data,
      IRequestListener requestListener) {
    // A jobIndex of -1 turns off retrying, so maxCount 0 and the 1000 ms delay have no effect and
    // exactly one attempt is made.
    executeRequest(context, method, data, requestListener, -1, 0, 1000L);
  }

  // A jobIndex of -1 disables retrying; otherwise the request is repeated while
  // the response carries no data or fails, until jobIndex exceeds maxCount.
  public static void executeRequest(Context context, String method, Bundle data,
      IRequestListener requestListener, int jobIndex, int maxCount, long waitDelayTimeMs) {
    // This runs on the caller's thread before the task is queued, and again on each retry; data
    // must be non-null because getString is called on it here.
    Utils.setSecretKey(data.getString("secretKey"));
    new AsyncTask<Object, Object, String>() {
      @Override
      public String doInBackground(Object... params) {
        try {
          // The name must match a public IRequestV2 method taking (Context, Bundle); a wrong name
          // throws NoSuchMethodException, which takes the catch path and is retried like any other
          // failure when retrying is on.
          Method methodImpl = IRequestV2.class.getMethod(
              method, Context.class, Bundle.class);
          Logs.info(
              "HttpRequester",
              String.format(
                  "execute method is %s  loopCount is %s " +
                      "maxLoopCount is %s  onceWait  is %s",
                  methodImpl.getName(), jobIndex, maxCount, waitDelayTimeMs));

          // The target is resolved on every attempt, so a retry may run against a different
          // request object if the player type or renewal flag changed in the meantime.
          String result = (String) methodImpl.invoke(
              PlayerRequests.getRequest(), context, data);

          if (!TextUtils.isEmpty(result)) {
            JSONObject jsonObject = new JSONObject(result);
            String dataValue = jsonObject.optString("data");
            // optString gives an empty string for a missing key and the text null for a JSON null,
            // so both count as no data. Example: with jobIndex 3 and maxCount 3, one more attempt
            // is queued at index 4; at index 4 the check fails and the response is returned as is.
            if ((TextUtils.isEmpty(dataValue) || "null".equals(dataValue)) &&
                -1 != jobIndex &&
                jobIndex <= maxCount) {
              int loop = jobIndex + 1;
              // The wait happens on this background thread before the next attempt is queued as a
              // new AsyncTask.
              Thread.sleep(waitDelayTimeMs);
              Logs.info("HttpRequester", String.format(
                  "method  %s loop start count is %s maxCount is %s", method, loop, maxCount));
              retryExecute(context, method, data, requestListener, loop, maxCount, waitDelayTimeMs);
              // Returning null makes this task's onPostExecute stop at its empty check, so only
              // the last attempt in the chain reports to the listener.
              return null;
            }
          }
          // A non-empty result whose data is still missing after the last retry is returned here
          // and delivered through onSuccess; an empty result is returned too, but onPostExecute
          // drops it without calling the listener.
          return result;
        } catch (Exception exception) {
          exception.printStackTrace();
          // Failures, including JSON parsing errors from the success path above, follow the same
          // index rule as empty data.
          if (-1 != jobIndex && jobIndex <= maxCount) {
            final int loop = jobIndex + 1;
            try {
              Thread.sleep(waitDelayTimeMs);
            } catch (Exception e) {
              e.printStackTrace();
            }
            Logs.info(
                "HttpRequester",
                String.format(" Exception method  %s loop start count is %s maxCount is %s",
                    method, loop, maxCount));
            retryExecute(context, method, data, requestListener, loop, maxCount, waitDelayTimeMs);
            return null;
          }
          Throwable throwableCause = exception;
          JSONObject response = new JSONObject();
          try {
            // Reflection wraps exceptions thrown by the invoked method in
            // InvocationTargetException; anything else, such as a lookup failure, is reported with
            // code -1 and its own message.
            if (!(exception instanceof InvocationTargetException)) {
              response.putOpt("code", -1);
              response.putOpt("message", exception.getMessage());
            } else {
              throwableCause = ((InvocationTargetException) exception).getTargetException();
              if (!(throwableCause instanceof AcsPlayerException)) {
                response.putOpt("code", -1);
                response.putOpt("message", throwableCause.getMessage());
              } else {
                // When the AcsPlayerException carries origin data, that text becomes the whole
                // error response; otherwise its code is used and the message comes from the
                // wrapper's cause, which is the same exception.
                String error = ((AcsPlayerException) throwableCause).getOriginData();
                if (TextUtils.isEmpty(error)) {
                  response.putOpt("code", ((AcsPlayerException) throwableCause).getCode());
                  response.putOpt("message", exception.getCause().getMessage());
                } else {
                  // If this text is not valid JSON, the constructor throws, the report below is
                  // skipped, and response stays the empty object created above, which is still
                  // sent to onError.
                  response = new JSONObject(error);
                }
              }
            }
            EventReporter.getInstance().report(data, "request " + method + " failed, code="
                + response.optInt("code") + ", message=" + response.optString("message"));
          } catch (Exception e) {
            e.printStackTrace();
          }
          // publishProgress hands the listener and the error JSON to onProgressUpdate on the main
          // thread, with the error text at index 1.
          publishProgress(requestListener, response.toString());
        }
        return null;
      }

      @Override
      public void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
        if (null != requestListener) {
          // Only values[1] is used; the listener is taken from the enclosing scope.
          requestListener.onError((String) values[1]);
        }
      }

      @Override
      public void onPostExecute(String result) {
        super.onPostExecute(result);
        // A null result comes from a task that queued a retry or already sent onError, so nothing
        // more is reported.
        if (TextUtils.isEmpty(result)) {
          Logs.info("HttpRequester", "onPostExecute result is null");
          return;
        }
        Logs.info("HttpRequester",
            String.format("method is %s request result is %s", method, result));
        if (null == requestListener) {
          Logs.info("HttpRequester",
              "onPostExecute requestListener is null");
          return;
        }
        requestListener.onSuccess(result);
      }
    }.execute();
  }

  public static void retryExecute(Context context, String method, Bundle data,
      IRequestListener requestListener, int jobIndex, int maxCount, long waitDelayTimeMs) {
    // Re-enters executeRequest with the advanced index, which creates a new AsyncTask and sets the
    // secret key again from the same bundle.
    executeRequest(context, method, data, requestListener, jobIndex, maxCount, waitDelayTimeMs);
  }
}
