/*
 * Shows a titleless SOS dialog with a message text, a phone field and an OK button, which onCreate
 * looks up from jiuyuan_sos_dialog. If the logged-in user has a non-blank phone, the phone field
 * starts filled with it. Callers show it with display(), then attach the OK listener, set the
 * message and read the phone back with getEditText. The view fields stay null until onCreate has
 * run, which Android does during the first show(), so setOnClickListener, setMessage and
 * getEditText belong after display().
 */
package com.ralsarex.lejia.jiuyuan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;

/**
 * 发起求救信号
 */
public class JiuYuanDialog extends Dialog{
	    private TextView sos_dialog_text;
	    private TextView sos_dialog_phone;
	    private Button sos_dialog_ok;
	    public JiuYuanDialog(Context context) {  
            super(context, R.style.dialog_tip);  
            // The no-title feature is requested here because window features must be set before
            // onCreate's setContentView adds content.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } 
        
    	 @Override  
         protected void onCreate(Bundle savedInstanceState) {  
              super.onCreate(savedInstanceState);  
              setContentView(R.layout.jiuyuan_sos_dialog);  
              
              sos_dialog_text = (TextView) findViewById(R.id.sos_dialog_text);  
              // The phone view is held as a TextView but is an EditText, so getEditText returns
              // whatever the user typed over the prefilled number.
              sos_dialog_phone = (EditText) findViewById(R.id.sos_dialog_phone);  
              sos_dialog_ok = (Button) findViewById(R.id.sos_dialog_ok);  
              // 填写所绑定手机号 (做一个判断,是否所绑定的手机号填写了)
              if(VehicleApp.getInstance().getLoginUser()!= null && !StringUtils.isBlank(VehicleApp.getInstance().getLoginUser().getPhone())){
            	  sos_dialog_phone.setText(VehicleApp.getInstance().getLoginUser().getPhone());
              }
              
         }  
    	 /**
    	  * 设置按钮监听器
    	  * @param listener
    	  */
       public void setOnClickListener(View.OnClickListener listener ){ 
    	   sos_dialog_ok.setOnClickListener(listener); 
       }
       
       /**
        * 显示弹出框
        */
       public void display(){
    	   this.show();
       }
       /**
        * 取消弹出框
        */
       public void unDisplay(){
    	   this.dismiss();
       }
       
       public void setMessage(String str){
    	   sos_dialog_text.setText(str);
       }
       
       public String getEditText(){
    	   return sos_dialog_phone.getText().toString();
       }
}
