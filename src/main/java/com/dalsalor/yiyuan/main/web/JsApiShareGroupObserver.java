/*
 * Turns a fetched share-group result into one share action. The constructor captures the JsApi and
 * the page's share parameters, and the first value the LiveData delivers triggers the work. A null
 * result only shows a prompt. Otherwise a ShareBean is built from the captured values plus the
 * result and handed to ShareUtil, whose chosen share type is routed back into the JsApi.
 */
package com.dalsalor.yiyuan.main.web;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.bean.share.ShareBean;
import com.dalsalor.yiyuan.utils.ShareUtil;

public class JsApiShareGroupObserver implements Observer<ShareInfoResult> {
    public final /* synthetic */ JsApi this$0;
    public final /* synthetic */ int val$communityStatus;
    public final /* synthetic */ String val$communityUserid;
    public final /* synthetic */ int val$officialCommunity;
    public final /* synthetic */ MutableLiveData val$shareGroupInfoVM;
    public final /* synthetic */ String val$url;
    public final /* synthetic */ String val$id;
    public final /* synthetic */ int val$fromType;
    public final /* synthetic */ String val$circleId;
    public final /* synthetic */ String val$communityId;
    public final /* synthetic */ String val$gameId;

    public JsApiShareGroupObserver(JsApi jsApi, MutableLiveData shareGroupInfoVM, String url, String id, int fromType, String circleId, String communityId, String gameId, String communityUserid, int officialCommunity, int communityStatus) {
        this.this$0 = jsApi;
        this.val$shareGroupInfoVM = shareGroupInfoVM;
        this.val$url = url;
        this.val$id = id;
        this.val$fromType = fromType;
        this.val$circleId = circleId;
        this.val$communityId = communityId;
        this.val$gameId = gameId;
        this.val$communityUserid = communityUserid;
        this.val$officialCommunity = officialCommunity;
        this.val$communityStatus = communityStatus;
    }

    @Override
    public void onChanged(ShareInfoResult result) {
        // Removing the observer before anything else means it fires once, whether or not the
        // result is null.
        this.val$shareGroupInfoVM.removeObserver(this);
        if (result == null) {
            Prompt.show("");
        } else {
            // Every captured constructor value is copied into the bean, and the fetched result
            // becomes its share-group field.
            ShareBean shareBean = (new com.dalsalor.yiyuan.bean.share.ShareBean.Builder()).setUrl(this.val$url).setId(this.val$id).setFromType(this.val$fromType).setShareGroup(result).setCircleId(this.val$circleId).setCommunityId(this.val$communityId).setGameId(this.val$gameId).setCommunityUserid(this.val$communityUserid).setOfficialCommunity(this.val$officialCommunity).setCommunityStatus(this.val$communityStatus).build();
            // The cast requires the JsApi's activity to be an AppCompatActivity, or a
            // ClassCastException is thrown; the share type chosen by the user is passed to
            // JsApi.access$100.
            ShareUtil.Companion.getInstanceHolder().shareWithManagerCheck((AppCompatActivity)this.this$0.mActivity, shareBean, (shareType) -> JsApi.access$100(this.this$0, shareType));
        }
    }
}
