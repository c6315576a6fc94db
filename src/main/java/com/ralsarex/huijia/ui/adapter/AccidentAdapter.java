/*
 * Shows the shots to take for one accident type as a row of text cells and remembers which one was
 * tapped. The type picks one block of SHOTS at construction. Each cell shows the shot name, the
 * tapped cell turns red, and getDetail() returns that shot's instructions. A tap stores the
 * position, redraws every cell and then reports the position to the listener, so the listener can
 * read getDetail() right away.
 */
package com.ralsarex.huijia.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * 事故拍照指引：每种事故类型列出需要拍摄的画面，点中某一项后 {@link #getDetail()} 给出该画面的拍摄说明。
 */
public class AccidentAdapter extends RecyclerView.Adapter<AccidentAdapter.ViewHolder> {

    // 0: 双重事故, 1: 尾随事故, 2: 其他事故；每项为 {画面, 拍摄说明}
    private static final String[][][] SHOTS = {
            {{"前方全景", "站在两车前方，拍下两车位置与道路全貌"},
                    {"后方全景", "站在两车后方，拍下两车位置与道路标线"},
                    {"碰撞部位", "靠近拍摄两车接触的部位"},
                    {"对方车牌", "拍清对方车辆的车牌号"}},
            {{"前车尾部", "拍下前车尾部受损情况与车牌"},
                    {"后车车头", "拍下后车车头受损情况与车牌"},
                    {"侧方全景", "站在两车侧面，拍下两车间距与道路"}},
            {{"现场全景", "拍下车辆与周围环境"},
                    {"受损部位", "靠近拍摄车辆受损的部位"},
                    {"本车车牌", "拍清本车车牌号"}}};

    private final String[][] shots;
    private final AdapterView.OnItemClickListener listener;
    /**
     * Starts at -1, so no cell is red until the first tap.
     */
    private int selectedPosition = -1;

    public AccidentAdapter(int accidentType, AdapterView.OnItemClickListener listener) {
        // accidentType must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException
        // here.
        this.shots = SHOTS[accidentType];
        this.listener = listener;
    }

    /**
     * 选中画面的拍摄说明，未选中时为 null
     */
    public String getDetail() {
        return selectedPosition < 0 ? null : shots[selectedPosition][1];
    }

    /**
     * 拍完一张后刷新列表
     */
    public void reload() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.textView.setText(shots[position][0]);
        holder.textView.setTextColor(position == selectedPosition ? Color.parseColor("#de3547")
                : Color.parseColor("#333333"));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than at bind time, because the holder
                // may have been rebound to another row since.
                int position = holder.getAdapterPosition();
                selectedPosition = position;
                // A full refresh is needed so the previously red cell goes back to grey as well as
                // the new one turning red.
                notifyDataSetChanged();
                if (listener != null) {
                    // No AdapterView exists here, so parent is null and the position doubles as
                    // the id; listeners should use only the view, position or id.
                    listener.onItemClick(null, v, position, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shots.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }
}
