/*
 * One message with a community_id, a type, its content and the details of its creator.
 */
package com.sellalin.consult.data.model;

public class TrendMessage {

    public String remark;
    public String creater_id;
    public String creater_name;
    public String creater_time;
    public String creater_real_name;
    public String creater_type;
    public String creater_pic;
    public long community_id;
    public String type;
    public long id;
    public String content;

}
