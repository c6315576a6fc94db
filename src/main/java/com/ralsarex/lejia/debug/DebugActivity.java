/*
 * Runs a test screen that sends REST requests for a pet record with id 11 and writes the outcome
 * into resultText. onCreate sets the layout, then bindButtons wires five buttons to onClick, which
 * picks add, query, update, delete or image upload. Add and update serialize a Pet with fastjson
 * into a JSON body parsed by PetAddParser, and report back to this activity through its
 * RequestCallback methods. Query and delete pass their own callback objects, and upload runs a
 * PetUploadTask through TaskManager.
 */
package com.ralsarex.lejia.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.task.TaskManager;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.debug.requestbean.Pet;
import com.ralsarex.lejia.bean.debug.responsebean.ResMessage;
import com.ralsarex.lejia.debug.dataparser.PetAddParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.HashMap;

public class DebugActivity extends VehicleActivity implements
        View.OnClickListener, RequestCallback<ResMessage> {

    RequestCallback<ResMessage> responseCallback = new ResponseCallback(this); 

    TextView resultText;

    /**
     * Also fetches resultText, which every result handler writes to, so no request may be sent
     * before this runs.
     */
    private void bindButtons() {
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_query).setOnClickListener(this);
        findViewById(R.id.btn_update).setOnClickListener(this);
        findViewById(R.id.btn_del).setOnClickListener(this);
        findViewById(R.id.btn_uploadimg).setOnClickListener(this);
        
        resultText = (TextView) findViewById(R.id.tv_result);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("测试页面中的 坑的RESTful的CRUD操作");
    }
    private TextView titleText;
    /**
     * Maps the four known RequestError codes to fixed messages; for example, PARSE_ERROR shows the
     * data-format text, and any other code gets the generic failure text.
     */
    private void showErrorMessage(int errorCode) {
        switch (errorCode) {
        case RequestError.NETWORK_UNAVAILABLE:
            resultText.setText("没网络...，请检查下网络设置吧");
            break;
        case RequestError.INVALID_REQUEST:
            resultText.setText("传参不对呢");
            break;
        case RequestError.SERVER_ERROR:
            resultText.setText("平台响应出什么问题了...");
            break;
        case RequestError.PARSE_ERROR:
            resultText.setText("平台数据格式不对或解析时出问题了...");
            break;
        default:
            resultText.setText("请求失败，可能是,,,,,");
            break;
        }
    }

    private void setTestLayout() {
        setContentView(R.layout.test_net_interface);
    }

    private void uploadImage() {
        HashMap<String, String> requestParams = new HashMap<String, String>();
        // This is the only parameter sent with the upload.
        requestParams.put("additionalMetadata", "ddddddddd");
        PetAddParser parser = new PetAddParser();
        Request<ResMessage> request = new Request<ResMessage>();
        request.setUrl("http://petstore.swagger.wordnik.com/api/user/pictures");
        // Upload uses METHOD_GET and CONTENT_MULTIPART. Add and update use CONTENT_JSON with a
        // JSON body; query and delete set no content type.
        request.setRequestType(Request.METHOD_GET);
        request.setContentType(Request.CONTENT_MULTIPART);
        request.setParams(requestParams);
        request.setParser(parser);

        // The request is not executed directly: it goes into a PetUploadTask, and TaskManager
        // executes an ImageUploadCallback that wraps that task.
        PetUploadTask task = new PetUploadTask(this, request);
        TaskManager.getInstance().execute(new ImageUploadCallback(this, task));
    }

    private void deletePet() {
        Request<ResMessage> request = new Request<ResMessage>();
        // Delete sends no body and sets no parser; the id 11 is part of the path, and the outcome
        // goes to an EvaluatesCallback.
        request.setUrl("http://petstore.swagger.wordnik.com/api/pet/11/evaluates");
        request.setRequestType(Request.METHOD_DELETE);
        RequestExecutor executor = new RequestExecutor(this);
        executor.execute(request, new EvaluatesCallback(this));
    }

    private void updatePet() {
        // Uses the same Pet id as addPet, so both send id 11; only the name text and the PUT
        // method differ.
        String petIfo = JSON.toJSONString(new Pet(11, "更新一条数据"));

        PetAddParser parser = new PetAddParser();
        Request<ResMessage> request = new Request<ResMessage>();
        request.setUrl("http://petstore.swagger.wordnik.com/api/pet");
        request.setRequestType(Request.METHOD_PUT);
        request.setContentType(Request.CONTENT_JSON);
        request.setBody(petIfo);
        request.setParser(parser);

        RequestExecutor executor = new RequestExecutor(this);
        // Passing this makes the activity's own RequestCallback methods receive the result.
        executor.execute(request, this);
    }

    private void queryPet() {
        Request<ResMessage> request = new Request<ResMessage>();
        request.setUrl("http://petstore.swagger.wordnik.com/api/pet/11");
        request.setRequestType(Request.METHOD_GET);

        // Query uses QueryRequestListener as its parser instead of PetAddParser, and it reports to
        // QueryResponseCallback rather than to this activity.
        request.setParser(new QueryRequestListener(this));
        RequestExecutor executor = new RequestExecutor(this);
        executor.execute(request, new QueryResponseCallback(this));
    }

    private void addPet() {
        String petIfo = JSON.toJSONString(new Pet(11, "新增一条数据"));

        PetAddParser parser = new PetAddParser();
        Request<ResMessage> request = new Request<ResMessage>();
        request.setUrl("http://petstore.swagger.wordnik.com/api/pet");
        request.setRequestType(Request.METHOD_POST);
        request.setContentType(Request.CONTENT_JSON);
        request.setBody(petIfo);
        request.setParser(parser);

        RequestExecutor executor = new RequestExecutor(this);
        executor.execute(request, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTestLayout must come before bindButtons, which looks up every view in that layout.
        setTestLayout();
        bindButtons();

    }

    @Override
    public void onSuccess(Request<ResMessage> request, Response<ResMessage> result) {
        ResMessage mess = result.getData();
        // The text shown is whatever ResMessage.toString returns for the parsed response, after a
        // success line.
        resultText.setText("操作成功\r\n 响应数据为：" + result.getData().toString() );
    }

    @Override
    public void onFailure(Request<ResMessage> request, RequestError error) {
    }

    @Override
    public void onParseError(Request<ResMessage> request) {
        // Called when parsing the response fails; the fixed text replaces any earlier result.
        resultText.setText("解析数据时，出问题了...");
    }

    @Override
    public void onError(Request<ResMessage> request, int errorCode) {
        // Delegates to showErrorMessage, so an unlisted code shows the generic failure text.
        showErrorMessage(errorCode);
    }

    @Override
    public void onClick(View v) {
        // Routes by button id only; any id not listed falls to the default branch and does
        // nothing.
        switch (v.getId()) {
        case R.id.btn_query:
            queryPet();
            break;
        case R.id.btn_add:
            addPet();
            break;
        case R.id.btn_update:
            updatePet();
            break;
        case R.id.btn_del:
            deletePet();
            break;
        case R.id.btn_uploadimg:
            uploadImage();
            break;
        default:
            break;
        }

    }

}
