package com.sylerex.yhsw.db;

/**
 * Reply of HomeApi.noReadCount. No screen reads it, so it has no members.
 */
public class NoReadCountBean {
}
