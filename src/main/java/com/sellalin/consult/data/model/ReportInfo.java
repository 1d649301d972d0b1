/*
 * Serializable details of one evaluation, with customer, guardian and evaluator ids and names,
 * time strings, share flags kept as strings, and a float evaluation_length. id and record_id are
 * boxed Long, so either may be null.
 */
package com.sellalin.consult.data.model;

import java.io.Serializable;

public class ReportInfo implements Serializable {


    public Long id;
    public String customer_id;
    public String customer_name;
    public String template_id;
    public String guardian_id;
    public String guardian_name;
    public String creater_time;
    public String evaluation_begin_time;
    public String evaluation_end_time;
    public String is_share_customer;
    public String is_share_guardian;
    public String upload_time;
    public String evaluator_id;
    public String evaluator_name;
    public float evaluation_length;
    public Long record_id;
}
