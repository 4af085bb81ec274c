package com.sylerex.yhsw.db;

import com.sylerex.yhsw.userinfor.data.UserDataBean;

/**
 * Holds the logged-in user's profile for the whole process; null while nobody is logged in.
 */
public class MyUserData {

    private static MyUserData instance;

    private UserDataBean userben;

    private MyUserData() {
    }

    public static synchronized MyUserData getInstance() {
        if (instance == null) {
            instance = new MyUserData();
        }
        return instance;
    }

    public UserDataBean getUserben() {
        return userben;
    }

    public void setUserben(UserDataBean userben) {
        this.userben = userben;
    }
}
