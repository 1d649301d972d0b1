/*
 * ObjectBox entity whose public fields are saved as one object; LoginData_ describes its
 * properties, LoginDataCursor writes them and MyObjectBox registers it.
 */
package com.sellalin.consult.data.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class LoginData {
    /**
     * Database key, filled in by LoginDataCursor.put with the id the store assigns; separate from
     * the string id below.
     */
    @Id
    public long _id;
    /**
     * Indexed string field (index id 1 in MyObjectBox), so queries on LoginData_.id can use the
     * index; it is not the key.
     */
    @Index
    public String id;
    public String updateDate;
    public String orgName;
    public String sex;
    public String mobile;
    public int sort;
    public String orgid;
    public String is_admin;
    public String password;
    public String createBy;
    public String siteNo;
    public String user_type;
    public String updateBy;
    public String status_pay;
    public String idcard;
    public String name;
    public String email;
    public String username;
    public int status;
    public String stationid;
    public String createDate;
    public String occupation;
    public String parent_mobile;
    public String remark;
    public String birth;
    public String pic_url;
    public String parent_occupation;


}
