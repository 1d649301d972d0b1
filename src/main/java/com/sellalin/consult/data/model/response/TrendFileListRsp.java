/*
 * Extends BaseRsp and adds a list of plain strings, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.response.base.BaseRsp;

import java.util.List;

// 获取动态文件列表
public class TrendFileListRsp extends BaseRsp {
    public List<String> data; // 文件集合
}
