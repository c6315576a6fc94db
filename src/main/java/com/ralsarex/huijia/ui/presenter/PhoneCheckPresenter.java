/*
 * Asks the server whether a phone number is registered and sends the view to the registered or
 * unregistered screen, with the number and the result in a Bundle.
 */
package com.ralsarex.huijia.ui.presenter;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class PhoneCheckPresenter extends BasePresenter<PhoneCheckPresenter.PhoneCheckView> {
    public interface PhoneCheckView extends ContextProvider {
        void showRegistered(Bundle bundle);
        void showUnregistered(Bundle bundle);
        void onError();
    }

    public void checkPhoneRegistered(final String phone) {
        appApi.isPhoneRegistered(phone).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                // The answer is read from the phoneisRegistered field of the raw JSON response.
                Boolean registered = jsonObject.get("phoneisRegistered").getAsBoolean();
                Bundle bundle = new Bundle();
                // Whichever screen opens reads the phone under phone and the flag under status.
                bundle.putString("phone", phone);
                bundle.putBoolean("status", registered);
                if (view != null) {
                    if (registered) {
                        view.showRegistered(bundle);
                    } else {
                        view.showUnregistered(bundle);
                    }
                }
            }
        });
    }
}
