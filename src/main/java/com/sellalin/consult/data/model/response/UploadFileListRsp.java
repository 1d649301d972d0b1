/*
 * Extends BaseRsp and adds a list of plain strings in data.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.response.base.BaseRsp;

import java.util.List;

// 上传文件列表
public class UploadFileListRsp extends BaseRsp {
    public List<String> data;
}
