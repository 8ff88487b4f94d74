package com.dralato.release.boxlibrary.coreBox.net.utils;

import android.util.SparseArray;

import com.dralato.release.boxlibrary.coreBox.net.bean.BoxBaseInfoBean;

/**
 * The base info of each game, one holder per game id.
 */
public class GetBaseInfoUtils {
    private static final SparseArray<GetBaseInfoUtils> INSTANCES = new SparseArray<>();

    private volatile BoxBaseInfoBean boxBaseInfo;

    public static GetBaseInfoUtils getInstance(int gameId) {
        synchronized (INSTANCES) {
            GetBaseInfoUtils utils = INSTANCES.get(gameId);
            if (utils == null) {
                utils = new GetBaseInfoUtils();
                INSTANCES.put(gameId, utils);
            }
            return utils;
        }
    }

    public BoxBaseInfoBean getBoxBaseInfo() {
        return boxBaseInfo;
    }

    public void setBoxBaseInfo(BoxBaseInfoBean boxBaseInfo) {
        this.boxBaseInfo = boxBaseInfo;
    }
}
