package com.sellalin.consult.data.model;

/**
 * 回复的
 */
public class MajorMessage {
    public String content;
    public String remark;
    public String creater_id;
    public String creater_time;
    public long id;
    public String creater_name;
    public String creater_real_name;
    public long community_id;
    //    type   1普通家长 2重要家长(特别关注) 3普通老师 4重要老师(特教) 5儿童 6管理员
    public String creater_type;
    public String creater_pic;
    /**
     * Separate from creater_type; community_id is a primitive long that defaults to 0.
     */
    public String type;
}
