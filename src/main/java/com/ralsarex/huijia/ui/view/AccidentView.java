/*
 * A picker for accident categories. Three buttons switch one horizontal RecyclerView between three
 * AccidentAdapter instances, built with categories 0, 1 and 2, and a text line shows the current
 * adapter's detail. init inflates the layout, wires the buttons and adapters, and starts with the
 * first category selected. A button click updates the selected state of all three buttons, swaps
 * the current adapter and refreshes the detail. An item click inside an adapter only refreshes the
 * detail. reload forwards to whichever adapter is current.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.adapter.AccidentAdapter;

public class AccidentView extends RelativeLayout {
    private View contentView; // 自定义view inflate的view
    private AccidentButtonView doublingButton;
    private AccidentButtonView tailgatingButton;
    private AccidentButtonView otherButton;

    private TextView detailText;

    private RecyclerView recyclerView;

    private AccidentAdapter doublingAdapter;
    private AccidentAdapter tailgatingAdapter;
    private AccidentAdapter otherAdapter;
    /**
     * This always points to one of the three adapters above. It stays null when init returns early
     * in edit mode.
     */
    private AccidentAdapter currentAdapter;

    public AccidentView(Context context) {
        super(context);
        init(context);
    }

    public AccidentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AccidentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * updateDetailText is called after the swap so that the text always belongs to the adapter now
     * shown.
     */
    private void updateRecyclerView() {
        recyclerView.setAdapter(currentAdapter);
        updateDetailText();
    }

    private void updateDetailText() {
        String detail = currentAdapter.getDetail();
        // TextUtils.isEmpty is true for both null and "". In either case the text is made
        // INVISIBLE, which keeps its space, rather than GONE.
        if (TextUtils.isEmpty(detail)) {
            detailText.setVisibility(View.INVISIBLE);
        } else {
            detailText.setVisibility(View.VISIBLE);
            detailText.setText(detail);
        }
    }

    /**
     * All three adapters share this listener. It re-reads only the current adapter's detail,
     * whichever adapter reported the click.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            updateDetailText();
        }
    };

    View.OnClickListener buttonClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views with any other id fall through the switch and change nothing.
            switch (v.getId()) {
                case R.id.accident_doubling: // 双重事故
                    // Each case sets all three selected states so that exactly one button appears
                    // selected.
                    doublingButton.setSelected(true);
                    tailgatingButton.setSelected(false);
                    otherButton.setSelected(false);
                    currentAdapter = doublingAdapter;
                    updateRecyclerView();
                    break;
                case R.id.accident_tailgating: // 尾随事故
                    doublingButton.setSelected(false);
                    tailgatingButton.setSelected(true);
                    otherButton.setSelected(false);
                    currentAdapter = tailgatingAdapter;
                    updateRecyclerView();
                    break;
                case R.id.accident_other: // 其他事故
                    doublingButton.setSelected(false);
                    tailgatingButton.setSelected(false);
                    otherButton.setSelected(true);
                    currentAdapter = otherAdapter;
                    updateRecyclerView();
                    break;
            }
        }
    };

    void init(Context context) {
        // In the layout editor nothing is inflated and every field stays null.
        if (isInEditMode()) {
            return;
        }
        // The layout is inflated without a parent, so the root's layout_ attributes in the XML are
        // dropped. addView at the end gives the root this RelativeLayout's default layout
        // parameters.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.accident_view, null, false);

        doublingButton = (AccidentButtonView) contentView.findViewById(R.id.accident_doubling);
        tailgatingButton = (AccidentButtonView) contentView.findViewById(R.id.accident_tailgating);
        otherButton = (AccidentButtonView) contentView.findViewById(R.id.accident_other);

        detailText = (TextView) contentView.findViewById(R.id.accident_detail);

        doublingButton.setText(R.string.accident_doubling);
        tailgatingButton.setText(R.string.accident_tailgating);
        otherButton.setText(R.string.accident_other);

        // This matches the doublingAdapter chosen as current below.
        doublingButton.setSelected(true);

        doublingButton.setOnClickListener(buttonClickListener);
        tailgatingButton.setOnClickListener(buttonClickListener);
        otherButton.setOnClickListener(buttonClickListener);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.accident_recylerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // 0: 双重事故, 1: 尾随事故, 2: 其他事故
        doublingAdapter = new AccidentAdapter(0, itemClickListener);
        tailgatingAdapter = new AccidentAdapter(1, itemClickListener);
        otherAdapter = new AccidentAdapter(2, itemClickListener);

        currentAdapter = doublingAdapter;

        // This must follow the creation of the adapters, because updateDetailText reads
        // currentAdapter.
        updateRecyclerView();

        addView(contentView);
    }

    /**
     * Only the category on screen is reloaded; the other two adapters are left untouched.
     */
    public void reload() {
        currentAdapter.reload();
    }
}
