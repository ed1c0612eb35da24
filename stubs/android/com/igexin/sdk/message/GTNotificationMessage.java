package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK: a notification shown by the push service itself.
 */
public class GTNotificationMessage {
}
