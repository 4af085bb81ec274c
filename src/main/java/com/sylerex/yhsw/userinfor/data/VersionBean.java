package com.sylerex.yhsw.userinfor.data;

/**
 * Reply of HomeApi.getVersion. No screen reads it, so it has no members.
 */
public class VersionBean {
}
