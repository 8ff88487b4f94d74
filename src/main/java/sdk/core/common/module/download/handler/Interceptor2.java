/*
 * Gate consulted in order by DownloadHandler.dispatch; returning false stops that dispatch before
 * process runs.
 */
package sdk.core.common.module.download.handler;

import com.dalsalor.common.db.entity.DownloadEntity;

public interface Interceptor2 {

    boolean intercept(DownloadEntity downloadEntity);
}
