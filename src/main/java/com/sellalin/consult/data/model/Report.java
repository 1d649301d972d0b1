/*
 * Serializable summary of one record, holding its ids, template details, status and creator and
 * editor names and times.
 */
package com.sellalin.consult.data.model;

import java.io.Serializable;

/**
 * 记录
 */
public class Report implements Serializable {

    /**
     * A primitive boolean, so it is false unless set, whereas id and template_id are boxed Long
     * and can be null.
     */
    public boolean isSelf;
    // 记录ID
    public Long id;
    // 模板类型
    public String template_type;
    // 模板名称
    public String template_name;
    // 状态
    public String status;
    // 模板ID
    public Long template_id;
    // 创建时间
    public String creater_time;
    // 创建人ID
    public String creater_id;
    // 创建人姓名（手机号）
    public String creater_name;
    // 创建人姓名（姓名）
    public String creater_real_name;
    // 编辑人姓名（手机号）
    public String editor_name;

    public String edit_time;
    public String remark;
    public String editor_id;

}
