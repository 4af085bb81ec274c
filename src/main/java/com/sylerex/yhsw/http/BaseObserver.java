/*
 * RxJava Observer counterpart of BaseCallBack. It shows an optional progress dialog at
 * construction and closes it when the stream ends with onError or onComplete. Each emitted item is
 * passed to onHandleSuccess. While items keep arriving the dialog stays open; it closes only when
 * the stream terminates.
 */
package com.sylerex.yhsw.http;

import android.content.Context;
import android.widget.TextView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.util.ProgressDialog;
import com.sylerex.yhsw.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    private Context mContext;
    private ProgressDialog mDialog;
    private Boolean showError = true;

    public BaseObserver(Context context) {
        this(context, "正在加载...", true);
    }

    public BaseObserver(Context context, String msg) {
        this(context, msg, true);
    }

    /**
     * A null msg means no dialog; the shorter constructors always pass a message and showError
     * true.
     */
    public BaseObserver(Context context, String msg, Boolean showError) {
        this.mContext = context;
        this.showError = showError;
        if (msg != null) {
            mDialog = new ProgressDialog(context);
            mDialog.show();
            ((TextView) mDialog.findViewById(R.id.tv_msg)).setText(msg);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T data) {
        // Called once per emitted item; the dialog stays visible until onComplete or onError.
        onHandleSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        // With showError false, errors are silent apart from closing the dialog.
        if (showError) {
            ToastUtil.showToast(mContext,"网络异常，请稍后再试");
        }
    }

    @Override
    public void onComplete() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    public abstract void onHandleSuccess(T response);
}
