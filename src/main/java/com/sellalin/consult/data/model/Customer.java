/*
 * Public string fields for a customer's id, idcard, mobile, email, names, sex and pic_url; no
 * behavior.
 */
package com.sellalin.consult.data.model;

public class Customer {
    public String id;
    public String idcard;
    public String mobile;
    public String username;
    public String name;
    public String email;
    public String sex;
    public String pic_url;
}
