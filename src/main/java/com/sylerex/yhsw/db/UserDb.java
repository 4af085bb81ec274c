/*
 * Holds a username and a password string as a LitePal model. Extending DataSupport lets LitePal
 * map instances to a table so they can be saved and queried.
 */
package com.sylerex.yhsw.db;

import org.litepal.crud.DataSupport;

public class UserDb extends DataSupport {

    private String Username;

    private String passwod;

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPasswod() {
        return passwod;
    }

    public void setPasswod(String passwod) {
        this.passwod = passwod;
    }
}
