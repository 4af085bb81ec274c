/*
 * Shows a RecyclerView list of users with a block/unblock button, built from FindFriendBean result
 * items held in a list shared with the caller. onBindViewHolder fills each row from its item and
 * wires two taps. The avatar opens UserInfoActivityActivity for that user. The button first checks
 * for a stored session key, then calls addBlack or unaddBlack. Those send the user id to HomeApi
 * through RxService and, on a success code, flip the item's unBlack flag and rebind the list, so
 * the button label follows the server's answer.
 */
package com.sylerex.yhsw.userinfor.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylerex.yhsw.Login.LoginActivity;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.Data.FindFriendBean;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.userinfor.activity.UserInfoActivityActivity;
import com.sylerex.yhsw.util.ActivityUtil;
import com.sylerex.yhsw.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyBackListAdapter extends RecyclerView.Adapter<MyBackListAdapter.ViewHolder>{
    /**
     * Held by reference, not copied: AddList appends into the caller's own list, and the block
     * calls change its items' unBlack flags in place.
     */
    private  List<FindFriendBean.DataBean.ResultsBean> mBean;
    private Context context;
    int type;
    /**
     * Appends a further page of results and redraws every row; an empty list only triggers a
     * redraw.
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

    public MyBackListAdapter(List<FindFriendBean.DataBean.ResultsBean> bean, Context context, int type) {
        this.mBean = bean;
        this.context=context;
        this.type=type;
        // One RxService per adapter, used by both block requests to build the HomeApi client.
        mRxService = new RxService(context);
    }

    public  interface AdapterListeners {  // 获取接口
        void adapterItemClick(String id);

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
        // Uses the same row layout as MyFollowAdapter, but the add icon is hidden on every row
        // here.
        holder.add_im.setVisibility(View.GONE);
        // unBlack true means the row offers blocking: dark background, the block label, and a tap
        // runs addBlack. false shows the red unblock button, and a tap runs unaddBlack.
        if(mBean.get(position).getUnBlack()){
            holder.tx.setText("    拉黑    ");
            holder.txll.setBackground(context.getResources().getDrawable(R.drawable.bg_dark_radius5));
        }
        else {
            holder.tx.setText("解除拉黑");
            holder.txll.setBackground(context.getResources().getDrawable(R.drawable.bg_red_pd_radius5));
        }
        Glide.with(context)
                .load(mBean.get(position).getProfileImageUrl())
                .thumbnail( 0.25f )
                .into(holder.ccimg);

        holder.ccimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,UserInfoActivityActivity.class);
                // Passes type 0 and the user id inside a Bundle stored under the extra key "bun".
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("userid", mBean.get(position).getUserId());
                intent.putExtra("bun",bundle);
                context.startActivity(intent);

            }
        });
        holder.txll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored session key the tap opens the login screen and no request is
                // sent.
                String sessionKey = SharedPreferenceUtil.getString(context,"sessionKey");
                if (sessionKey.isEmpty()) {
                    ActivityUtil.start(context, LoginActivity.class,false);
                }
                else {
                    // Picks the action opposite to the current flag, so each successful tap
                    // toggles it once. For example, unBlack false calls unaddBlack, whose success
                    // sets it to true.
                    if(!mBean.get(position).getUnBlack()){
                        unaddBlack(position);
                    }
                    else {
                        addBlack(position);
                    }
                }
            }
        });

    }
    /**
     * Both dialog buttons use listener, which takes no action, so either button only closes the
     * dialog.
     */
    private void showAlter() {  // 弹窗
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(context);
        android.app.AlertDialog build = dialog.create();
        build.setTitle("提示");
        build.setMessage("确定取消关注?");
        build.setButton("确定", listener);
        build.setButton2("取消", listener);
        build.show();

    }
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    };
    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an adapter built with null shows no rows.
        if (mBean == null) {
            return 0;
        }
        return mBean.size();
    }
    /**
     * Caches the row's views once per inflated row; ccimg is the view with id head.
     */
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

    private void addBlack(int posstion) {
        // The body is a one-element JSON array holding the user id, such as ["42"].
        List<String> list = new ArrayList<String>();
        list.add(mBean.get(posstion).getUserId());
        String jsonString= new Gson().toJson(list);
        // The request runs on the io scheduler and the callback on the Android main thread, where
        // notifyDataSetChanged must be called.
        mRxService.createStringApi(HomeApi.class).addBlack(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onHandleSuccess( String json) {
                        JsonParser jp = new JsonParser(); //创建JsonParser
                        JsonObject root = jp.parse(json).getAsJsonObject(); //创建jsonObject对象
                        // Only code 10000 changes state and shows the server's msg as a tip. Any
                        // other code leaves the row unchanged; failures are left to BaseObserver.
                        int code = root.get("code").getAsInt();
                        String msg = root.get("msg").getAsString();
                        if(code==10000){
                            ActivityUtil.showTip(context,msg);
                            // Sets unBlack to false and rebinds every row, so this row now shows
                            // the red unblock button.
                            mBean.get(posstion).setUnBlack(false);
                            notifyDataSetChanged();
                        }

                    }
                });

    }
    /**
     * Mirrors addBlack with the same one-id JSON array body, sent to HomeApi.deleteBlack. Success
     * sets unBlack back to true, so the row offers blocking again.
     */
    private void unaddBlack(int posstion) {
        List<String> list = new ArrayList<String>();
        list.add(mBean.get(posstion).getUserId());
        String jsonString= new Gson().toJson(list);
        mRxService.createStringApi(HomeApi.class).deleteBlack(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onHandleSuccess( String json) {
                        JsonParser jp = new JsonParser(); //创建JsonParser
                        JsonObject root = jp.parse(json).getAsJsonObject(); //创建jsonObject对象
                        int code = root.get("code").getAsInt();
                        String msg = root.get("msg").getAsString();
                        if(code==10000){
                            ActivityUtil.showTip(context,msg);
                            mBean.get(posstion).setUnBlack(true);
                            notifyDataSetChanged();
                        }

                    }
                });


    }
}
