/*
 * View model with no members of its own, typed to ApiResponse2 results.
 */
package com.dalsalor.yiyuan.main.home.viewmodel;

import com.dalsalor.yiyuan.base.vm.BaseVM;

import app.core.logic.web.ApiResponse2;

public class DownUploadViewModel extends BaseVM<ApiResponse2> {
}
