/*
 * ObjectBox entity for a user name, with an id the store assigns.
 */
package com.sellalin.consult.data.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class User {

    @Id
    public long id;
    public String userName;
}
