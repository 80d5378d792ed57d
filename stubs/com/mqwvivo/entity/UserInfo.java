// Stand-in for the channel SDK's user entity (the SDK is not part of this project).
package com.mqwvivo.entity;

public class UserInfo {
    private String uid;
    private boolean stopCreateRole;
    private String stopCreateTime;

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public boolean isStopCreateRole() {
        return stopCreateRole;
    }

    public void setStopCreateRole(boolean stopCreateRole) {
        this.stopCreateRole = stopCreateRole;
    }

    public String getStopCreateTime() {
        return stopCreateTime;
    }

    public void setStopCreateTime(String stopCreateTime) {
        this.stopCreateTime = stopCreateTime;
    }
}
