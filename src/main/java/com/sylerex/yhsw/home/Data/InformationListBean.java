package com.sylerex.yhsw.home.Data;

/**
 * One finance news item, the element of BaseBean<InformationListBean>.
 */
public class InformationListBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
