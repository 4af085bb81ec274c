/*
 * Shows a RecyclerView list of users with a follow/unfollow button, built from FindFriendBean
 * result items in a list shared with the caller. Each bind sets the button from the item's
 * focusSuccess flag and the constructor's type. An avatar tap is handed to the registered
 * AdapterListeners. A button tap first checks for a stored session key, then calls Focus or
 * unfocus. Both send the user id to HomeApi through RxService and, on a success code, flip
 * focusSuccess, rebind the list and post an up_fans MessageEvent on the default EventBus.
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylerex.yhsw.Login.LoginActivity;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.db.MessageEvent;
import com.sylerex.yhsw.home.Data.FindFriendBean;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.util.ActivityUtil;
import com.sylerex.yhsw.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyFollowAdapter extends RecyclerView.Adapter<MyFollowAdapter.ViewHolder>{
    /**
     * Held by reference: AddList and the follow calls change the caller's list and its items.
     */
    private  List<FindFriendBean.DataBean.ResultsBean> mBean;
    private Context context;
    /**
     * Only read for followed rows: type 1 shows the mutual-follow label, and any other value shows
     * the unfollow label.
     */
    int type;
    /**
     * Appends a further page of results and redraws every row.
     */
    public void AddList( List<FindFriendBean.DataBean.ResultsBean> list){
        mBean.addAll(list);
        notifyDataSetChanged();
    }
    private AdapterListeners mAdapterListeners;
    private RxService mRxService;
    public void setmAdapterListeners(AdapterListeners adapterListeners) {
        this.mAdapterListeners = adapterListeners;

    }

    public MyFollowAdapter(List<FindFriendBean.DataBean.ResultsBean> bean, Context context, int type) {
        this.mBean = bean;
        this.context=context;
        this.type=type;
        // Client factory shared by both follow requests.
        mRxService = new RxService(context);
    }

    public  interface AdapterListeners {  // 获取接口
        void adapterItemClick(String id);  // 点击头像时传出用户id

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_follow_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  int position) {
        holder.name.setText(mBean.get(position).getNickName());
        holder.qm.setText(mBean.get(position).getDescription());
        // Followed rows get the dark background and hide the add icon. Unfollowed rows show the
        // follow label on red with the add icon visible; the else-if tests the negation of the
        // same flag.
        if (mBean.get(position).getFocusSuccess()) {
            if (type==1){
                holder.tx.setText("相互关注");
            }
            else {
                holder.tx.setText("取消关注");
            }
            holder.txll.setBackground(context.getResources().getDrawable(R.drawable.bg_dark_radius5));
            holder.add_im.setVisibility(View.GONE);
        }
        else if (!mBean.get(position).getFocusSuccess()){
            holder.tx.setText("关注");
            holder.txll.setBackground(context.getResources().getDrawable(R.drawable.bg_red_pd_radius5));
            holder.add_im.setVisibility(View.VISIBLE);

        }
            Glide.with(context)
                .load(mBean.get(position).getProfileImageUrl())
                .thumbnail( 0.25f )
                .into(holder.ccimg);

        // setmAdapterListeners must have been called before an avatar is tapped; the click passes
        // only the user id out.
        holder.ccimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapterListeners.adapterItemClick(mBean.get(position).getUserId());
            }
        });
        holder.txll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored session key the tap opens the login screen instead of calling the
                // server.
                String sessionKey = SharedPreferenceUtil.getString(context,"sessionKey");
                if (sessionKey.isEmpty()) {
                    ActivityUtil.start(context, LoginActivity.class,false);
                }
                else {
                    // Followed rows unfollow and all others follow, so each successful tap flips
                    // focusSuccess once.
                    if(mBean.get(position).getFocusSuccess()){
                        unfocus(position);
                    }
                    else {
                        Focus(position);
                    }
                }
            }
        });

    }
    /**
     * Both dialog buttons use listener, whose onClick is empty, so either button just closes the
     * dialog.
     */
    private void showAlter() {  // 弹窗
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        AlertDialog build = dialog.create();
        build.setTitle("提示");
        build.setMessage("确定取消关注?");
        build.setButton("确定", listener);
        build.setButton2("取消", listener);
        build.show();

    }
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {

        }
    };

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mBean == null) {
            return 0;
        }
        return mBean.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tx;
        TextView qm;
        LinearLayout txll;
        ImageView add_im;
        TextView name;
        ImageView ccimg;
        public ViewHolder(@NonNull View view) {
            super(view);
            tx=view.findViewById(R.id.tx);
            qm=view.findViewById(R.id.qm);
            txll=view.findViewById(R.id.txll);
            add_im=view.findViewById(R.id.add_im);
            name=view.findViewById(R.id.name);
            ccimg=view.findViewById(R.id.head);
        }
    }
    private void Focus(int posstion) {

        // The request carries a map with one entry, focusId set to the row's user id.
        Map<String, Object> map = new HashMap<>();
         map.put("focusId",mBean.get(posstion).getUserId());
        // Runs on the io scheduler and delivers the result on the main thread, where the list is
        // redrawn.
        mRxService.createStringApi(HomeApi.class).Focus (map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onHandleSuccess( String json) {
                        JsonParser jp = new JsonParser(); //创建JsonParser
                        JsonObject root = jp.parse(json).getAsJsonObject(); //创建jsonObject对象
                        int code = root.get("code").getAsInt();
                        // Only code 10000 updates the row and shows the follow-success tip; any
                        // other code is ignored here.
                        if(code==10000){
                            ActivityUtil.showTip(context,"关注成功");
                            mBean.get(posstion).setFocusSuccess(true);
                            notifyDataSetChanged();
                            // Posted after the local flag changes, so any EventBus subscriber to
                            // up_fans sees the updated list state; unfocus posts the same event.
                            EventBus.getDefault().post(new MessageEvent("up_fans"));
                        }

                    }
                });

    }

    /**
     * Same map shape as Focus, sent to HomeApi.unfocus. Success clears focusSuccess, shows the
     * unfollowed tip, redraws the list and posts up_fans.
     */
    private void unfocus(int posstion) {
        Map<String, Object> map = new HashMap<>();
        map.put("focusId",mBean.get(posstion).getUserId());
        mRxService.createStringApi(HomeApi.class).unfocus (map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onHandleSuccess( String json) {
                        JsonParser jp = new JsonParser(); //创建JsonParser
                        JsonObject root = jp.parse(json).getAsJsonObject(); //创建jsonObject对象
                        int code = root.get("code").getAsInt();
                        if(code==10000){
                            ActivityUtil.showTip(context,"取消关注");
                            mBean.get(posstion).setFocusSuccess(false);
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new MessageEvent("up_fans"));
                        }

                    }
                });


    }
}
