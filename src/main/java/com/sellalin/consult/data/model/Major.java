package com.sellalin.consult.data.model;

import java.io.Serializable;

/**
 * 问题
 */
public class Major implements Serializable {

    public String content;
    public String remark;
    /**
     * Counters are primitive ints and default to 0.
     */
    public int counts_liked;
    public int counts_message;
    public String creater_id;
    public String creater_time;
    public String edit_time;
    public long id;
    public String editor_id;
    public String creater_name;
    public String creater_real_name;
    public long case_id;
    //    1普通家长 2重要家长(特别关注) 3普通老师 4重要老师(特教) 5儿童 6管理员
    public String creater_type;
    public String creater_pic;
    /**
     * Typed ReportDetail here, while MajorDetail types the same field as CaseInfo.
     */
    public ReportDetail case_info;
}
