/*
 * Voucher record held as plain fields: code, password, amount, status, length, paying user, get
 * time and validity window, plus creator and editor details. Every value other than id is kept as
 * a string.
 */
package com.sellalin.consult.data.model;

public class Voucher {

    public String voucher_code;
    public String voucher_pwd;
    public String voucher_money;
    public String pay_user_id;
    public String status;
    public String voucher_length;
    public String voucher_get_time;
    public String voucher_begin_time;
    public String voucher_end_time;
    public long id;
    public String creater_time;
    public String creater_id;
    public String creater_name;
    public String editor_id;
    public String editor_name;
    public String remark;
    public String edit_time;
}
