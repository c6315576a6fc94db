/*
 * Shows a plain list of strings in a dialog. Tapping a row closes the dialog and then reports the
 * row's index to the listener.
 */
package com.ralsarex.huijia.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.NoTitleDialog;

import java.util.List;

/**
 * 列表选择对话框：点中一项即回调其位置并关闭。
 */
public class ListPickerDialog extends NoTitleDialog {

    private List<String> items;
    private OnItemSelectListener listener;

    public ListPickerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(getContext());
        listView.setBackgroundResource(R.drawable.shape_dialog_bg);
        // items is read only here, when the dialog is first created, so setItems has to be called
        // before the first show.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback, so it is already closing when the
                // listener runs. The index is the row's position in the list passed to setItems.
                dismiss();
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
        setContentView(listView);
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int index);
    }
}
