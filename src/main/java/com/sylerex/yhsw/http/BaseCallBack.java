/*
 * Retrofit Callback base that can show a progress dialog while the request runs. It treats non-2xx
 * responses as failures and passes successful bodies to onHandleSuccess, which subclasses supply.
 * The dialog is shown inside the constructor, so the callback should be created on the UI thread
 * at the moment the call is enqueued. On failure the dialog is closed and, unless disabled, an
 * error toast appears.
 */
package com.sylerex.yhsw.http;

import android.content.Context;
import android.widget.TextView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.util.ProgressDialog;
import com.sylerex.yhsw.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 完成实体数据解析
 */
public abstract class BaseCallBack<T> implements Callback<T> {

    private Context mContext;
    private ProgressDialog mDialog;
    private Boolean showError = true;

    public BaseCallBack(Context context) {
        this(context, "正在加载...", true);
    }

    public BaseCallBack(Context context, String msg) {
        this(context, msg, true);
    }

    /**
     * A null msg means no dialog is created; the two shorter constructors always pass a message
     * and showError true.
     */
    public BaseCallBack(Context context, String msg, Boolean showError) {
        this.mContext = context;
        this.showError = showError;
        if (msg != null) {
            mDialog = new ProgressDialog(context);
            mDialog.show();
            ((TextView) mDialog.findViewById(R.id.tv_msg)).setText(msg);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            // HTTP error responses go through onFailure, so closing the dialog and showing the
            // toast happen in one place; onHandleSuccess is not called for them.
            onFailure(call, new HttpException(response));
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            // The dialog is closed before the subclass handler runs.
            mDialog.cancel();
        }
        // A successful response can still have a null body, for example when the server sends no
        // content, so handlers should accept null.
        onHandleSuccess(response.body());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        // showError false suppresses only the toast; the dialog is still closed above.
        if (showError) {
            ToastUtil.showToast(mContext,"网络异常，请稍后再试");
        }
    }

    /**
     * The loading dialog, or null when it was created without a message.
     */
    public ProgressDialog getmDialog() {
        return mDialog;
    }

    public abstract void onHandleSuccess(T data);

}
