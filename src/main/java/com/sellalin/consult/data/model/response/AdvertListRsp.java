/*
 * Holds a success flag and a message, both as strings, plus a list of Advert items in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Advert;

import java.util.List;

// 广告列表
public class AdvertListRsp {
    public String success; // 是否成功操作
    public String message; // 操作信息提示
    public List<Advert> rows; // 广告集合
}
