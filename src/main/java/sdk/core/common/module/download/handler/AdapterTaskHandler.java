/*
 * Download handler whose process leaves the entity unchanged and returns true for every entity. A
 * dispatch through it therefore only runs the base class's listeners, interceptors and
 * notification check.
 */
package sdk.core.common.module.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.ADownloadAdapter;

import java.util.HashMap;
import java.util.Map;

public class AdapterTaskHandler extends DownloadHandler {


    public AdapterTaskHandler(Context context, ADownloadAdapter adapterDownloadAdapter) {
        super(context);

    }

    @Override
    public boolean process(DownloadEntity downloadEntity) {
        Map<String, Object> params = new HashMap<>();
        return true;
    }
}
