/*
 * Holds the int codes for the kinds of content a comment can be about.
 */
package com.brivivia.android.data.net.request;

public class CommentType {
    /** 游戏评价 */
    public static final int TYPE_GAME = 1;
    /** 攻略评论 */
    public static final int TYPE_STRATEGY = 2;
}
