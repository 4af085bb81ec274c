/*
 * Plain holder of three strings filled through setters; with no constructor of its own, a new
 * instance starts with all three null.
 */
package com.sylerex.yhsw.db;

/**
 * An expert card: name, position and avatar address.
 */
public class HomeAuthentic {

    private String name;
    private String position;
    private String avatar;

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
