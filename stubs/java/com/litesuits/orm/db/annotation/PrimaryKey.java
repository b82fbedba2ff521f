/*
 * Stand-in for LiteOrm's PrimaryKey annotation (not served): marks the field that keys a table.
 */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {

    AssignType value();

    enum AssignType {
        BY_MYSELF, AUTO_INCREMENT
    }
}
