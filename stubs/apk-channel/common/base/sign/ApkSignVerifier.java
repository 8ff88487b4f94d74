// Stand-in for the APK signature helper of the channel-payload library: tells whether an apk carries an APK Signature Scheme v2 block.
package common.base.sign;

import java.io.File;
import java.io.IOException;

import common.channel.apk.payload.ApkSigningBlock;

public final class ApkSignVerifier {
    private ApkSignVerifier() {
    }

    public static boolean isV2Signed(File apk) throws IOException {
        ApkSigningBlock block = ApkSigningBlock.read(apk);
        return block != null && block.get(ApkSigningBlock.V2_SIGNATURE_ID) != null;
    }
}
