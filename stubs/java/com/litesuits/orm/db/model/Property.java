/*
 * Stand-in for LiteOrm's Property (not served): a field and the column that stores it.
 */
package com.litesuits.orm.db.model;

import java.io.Serializable;
import java.lang.reflect.Field;

public class Property implements Serializable {

    private static final long serialVersionUID = 1L;

    public String column;
    public transient Field field;

    public Property(String column, Field field) {
        this.column = column;
        this.field = field;
    }
}
