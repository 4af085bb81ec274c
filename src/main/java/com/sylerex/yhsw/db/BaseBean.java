package com.sylerex.yhsw.db;

import java.util.List;

/**
 * A reply whose data is a list: {"code":10000,"msg":"...","data":[...]}.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
