/*
 * Extends BaseRsp and adds one SaveRecord object, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.SaveRecord;
import com.sellalin.consult.data.model.response.base.BaseRsp;

// 跟踪记录表
public class SaveRecordRsp extends BaseRsp {
    public SaveRecord data;
}
