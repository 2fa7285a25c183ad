/*
 * Holds a lock-screen timestamp as an int, which is reachable both through the public field and
 * through its getter and setter.
 */
package com.dradatro.cargocome.owner.droid.model.login;

/**
 * 锁屏时间戳
 */
public class TimeStamp {
    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int timeStamp;
}
