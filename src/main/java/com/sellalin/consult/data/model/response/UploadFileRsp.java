/*
 * Extends BaseRsp and adds a single string in data.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.response.base.BaseRsp;

// 上传文件
public class UploadFileRsp extends BaseRsp {
    public String data;
}
