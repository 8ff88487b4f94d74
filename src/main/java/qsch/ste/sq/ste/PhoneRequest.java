/*
 * Default-player request that, after the base class fills the stream bundle, caches that bundle in
 * LicenseCache under a non-empty userPhoneId; recycle does nothing.
 */
package qsch.ste.sq.ste;

import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.request.IRequestV2;

import org.json.JSONObject;

import client.player.license.cache.LicenseCache;

public class PhoneRequest extends IRequestV2 {

  @Override
  public void assembleStreamBundle(Bundle data, JSONObject streamInfo) {
    super.assembleStreamBundle(data, streamInfo);
    final String userPhoneId = data.getString("userPhoneId", "");
    if (!TextUtils.isEmpty(userPhoneId)) {
      LicenseCache.getInstance().putLicense(userPhoneId, data);
    }
  }

  @Override
  public void recycle() {}
}
