/*
 * Backs the order comment screen: it uploads chosen photos and returns their server paths, submits
 * the comment, loads the order detail, finishes the order and queries its boolean result. The view
 * gets uploaded paths through showUploadedImages, separately from submitComment, which sends a
 * ready-made UserOrderCommentDTO. Every request is queued on fuserApi, and results reach
 * OrderCommentView only while a view is held.
 */
package com.ralsarex.smxc.ui.presenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.event.MeicheshiOperateEvent;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.ImageCompressor;
import com.ralsarex.huijia.util.JsonHelper;
import com.ralsarex.smxc.bean.UserOrderCommentDTO;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class OrderCommentPresenter extends BasePresenter<OrderCommentPresenter.OrderCommentView> {
    public interface OrderCommentView extends ContextProvider{ //订单评论视图接口
        void showUploadedImages(ArrayList<String> stringArrayList); //展示上传的图片的接口方法
        void showOrderDetail(SmxcOrderDetailVO smxcOrderDetailVO); //展示订单详情接口方法
        void showResult(boolean result); //展示查询结果的接口方法
        void onOrderFinished(); //订单完成的接口方法
        void onCommentSubmitted(); // 提交评论的接口方法
    }

    public void submitComment(UserOrderCommentDTO dto) {   //提交评论操作
        Call<Empty> emptyCall = fuserApi.submitOrderComment(dto);   //call为提交评论的请求
        emptyCall.enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) { //当提交成功时
                // Unlike finishOrder, this also needs a non-null response body before reporting
                // success.
                if (view != null && empty != null) {
                    view.onCommentSubmitted();   //对应显示的评论提交接口方法
                }
            }
        });
    }

    public void loadOrderDetail(String orderId) {  //加载订单详情
        Call<SmxcOrderDetailVO> smxcOrderDetailVOCall = fuserApi.getOrderDetail(orderId);
        smxcOrderDetailVOCall.enqueue(new ApiCallback<SmxcOrderDetailVO>(context()) {
            @Override
            public void onSuccess(SmxcOrderDetailVO smxcOrderDetailVO) { //当call成功时
                if(view != null) {
                    if (smxcOrderDetailVO != null) {
                        view.showOrderDetail(smxcOrderDetailVO);
                    }
                }
            }
        });
    }

    public void uploadImages(ArrayList<String> imagePathList) { //上传多张图片操作
        // Map keys are unique, so two paths whose files share a name collapse into one part, the
        // later path replacing the earlier one.
        final Map<String, RequestBody> filePartMap = new HashMap<>();  //以多部分请求文件为key，请求正文为value的映射
        // imagePathList must not be null; an empty list falls through to the no-image toast below.
        for (String imagePath : imagePathList) {
            File file = new File(imagePath);
            if (file.exists()) {  //只上传存在的文件
                // Each existing file is compressed through ImageCompressor with 800 and 800 and
                // sent as an image/jpeg body.
                RequestBody rb = RequestBody.create(MediaType.parse("image/jpeg"),ImageCompressor.compressImage(imagePath, 800, 800));  //创建统一媒体类型，并压缩图片大小
                // The key closes the quoted part name and appends a filename attribute. When it is
                // placed inside name="..." as a multipart part name, /sd/a.jpg yields
                // name="files"; filename="a.jpg", so every part shares the name files.
                filePartMap.put("files\"; filename=\"" + file.getName(), rb);  //将部分添加进来
            }
        }
        // No request is made when none of the paths exist; the toast asks the user to choose
        // again.
        if (filePartMap.size() == 0) {
            AndroidUtils.showToast("没有选中的图片，请重新操作");
            return;
        }

        Call<JsonArray> jsonArrayCall = fuserApi.uploadCommentImages(filePartMap);  //上传文件的call
        jsonArrayCall.enqueue(new ApiCallback<JsonArray>(context()) {
            @Override
            public void onSuccess(JsonArray jsonArray) {   //存在上传图片的地址列表时
                if (view != null && jsonArray != null) {
                    Gson gson = new Gson();
                    // A TypeToken is needed because the generic ArrayList<String> type is erased
                    // at runtime; a body of ["u1","u2"] becomes a two-element list.
                    ArrayList<String> images = gson.fromJson(jsonArray, new TypeToken<ArrayList<String>>(){}.getType());  //存在jsonArray转换成images的图片路径
                    view.showUploadedImages(images);
                }
            }
        });
    }

    public void finishOrder(String orderId) { //完成订单
        Call<Empty> emptyCall = fuserApi.finishOrder(orderId);
        emptyCall.enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                if (view != null) {
                    view.onOrderFinished();
                    EventBus.getDefault().post(new MeicheshiOperateEvent(0));
                }
            }
        });
    }

    public void checkCommentResult(String orderId) { //根据订单id查询结果
        Call<JsonObject> jsonObjectCall = fuserApi.getOrderResult(orderId); //返回的JsonObject中result为布尔值
        jsonObjectCall.enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                if (view != null && jsonObject != null) {
                    boolean result = JsonHelper.getBoolean(jsonObject, "result");
                    view.showResult(result);
                }
            }
        });
    }

}
