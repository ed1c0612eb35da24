/*
 * Turns channel checks from ChannelChecker into theme and feature decisions, mostly by OR-ing its
 * single-name and group methods. A few methods also consult other state: the application package
 * name, RemoteFlags, SdkGlobalConfig's feature switch, or color resources. Many methods return
 * identical expressions under different names, so a change to one does not carry over to the
 * others.
 */
package com.brivivia.android.common.helper;

import android.text.TextUtils;

import androidx.annotation.ColorInt;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import appcontext.AppContextHolder;
import flags.RemoteFlags;

/**
 * 主题帮助类
 */

public class ThemeHelper {
    /**
     * With the "btgo" channel this is true through isBtgo, since every other operand is false.
     */
    public static boolean isSpecialSkinChannel() {
        return ChannelChecker.isZhongGroup() || ChannelChecker.isBtgo() || ChannelChecker.isYouyoOrKhy() || ChannelChecker.isQuduoAlias();
    }

    /**
     * False for four hezi-style channels or any variant build; otherwise true.
     */
    public static boolean isStandardSkin() {
        return !(ChannelChecker.isLingdianyizhe() || ChannelChecker.isBthezi()
                || ChannelChecker.isZhekoushidai() || ChannelChecker.isBtgohezi())
                && !isVariantBuild();
    }

    /**
     * Returns false when there is no context or the package name is empty; otherwise any package
     * name containing ".variant" anywhere counts as a variant build.
     */
    public static boolean isVariantBuild() {
        if (ThisApplication.getContext() != null &&
                !TextUtils.isEmpty(ThisApplication.getContext().getPackageName()))
            return ThisApplication.getContext().getPackageName().contains(".variant");
        else
            return false;
    }

    /**
     * Branches are tested in order and the first match wins. Yiqiwan is checked first, then a
     * five-channel group, then quwan or the zhong group. For the "btgo" channel none match, so it
     * returns R.color.ppx_theme. Colors come from AppContextHolder's context, not
     * ThisApplication's.
     */
    @ColorInt
    public static int getThemeColor() {
        // 渠道主题色值
        if (ChannelChecker.isYiqiwan()) {
            return AppContextHolder.getContext().getResources().getColor(R.color.ppx_text_title);
        } else if (ChannelChecker.isSuqu() || ChannelChecker.isYinghe() || ChannelChecker.isLingdianyizhe() || ChannelChecker.isBthezi() || ChannelChecker.isZhekoushidai()) {
            return AppContextHolder.getContext().getResources().getColor(R.color.ppx_text_light);
        } else if (ChannelChecker.isQuwan() || ChannelChecker.isZhongGroup()) {
            return AppContextHolder.getContext().getResources().getColor(R.color.ppx_indicator_color);
        }
        return AppContextHolder.getContext().getResources().getColor(R.color.ppx_theme);
    }

    /**
     * Same expression as ChannelChecker.isExtendedChannel, and isOverseasLing and
     * isNamedOrLingChannel repeat it too.
     */
    public static boolean isQuduoOrLing() {
        return ChannelChecker.isAnyNamedChannel() || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }

    /**
     * Same result as isLingFamily.
     */
    public static boolean isLingEnabled() {
        return ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }
    /**
     * Zhong-group channels are enabled without consulting RemoteFlags because of short-circuit
     * evaluation; other channels defer to RemoteFlags.isEnabled().
     */
    public static boolean isRemoteFlagEnabled() {
        return ChannelChecker.isZhongGroup() || RemoteFlags.isEnabled();
    }

    public static boolean isFullFeatureChannel() {
        return (ChannelChecker.isAnyNamedChannel() || ChannelChecker.isZhongGroup() || ChannelChecker.isQuduoAlias()
                || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame());
    }

    /**
     * Differs from isFullFeatureChannel only by also including khy.
     */
    public static boolean isLargeChannelSet() {
        return ChannelChecker.isAnyNamedChannel() || ChannelChecker.isZhongGroup() || ChannelChecker.isQuduoAlias()
                || ChannelChecker.isKhy() || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }

    public static boolean isBtgoOrYouyo() {
        return ChannelChecker.isBtgo() || ChannelChecker.isYouyo();
    }

    /**
     * Extends isFullFeatureChannel's set with youyo and khy.
     */
    public static boolean isExtendedFeature() {
        return (ChannelChecker.isAnyNamedChannel() || ChannelChecker.isZhongGroup() || ChannelChecker.isYouyoOrKhy()
                || ChannelChecker.isQuduoAlias() || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame());
    }
    public static boolean isBtgoThemeAlt() {
        return ChannelChecker.isBtgo();
    }
    /**
     * Matches isFullFeatureChannel exactly, because isQuduoAlias and isQuduo return the same
     * value.
     */
    public static boolean isQuduoOrFullFeatureChannel() {
        return ChannelChecker.isQuduo() || ChannelChecker.isAnyNamedChannel() || ChannelChecker.isZhongGroup()
                || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }
    public static boolean isQuduoTheme() {
        return ChannelChecker.isQuduoAlias();
    }
    public static boolean isLingFamily() {
        return ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }
    public static boolean isQuwanTheme() {
        return ChannelChecker.isQuwan();
    }
    /**
     * isGroupThemeFlag and isZhongGroupTheme return the same value as this.
     */
    public static boolean isGroupThemeFlagB() {
        return ChannelChecker.isZhongGroup();
    }
    public static boolean isGroupThemeFlag() {
        return ChannelChecker.isZhongGroup();
    }
    public static boolean isBtgoTheme() {
        return ChannelChecker.isBtgo();
    }
    public static boolean isExtendedTheme() {
        return ChannelChecker.isExtendedChannel();
    }
    /**
     * isNoChannel is always false, so this reduces to lingwan or lingdiangame.
     */
    public static boolean isPlainChannel() {
        return ChannelChecker.isNoChannel() || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }
    /**
     * True for btgo or any channel in isExtendedChannel's set.
     */
    public static boolean isHighTierChannel() {
        return ChannelChecker.isBtgo() || ChannelChecker.isExtendedChannel();
    }
    public static boolean isOverseasLing() {
       return ChannelChecker.isAnyNamedChannel() || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }
    public static boolean isZhongGroupTheme() {
        return ChannelChecker.isZhongGroup();
    }
    public static boolean isYouyoKhyOrQuduo() {
        return ChannelChecker.isYouyoOrKhy() || ChannelChecker.isQuduoAlias();
    }
    /**
     * True only when the SDK feature switch equals exactly 1; 0, 2 or any other value gives false.
     */
    public static boolean isSdkRemoteEnabled() {
        return SdkGlobalConfig.getInstance().getFeatureSwitch() == 1;
    }
    public static boolean isNamedOrLingChannel() {
        return ChannelChecker.isAnyNamedChannel() || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }
}
