/*
 * Public fields for a collection entry: three ids, type, title, creator name and creation time.
 */
package com.sellalin.consult.data.model;

public class Collection {

    public long collection_id;
    public String creater_time;
    public long id;
    public String creater_id;
    public String collection_type;
    public String collection_title;
    public String creater_name;
}
