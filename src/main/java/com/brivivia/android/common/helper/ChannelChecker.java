/*
 * Answers channel questions by lowercasing the literal "BTGO" with Locale.ROOT and comparing the
 * result, "btgo", against fixed names. As written, isBtgo is therefore the only single-name check
 * that returns true. Of the composite checks, none includes isBtgo, so every one of them returns
 * false. The composite methods OR the single-name checks together. ThemeHelper builds its theme
 * and feature decisions on top of these results.
 */
package com.brivivia.android.common.helper;

import java.util.Locale;

public class ChannelChecker {
    /**
     * Ors eight single-name checks; lingwan and lingdiangame are left out here and added by
     * isExtendedChannel.
     */
    public static boolean isAnyNamedChannel() {
        return isQuwan() || isYinghe() || isYiqiwan() ||
                isSuqu() || isLingdianyizhe() ||
                isBthezi() || isZhekoushidai() || isBtgohezi();
    }

    /**
     * Matches either of two names, "quwan" or "quwan15".
     */
    public static boolean isQuwan() {
        // Locale.ROOT keeps case mapping independent of the device language, so the comparison
        // gives the same answer on every locale.
        return "BTGO".toLowerCase(Locale.ROOT).equals("quwan") ||
                "BTGO".toLowerCase(Locale.ROOT).equals("quwan15");
    }

    public static boolean isExtendedChannel() {
        return isAnyNamedChannel() || isLingwan() || isLingdiangame();
    }

    public static boolean isBtgo() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("btgo");
    }

    public static boolean isKhy() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("khy");
    }

    public static boolean isLingdiangame() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("lingdiangame");
    }

    public static boolean isLingwan() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("lingwan");
    }

    public static boolean isQuduo() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("quduo");
    }

    /**
     * Gives exactly the same result as isQuduo.
     */
    public static boolean isQuduoAlias() {
        return isQuduo();
    }

    public static boolean isSuqu() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("suqu");
    }

    public static boolean isBtgohezi() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("btgohezi");
    }

    public static boolean isBthezi() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("bthezi");
    }

    /**
     * Always false, whatever the channel string is.
     */
    public static boolean isNoChannel() {
        return false;
    }

    public static boolean isLingdianyizhe() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("lingdianyizhe");
    }

    public static boolean isYiqiwan() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("yiqiwan");
    }

    public static boolean isYinghe() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("yinghe");
    }

    public static boolean isZhekoushidai() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("zhekoushidai");
    }

    public static boolean isYouyo() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("youyo");
    }

    /**
     * True for either "youyo" or "khy".
     */
    public static boolean isYouyoOrKhy() {
        return isYouyo() || isKhy();
    }

    public static boolean isZhongzhong() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("zhongzhong");
    }

    /**
     * True for any of four names: zhongzhong, duoyu, zhongwan or lingdian.
     */
    public static boolean isZhongGroup() {
        return isZhongzhong() || isDuoyu() || isZhongwan() || isLingdian();
    }

    public static boolean isDuoyu() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("duoyu");
    }

    public static boolean isLingdian() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("lingdian");
    }

    public static boolean isZhongwan() {
        return "BTGO".toLowerCase(Locale.ROOT).equals("zhongwan");
    }
}
