/*
 * Runtime-retained Dagger scope that may annotate types and methods, so it can mark a class or a
 * provides method.
 */
package com.sellalin.consult.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Scope;

@Scope
/** 仅Fragment使用 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface FragmentScoped {
}
