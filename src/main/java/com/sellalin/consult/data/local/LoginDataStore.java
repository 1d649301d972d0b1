/*
 * Contract for storing, reading and clearing saved LoginData records.
 */
package com.sellalin.consult.data.local;

import com.sellalin.consult.data.model.LoginData;

import java.util.List;

public interface LoginDataStore {

    void saveLogin(LoginData loginData);

    List<LoginData> getLogins();

    void clearLogins();
}
