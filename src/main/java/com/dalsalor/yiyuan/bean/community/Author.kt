package com.dalsalor.yiyuan.bean.community

data class Author(
    var frameImg: String = "",
    var nickName: String = "",
    var vIcon: String = "",
    var userIcon: String = ""
) {
    // METHOD showVIcon: ItemCommunityArticleBindingImpl.java:313: articleInfoAuthorShowVIcon = articleInfoAuthor.showVIcon();
    // METHOD showFrameImg: ItemCommunityArticleBindingImpl.java:317: articleInfoAuthorShowFrameImg = articleInfoAuthor.showFrameImg();
}
