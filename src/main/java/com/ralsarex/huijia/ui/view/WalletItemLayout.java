/*
 * Builds wallet rows at run time. Each addWalletItem call inflates my_wallet_item, fills in the
 * title and text, puts the click listener on the whole row and appends the row as the last child.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.huijia.R;

public class WalletItemLayout extends LinearLayout {


    public WalletItemLayout(Context context) {
        this(context, null);
    }

    public WalletItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    public void addWalletItem(boolean hideLine,int resId,String title,String content,OnClickListener listen) {
        // Inflated against this layout without attaching, so the row keeps the layout params from
        // its XML until addView.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.my_wallet_item,this,false);
        ImageView iv_wallet_icon = (ImageView) v.findViewById(R.id.iv_wallet_icon);
        TextView tv_wallet_title = (TextView) v.findViewById(R.id.tv_wallet_title);
        TextView tv_wallet_text = (TextView) v.findViewById(R.id.tv_wallet_text);
        View fvLine = v.findViewById(R.id.v_line);
        v.setOnClickListener(listen);
        iv_wallet_icon.setBackgroundResource(resId);
        iv_wallet_icon.setVisibility(View.GONE);
        tv_wallet_title.setText(title);
        tv_wallet_text.setText(content);
        // INVISIBLE rather than GONE keeps the line's space, so each row has the same height
        // whether or not its line shows.
        if(hideLine){
            fvLine.setVisibility(View.INVISIBLE);
        }else {
            fvLine.setVisibility(View.VISIBLE);
        }
        addView(v);
    }

}
