/*
 * Read-only holder of an entrance's title, icon address and jump target; the getters return the
 * fields as stored, null when unset.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * A service entrance of the mine tab: icon, name and where a tap leads.
 */
public class CommonItem {

    private String title;
    private String icon;
    private JumpInfo jump;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJump() {
        return jump;
    }
}
