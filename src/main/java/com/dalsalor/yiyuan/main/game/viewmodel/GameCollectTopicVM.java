/*
 * A view model that sends the topic-page HTTP requests and publishes each result to its own
 * LiveData field for the UI to observe. The requests cover liking comments and topics, paging
 * comments, deleting and posting comments, loading labels and per-label content. Each request
 * method builds a parameter map and disposes any still-running request stored under the same key
 * in subscriptionMap. It then subscribes with work on the io scheduler and results observed on the
 * main thread, and stores the new handle under that key. Share info is fetched through ShareUtil
 * instead.
 */
package com.dalsalor.yiyuan.main.game.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.vm.BaseVM;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.bean.details.CommentIdBean;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.bean.details.TopicLikeBean;
import com.dalsalor.yiyuan.main.game.GsonContentListBeanDeserializer;
import com.dalsalor.yiyuan.manager.ImgUploadManager;
import com.dalsalor.yiyuan.utils.ShareUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import app.base.core.api.listener.gson.GameTopicListType;
import app.core.logic.web.ApiResponse2;
import app.core.logic.web.ErrorCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

public class GameCollectTopicVM extends BaseVM<GameTopicBean> {
    /**
     * Receives the label list from loadSubjectLabels, but only when the reply code is 0; other
     * codes and errors go to that call's ErrorCallback instead.
     */
    public MutableLiveData<GameTopicBean> gameTopicLiveData = new MutableLiveData<>();

    /**
     * 栏目贴列表数据
     */
    public MutableLiveData<BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>>> labelContentLiveData = new MutableLiveData<>();

    /**
     * 评论列表数据
     */
    public MutableLiveData<TopicCommentBean> commentListLiveData = new MutableLiveData<>();

    /**
     * 点赞状态
     */
    public MutableLiveData<TopicLikeBean> subjectPraiseLiveData = new MutableLiveData<>();

    /**
     * 点赞状态
     */
    public MutableLiveData<TopicLikeBean> subjectLikeLiveData = new MutableLiveData<>();

    /**
     * 评论添加回调
     */
    public MutableLiveData<BaseDataModel<CommentIdBean>> commentAddLiveData  = new MutableLiveData<>();

    /**
     * 评论删除回调
     */
    public MutableLiveData<ApiResponse2> commentDeleteLiveData = new MutableLiveData<>();

    /**
     * 分享
     */
    public MutableLiveData<ShareInfoResult> shareInfoLiveData = new MutableLiveData<>();

    /**
     * Both values are copied into the loadSubjectComments request each time it runs, and nothing
     * in this class changes them, so the caller must advance pageNo between pages.
     */
    public int pageNo = 1;
    public int pageSize = 1;


    /**
     * 点赞评论
     */
    public void praiseComment(int commentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);

