/*
 * Re-exports ids from the host R class under nested classes named like R's own (id, layout,
 * drawable, string), so SDK code writes ResIds.id.tv_nickname where it would write
 * R.id.tv_nickname. Every value is copied from the matching R field, so a rename in the resources
 * must be mirrored here.
 */
package com.brivivia.sdk.common.utils;

import com.brivivia.android.R;

/**
 * The resources the SDK's screens use, by kind.
 */
public class ResIds {

    /**
     * View ids for findViewById; an id that is not in the inflated layout makes that lookup return
     * null.
     */
    public static final class id {
        public static final int iv_avatar = R.id.iv_avatar;
        public static final int tv_nickname = R.id.tv_nickname;
        public static final int tv_user_tip = R.id.tv_user_tip;
        public static final int iv_arrow_feature = R.id.iv_arrow_feature;
        public static final int tv_account = R.id.tv_account;
        public static final int tv_phone_tip = R.id.tv_phone_tip;
        public static final int tv_edit_nickname = R.id.tv_edit_nickname;
        public static final int tv_edit_avatar = R.id.tv_edit_avatar;
        public static final int layout_account = R.id.layout_account;
        public static final int layout_real_name = R.id.layout_real_name;
        public static final int layout_feature = R.id.layout_feature;
        public static final int layout_callback = R.id.layout_callback;
        public static final int layout_message = R.id.layout_message;
        public static final int layout_bind_phone = R.id.layout_bind_phone;
        public static final int layout_identity = R.id.layout_identity;
        public static final int layout_modify_pwd = R.id.layout_modify_pwd;
        public static final int layout_float_toggle = R.id.layout_float_toggle;
        public static final int layout_logout = R.id.layout_logout;
        public static final int iv_red_dot = R.id.iv_red_dot;
        public static final int tv_float_label = R.id.tv_float_label;
        public static final int tv_mobile = R.id.tv_mobile;
        public static final int tv_real_name_status = R.id.tv_real_name_status;
        public static final int iv_float_icon = R.id.iv_float_icon;
        public static final int view_divider = R.id.view_divider;
        public static final int sub_account_view = R.id.sub_account_view;
        public static final int view_pager = R.id.view_pager;
        public static final int bottom_bar = R.id.bottom_bar;
    }

    /**
     * Layout ids for the activities to inflate; if a layout is renamed in R, this fails at compile
     * time rather than at runtime.
     */
    public static final class layout {
        public static final int activity_personal_center = R.layout.activity_personal_center;
        public static final int activity_sub_account = R.layout.activity_sub_account;
        public static final int activity_sdk_main = R.layout.activity_sdk_main;
    }

    /**
     * Drawable ids; ic_float_hidden and ic_float_shown come as a pair, as do float_icon_hidden and
     * float_icon_shown in string.
     */
    public static final class drawable {
        public static final int ic_default_avatar = R.drawable.ic_default_avatar;
        public static final int ic_float_hidden = R.drawable.ic_float_hidden;
        public static final int ic_float_shown = R.drawable.ic_float_shown;
    }

    /**
     * String ids; resolve them with a Context's getString rather than using the int as text.
     */
    public static final class string {
        public static final int personal_center_tip = R.string.personal_center_tip;
        public static final int float_icon_hidden = R.string.float_icon_hidden;
        public static final int float_icon_shown = R.string.float_icon_shown;
    }
}
