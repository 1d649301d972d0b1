/*
 * Holds two public string fields, success and message, with no behavior.
 */
package com.sellalin.consult.data.model.response.base;

public class BaseRsp {
    public String success;
    public String message;
}
