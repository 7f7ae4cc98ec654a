package com.games.sara777.model;

import java.io.Serializable;

/**
 * One notice of the dashboard's list, handed to another screen as an extra.
 */
public class Notificationlist implements Serializable {
    private String ntitle;
    private String remark2;

    public String getNtitle() {
        return ntitle;
    }

    public String getRemark2() {
        return remark2;
    }

}
