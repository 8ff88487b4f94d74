/*
 * Declares a view model whose state is a page of nullable search results.
 */
package com.dalsalor.yiyuan.main.search.viewmodel

import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.search.SearchBean

class HotGameViewModel : BaseVM<PageData<SearchBean?>>()
