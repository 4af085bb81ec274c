/*
 * Shows a list of strings in a RecyclerView using two row layouts: position 6 gets the second
 * layout and every other position gets the first. getItemViewType picks the layout from the
 * position, and onCreateViewHolder inflates that layout and wraps it in its holder class.
 * onBindViewHolder then writes the string at that position into the text view that the holder
 * carries. The item count is the size of the list passed in, so that list must not be null.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.R;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> titles;
    private Context mContext;
    private LayoutInflater mInflater;

    public RecyclerViewAdapter(Context context, List<String> titles) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        // View type codes are ItemType ordinals (ITEM1 is 0, ITEM2 is 1), the same values
        // getItemViewType returns.
        if(viewtype==ItemType.ITEM1.ordinal()){
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_item,parent,false);
            return new RecyclerViewHolder1(view);

        }else if(viewtype==ItemType.ITEM2.ordinal()){
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.home_hor_two,parent,false);
            return new RecyclerViewHolder2(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The adapter keeps the caller's list itself, so the text for each position is read from
        // that list at bind time.
        String data = titles.get(position);
        // The holder's class, set by onCreateViewHolder, decides which text view receives the
        // string.
        if(holder instanceof RecyclerViewHolder1){
            ((RecyclerViewHolder1)holder).textView.setText(data);
        }else if(holder instanceof RecyclerViewHolder2){
            ((RecyclerViewHolder2)holder).tx2.setText(data);
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public  int getItemViewType(int position){
        // Example: with 10 titles, positions 0–5 and 7–9 use follow_item and position 6 uses
        // home_hor_two; with 6 titles or fewer the second layout never appears.
        if(position!=6){
            return ItemType.ITEM1.ordinal();
        }else{
            return ItemType.ITEM2.ordinal();
        }

    }
    public  static  class  RecyclerViewHolder1 extends  RecyclerView.ViewHolder{

        ImageView imageView;
        TextView textView;

        public RecyclerViewHolder1(View itemView) {
            super(itemView);
            // Finds the text view inside the inflated follow_item row; onBindViewHolder writes
            // into it.
            textView=itemView.findViewById(R.id.name);
        }
    }
    public  static  class  RecyclerViewHolder2 extends  RecyclerView.ViewHolder{

        TextView  tx2;

        public RecyclerViewHolder2(View itemView) {
            super(itemView);
            // Finds the single text view inside the home_hor_two row.
            tx2=itemView.findViewById(R.id.tx2);
        }
    }


    public  enum ItemType{
        ITEM1 , ITEM2

    }
}
