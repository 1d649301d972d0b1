/*
 * Detailed view of one post, carrying its content, creator details and attached file path, along
 * with the list of messages under it.
 */
package com.sellalin.consult.data.model;

import java.util.List;

public class TrendDetail {

    public String remark;
    public String creater_id;
    public String creater_type;
    public String editor_id;
    public String creater_name;
    public String content;
    public String edit_time;
    public String filePath;
    public String creater_pic;
    public String creater_real_name;
    public List<TrendMessage> messageList;
}
