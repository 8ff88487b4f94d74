package com.dalsalor.yiyuan.app;

/**
 * The distribution channels the app knows; AppSetup reports which one this build belongs to.
 */
public interface IChannel {

    enum Chnnel {
        yy
    }
}
