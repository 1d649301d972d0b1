package com.sellalin.consult.data.model;

import java.util.List;

/**
 * Unlike Major, it has no id or creation time; messageList stays null until set.
 */
public class MajorDetail {
    //讨论
    public String content;
    public String remark;
    public String creater_id;
    public String edit_time;
    public String editor_id;
    public String creater_name;
    public String creater_real_name;
    //    1普通家长 2重要家长(特别关注) 3普通老师 4重要老师(特教) 5儿童 6管理员
    public String creater_type;
    public String creater_pic;
    public CaseInfo case_info;
    public List<MajorMessage> messageList;
}
