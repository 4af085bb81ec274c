/*
 * Shows a list of users, each with a name, a head image loaded through Glide and a button whose
 * look follows the row's status: 0 gives the follow state, and any other value gives the unfollow
 * state. Tapping the button on a status-0 row sends a follow request at once. On any other row it
 * first asks for confirmation in a dialog and sends an unfollow request only from the positive
 * button. Both requests carry the row's uid and run on the io scheduler. When a reply's code is
 * 10000, the row's status is set to 1 or 0 and the whole list is redrawn; any other code shows a
 * tip.
 */
package com.sylerex.yhsw.userinfor.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liji.circleimageview.CircleImageView;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.http.UserApi;
import com.sylerex.yhsw.userinfor.data.MyFollowBean;
import com.sylerex.yhsw.util.ActivityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyfansAdapter extends RecyclerView.Adapter<MyfansAdapter.ViewHolder> {

    /**
     * The backing list. The constructor keeps the caller's reference, so AddData grows that same
     * list. A null list yields an item count of 0.
     */
    private List<MyFollowBean.DataBean.ResultsBean> mBean;
    private Context context;
    /**
     * One RxService is built per adapter from the constructor's context and reused by every follow
     * and unfollow request.
     */
    private RxService mRxService;
    public MyfansAdapter(List<MyFollowBean.DataBean.ResultsBean> mBean, Context context) {
        mRxService = new RxService(context);
        this.mBean = mBean;
        this.context = context;
    }

    /**
     * Appends a page to the end of the held list and redraws every row. The list given to the
     * constructor must not be null here, because addAll is called on it directly.
     */
    public void AddData(List<MyFollowBean.DataBean.ResultsBean> mBean) {
        this.mBean.addAll(mBean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.my_follow_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(mBean.get(position).getName());
        // error covers a failed load and fallback covers a null URL. Both show the mrhead image,
        // so a user without a head image still gets a picture.
        RequestOptions options = new RequestOptions().error(R.mipmap.mrhead).fallback(R.mipmap.mrhead);
        Glide.with(context).load(mBean.get(position).getHeadImg()).apply(options).into(holder.head);
        // Status 0 shows the label 关注 on the red background with the jia image. Any other status,
        // such as 1 after a successful follow, shows 取消关注 on the dark background with the gou
        // image. Both branches set all three views because a recycled holder keeps the look of its
        // previous row.
        if (mBean.get(position).getStatus()==0){
            holder.tx.setText("关注");
            holder.txll.setBackground(context.getResources().getDrawable(R.drawable.bg_red_pd_radius5));
            holder.add_im.setBackground(context.getResources().getDrawable(R.mipmap.jia));
        }else {
            holder.tx.setText("取消关注");
            holder.txll.setBackground(context.getResources().getDrawable(R.drawable.bg_dark_radius5));
            holder.add_im.setBackground(context.getResources().getDrawable(R.mipmap.gou));

        }
        // A new listener is set on every bind, replacing the one from the holder's earlier row,
        // and it captures the position this bind received.
        holder.txll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked row goes into a shared field. follow, unfollow and the dialog
                // listener read it when they send, so they act on whichever row was clicked last;
                // each reply then updates the row its request was sent for.
                posstion=position;
                // A status-0 row is followed without asking; unfollowing is the only action that
                // goes through a confirmation dialog.
                if (mBean.get(posstion).getStatus()==0){
                    follow();
                }else {
                    showAlter();
                }
            }
        });
    }
    private int  posstion;
    /**
     * Builds a two-button dialog titled 提示 that asks 确定取消关注?. setButton registers the positive
     * button and setButton2 the negative one, and both are routed to the shared listener below.
     */
    private void showAlter() {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定取消关注?");
        alertDialog.setButton("确定", listener);
        alertDialog.setButton2("取消", listener);
        alertDialog.show();
    }
    /**
     * Both dialog buttons share this listener and it tells them apart by which. Only
     * BUTTON_POSITIVE sends the unfollow for the row in posstion. The negative button and any
     * other value just let the dialog close.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:// "确定"按钮取消关注
                    unfollow();
                    break;
                case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
                    break;
                default:
                    break;
            }

         }
    };
    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (mBean == null) {
            return 0;
        } else {

            return mBean.size();
        }
    }

    /**
     * Looks up the five views of my_follow_item once per holder, so each bind only sets their
     * content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tx;
        ImageView add_im;
        LinearLayout txll;
        TextView name;
        CircleImageView head;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tx = itemView.findViewById(R.id.tx);
            add_im = itemView.findViewById(R.id.add_im);
            txll = itemView.findViewById(R.id.txll);
            name = itemView.findViewById(R.id.name);
            head = itemView.findViewById(R.id.head);
        }
    }
    /**
     * 关注
     */
    private void follow(){
        final MyFollowBean.DataBean.ResultsBean item = mBean.get(posstion);
        // The request carries only the uid of the user shown in the row.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", item.getUid());
        // createStringApi returns the raw reply text. The request runs on the io scheduler and the
        // reply is handled on the main thread, so the handler may touch views and call
        // notifyDataSetChanged.
        mRxService.createStringApi(UserApi.class)
                .follow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onHandleSuccess(String response) {
                        // The reply must be a JSON object with an integer code field. Only 10000
                        // sets status to 1, which the next bind turns into the 取消关注 look.
                        JsonObject asJsonObject = new JsonParser().parse(response).getAsJsonObject();
                        if (asJsonObject.get("code").getAsInt() == 10000){
                            item.setStatus(1);
                            notifyDataSetChanged();
                        }else {
                            // Any other code leaves the status at 0 and shows the fixed tip 网络异常
                            // rather than a message from the server.
                            ActivityUtil.showTip(context, "网络异常");
                        }
                    }
                });

    }

    /**
     *取消关注
     */
    private void unfollow(){
        final MyFollowBean.DataBean.ResultsBean item = mBean.get(posstion);
        Map<String, Object> map = new HashMap<>();
        map.put("uid", item.getUid());
        // Same flow as follow but through unfollow, with the same uid-only body and the same
        // threading.
        mRxService.createStringApi(UserApi.class)
                .unfollow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onHandleSuccess(String response) {
                        JsonObject asJsonObject = new JsonParser().parse(response).getAsJsonObject();
                        if (asJsonObject.get("code").getAsInt() == 10000){
                            // A code of 10000 resets status to 0, so the redraw puts the row back
                            // to the 关注 look.
                            item.setStatus(0);
                            notifyDataSetChanged();
                        }else {
                            ActivityUtil.showTip(context, "网络异常");
                        }
                    }
                });

    }
}
