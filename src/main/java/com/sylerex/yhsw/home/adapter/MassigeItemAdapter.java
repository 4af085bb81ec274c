/*
 * Shows a list of message records in a RecyclerView and shapes each row by its message type. On
 * each bind the row's optional views are hidden first, then the switch on message type reveals and
 * fills the ones that type uses. Taps are routed by type as well. The avatar opens a user profile,
 * the row or its content block opens a complaint, system-message or web page screen, and the reply
 * view hands the row position to the listener registered through setmAdapterListeners. Opening a
 * row from some of these taps sets its read status to 1 and rebinds every row, which hides its
 * unread dot.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liji.circleimageview.CircleImageView;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BrigeWebViewActivity;
import com.sylerex.yhsw.db.MassigeListBean;
import com.sylerex.yhsw.home.activity.SystemMessageActivity;
import com.sylerex.yhsw.ui.GlideRoundTransform;
import com.sylerex.yhsw.userinfor.activity.ComplaintDetailsActivity;
import com.sylerex.yhsw.userinfor.activity.UserInfoActivityActivity;

import java.util.List;

public class MassigeItemAdapter extends RecyclerView.Adapter<MassigeItemAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list by reference, so AddList and setReadStatus change the caller's list
     * too; AddList needs it to be non-null and modifiable.
     */
    private List<MassigeListBean.DataBean.ResultsBean> mBean;

    public MassigeItemAdapter(List<MassigeListBean.DataBean.ResultsBean> data, Context context) {
        this.mBean=data;
        this.context = context;

    }

    /**
     * Appends the page to the end of the list and redraws every row, not just the new ones.
     */
    public void AddList(List<MassigeListBean.DataBean.ResultsBean> data) {
        mBean.addAll(data);
        notifyDataSetChanged();

    }
    private AdapterListeners mAdapterListeners;
    //回调接口
    public interface AdapterListeners {
        /**
         * This adapter never calls this method.
         */
        public void adapterItemClick(String id);
        /**
         * Receives the position of the row whose reply view was tapped, as it was when that row
         * was bound.
         */
        public void CommentItemClick(int position);
    }

    //回调方法
    public void setmAdapterListeners(AdapterListeners mAdapterListeners) {
        this.mAdapterListeners = mAdapterListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself, while the
        // parent still supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.massige_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int posstion) {
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
        if(mBean.get(posstion).getAccount()!=null){
            holder.name.setText(""+mBean.get(posstion).getAccount().getNickName());
        }else {
            holder.name.setText("");
        }
        // A read status of exactly 1 hides the unread dot; any other value, such as 0, shows it.
        if(mBean.get(posstion).getReadStatus()==1){
            holder.dian.setVisibility(View.GONE);
        }else {
            holder.dian.setVisibility(View.VISIBLE);
        }
        // Holders are recycled, so every optional view is reset here; otherwise a view shown for a
        // type 3 row would stay visible when the holder is reused for a type 1 row.
        holder.reason_tx.setVisibility(View.VISIBLE);
        holder.qxg.setVisibility(View.GONE);
        holder.img.setVisibility(View.GONE);
        holder.reason_content.setVisibility(View.GONE);
        holder.content.setVisibility(View.GONE);
        holder.content_ll.setVisibility(View.GONE);
        holder.hf.setVisibility(View.GONE);
        holder.tis.setText(mBean.get(posstion).getTitle());
        if(mBean.get(posstion).getAccount()!=null){
            holder.name.setText(mBean.get(posstion).getAccount().getNickName());
        }
        holder.time.setText(mBean.get(posstion).getShortTime());
        holder.content.setText(mBean.get(posstion).getContent());
        holder.reason_tx.setText(mBean.get(posstion).getAppearReason());
        // Only a null URL hides the image; an empty URL still leaves the view visible.
        if( mBean.get(posstion).getImgUrl()!=null){
            holder.img.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(mBean.get(posstion).getImgUrl())
                    .into(holder.img);
        }else {
            holder.img.setVisibility(View.GONE);
        }
        // The listener captures the position from this bind. Types below 99 do nothing, and types
        // 99 and up read the account's user id, so those rows need a non-null account.
        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBean.get(posstion).getMessageType()<99){
                    return;
                }
                Intent intent = new Intent(context, UserInfoActivityActivity.class);
                Bundle bundle = new Bundle();
                // For example a type 100 row from user 57 sends type 0 and userid "57" inside the
                // "bun" bundle.
                bundle.putInt("type", 0);
                bundle.putString("userid","" +mBean.get(posstion).getAccount().getUserId());
                intent.putExtra("bun", bundle);
                context.startActivity(intent);
            }
        });
        // Strictly greater than 99. A type 99 row therefore shows the system icon, yet a tap on
        // its avatar still opens a profile.
        if (mBean.get(posstion).getMessageType() > 99) {
            Glide.with(context)
                    .load(mBean.get(posstion).getAccount().getProfileImageUrl())
                    .error(R.mipmap.mrhead)
                    .into(holder.head);
        }else {
            Glide.with(context)
                    .load(R.mipmap.xitong)
                    .error(R.mipmap.xitong)
                    .into(holder.head);
        }
        // show the extra views that belong to each message type
        switch (mBean.get(posstion).getMessageType()) {
            // Types not listed in the switch keep the reset state, in which only reason_tx is
            // visible among the optional views.
            case 1:

                holder.reason_tx.setText(mBean.get(posstion).getAppearReason());
                break;
            case 2:
                holder.reason_tx.setText(mBean.get(posstion).getAppearReason());
                holder.qxg.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.reason_tx.setText(mBean.get(posstion).getAppearReason());
                holder.content.setVisibility(View.VISIBLE);
                holder.content_ll.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.reason_content.setVisibility(View.VISIBLE);
                holder.reason_content.setText(mBean.get(posstion).getContent());
                break;
            // Types 4, 5 and 6 put the message content in reason_content rather than in content.
            case 5:
                holder.reason_content.setVisibility(View.VISIBLE);
                holder.reason_content.setText(mBean.get(posstion).getContent());
                break;
            case 6:
                holder.reason_content.setVisibility(View.VISIBLE);
                holder.reason_content.setText(mBean.get(posstion).getContent());
                break;
            case 7:
                holder.reason_tx.setText("" + mBean.get(posstion).getAppearReason());

                break;
            // A type 8 row shows the title where the nickname goes, the content as its reason, and
            // an empty title line.
            case 8:
                holder.reason_tx.setText(mBean.get(posstion).getContent());
                holder.name.setText(""+mBean.get(posstion).getTitle());
                holder.tis.setText("");
                break;
            case 9:
                holder.content.setVisibility(View.VISIBLE);
                holder.content_ll.setVisibility(View.VISIBLE);
                break;
            case 10:
                holder.reason_tx.setText(mBean.get(posstion).getAppearReason());
                holder.reason_content.setVisibility(View.VISIBLE);
                holder.reason_content.setText(mBean.get(posstion).getContent());
                break;
            // Only types 100 and 101 show the reply view, so only those rows can reach
            // CommentItemClick.
            case 100:
                holder.content.setVisibility(View.VISIBLE);
                holder.content_ll.setVisibility(View.VISIBLE);
                holder.hf.setVisibility( View.VISIBLE);
                break;
            case 101:
                holder.content.setVisibility(View.VISIBLE);
                holder.content_ll.setVisibility(View.VISIBLE);
                holder.hf.setVisibility( View.VISIBLE);
                break;
            // Types 102, 104 and 105 hide the reason line and show the content block without a
            // reply view.
            case 102:
                holder.reason_tx.setVisibility(View.GONE);
                holder.content.setVisibility(View.VISIBLE);
                holder.content_ll.setVisibility(View.VISIBLE);
                holder.hf.setVisibility( View.GONE);
                break;
            case 103:
                holder.reason_tx.setVisibility(View.GONE);
                break;
            case 104:
                holder.reason_tx.setVisibility(View.GONE);
                holder.content.setVisibility(View.VISIBLE);
                holder.content_ll.setVisibility(View.VISIBLE);
                holder.hf.setVisibility( View.GONE);

                break;
            case 105:
                holder.reason_tx.setVisibility(View.GONE);
                holder.content.setVisibility(View.VISIBLE);
                holder.content_ll.setVisibility(View.VISIBLE);
                holder.hf.setVisibility( View.GONE);
                break;
        }
        // Calls the listener without a null check, so a listener must be registered before a type
        // 100 or 101 row's reply view is tapped.
        holder.hf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapterListeners.CommentItemClick(posstion);
            }
        });
        // Type 10 rows get no new listener on the content block; their taps go through the row
        // click below.
        if(mBean.get(posstion).getMessageType()!=10) {
            holder.content_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The read flag is set before the web page opens, so the dot is already gone
                    // when the user returns.
                    mBean.get(posstion).setReadStatus(1);
                    notifyDataSetChanged();
                    starWeb(posstion);
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 4, 6 and 10 open complaint details keyed by complainId, type 8 opens the
                // system message keyed by linkId, and type 9 opens the web page without setting
                // read status. Every other type ignores the row tap.
                if (mBean.get(posstion).getMessageType() == 4 || mBean.get(posstion).getMessageType() == 6|| mBean.get(posstion).getMessageType() ==10) {
                    mBean.get(posstion).setReadStatus(1);
                    notifyDataSetChanged();
                    Intent intent = new Intent(context, ComplaintDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", mBean.get(posstion).getComplainId());
                    intent.putExtra("bun", bundle);
                    context.startActivity(intent);
                } else if (mBean.get(posstion).getMessageType() == 8) {
                    mBean.get(posstion).setReadStatus(1);
                    notifyDataSetChanged();
                    Intent intent = new Intent(context, SystemMessageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", mBean.get(posstion).getLinkId());
                    intent.putExtra("bun", bundle);
                    context.startActivity(intent);
                } else if (mBean.get(posstion).getMessageType() == 9) {
                    starWeb(posstion);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null list binds no rows.
        if (mBean == null) {
            return 0;
        } else {
            return mBean.size();
        }
    }

    /**
     * Looks up each child view once per inflated row, so rebinding does not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, time,tis,reason_tx,qxg,content ,reason_content,hf;
        ImageView img,dian;
        LinearLayout content_ll;
        CircleImageView head;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
            tis = view.findViewById(R.id.tis);
            reason_tx = view.findViewById(R.id.reason_tx);
            qxg= view.findViewById(R.id.qxg);
            content= view.findViewById(R.id.content);
            reason_content= view.findViewById(R.id.reason_content);
            hf= view.findViewById(R.id.hf);
            img= view.findViewById(R.id.img);
            dian= view.findViewById(R.id.dian);
            content_ll= view.findViewById(R.id.content_ll);
            head = view.findViewById(R.id.head);
        }
    }
    /**
     * Both extras go out as strings in the "bun" bundle. For example linkId 42 with linkType 3
     * sends "42" and "3".
     */
    private void starWeb(int position) {
        Intent intent = new Intent(context, BrigeWebViewActivity.class);
        Bundle bundle_out = new Bundle();
        bundle_out.putString("id", ""+mBean.get(position).getLinkId());
        bundle_out.putString("type", ""+mBean.get(position).getLinkType());
        intent.putExtra("bun", bundle_out);
        context.startActivity(intent);
    }
}
