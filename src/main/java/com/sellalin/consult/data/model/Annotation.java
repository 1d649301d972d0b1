/*
 * Serializable record of one annotation on a record, with public fields for its ids, the
 * annotation text, the template and the creator, and no methods.
 */
package com.sellalin.consult.data.model;

import java.io.Serializable;

public class Annotation implements Serializable {
    // 批注ID
    public long id;
    // 记录ID
    public long record_id;
    // 记录内容ID
    public long record_content_id;
    // 记录内容OR网格ID
    public long record_grid_id;
    // 批注值
    public String annotation_value;
    // 模板ID
    public long template_id;
    // 创建时间
    public String creater_time;
    // 创建人ID
    public String creater_id;
    // 创建人姓名（手机号）
    public String creater_name;
}
