/*
 * Serializable holder for a user profile covering account, organisation, status and personal
 * details, all strings except the int unreadCount. It repeats most of LoginData's fields but has
 * no @Entity, so it is not stored through LoginDataCursor, and its status is a String where
 * LoginData's is an int.
 */
package com.sellalin.consult.data.model;

import java.io.Serializable;

public class Evaluator implements Serializable {

    public String id;
    public int unreadCount;
    public String sex;
    public String mobile;
    public String orgid;
    public String is_admin;
    public String password;
    public String user_type;
    public String status_pay;
    public String idcard;
    public String name;
    public String email;
    public String username;
    public String status;
    public String stationid;
    public String occupation;
    public String parent_mobile;
    public String remark;
    public String birth;
    public String pic_url;
    public String parent_occupation;
}
