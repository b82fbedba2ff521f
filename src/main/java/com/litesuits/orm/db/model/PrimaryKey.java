package com.litesuits.orm.db.model;

import com.litesuits.orm.db.annotation.PrimaryKey.AssignType;

import java.lang.reflect.Field;

/**
 * For primary key property
 */
public class PrimaryKey extends Property {

    private static final long serialVersionUID = 2304252505493855513L;

    public AssignType assign;

    /**
     * Takes only column and field from the given property; assign decides whether the caller sets
     * the key or it auto-increments.
     */
    public PrimaryKey(Property property, AssignType assign) {
        this(property.column, property.field, assign);
    }

    public PrimaryKey(String column, Field field, AssignType assignType) {
        super(column, field);
        this.assign = assignType;
    }

    public boolean isAssignedByMyself() {
        return assign == AssignType.BY_MYSELF;
    }

    public boolean isAssignedBySystem() {
        return assign == AssignType.AUTO_INCREMENT;
    }
}
