/*
 * Serializable summary of one community post: its content, attached file path, creator details,
 * edit and create times, and counts of likes and messages.
 */
package com.sellalin.consult.data.model;

import java.io.Serializable;

public class Trend implements Serializable {

    public String content;
    public long id;
    public int counts;
    public String remark;
    public String edit_time;
    public String creater_id;
    public String creater_type;
    public String editor_id;
    public String creater_name;
    public String creater_time;
    public int counts_liked;
    public String filePath;
    public String creater_pic;
    public String creater_real_name;
    public int counts_message;

}
