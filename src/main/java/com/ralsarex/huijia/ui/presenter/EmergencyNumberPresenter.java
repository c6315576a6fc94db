/*
 * Fetches roadside-assistance groups and turns each one into an AssistanceCategory for
 * EmergencyNumberView. Each group yields a new header VO that holds only its type and item name,
 * followed by the group's own VOs in server order. The finished list goes to the view in one call.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AssistanceCategory;
import com.ralsarex.huijia.bean.CrmRoadsideAssistanceVO;
import com.ralsarex.huijia.bean.CrmRoadsideAssistanceVOPage;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

/**
 * 应急救援电话：每个救援类型成为一组，组头取该类型的名称。
 */
public class EmergencyNumberPresenter extends BasePresenter<EmergencyNumberPresenter.EmergencyNumberView> {

    public void loadData() {
        appApi.getRoadsideAssistances().enqueue(
                new ApiCallback<ArrayList<CrmRoadsideAssistanceVOPage>>(context()) {
                    @Override
                    public void onSuccess(ArrayList<CrmRoadsideAssistanceVOPage> groups) {
                        // If the page is gone or the body is null, nothing is shown and the view
                        // gets no call at all.
                        if (view == null || groups == null) {
                            return;
                        }
                        ArrayList<AssistanceCategory> categories = new ArrayList<>();
                        for (CrmRoadsideAssistanceVOPage group : groups) {
                            CrmRoadsideAssistanceVO header = new CrmRoadsideAssistanceVO();
                            header.setAssistanceType(group.getAssistanceType());
                            header.setItemName(group.getItemName());
                            AssistanceCategory category = new AssistanceCategory(header);
                            // A group with no VO list still becomes a category that holds only its
                            // header.
                            if (group.getCrmRoadsideAssistanceVOs() != null) {
                                for (CrmRoadsideAssistanceVO item : group.getCrmRoadsideAssistanceVOs()) {
                                    category.addItem(item);
                                }
                            }
                            categories.add(category);
                        }
                        // This call is made even when the list is empty, so the view receives an
                        // empty list when the server returns no groups.
                        view.showCategories(categories);
                    }
                });
    }

    public interface EmergencyNumberView extends ContextProvider {
        void showCategories(ArrayList<AssistanceCategory> list);
    }
}
