/*
 * Holds success and message strings with a list of Template items in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Template;

import java.util.List;

// 模版列表
public class TemplateListRsp {
    public String success;
    public String message;
    public List<Template> rows;
}
