/*
 * Dagger scope: bindings carrying it live once per component that has the same annotation.
 */
package com.sellalin.consult.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
/** 应该只由 Activity 使用 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScoped {
}
