/*
 * Action is set once, never changed.
 */
package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK: a command result, its action code naming its kind.
 */
public class GTCmdMessage {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
