/*
 * Shows the usage instructions of a wash card, passed in the starting intent, as one block of
 * text.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.WashcardCalcTimesInfoVO;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

public class WashCardInstructionActivity extends HuijiaActivity {
    @Bind(R.id.tv_instruction)
    TextView tv_instruction;

    private WashcardCalcTimesInfoVO washCardInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wash_card_instruction);

        // Reads the card from the extra key "data_object". With no card or no instructions the
        // method returns early, and the text view keeps its layout text.
        washCardInfo = (WashcardCalcTimesInfoVO) getIntent().getSerializableExtra("data_object");
        if (washCardInfo == null
                || CollectionUtils.isArrayEmpty(washCardInfo.getInstructions())) {
            return;
        }

        // Appends each instruction after a header line, each followed by a newline. For example,
        // ["a","b"] gives "使用说明：\na\nb\n".
        StringBuffer buffer = new StringBuffer("使用说明：\n");
        String[] instructions = washCardInfo.getInstructions();
        for (String instruction : instructions) {
            buffer.append(instruction).append("\n");
        }
        tv_instruction.setText(buffer.toString());
    }
}
