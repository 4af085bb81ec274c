/*
 * Feeds a RecyclerView of tax topic cards. The row count comes from the size of the string list
 * passed in, while each row's background colour, title and subtitle are fixed by its position.
 * Tapping a row opens CircleDetailActivity with that position passed as the topic type, so the
 * detail screen receives the same number that chose the row's text here.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.activity.CircleDetailActivity;

import java.util.List;

public class FinanceCircleAdapter extends RecyclerView.Adapter<FinanceCircleAdapter.ViewHolder> {
    /**
     * Only the size of this list is used; this adapter does not read its strings.
     */
    private List<String>mBean;
    private Context context;

    public FinanceCircleAdapter(List<String> mBean, Context context) {
        this.mBean = mBean;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false applies the RecyclerView's layout
        // parameters and leaves attaching the row to the RecyclerView.
        View v= LayoutInflater.from(context).inflate(R.layout.finance_circle_item2,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions 0 to 5 each set a background colour and both texts, one tax topic per
        // position; for example, position 1 gives the value added tax card.
        if (position==0){
            holder.ll.setBackgroundColor(Color.parseColor("#F9F9EB"));
            holder.tx1.setText("个人所得税");
            holder.tx2.setText("正确对待个税");
        }else if (position==1){
            holder.ll.setBackgroundColor(Color.parseColor("#E8F6FB"));
            holder.tx1.setText("增值税");
            holder.tx2.setText("正确对待增值税");
        }else if (position==2){
            holder.ll.setBackgroundColor(Color.parseColor("#FBEBFB"));
            holder.tx1.setText("企业所得税");
            holder.tx2.setText("正确对待企业所得税");
        }else if (position==3){
            holder.ll.setBackgroundColor(Color.parseColor("#FFF2E5"));
            holder.tx1.setText("土地增值税");
            holder.tx2.setText("正确对待企土地增值税");
        }else if (position==4){
            holder.ll.setBackgroundColor(Color.parseColor("#FBE8E8"));
            holder.tx1.setText("印花税");
            holder.tx2.setText("正确对待印花税");
        }else if (position==5){
            holder.ll.setBackgroundColor(Color.parseColor("#E8FBF4"));
            holder.tx1.setText("房产税");
            holder.tx2.setText("正确对待房产税");
        }


        // A new listener is attached on every bind and replaces the previous one, so a tap sends
        // the position this holder was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CircleDetailActivity.class);
                Bundle bundle=new Bundle();
                // The position goes under key type inside the bun bundle, the same nesting the
                // other screens use for their extras.
                bundle.putInt("type", position);
                intent.putExtra("bun", bundle);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty RecyclerView instead of a NullPointerException.
        if (mBean==null)return 0;
        return mBean.size();
    }

     /**
      * Looks up the four row views once per inflated row so that later binds reuse them; img is
      * found here but onBindViewHolder never sets it.
      */
     static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        ImageView img;
        TextView tx1;
        TextView tx2;
        public ViewHolder(View itemView) {
            super(itemView);
            ll=itemView.findViewById(R.id.ll);
            img=itemView.findViewById(R.id.img);
            tx1=itemView.findViewById(R.id.tx1);
            tx2=itemView.findViewById(R.id.tx2);
        }
    }

}
