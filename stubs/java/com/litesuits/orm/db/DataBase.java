/*
 * Stand-in for LiteOrm's DataBase (not served): the calls the app makes on its store.
 */
package com.litesuits.orm.db;

import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.Collection;

public interface DataBase {

    int save(Collection<?> collection);

    int update(Collection<?> collection, ConflictAlgorithm algorithm);

    <T> ArrayList<T> queryAll(Class<T> type);
}