        // At most one praise request stays live: a pending one is disposed before the new one
        // starts, so its result is never posted.
        Disposable disposable = subscriptionMap.get("comment/praise");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = BTApp.getInstances().getHttpServer().commentPraise(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                    // Setting the entry to null once the request finishes means the next call
                    // finds nothing to dispose.
                    subscriptionMap.put("comment/praise", null);
                    if (model != null) {
                        subjectLikeLiveData.postValue(model);
                    }
                }, throwable -> {
                    subscriptionMap.put("comment/praise", null);
                    // On error a placeholder with code -1 and Data("", -1) is posted, so observers
                    // still receive a value and can tell it apart from a reply by its code.
                    TopicLikeBean model = new TopicLikeBean(new TopicLikeBean.Data("",-1));
                    model.setCode(-1);
                    subjectLikeLiveData.postValue(model);
                });
        // The handle is kept under the same key so the next call can dispose it; a handle that has
        // already finished is skipped by the isDisposed check.
        subscriptionMap.put("comment/praise", disposable);
    }

    /**
     * 点赞话题
     */
    public void praiseSubject(String subjectId) {
        Map<String, Object> params = new HashMap<>();
        params.put("subjectid", subjectId);

        Disposable disposable = subscriptionMap.get("subjectfront/praise");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = BTApp.getInstances().getHttpServer().subjectPraise(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                    subscriptionMap.put("subjectfront/praise", null);
                    if (model != null) {
                        // Topic likes go to subjectPraiseLiveData while comment likes go to
                        // subjectLikeLiveData, so one observer cannot confuse the two replies.
                        subjectPraiseLiveData.postValue(model);
                    }
                }, throwable -> {
                    subscriptionMap.put("subjectfront/praise", null);
                    TopicLikeBean model = new TopicLikeBean(new TopicLikeBean.Data("",-1));
                    model.setCode(-1);
                    subjectPraiseLiveData.postValue(model);
                });
        subscriptionMap.put("subjectfront/praise", disposable);
    }

    /**
     * 加载评论
     */
    public void loadSubjectComments(String gameId) {
        Map<String, Object> params = new HashMap<>();
        params.put("objId", gameId);
        // objType 1 is also sent by addOrUpdateComment, so comments posted there belong to the
        // list loaded here.
        params.put("objType", 1);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        Disposable disposable = subscriptionMap.get("comment/getsubjectcomment");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = BTApp.getInstances().getHttpServer().getSubjectComment(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                    subscriptionMap.put("comment/getsubjectcomment", null);
                    if (model != null) {
                        commentListLiveData.postValue(model);
                    }
                }, throwable -> {
                    subscriptionMap.put("comment/getsubjectcomment", null);
                    // setValue is allowed here because observeOn delivers the error on the main
                    // thread; an empty TopicCommentBean lets the observer end its loading state.
                    commentListLiveData.setValue(new TopicCommentBean());
                });
        subscriptionMap.put("comment/getsubjectcomment", disposable);
    }

    /**
     * Deletes one comment and posts the reply to commentDeleteLiveData; on failure it posts an
     * ApiResponse2 with code -1, so observers still get a value.
     */
    public void deleteComment(int commentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        Disposable disposable = subscriptionMap.get("comment/deletecomment");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = BTApp.getInstances().getHttpServer().deleteComment(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                    subscriptionMap.put("comment/deletecomment", null);
                    if (model != null) {
                        commentDeleteLiveData.postValue(model);
                    }
                }, throwable -> {
                    subscriptionMap.put("comment/deletecomment", null);
                    ApiResponse2 model = new ApiResponse2();
                    model.setCode(-1);
                    commentDeleteLiveData.postValue(model);
                });
        subscriptionMap.put("comment/deletecomment", disposable);
    }
    
    public void fetchShareGroup(String id,int objType) {
        // Hands shareInfoLiveData to ShareUtil to fill; no handle is kept in subscriptionMap, so
        // this class does not cancel repeated calls.
        ShareUtil.Companion.getInstanceHolder().fetchShareGroupInfo(id,objType,shareInfoLiveData);
    }
    
    /**
     * Unlike the other loaders, this one posts nothing on failure. A non-zero code sends the
     * reply's message to callback, and an exception sends its toString. If callback is null,
     * failures pass silently.
     */
    public void loadSubjectLabels(ErrorCallback<String> callback, String subjectId) {
        Map<String, Object> params = new HashMap<>();
        params.put("subjectId", subjectId);
        Disposable disposable = subscriptionMap.get("subjectfront/getSubjectLabelList");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = BTApp.getInstances().getHttpServer().getSubjectLabelList(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                    subscriptionMap.put("subjectfront/getSubjectLabelList", null);
                    if (model != null) {
                        if (model.getCode() == 0) {
                            gameTopicLiveData.postValue(model);
                        } else {
                            if (callback != null) {
                                callback.showErrorMsg(model.getMessage());
                            }
                        }
                    }
                }, throwable -> {
                    // The error path leaves the finished handle in subscriptionMap; the next
                    // call's isDisposed check skips it.
                    if (callback != null) {
                        callback.showErrorMsg(throwable.toString());
                    }
                });
        subscriptionMap.put("subjectfront/getSubjectLabelList", disposable);
    }


    public void loadSubjectLabelContents(String subjectId, String subjectLabelId) {
        Map<String, Object> params = new HashMap<>();
        params.put("subjectId", subjectId);
        // When subjectLabelId is null the key is left out, so the request carries only subjectId.
        if (subjectLabelId != null) {
            params.put("subjectLabelId", subjectLabelId);
        }
        Disposable disposable = subscriptionMap.get("subjectfront/getSubjectLabelContentList");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = BTApp.getInstances().getHttpServer().getSubjectLabelContentList(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map((Response<ResponseBody> response) -> {
                    ResponseBody body = response.body();
                    // If body() is null or the JSON does not parse, the exception reaches the
                    // error handler below, which posts BaseDataModel.onFail().
                    String json = body.string();
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(GameTopicBean.DataBeanX.ContentListBean.class, new GsonContentListBeanDeserializer())
                            .create();
                    BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>> model = gson.fromJson(json, new GameTopicListType(this).getType());
                    return model;
                })
                .subscribe(model -> {
                    subscriptionMap.put("subjectfront/getSubjectLabelContentList", null);
                    // Every outcome posts something. A successful model is posted as is, an
                    // unsuccessful one becomes onFail with its message, and a null model becomes a
                    // bare onFail().
                    if (model != null && model.isSuccess()) {
                        labelContentLiveData.postValue(model);
                    } else {
                        if (model != null) {
                            labelContentLiveData.postValue(BaseDataModel.onFail(model.getMessage()));
                        } else {
                            labelContentLiveData.postValue(BaseDataModel.onFail());
                        }
                    }
                }, throwable -> {
                    // As in loadSubjectLabels, the finished handle is not cleared from
                    // subscriptionMap on error.
                    labelContentLiveData.postValue(BaseDataModel.onFail());
                });
        subscriptionMap.put("subjectfront/getSubjectLabelContentList", disposable);
    }

    /**
     * The only request here sent with setPostParams. Comments attach to objId with objType 1, the
     * same pair that loadSubjectComments reads.
     */
    public void addOrUpdateComment(String comment,String gameId, List<String> picList) {
        Map<String, Object> params = new HashMap<>();
        params.put("objType", 1);
        params.put("objId", gameId);
        params.put("comment", comment);
        // ImgUploadManager joins the picture URLs into a single string, because the request
        // carries picList as one parameter.
        String picListStr = ImgUploadManager.Companion.getInstance().joinImageUrls(picList);
        params.put("picList", picListStr);

        Disposable disposable = subscriptionMap.get("comment/addorupdatecomment");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = BTApp.getInstances().getHttpServer().addOrUpdateComment(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                    subscriptionMap.put("comment/addorupdatecomment", null);
                    if (model != null) {
                        commentAddLiveData.postValue(model);
                    }
                }, throwable -> {
                    subscriptionMap.put("comment/addorupdatecomment", null);
                    // On failure it posts a BaseDataModel with code -1 and no data, so the UI can
                    // tell a failed post from a reply.
                    BaseDataModel<CommentIdBean> baseDataModel = new BaseDataModel<CommentIdBean>();
                    baseDataModel.setCode(-1);
                    commentAddLiveData.postValue(baseDataModel);
                });
        subscriptionMap.put("comment/addorupdatecomment", disposable);

    }
}
