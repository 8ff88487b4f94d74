/*
 * Process-wide holder for the logged-in user's UserInfoBean and BaseInfoBean, reached through a
 * lazily created singleton.
 */
package com.game.sdk.utils;

import com.game.sdk.SDKAppService;
import com.game.sdk.bean.BaseInfoBean;
import com.game.sdk.bean.UserInfoBean;

public class UserLoginUtils {


    public static UserLoginUtils userLoginUtils = null;

    public static UserLoginUtils getInstance() {
        //为了解决多线程编程时的同步问题，使用双重检查加锁
        if (userLoginUtils == null) {
            //为了防止userLoginUtils==null时多线程创建多个对象,所以这里使用同步块
            //每次只允许一个线程进入,执行里面的代码;
            //其它线程等待代码执行完毕才能走里面的代码
            synchronized (UserLoginUtils.class) {
                if (userLoginUtils == null) {
                    userLoginUtils = new UserLoginUtils();
                }
            }
        }
        return userLoginUtils;
    }

    public UserInfoBean userInfoBean = null;
    public BaseInfoBean baseInfoBean = null;

    public BaseInfoBean getBaseInfoBean() {
        return baseInfoBean;
    }

    public void setBaseInfoBean(BaseInfoBean baseInfoBean) {
        this.baseInfoBean = baseInfoBean;
        // Besides storing the bean, this raises SDKAppService.baseInfoSave, even when the bean is
        // null; setUserInfoBean sets no such flag.
        SDKAppService.baseInfoSave = true;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

}
