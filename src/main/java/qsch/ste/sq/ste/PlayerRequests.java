/*
 * Chooses which of four shared request objects serves calls. selectRequest picks an RTSA or a
 * default request by player type, and takes the token variant of either when
 * CloudAppCallbackDispatcher.Flags.renewalEnabled is set. getRequest applies this to the stored
 * playerType on every call, so changing the type or the flag redirects later calls without
 * reassigning anything. applyPlayerType stores the type and sets a matching PlayerBackend feature
 * value, while environment and project id go to static IRequest methods.
 */
package qsch.ste.sq.ste;

import android.content.Context;

import com.zallevan.client.api.CloudAppEnv;
import com.zallevan.client.player.CloudAppCallbackDispatcher;
import com.zallevan.client.player.PlayerType;
import com.zallevan.client.request.AcsClientTokenPlayerRequest;
import com.zallevan.client.request.IRequest;
import com.zallevan.client.request.IRequestV2;
import com.zallevan.client.request.RtsaClientTokenPlayerRequest;
import com.zallevan.client.request.RtsaPlayerRequest;

import qsch.for_.sq.sq.PlayerBackend;

public final class PlayerRequests {

  public static final PhoneRequest phoneRequest = new PhoneRequest();
  public static final AcsClientTokenPlayerRequest acsClientTokenRequest =
      new AcsClientTokenPlayerRequest();
  public static final RtsaPlayerRequest rtsaRequest = new RtsaPlayerRequest();
  public static final RtsaClientTokenPlayerRequest rtsaClientTokenRequest =
      new RtsaClientTokenPlayerRequest();
  /**
   * applyPlayerType writes this field; getRequest and isRtsaPlayer always read it.
   */
  public static PlayerType playerType = PlayerType.PLAYER_ACS;

  /**
   * Example: PLAYER_RTSA_V3 with renewal off yields rtsaRequest, and any non-RTSA type with
   * renewal on yields acsClientTokenRequest.
   */
  public static final IRequestV2 selectRequest(PlayerType playerType) {
    IRequestV2 request;
    switch (playerType) {
      case PLAYER_RTSA:
      case PLAYER_RTSA_V3:
        request = CloudAppCallbackDispatcher.Flags.renewalEnabled ?
            rtsaClientTokenRequest : rtsaRequest;
        break;
      default:
        request = CloudAppCallbackDispatcher.Flags.renewalEnabled ?
            acsClientTokenRequest : phoneRequest;
        break;
    }
    return request;
  }

  public static void applyPlayerType(PlayerType playerType) {
    PlayerRequests.playerType = playerType;
    switch (playerType) {
      case PLAYER_RTSA:
        PlayerBackend.setFeature(1);
        break;
      case PLAYER_RTSA_V3:
        PlayerBackend.setFeature(2);
        break;
      default:
        PlayerBackend.setFeature(0);
        break;
    }
  }

  public static PlayerType getPlayerType() {
    return playerType;
  }

  /**
   * A start whose request bundle has method "direct" is never retried (see RetryHelper).
   */
  public static boolean isRetryEnabled() {
    android.os.Bundle bundle = getRequest().getBundle();
    // A null bundle counts as enabled.
    return bundle == null || !"direct".equals(bundle.getString("method"));
  }

  public static boolean isRtsaPlayer() {
    return playerType == PlayerType.PLAYER_RTSA || playerType == PlayerType.PLAYER_RTSA_V3;
  }

  public static CloudAppEnv getEnv() {
    return IRequest.getCloudAppEnv();
  }

  public static void setEnv(CloudAppEnv env) {
    IRequest.setCloudAppEnv(env);
  }

  public static void setProjectId(String cid) {
    IRequest.setProjectId(cid);
  }

  public static void saveRequestBundle(Context context) {
    try {
      final IRequest request = getRequest();
      // Reads the selected request's bundle and stores it back through a second getRequest call,
      // which resolves the same object unless the type or flag changes in between; any exception
      // is only printed.
      getRequest().putBundle(request.getBundle());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static final IRequestV2 getRequest() {
    return PlayerRequests.selectRequest(playerType);
  }
}
