/*
 * Describes the User entity to ObjectBox: its class, database name, entity id, two persisted
 * properties, id getter and cursor factory. These are all returned through the EntityInfo getters,
 * and UserCursor uses them to map fields to store columns.
 */
package com.sellalin.consult.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties for "User". Can be used for QueryBuilder and for referencing DB names.
 */
public final class User_ implements EntityInfo<User> {

  public static final Class<User> __ENTITY_CLASS = User.class;

  public static final String __DB_NAME = "User";

  /**
   * Entity id 1 here and 2 in Schedule_ keep the two entities apart in the same store model.
   */
  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "User";

  public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

  @Internal
  static final UserIdGetter __ID_GETTER = new UserIdGetter();

  public final static User_ __INSTANCE = new User_();

  /**
   * The flag true marks id as the key property. userName gets model property id 2, which
   * UserCursor passes for the name column.
   */
  public final static Property<User> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<User> userName = new Property<>(__INSTANCE, 1, 2, String.class, "userName");

  public final static Property<User>[] __ALL_PROPERTIES = new Property[] {
      id,
      userName
  };

  public final static Property<User> __ID_PROPERTY = id;

  @Override
  public Class<User> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<User>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<User> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<User> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<User> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  /**
   * Reads the key from the id field, so the store can tell new users, whose id is zero, from
   * stored ones.
   */
  @Internal
  static final class UserIdGetter implements IdGetter<User> {
    @Override
    public long getId(User object) {
      return object.id;
    }
  }
}
